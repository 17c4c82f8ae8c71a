package com.game.action;

import com.game.crush.CandyCrush;
import com.game.swap.GameSwap;
import com.game.widget.Candy;

/**
 * One pair exchange of the no-more-match reshuffle (GameScreen.fillMap2).
 */
public class SwapCandy {

	/**
	 * Moves the two candies into each other's cells as a player's swap does. When they arrive both
	 * are tested for a match, since the crush check never scans the board. The fall phase that
	 * NoMoreMatch.makeNoMoreMatch started waits for the moving candies, then fills the holes these
	 * matches leave.
	 */
	public static void make(final Candy c1, final Candy c2) {
		GameSwap.move(c1, c2, c1.getCubeFromArray(), c2.getCubeFromArray(), new Runnable() {
			@Override
			public void run() {
				CandyCrush.getCrushCandy(c1);
				CandyCrush.getCrushCandy(c2);
			}
		});
	}
}
