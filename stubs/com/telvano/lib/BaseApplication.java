// Stands in for the ad SDK's base application class: it keeps the push receiver's times (last
// push, start of the player's silent period) in the app's preferences.
package com.telvano.lib;

import android.app.Application;
import android.content.SharedPreferences;

public class BaseApplication extends Application {
	private static BaseApplication instance;

	private Configuration configuration;

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		configuration = new Configuration(getSharedPreferences("sdk_config", MODE_PRIVATE));
		// The first start counts as the last push, so the first push waits one delay.
		if (configuration.getLastPushTime() == 0) {
			configuration.setLastPushTime(System.currentTimeMillis());
		}
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public static class Configuration {
		private static final String LAST_PUSH_TIME = "last_push_time";
		private static final String SILENCE_START = "silence_start";

		private final SharedPreferences preferences;

		Configuration(SharedPreferences preferences) {
			this.preferences = preferences;
		}

		/** When a notification was last posted, in milliseconds; 0 before any. */
		public long getLastPushTime() {
			return preferences.getLong(LAST_PUSH_TIME, 0);
		}

		public void setLastPushTime(long time) {
			preferences.edit().putLong(LAST_PUSH_TIME, time).apply();
		}

		/** When the current silent period began, in milliseconds; -1 until one is recorded. */
		public long getSilenceStart() {
			return preferences.getLong(SILENCE_START, -1);
		}

		/** Starts a silent period now. */
		public void initSilenceStart() {
			preferences.edit().putLong(SILENCE_START, System.currentTimeMillis()).apply();
		}
	}
}
