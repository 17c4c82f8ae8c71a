package com.game.res;

/**
 * Atlas file names under pack/.
 */
public class Pk {
	public static String notgame = "notgame.pack";
	public static String game = "game.pack";
}
