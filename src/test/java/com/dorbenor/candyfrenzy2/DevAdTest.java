package com.dorbenor.candyfrenzy2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The promotion icon follows the online dev_ctrl value. */
@RunWith(RobolectricTestRunner.class)
public class DevAdTest {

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
}
