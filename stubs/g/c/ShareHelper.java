// Stands in for the ad SDK's share helper: it offers the text to the apps that take a plain-text
// share (Intent.ACTION_SEND through the system chooser).
package g.c;

import android.app.Activity;
import android.content.Intent;

public class ShareHelper {
	public static void share(Activity activity, String title, String content) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, content);
		activity.startActivity(Intent.createChooser(intent, title));
	}

	public static void share(Activity activity, String content) {
		share(activity, null, content);
	}

	/** Shares a level result: the level is the title, the score and the winner the text. */
	public static void share(Activity activity, String score, String currentWinner,
			String currentLevel) {
		share(activity, currentLevel, score + " - " + currentWinner);
	}
}
