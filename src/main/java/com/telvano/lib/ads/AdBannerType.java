package com.telvano.lib.ads;

/**
 * Where the ad SDK places its banner.
 */
public enum AdBannerType {
	CENTER_BOTTOM
}
