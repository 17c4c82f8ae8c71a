// Stands in for the ad SDK's config upload: there is no server here, so nothing is sent.
package g.c;

import android.content.Context;

public class ConfigSync {
	public static void sync(Context context) {
	}
}
