// Stands in for the ad SDK's application class (the manifest's application): it makes the SDK's
// config directory and picks the notification the push receiver posts.
package com.telvano.lib;

import java.io.File;
import java.util.List;

import g.c.PushNotification;

public class GameApplication extends BaseApplication {
	/** The SDK's config directory (MonitorReceiver keeps its pending notifications there). */
	public static String CONFIG;

	private static final String REMINDER = "New levels are waiting for you. Come back and play!";

	public static GameApplication getInstance() {
		return (GameApplication) BaseApplication.getInstance();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		File config = new File(getFilesDir(), "config");
		config.mkdirs();
		CONFIG = config.getPath();
	}

	/** The notification for pending texts: the first one, under the app's name. */
	public PushNotification currentNotification(List<String> texts) {
		return new PushNotification(appName(), texts.get(0));
	}

	/** With no pending text, the app's own reminder. */
	public PushNotification currentNotification() {
		return new PushNotification(appName(), REMINDER);
	}

	private String appName() {
		return getApplicationInfo().loadLabel(getPackageManager()).toString();
	}
}
