/*
 * Checks under Robolectric that AdmobUtil puts its banner view into the activity's content view
 * with the gravity it was asked for. Each test builds a new activity, and tearDown disposes the
 * AdmobUtil instance made for it.
 */
package com.dorbenor.candyfrenzy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alromex.ads.AdmobUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobUtilTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AdmobUtil ads = AdmobUtil.getInstance(activity);

	@After
	public void tearDown() {
		ads.dispose();
	}

	@Test
	public void bannerIsAddedToTheActivity() {
		ads.addBannerAds("banner-unit", Gravity.CENTER | Gravity.BOTTOM);

		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is expected to be the last child added, so it lies over whatever the activity
		// already shows.
		assertSame(ads.adView, content.getChildAt(content.getChildCount() - 1));
		assertEquals(Gravity.CENTER | Gravity.BOTTOM,
				((FrameLayout.LayoutParams) ads.adView.getLayoutParams()).gravity);
	}
}
