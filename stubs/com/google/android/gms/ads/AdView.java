// Stands in for Google Mobile Ads' banner view. There are no network ads here: the view takes
// its unit id and size, a load never completes, and it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	/** No ad network answers, so the request stays unanswered and the view stays blank. */
	public void loadAd(AdRequest request) {
	}
}
