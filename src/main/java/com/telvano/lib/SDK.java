/*
 * Static facade the game calls for ads, lifecycle hooks, sharing and analytics. It forwards mostly
 * to AdHelper, and level and purchase events go to UMGameAgent. Calls that touch views are posted
 * through activity.runOnUiThread, so they may run after the method returns. Most wrappers discard
 * every exception, so failures are silent and queries return false or null; setStickeeZPosition,
 * onDestroyForActivitys, showVideoAd, the share methods and setSmallBanner let exceptions reach
 * the caller. MainActivity calls the lifecycle hooks from its matching Activity callbacks.
 */
package com.telvano.lib;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.telvano.lib.ads.AdBannerType;
import com.telvano.lib.ads.dialog.listener.OnExitListener;
import com.umeng.analytics.game.UMGameAgent;

import g.c.AdHelper;
import g.c.AdPreloader;
import g.c.Logger;
import g.c.MoreGamesChecker;
import g.c.ShareHelper;

public class SDK {
	public static boolean isSmallScreen() {
		return AdHelper.isSmallScreen();
	}
	
	public static void onCreate(Activity activity) {
		try {
			AdHelper.onCreate(activity);
			Logger.log("onCreate", "function called:");
		} catch (Exception e) {

		}
	}
	
	/**
	 * Takes no Activity, unlike onCreate; any exception from AdHelper.init is swallowed.
	 */
	public static void initForActivitys(){
		try {
			AdHelper.init();
			Logger.log("init", "function called:");
		} catch (Exception e) {

		}
	}
	
	public static void adRequestBanner(final Activity activity, final AdBannerType type) {
		// Posted to the UI thread, so when called from another thread the banner request happens
		// after this method returns.
		activity.runOnUiThread(new Runnable() {

			@Override public void run() {
				try {
					Logger.log("adRequestBanner","function called:");
					AdHelper.adRequestBanner(activity, type);
				} catch (Exception e) {

				}
			}
		});
	}

	public static  void showBanner(final Activity activity) {
		 activity.runOnUiThread(new Runnable() {
				  
			  @Override public void run() { 
				try {
					Logger.log("showBanner","function called:"); 
					AdHelper.showBanner(); 
				} catch (Exception e) {  
					   
				} 
			  } 
		});
	}

	public static  void hideBanner(final Activity activity) {
		 activity.runOnUiThread(new Runnable() {
				  
			  @Override public void run() { 
				try {
					Logger.log("hideBanner","function called:");
					AdHelper.hideBanner();
				} catch (Exception e) {  
					   
				} 
			  } 
		});
		
	}

	public static void setStickeeZPosition(int position){
		AdHelper.setStickeeZPosition(position);
	}
	
	/**
	 * Returns false both when banners are off and when AdHelper throws, so callers cannot tell the
	 * two cases apart.
	 */
	public static boolean getBannerSwitch() {
		boolean result = false;
		try {
			Logger.log("getBannerSwitch","function called:"); 
			result = AdHelper.isBannerOn();
		} catch (Exception e) {

		}
		return result;
	}

	public static void setBannerPosition(final Activity activity, final RelativeLayout.LayoutParams params) {
		 activity.runOnUiThread(new Runnable() {
			  
			  @Override public void run() { 
				try {
					Logger.log("changePosition","function called:"); 
					AdHelper.setBannerPosition(params); 
				} catch (Exception e) {  
					   
				} 
			  } 
		});
	}

	public static void onResume(Activity activity, int from) {
		try {
			AdHelper.onResume(activity, from);

			Logger.log("onResume","function called:"); 
		} catch (Exception e) {

		}
	}

	/**
	 * Same as onResume(activity, 3).
	 */
	public static void onResume(Activity activity) {
		try {
			AdHelper.onResume(activity, 3);
			Logger.log("onResume","function called:"); 
		} catch (Exception e) {

		}
	}

	public static void onStart(Activity activity) {
		try {
			AdHelper.onStart(activity);
			Logger.log("onStart","function called:");
		} catch (Exception e) {

		}
	}

	public static void onStop(Activity activity) {
		try {
			AdHelper.onStop(activity);
			Logger.log("onStop","function called:"); 
		} catch (Exception e) {

		}
	}

	public static void onPause(Activity pActivity) {
		try {
			AdHelper.onPause(pActivity);
			Logger.log("onPause","function called:"); 
		} catch (Exception e) {

		}

	}

	/**
	 * gamePause and gameAgain both have empty bodies, so MainActivity's calls to them have no
	 * effect here.
	 */
	public static void gamePause(Activity pActivity) {

	}

	public static void gameAgain(Activity pActivity) {

	}

	public static void onDestroy(Activity activity) {
		try {
			AdHelper.onDestroy(activity);
			Logger.log("onDestroy","function called:"); 
		} catch (Exception e) {

		}
	}

