package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.game.android.AndroidUtils;

/**
 * Desktop stand-in for the phone services that MainActivity provides on Android: ads, the app
 * store and leaderboards. Nothing of that exists on the desktop, so each call only prints
 * what was asked, every question is answered false, and Exit closes the window.
 */
public class DesktopAndroidUtils implements AndroidUtils {

	private static void print(String what) {
		System.out.println("[desktop] " + what);
	}

	@Override
	public void Exit() {
		print("Exit");
		Gdx.app.exit();
	}

	@Override
	public void Rate() {
		print("Rate: no app store");
	}

	@Override
	public void Rank() {
		print("Rank: no leaderboard");
	}

	@Override
	public void DevAd() {
		print("DevAd: no ads");
	}

	@Override
	public boolean isIconAvailable() {
		return false;
	}

	@Override
	public void ResumePopAd() {
		print("ResumePopAd: no ads");
	}

	@Override
	public boolean ShowPopAd_0() {
		print("ShowPopAd_0: no ads");
		return false;
	}

	@Override
	public boolean ShowPopAd_1() {
		print("ShowPopAd_1: no ads");
		return false;
	}

	@Override
	public void SubmitScore(long score) {
		print("SubmitScore " + score + ": no leaderboard");
	}
}
