package com.game.match;

import com.game.action.SwayAction;
import com.game.g.G;
import com.game.widget.Candy;

/**
 * The idle hint: after a while without a move, one possible swap starts to wiggle.
 */
public class CandyMatch {

	/**
	 * Sways the two candies of the first swap that makes a match (the search of
	 * NoMoreMatch.checkForDone). Does nothing while touch is off or when no such swap exists.
	 */
	public static void makeSway() {
		if (!G.FLAG_TOUCH_SWAP_EN) {
			return;
		}
		Candy[] pair = NoMoreMatch.findMatchSwap();
		if (pair == null) {
			return;
		}
		SwayAction.make(pair[0]);
		SwayAction.make(pair[1]);
		G.FLAG_SWAY_HAVE = true;
	}
}
