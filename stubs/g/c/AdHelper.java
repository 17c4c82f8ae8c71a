// Stands in for the ad SDK's helper behind com.telvano.lib.SDK. There is no ad network here: no
// banner, full-screen, video or more-games ad is ever shown, so Back and exit go straight on.
package g.c;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.RelativeLayout;

import com.telvano.lib.GameApplication;
import com.telvano.lib.ads.AdBannerType;
import com.telvano.lib.ads.dialog.listener.OnExitListener;

public class AdHelper {
	public static boolean isSmallScreen() {
		int size = Resources.getSystem().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		return size == Configuration.SCREENLAYOUT_SIZE_SMALL;
	}

	/** No ad is on screen to take the key, so the game handles Back itself. */
	public static boolean onBackPressed() {
		return true;
	}

	/** No exit ad to show first: the listener hears the exit at once. */
	public static void exit(Activity activity, OnExitListener listener) {
		listener.onExitEvent();
	}

	public static GameApplication getApplication() {
		return GameApplication.getInstance();
	}

	public static boolean isBannerOn() {
		return false;
	}

	public static boolean isVideoAdAvailable() {
		return false;
	}

	// Lifecycle hooks: with no ad sessions there is nothing to start, pause or release.

	public static void onCreate(Activity activity) {
	}

	public static void init() {
	}

	public static void onResume(Activity activity, int from) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onDestroyForActivitys(Activity activity) {
	}

	public static void exitExtra() {
	}

	// Ad requests and placement: there is no ad to request, show or move.

	public static void adRequestBanner(Activity activity, AdBannerType type) {
	}

	public static void showBanner() {
	}

	public static void hideBanner() {
	}

	public static void setBannerPosition(RelativeLayout.LayoutParams params) {
	}

	public static void setSmallBanner(boolean small) {
	}

	public static void setStickeeZPosition(int position) {
	}

	public static void showStickeeZ(Activity activity) {
	}

	public static void showFullScreen(Activity activity) {
	}

	public static void showGameAd(Activity activity) {
	}

	public static void showGameAd(Activity activity, int type) {
	}

	public static void showVideoAd() {
	}

	public static void showMoreGames(Activity activity) {
	}
}
