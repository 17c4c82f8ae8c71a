// Stands in for the ad SDK's ad preloader: with no ad network there is nothing to preload.
package g.c;

import android.app.Activity;

public class AdPreloader {
	public static void prepare(Activity activity) {
	}
}
