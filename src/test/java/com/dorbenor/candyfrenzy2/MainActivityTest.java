/*
 * Tests MainActivity under Robolectric, where ShadowAndroidGraphics lets libGDX's Android backend
 * start without GL. The cases cover what onCreate sets up (the game, its banner and the scale) and
 * what Back does for each screen named in G.name_screen. They also cover the pause-ad count, the
 * rate link and the leaderboard while signed out. setUp resets the static pause counter and jump
 * flags before building a new activity, and tearDown disposes the activity's AdmobUtil.
 */
package com.dorbenor.candyfrenzy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import com.alromex.ads.AdmobUtil;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.game.g.G;
import com.game.music.GameMusic;
import com.google.android.gms.ads.InterstitialAd;
import com.me.mygdxgame.CharpterScreen;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.LoadScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/** The phone's side: the activity under Robolectric, the game loop not running. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class,
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {
	/** MainActivity counting the sign-in failures that BaseGameActivity reports to it. */
	public static class CountingActivity extends MainActivity {
		/**
		 * Counting instead of handling lets a test see how many sign-in failures were reported.
		 */
		int signInFailures;

		@Override
		public void onSignInFailed() {
			signInFailures++;
		}
	}

	private ActivityController<CountingActivity> controller;
	private CountingActivity activity;

	@Before
	public void setUp() {
		// Statics outlive a test in one JVM, so without these resets an earlier test's pause count
		// or jump flag would leak in.
		MainActivity.GAME_PAUSED_TIMES = 0;
		CharpterScreen.FLAG_JUMP = false;
		SelectScreen.FLAG_JUMP = false;
		GameScreen.FLAG_JUMP = false;
		controller = Robolectric.buildActivity(CountingActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void tearDown() {
		AdmobUtil.getInstance(activity).dispose();
	}

	/**
	 * Back acts on whichever screen G.name_screen names, so the helper sets that name before
	 * pressing.
	 */
	private void back(String screen) {
		G.name_screen = screen;
		activity.onBackPressed();
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void startsTheGameWithItsBannerAndScale() {
		assertSame(activity, MyGame.game.androidUtils);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(content, AdmobUtil.getInstance(activity).adView.getParent());
		// The qualifier gives a 480x800 screen, the game's design size, where the expected scale
		// is 1.
		assertEquals(1.0f, G.MY_SCALE, 0.01f);
	}

	@Test
	public void aRecreatedActivityGetsItsOwnBanner() {
		// A second activity built after the first is destroyed must get the banner in its own
		// content view, not in the destroyed one's.
		controller.destroy();
		activity = Robolectric.buildActivity(CountingActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(content, AdmobUtil.getInstance(activity).adView.getParent());
	}

	/** The sounds the game holds once LoadScreen is through, from a mock audio device. */
	private static void loadSounds() {
		// RETURNS_MOCKS makes every Audio factory call return a mock, so the asset manager can
		// load these files without a sound device.
		Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
		LoadScreen.am_music.load("msc/warningtime.ogg", Music.class);
		LoadScreen.am_music.load("msc/button_down.ogg", Music.class);
		for (String sound : new String[] { "thunder.ogg", "candy_land.mp3", "finaltry.ogg",
				"success1.ogg", "fail1.ogg" }) {
			LoadScreen.am_music.load("msc/" + sound, Sound.class);
		}
		// finishLoading blocks until every queued file is loaded, so the sounds exist before Back
		// is pressed.
		LoadScreen.am_music.finishLoading();
	}

	@Test
	public void backOnTheStartScreenExitsThroughTheListener() {
		loadSounds();
		Music bg = mock(Music.class);
		when(bg.isPlaying()).thenReturn(true);
		GameMusic.gameBgMusic = bg;

		back("StartScreen");

		// Exiting stops and drops the background music, and then the process is killed.
		verify(bg).stop();
		assertNull(GameMusic.gameBgMusic);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backOnAMenuOrGameScreenJumpsBack() {
		back("CharpterScreen");
		back("SelectScreen");
		back("GameScreen");
		assertTrue(CharpterScreen.FLAG_JUMP && SelectScreen.FLAG_JUMP && GameScreen.FLAG_JUMP);
	}

	@Test
	public void backOnAnotherScreenDoesNothing() {
		back("LoadScreen");
		assertFalse(CharpterScreen.FLAG_JUMP || SelectScreen.FLAG_JUMP || GameScreen.FLAG_JUMP);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void everyThirdPauseRequestsAFullScreenAd() {
		AdmobUtil ads = AdmobUtil.getInstance(activity);
		InterstitialAd startAd = ads.interstitial;
		activity.ShowPopAd_0();
		activity.ShowPopAd_0();
		// The first two calls keep the same interstitial; the third replaces it, which the test
		// reads as a new full-screen ad being requested.
		assertSame(startAd, ads.interstitial);

		activity.ShowPopAd_0();
		assertNotSame(startAd, ads.interstitial);
	}

	@Test
	public void rateOpensTheMarketPage() {
		activity.Rate();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=com.dorbenor.candyfrenzy2"), intent.getData());
	}

	@Test
	public void rankWhileSignedOutAsksForSignInOnceAndShowsNoLeaderboard() {
		activity.Rank();
		// Idling the main looper runs any work Rank posted before the failure count is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, activity.signInFailures);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
