// Stands in for Google Mobile Ads' ad event listener: callers override the events they want.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
