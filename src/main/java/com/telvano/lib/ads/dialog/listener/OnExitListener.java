package com.telvano.lib.ads.dialog.listener;

/**
 * Hears from the ad SDK that the player confirmed leaving the app.
 */
public interface OnExitListener {
	void onExitEvent();
}
