/*
 * Removes values from the caller's list_color in place for specific chapter and level pairs, and
 * returns nothing. For chapters 2 to 7, it checks G.GAMELEVEL against two level tables per
 * chapter. A match in the first table removes the value 4, and a match in the second removes both
 * 3 and 4. No level appears in both tables of a chapter, so each call removes either nothing, 4
 * alone, or 3 and 4. Any other chapter or level leaves the list untouched.
 */
package com.game.set;

import com.game.g.G;

import java.util.ArrayList;

public class SetColor {
	/**
	 * list_color must not be null when the chapter and level match a table, because remove is
	 * called on it directly. For input that matches no table, the list is never touched.
	 */
	public static void make(
			ArrayList<Integer> list_color) {
		int levels[] = null;

		if (G.GAMECHP == 2) {

			levels = new int[] { 17, 31, 40 };
			for (int i = 0; i < levels.length; i++) {
				if (G.GAMELEVEL == levels[i]) {
					// Integer.valueOf boxes 4 so that ArrayList.remove(Object) is chosen, which
					// deletes the first element equal to 4. A bare int would call remove(int
					// index) and delete whatever sits at index 4 instead. If 4 is absent, the call
					// returns false and the list is unchanged.
					list_color
							.remove(Integer
									.valueOf(4));
				}
			}

			levels = new int[] { 39 };
			for (int i = 0; i < levels.length; i++) {
				if (G.GAMELEVEL == levels[i]) {
					list_color
							.remove(Integer
									.valueOf(4));
					// Example: if the list holds 0, 1, 2, 3, 4, chapter 2 level 39 leaves 0, 1, 2.
					// Each call removes one copy only, so a list holding 4 twice keeps one.
					list_color
							.remove(Integer
									.valueOf(3));
				}
			}
		}

		if (G.GAMECHP == 3) {

			levels = new int[] { 33, 47 };
			for (int i = 0; i < levels.length; i++) {
				if (G.GAMELEVEL == levels[i]) {
					list_color
							.remove(Integer
									.valueOf(4));
				}
			}

			levels = new int[] { 34 };
			for (int i = 0; i < levels.length; i++) {
				if (G.GAMELEVEL == levels[i]) {
					list_color
							.remove(Integer
									.valueOf(4));
					list_color
							.remove(Integer
									.valueOf(3));
				}
			}
		}

		if (G.GAMECHP == 4) {

			// The level tables need not be sorted, because the loop compares the level against
			// every entry. Each table lists a level once, so a table triggers its removals at most
			// once.
			levels = new int[] { 11, 12, 3, 5, 9,
					10, 13, 14, 15, 17, 18, 19,
					21, 22, 23, 25, 27, 28, 29,
					30, 34, 35, 36, 37, 39, 41,
					42, 43, 44, 45 };
			for (int i = 0; i < levels.length; i++) {
				if (G.GAMELEVEL == levels[i]) {
					list_color
							.remove(Integer
									.valueOf(4));
				}
			}

			levels = new int[] { 24, 33, 38, 40,
					46, 47, 48 };
			for (int i = 0; i < levels.length; i++) {
				if (G.GAMELEVEL == levels[i]) {
					list_color
							.remove(Integer
									.valueOf(4));
					list_color
							.remove(Integer
									.valueOf(3));
				}
			}
		}

		if (G.GAMECHP == 5) {

			levels = new int[] { 3, 4, 5, 6, 8,
					11, 14, 15, 16, 17, 27, 31,
					38, 41, 42, 43, 47 };
			for (int i = 0; i < levels.length; i++) {
				if (G.GAMELEVEL == levels[i]) {
					list_color
							.remove(Integer
									.valueOf(4));
				}
			}

			levels = new int[] { 2, 12, 13, 22, 29,
					21, 26, 36, 37, 44 };
			for (int i = 0; i < levels.length; i++) {
				if (G.GAMELEVEL == levels[i]) {
					// Here 3 is removed before 4, the reverse of chapters 2 to 4. For removal by
					// value, the order does not change the resulting list.
					list_color
							.remove(Integer
									.valueOf(3));
					list_color
							.remove(
									Integer
											.valueOf(4));
				}
			}
		}

		if (G.GAMECHP == 6) {

			levels = new int[] { 4, 5, 7, 8, 9, 10,
					11, 13, 14, 15, 17, 18, 19,
					20, 23, 25, 27, 28, 31, 33,
					34, 35, 36, 38, 40, 41, 42,
					45 };
			for (int i = 0; i < levels.length; i++) {
				if (G.GAMELEVEL == levels[i]) {
					list_color
							.remove(Integer
									.valueOf(4));
				}
			}

			levels = new int[] { 2, 16, 32, 43,
					47 };
			for (int i = 0; i < levels.length; i++) {
				if (G.GAMELEVEL == levels[i]) {
					list_color
							.remove(Integer
									.valueOf(3));
					list_color
							.remove(
									Integer
											.valueOf(4));
				}
			}
		}

		if (G.GAMECHP == 7) {

			levels = new int[] { 1, 2, 3, 4, 7, 11,
					12, 14, 15, 18, 19, 20, 21,
					22, 23, 24, 30, 31, 33, 34,
					35, 36, 37, 38, 40, 41, 44,
					45, 46, 47 };
			for (int i = 0; i < levels.length; i++) {
				if (G.GAMELEVEL == levels[i]) {
					list_color
							.remove(Integer
									.valueOf(4));
				}
			}

			levels = new int[] { 5, 6, 17, 29, 32,
					48 };
			for (int i = 0; i < levels.length; i++) {
				if (G.GAMELEVEL == levels[i]) {
					list_color
							.remove(Integer
									.valueOf(3));
					list_color
							.remove(
									Integer
											.valueOf(4));
				}
			}
		}

	}

}
