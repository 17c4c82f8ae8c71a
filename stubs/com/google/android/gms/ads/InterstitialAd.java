// Stands in for Google Mobile Ads' legacy full-screen ad. There are no network ads here: a load
// is requested but never completes, so nothing is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/** The listener would hear of a completed load, which never comes. */
	public void setAdListener(AdListener listener) {
	}

	/** The request stays pending for good. */
	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	/** Nothing is ever loaded, so there is nothing to show. */
	public void show() {
	}
}