	/**
	 * Unlike onDestroy, exceptions from AdHelper propagate to the caller and skip the log call.
	 */
	public static void onDestroyForActivitys(Activity activity) {
		AdHelper.onDestroyForActivitys(activity);
		Logger.log("onDestroyForActivitys","function called:"); 
	}

	/**
	 * MainActivity acts on a back press only when this returns true; a thrown exception counts as
	 * false.
	 */
	public static boolean onBackPressed() {
		boolean result = false;
		try {
			Logger.log("onBackPressed","function called:"); 
			result = AdHelper.onBackPressed();
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Returns null when AdHelper throws.
	 */
	public static GameApplication getApplication() {
		GameApplication result = null;
		try {
			Logger.log("getApplication","function called:"); 
			result = AdHelper.getApplication();
		} catch (Exception e) {

		}
		return result;
	}
	

	public static  void showFullScreen(final Activity activity) {
		 activity.runOnUiThread(new Runnable() {
				  
			  @Override public void run() { 
				try {
					Logger.log("showFullScreen","function called:"); 
					AdHelper.showFullScreen(activity); 
				} catch (Exception e) {  
					   
				} 
			  } 
		});
	}

	public static  void showGameAd(final Activity activity) {
		// AdPreloader.prepare runs on the calling thread before the show is posted to the UI
		// thread.
		AdPreloader.prepare(activity);
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					Logger.log("showGameAd","function called:");
					AdHelper.showGameAd(activity);
				} catch (Exception e) {
					
				}
			}
		});
	}
	
	/**
	 * Same as the single-argument form, but passes type through to AdHelper and logs a different
	 * message.
	 */
	public static  void showGameAd(final Activity activity,final int type) {
		AdPreloader.prepare(activity);
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					Logger.log("Start Show Game Ad", "GameAd");
					AdHelper.showGameAd(activity,type);
				} catch (Exception e) {
					
				}
			}
		});
	}

	/**
	 * Called directly on the caller's thread, without a catch.
	 */
	public static void showVideoAd() {
		AdHelper.showVideoAd();
	}

	public static boolean isVideoAdAvailable() {
		return AdHelper.isVideoAdAvailable();
	}
	 
	public static boolean canShowMoreGames() {
		return MoreGamesChecker.isAvailable();
	}
	

	public static void showMoreGames(final Activity activity) {
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					Logger.log("showMoreGames","function called:");
					AdHelper.showMoreGames(activity);
				} catch (Exception e) {
					
				}
			}
		});
	}
	
	public static void share(Activity activity, String title, String content) {
		Logger.log("share","function called:"); 
		ShareHelper.share(activity, title, content);
	}

	public static void shareFinishGame(Activity activity, String content) {
		Logger.log("share","function called:"); 
		ShareHelper.share(activity, content);
	}

	public static void shareScoreInLevel(Activity activity, String scare, String currentWinner, String currnetLevel) {
		Logger.log("share","function called:"); 
		ShareHelper.share(activity, scare, currentWinner, currnetLevel);
	}

	public static void setTraceSleepTimeEnable() {
		UMGameAgent.setTraceSleepTime(false);
	}

	public static void setSmallBanner(boolean value) {
		AdHelper.setSmallBanner(value);
		Logger.log("setSmallBanner:" + value,"function called:"); 
	}

	/**
	 * The listener is handed to AdHelper.exit on the UI thread; MainActivity passes one whose
	 * onExitEvent kills the process.
	 */
	public static void exit(final Activity activity, final OnExitListener listener) {
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					Logger.log("exit","function called:");
					AdHelper.exit(activity, listener);
				} catch (Exception e) {
					
				}
			}
		});
	}


	/**
	 * MainActivityExitListener calls this right before killing its own process.
	 */
	public static void exitExtra() {
		try {
			Logger.log("exitExtra","function called:"); 
			AdHelper.exitExtra();
		} catch (Exception e) {

		}
	}


	public static void showStickeeZ(Activity activity) {
		AdHelper.showStickeeZ(activity);
	}

	/**
	 * Level and purchase events go straight to UMGameAgent on the caller's thread, with no catch.
	 */
	public static void startLevel(String level) {
		UMGameAgent.startLevel(level);
	}

	public static void failLevel(String level) {
		UMGameAgent.failLevel(level);
	}

	public static void finishLevel(String level) {
		UMGameAgent.finishLevel(level);
	}

	public static void buy(String item, int amount, double price) {
		UMGameAgent.buy(item, amount, price);
	}

	public static void use(String item, int amount, double price) {
		UMGameAgent.use(item, amount, price);
	}

	public static void bonus(double coin, int platform) {
		UMGameAgent.bonus(coin, platform);
	}

	public static void pay(double money, double coin, int paySource) {
		UMGameAgent.pay(money, coin, paySource);
	}

	public static void pay(double money, String item, int amount, double price, int paySource) {
		UMGameAgent.pay(money, item, amount, price, paySource);
	}
}
