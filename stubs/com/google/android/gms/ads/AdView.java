// Stands in for Google Mobile Ads' banner view. There are no network ads here: the view takes
// its unit id and size and drops them, a load never completes, and it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/** No ad network answers, so the request stays unanswered and the view stays blank. */
	public void loadAd(AdRequest request) {
	}
}
