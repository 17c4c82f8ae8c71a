package com.game.widget;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.utils.GameTask;

/**
 * Starts the GameTask timers: make3 pops in the buttons of the pause, success and fail dialogs,
 * and make2 counts the seconds of timed levels down. Every GameTask call adds one more timer, so
 * they start once per application and then serve every level; a second timer would make the
 * countdown run twice as fast.
 */
public class ButtonTimer {
	/** The application the timers were started for; libGDX drops them with it. */
	static Application started = null;

	/**
	 * Called by each level with its overlay stage, where the dialog buttons live. The timers run
	 * on their own and need no actor there.
	 */
	public static void make(Stage stageX) {
		if (started == Gdx.app) {
			return;
		}
		started = Gdx.app;
		GameTask.make3();
		GameTask.make2();
	}
}
