/*
 * Adds level-specific integer positions to G.list_wenxiang for chapters 6 and 7. Each method
 * returns at once unless G.GAMECHP equals its chapter. It then adds the values listed for the
 * current G.GAMELEVEL in their written order. The list is never cleared here, so repeated calls
 * for the same level add the values again.
 */
package com.game.set;

import com.game.g.G;

public class GameSet_WenXiang {
	public static void set_chp6() {
		if (G.GAMECHP == 6) {
			// positions stays null unless a level matches, and it is only read right after being
			// assigned, so the null never reaches the loop.
			int positions[] = null;
			if (G.GAMELEVEL == 2) {
				positions = new int[] { 37, 39, 41, 43 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}
			if (G.GAMELEVEL == 5) {
				positions = new int[] { 45, 12, 13, 14 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 11) {
				positions = new int[] { 65, 66, 67, 68, 69 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 16) {
				positions = new int[] { 60 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 19) {
				positions = new int[] { 58, 67, 76 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 23) {
				positions = new int[] { 54, 55, 56, 57, 59, 60, 61, 62 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 32) {
				// Level 32 adds eleven values in three runs, 54 to 56, 72 to 74 and 40 to 44, in
				// that order rather than sorted.
				positions = new int[] { 54, 55, 56, 72, 73, 74, 40, 41, 42, 43, 44 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 39) {
				positions = new int[] { 54, 55, 56, 57, 23, 24, 25, 26 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 42) {
				positions = new int[] { 19, 25, 46, 52 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);	
				}
			}
		}
	}


	/**
	 * Works like set_chp6 for chapter 7. Levels not listed, such as 1 or 2, leave G.list_wenxiang
	 * as it was.
	 */
	public static void set_chp7() {
		if (G.GAMECHP == 7) {
			int positions[] = null;
			if (G.GAMELEVEL == 3) {
				// Chapter 7 level 3 adds the seven consecutive values 1 through 7.
				positions = new int[] { 1,2,3,4,5,6,7 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}
			if (G.GAMELEVEL == 14) {
				positions = new int[] { 29,38,47,56,34,43 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 18) {
				positions = new int[] { 27,36,45,35,44,53 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 27) {
				positions = new int[] { 63,64,65,69,70,71 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 38) {
				positions = new int[] { 37,38,42,43 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 44) {
				// Level 44 adds the 27 consecutive values 54 through 80, the longest set in this
				// class.
				positions = new int[] { 54,55,56,57,58,59,60,61,62,
								63,64,65,66,67,68,69,70,71,
								72,73,74,75,76,77,78,79,80
				};
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);
				}
			}

			if (G.GAMELEVEL == 48) {
				positions = new int[] { 37,38,24,25 };
				for (int i = 0; i < positions.length; i++) {
					G.list_wenxiang.add(positions[i]);	
				}
			}
		}
	}

}
