package com.game.widget;

import com.game.g.G;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Supplies the fruits of a fruit level to the refill queue.
 */
public class Fruit {
	/** At most this many fruits are on the board at a time. */
	static final int MAX_ON_BOARD = 2;

	/**
	 * The fruit types still to enter the board: target[i] fruits of type 10 + i, in random order.
	 */
	public static ArrayList<Integer> getAllFruits() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < G.USER_FRUIT_TARGET.size(); i++) {
			for (int n = 0; n < G.USER_FRUIT_TARGET.get(i); n++) {
				list.add(Candy.TYPE_XIGUA_0 + i);
			}
		}
		Collections.shuffle(list);
		return list;
	}

	/**
	 * True while fruits are left to enter and the board holds fewer than MAX_ON_BOARD.
	 */
	public static boolean enableMakeFruit() {
		if (G.fruits.isEmpty()) {
			return false;
		}
		int onBoard = 0;
		ArrayList<Candy> list = GameScreen.candyArrayList;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isFruit()) {
				onBoard++;
			}
		}
		return onBoard < MAX_ON_BOARD;
	}

	/**
	 * Takes the next fruit type off the list.
	 */
	public static int getType() {
		return G.fruits.remove(0);
	}
}
