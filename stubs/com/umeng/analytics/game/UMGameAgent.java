// Stands in for Umeng's game analytics agent. There is no online analytics or config here: game
// events are dropped, and the online parameters come from a local map that stays empty unless a
// caller fills it with setConfigParam.
package com.umeng.analytics.game;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class UMGameAgent {
	private static final Map<String, String> configParams = new HashMap<String, String>();

	/** Sets one online parameter. */
	public static synchronized void setConfigParam(String key, String value) {
		configParams.put(key, value);
	}

	/** The parameter's value, or "" when it is not set, as the online config answers. */
	public static synchronized String getConfigParams(Context context, String key) {
		String value = configParams.get(key);
		return value == null ? "" : value;
	}

	/** There is no server to fetch from: the local map is the whole config. */
	public static void updateOnlineConfig(Context context) {
	}

	// Game events: nothing collects them here, so each is dropped.

	public static void setTraceSleepTime(boolean enable) {
	}

	public static void startLevel(String level) {
	}

	public static void failLevel(String level) {
	}

	public static void finishLevel(String level) {
	}

	public static void buy(String item, int amount, double price) {
	}

	public static void use(String item, int amount, double price) {
	}

	public static void bonus(double coin, int source) {
	}

	public static void pay(double money, double coin, int source) {
	}

	public static void pay(double money, String item, int amount, double price, int source) {
	}
}
