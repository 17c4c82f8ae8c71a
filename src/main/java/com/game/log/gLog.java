package com.game.log;

import com.badlogic.gdx.Gdx;

/**
 * Logging for the game, through the libGDX application log, or System.out when no application runs.
 */
public class gLog {
	private static final String TAG = "CANDY";

	public static void error(String msg) {
		if (Gdx.app != null)
			Gdx.app.error(TAG, msg);
		else
			System.out.println(TAG + ": " + msg);
	}

	/** Logs the Java and native heap sizes with a tag. */
	public static void heap(String tag) {
		if (Gdx.app != null)
			error(tag + " java heap " + Gdx.app.getJavaHeap() + " native heap " + Gdx.app.getNativeHeap());
		else
			error(tag + " java heap " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));
	}
}
