package com.game.widget;

import com.game.g.G;

import java.util.ArrayList;

/**
 * Judges a settled turn against the level's goals.
 */
public class GameSuccessFail {
	/**
	 * Goals in the order GameScreen.setLevelData adds them: [score] on score-only levels, then the
	 * candy counts per colour, the fruit counts, [bricks], [snow] and [specials].
	 */
	public static ArrayList<ArrayList<Integer>> list_target = new ArrayList<ArrayList<Integer>>();
	/**
	 * What the player has reached so far, in the same order; rebuilt by every check.
	 */
	public static ArrayList<ArrayList<Integer>> list_user = new ArrayList<ArrayList<Integer>>();

	/**
	 * 1 when every goal is met, -1 when no move or second is left or a timer candy has run out,
	 * otherwise 0. Success is checked before the losses, so a level won with its last move is won.
	 * A timer candy at 0 raises G.isTickForBomb even on success, and GameScreen then judges a loss.
	 */
	public static int check() {
		fillUser();
		if (Candy.isTickForBomb()) {
			G.isTickForBomb = true;
		}

		boolean success = true;
		for (int i = 0; i < list_target.size(); i++) {
			ArrayList<Integer> target = list_target.get(i);
			ArrayList<Integer> user = list_user.get(i);
			for (int j = 0; j < target.size(); j++) {
				int reached = j < user.size() ? user.get(j) : 0;
				if (reached < target.get(j)) {
					success = false;
				}
			}
		}
		if (success) {
			return 1;
		}

		if (G.USER_MOVE_TIME <= 0 || G.isTickForBomb) {
			return -1;
		}
		return 0;
	}

	/**
	 * Mirrors the counters of G into list_user, one entry per entry of list_target.
	 */
	static void fillUser() {
		list_user.clear();
		if (G.ShowWhat == G.Tag_Scores) {
			list_user.add(single(G.USER_SCORES));
		}
		list_user.add(new ArrayList<Integer>(G.USER_CANDY));
		list_user.add(new ArrayList<Integer>(G.USER_FRUIT));
		list_user.add(single(G.USER_BRICK));
		list_user.add(single(G.USER_SNOW));
		list_user.add(single(G.USER_SPECIAL));
	}

	static ArrayList<Integer> single(int value) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(value);
		return list;
	}
}
