package com.me.mygdxgame;

import com.badlogic.gdx.Game;
import com.game.android.AndroidUtils;

/**
 * The game: builds the menu screens once and starts on the loading screen.
 */
public class MyGame extends Game {
	/** The single instance, set as soon as it is made. */
	public static MyGame game = null;
	/** Total of the best scores, for the leaderboard. */
	public static long MyScore = 0;

	public AndroidUtils androidUtils = null;

	public LoadScreen loadScreen = null;
	public LoadScreen2 loadScreen2 = null;
	public StartScreen startScreen = null;
	public CharpterScreen_Scroll charpterScreen_Scroll = null;
	public SelectScreen selectScreen = null;

	public MyGame(AndroidUtils androidUtils) {
		game = this;
		this.androidUtils = androidUtils;
	}

	@Override
	public void create() {
		game = this;
		loadScreen = new LoadScreen(this);
		loadScreen2 = new LoadScreen2(this);
		startScreen = new StartScreen(this);
		charpterScreen_Scroll = new CharpterScreen_Scroll(this);
		selectScreen = new SelectScreen(this);
		setScreen(loadScreen);
	}
}
