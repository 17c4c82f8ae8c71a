// Stands in for the ad SDK's silence push: once the player has been away for the silent period,
// it posts the app's own reminder and starts a new silent period.
package g.c;

import android.content.Context;

import com.telvano.lib.GameApplication;

public class SilencePusher {
	private final Context context;

	public SilencePusher(Context context) {
		this.context = context;
	}

	public void push() {
		GameApplication app = GameApplication.getInstance();
		new Notifier(context).show(app.currentNotification());
		app.getConfiguration().initSilenceStart();
	}
}
