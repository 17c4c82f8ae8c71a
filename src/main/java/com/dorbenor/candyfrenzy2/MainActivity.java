/*
 * Hosts the libGDX game and acts as its AndroidUtils bridge, so MyGame calls back here for exits,
 * ratings, leaderboards, pause ads and the promotion icon. onCreate starts the game, records
 * screen metrics into static fields read elsewhere, and sets up SDK and AdmobUtil ads; the
 * lifecycle callbacks forward to SDK. Leaderboard work relies on the sign-in state kept by
 * BaseGameActivity, and back presses become static FLAG_JUMP flags on the current screen's class.
 */
package com.dorbenor.candyfrenzy2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;

import com.telvano.lib.SDK;
import com.telvano.lib.ads.AdBannerType;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.common.basegame.BaseGameActivity;
import com.game.android.AndroidUtils;
import com.game.g.G;
import com.game.log.gLog;
import com.google.android.gms.games.Games;
import com.alromex.ads.AdmobUtil;
import com.me.mygdxgame.CharpterScreen;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

public class MainActivity extends BaseGameActivity implements AndroidUtils {

	public static float Width;
	public static float Height;
	public static final boolean FOR_PUBLISH = false;
	public static final boolean FOR_TEST = true;
	/**
	 * Counts calls to ShowPopAd_0; every third call loads a full-screen ad.
	 */
	public static int GAME_PAUSED_TIMES = 0;
	final int RC_RESOLVE = 5000;
    final int RC_UNUSED = 5001;

    // leadboard
    public static String leadname_highscore = null;
    public static String leadname_highlevels = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// The game is built before the display metrics below are read, so G.MY_SCALE and
		// G.BeSmallPhone are set only after initialize returns.
		initialize(new MyGame(this), cfg);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Width = dm.widthPixels;
		Height = dm.heightPixels;
		// For example, a 480x800 screen gives 0.6*800/480 = 1.0; a wider screen lowers the value.
		G.MY_SCALE = 0.6f*Height / Width;
		// Only an exact 240x320 pixel display counts as a small phone.
		if ((int)Width == 240 && (int)Height == 320){
			G.BeSmallPhone = true;
		}else{
			G.BeSmallPhone = false;
		}
		System.out.println("................" + G.MY_SCALE);
		gLog.error("MYSCALE IS :" + G.MY_SCALE);
		
		try {
			SDK.onCreate(this);
			AdBannerType type = AdBannerType.CENTER_BOTTOM;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Cached in static fields so code without a Context can read the leaderboard ids.
		leadname_highscore = getResources().getString(R.string.leaderboard_high_score);
		leadname_highlevels = getResources().getString(R.string.leaderboard_high_level);
		
		SelectScreen.flag_test = false;
		
		AdmobUtil.getInstance(this).addBannerAds("ca-app-pub-0000000000000000/1111111111",
				Gravity.CENTER|Gravity.BOTTOM);
		AdmobUtil.getInstance(this).addFullScreenAds("ca-app-pub-0000000000000000/2222222222");
        
	}

	protected void onResume() {
		super.onResume();
		SDK.onResume(this);
	};

	protected void onPause() {
		super.onPause();
		SDK.onPause(this);
	};

	protected void onDestroy() {
		super.onDestroy();
		SDK.onDestroy(this);
		AdmobUtil.getInstance(this).dispose();
	};

	protected void onStart() {
		super.onStart();
		SDK.onStart(this);
	}

