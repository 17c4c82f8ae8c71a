package com.me.mygdxgame;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: the game in a 480x800 window, with the phone services stood in for by
 * DesktopAndroidUtils.
 */
public class Main {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("Match-3");
		cfg.setWindowedMode(480, 800);
		cfg.setResizable(false);
		new Lwjgl3Application(new MyGame(new DesktopAndroidUtils()), cfg);
	}
}
