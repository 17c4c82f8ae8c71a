/*
 * Tests DevAd's choice to show the promotion icon and where a click on it leads. isAdOn writes a
 * dev_ctrl string into UMGameAgent's config and then asks DevAd. The cases show that exe set to
 * true, on or 2 turns the icon on, while 0, off or an empty config leave it off. In every case dev
 * names a package that is not installed.
 */
package com.dorbenor.candyfrenzy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** The promotion icon follows the online dev_ctrl value. */
@RunWith(RobolectricTestRunner.class)
public class DevAdTest {

	/**
	 * Each call overwrites dev_ctrl, so one test can try several settings in turn.
	 */
	private boolean isAdOn(String devCtrl) {
		UMGameAgent.setConfigParam("dev_ctrl", devCtrl);
		Context context = RuntimeEnvironment.getApplication();
		return DevAd.isAdOn(context);
	}

	@Test
	public void onWhenEnabledWithAPackageNotInstalled() {
		assertTrue(isAdOn("{exe=true}{dev=com.example.notinstalled}"));
		assertTrue(isAdOn("{exe=2}{dev=com.example.notinstalled}"));
	}

	@Test
	public void offWhenDisabled() {
		assertFalse(isAdOn("{exe=0}{dev=com.example.notinstalled}"));
		assertFalse(isAdOn("{exe=off}{dev=com.example.notinstalled}"));
	}

	@Test
	public void offWithoutConfig() {
		assertFalse(isAdOn(""));
	}

	@Test
	public void clickWithThePlayStoreOpensThePickedPackage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
		ShadowPackageManager packages = shadowOf(app.getPackageManager());
		// Registers a Play Store launcher activity with the shadow package manager, so the click
		// finds a store to open.
		packages.addActivityIfNotPresent(store);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(store, launcher);

		assertTrue(isAdOn("{exe=on}{dev=com.example.notinstalled}"));
		DevAd.adClicked(app);
		Intent intent = shadowOf(app).getNextStartedActivity();
		// The market URI carries the package named by dev, so the store opens that app's page.
		assertEquals(Uri.parse("market://details?id=com.example.notinstalled"), intent.getData());
	}
}