	protected void onStop() {
		// SDK is stopped before super.onStop, the reverse of the other callbacks, which call super
		// first.
		SDK.onStop(this);
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onBackPressed() {
		try {
			// Nothing happens unless the SDK reports true; SDK.onBackPressed also returns false
			// when its helper throws.
			if (SDK.onBackPressed()) {

				gLog.error("SDK.onBackPressed();----" + G.name_screen);

				// Each known screen name sets that class's FLAG_JUMP; any other name is ignored.
				if (G.name_screen.equals("StartScreen")) {
					MyGame.game.androidUtils.Exit();
				} else if (G.name_screen.equals("CharpterScreen")) {
					CharpterScreen.FLAG_JUMP = true;
				} else if (G.name_screen.equals("SelectScreen")) {
					SelectScreen.FLAG_JUMP = true;
				} else if (G.name_screen.equals("GameScreen")) {
					GameScreen.FLAG_JUMP = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void Toast() {
		System.out.println("Toast.....");
	}
	
	/**
	 * Written by the runnables posted from ShowPopAd_0 and ShowPopAd_1, and returned by both
	 * methods.
	 */
	public static boolean beShow=false;
	/**
	 * Uses the same every-third test as ShowPopAd_0 but does not increment the counter and loads
	 * no ad.
	 */
	public boolean ShowPopAd_1() {
		if (GAME_PAUSED_TIMES % 3 == 0){//暂时先这么做.
			try {
				runOnUiThread(new Runnable() {
					public void run() {
						System.out.println("yes paused");
						beShow=true;
					}
				});
	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			try {
				runOnUiThread(new Runnable() {
					public void run() {
						SDK.gamePause(MainActivity.this);
						beShow=false;//false不用播放了
					}
				});
	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// runOnUiThread runs the runnable at once only when called on the UI thread. From another
		// thread the runnable is queued, and the returned value is whatever beShow held before it
		// runs.
		return beShow;
	}
	
	public boolean ShowPopAd_0() {
		// For example, calls 3, 6 and 9 reach the ad branch; the rest call SDK.gamePause, whose
		// body is empty.
		GAME_PAUSED_TIMES++;
		if (GAME_PAUSED_TIMES % 3 == 0){//暂时先这么做.
			try {
				runOnUiThread(new Runnable() {
					public void run() {
						System.out.println("yes paused");
						AdmobUtil.getInstance(MainActivity.this).addFullScreenAds("ca-app-pub-0000000000000000/3333333333");
						beShow=true;
					}
				});
	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			try {
				runOnUiThread(new Runnable() {
					public void run() {
						SDK.gamePause(MainActivity.this);
						beShow=false;//false不用播放了
					}
				});
	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return beShow;

	}
	
	public void ResumePopAd() {
		// SDK.gameAgain has an empty body.
		SDK.gameAgain(this);
		
	}

	public void Rate() {
		try {
			Uri u = Uri.parse("market://details?id=" + getPackageName());
			System.out.println("uri---" + u.toString());
			Intent i = new Intent(Intent.ACTION_VIEW, u);

			// An ActivityNotFoundException, thrown when nothing handles the market scheme, is
			// caught and printed.
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void Rank() {
		super.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Without sign-in this starts the sign-in flow instead, and the leaderboards are
				// not opened by this call.
				if (!isSignedIn()) {
					gLog.error("【You Login Failed】-"
							+ "***xxxxx");
					beginUserInitiatedSignIn();
				} else {
					gLog.error("【You Login Success】-"
							+ "***xxxxx");
					startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()),
							RC_UNUSED);
				}
			}
		});
	}

	public void SubmitScore(long score) {
		// A score is dropped, not queued, when the player is not signed in; SubmitLevels behaves
		// the same way.
		if (isSignedIn()) {
			Games.Leaderboards.submitScore(getApiClient(),
					getString(R.string.leaderboard_high_score), score);
		}
	}
	public void SubmitLevels(long levels) {
		if (isSignedIn()) {
			Games.Leaderboards.submitScore(getApiClient(),
					getString(R.string.leaderboard_high_level),
					levels);
		}
	}

	public void onSignInFailed() {
		// Login failed
	}

	public void onSignInSucceeded() {
		// Login Succeed
	}  

	public void DevAd() {
		// detailed dialog
		DevAd.adClicked(this);
	}

	/**
	 * True only when remote config enables the icon and an uninstalled package was found; the call
	 * also sets the package that DevAd() opens.
	 */
	public boolean isIconAvailable() {

		// show icon or not
		return DevAd.isAdOn(this);
	}

	/**
	 * SDK.exit posts the call to the UI thread and hands the listener to the ad helper.
	 */
	public void Exit() {
		// The exit listener releases the audio and ends the process.
		SDK.exit(this, new MainActivityExitListener(this));
	}

}
