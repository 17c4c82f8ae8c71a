/*
 * Adds level-specific integer positions to G.list_timer for chapters 6 and 7, one method per
 * chapter. Each method does nothing unless G.GAMECHP equals its chapter. It then compares
 * G.GAMELEVEL with a fixed set of levels and adds the matching level's values in the order
 * written. Levels not listed add nothing. The level constants within a method are distinct, so at
 * most one branch adds values for a given chapter and level. The two methods can be called in
 * either order.
 */
package com.game.set;

import com.game.g.G;

public class GameSet_Timer {
	public static void set_chp6() {
		if (G.GAMECHP == 6) {
			// positions starts as null and is only read inside a branch after that branch assigns
			// it, so the null is never used.
			int positions[] = null;
			if (G.GAMELEVEL == 1) {
				positions = new int[] { 37 };
				for (int i = 0; i < positions.length; i++) {
					// Nothing here clears G.list_timer, so calling this again for the same level
					// adds the same values a second time.
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 4) {
				positions = new int[] { 63, 71 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 10) {
				positions = new int[] { 48, 40 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 17) {
				positions = new int[] { 48, 50 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 18) {
				positions = new int[] { 45, 51 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 19) {
				positions = new int[] { 72, 80 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 22) {
				positions = new int[] { 55, 61 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 30) {
				positions = new int[] { 55, 52 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 39) {
				// Level 39 is the only chapter 6 entry with four values. They are added unsorted,
				// as 20, 47, 52, then 8.
				positions = new int[] { 20, 47, 52, 8 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 41) {
				positions = new int[] { 56, 60 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}
			
			if (G.GAMELEVEL == 46) {
				positions = new int[] { 31, 35 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

		}
	}

	/**
	 * Works like set_chp6 for chapter 7. Levels 5, 15, 25, 35 and 45 add three values each, and
	 * levels 1 and 6 add two.
	 */
	public static void set_chp7() {
		if (G.GAMECHP == 7) {
			int positions[] = null;
			if (G.GAMELEVEL == 1) {
				positions = new int[] { 55, 61 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 5) {
				positions = new int[] { 63, 69, 70 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 6) {
				positions = new int[] { 73, 74 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}
			
			if (G.GAMELEVEL == 15) {
				positions = new int[] { 46, 43, 61 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 25) {
				positions = new int[] { 54, 58, 62 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}
			
			if (G.GAMELEVEL == 35) {
				positions = new int[] { 45, 48, 51 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 45) {
				positions = new int[] { 45, 22, 52 };
				for (int i = 0; i < positions.length; i++) {
					G.list_timer.add(positions[i]);
				}
			}
		}
	}

}
