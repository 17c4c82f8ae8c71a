package com.game.swap;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.action.SwayAction;
import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.specialandking.SpecialAndKing;
import com.game.specialcrush.KingAndCommonCrush_KingAndKing;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;

/**
 * The player's swap of two neighbouring candies, and its reversal when it made nothing.
 */
public class GameSwap {
	static final float DURATION = 0.2f;

	/**
	 * Moves the two candies into each other's cells, then decides what the swap does: king and
	 * king clear the board, king and special start the special-and-king run, king and a colour
	 * clear that colour, two specials both go off, otherwise both candies are tested for a match.
	 * The crush check always starts afterwards; if nothing happened it swaps the candies back.
	 */
	public static void swapCandy(final Candy a, final Candy b) {
		if (a == null || b == null) {
			return;
		}
		final Cube cubeA = a.getCubeFromArray();
		final Cube cubeB = b.getCubeFromArray();
		if (cubeA == null || cubeB == null) {
			return;
		}

		G.FLAG_TOUCH_SWAP_EN = false;
		SwayAction.clear();
		G.FLAG_SWAY_HAVE = false;
		Candy.swapCandy_A = a;
		Candy.swapCandy_B = b;
		G.FLAG_SWAP_START = true;
		G.FLAG_SWAP_OCCUR = true;

		move(a, b, cubeA, cubeB, new Runnable() {
			@Override
			public void run() {
				G.FLAG_SWAP_START = false;
				boolean crush = decide(a, b);
				if (crush) {
					G.FLAG_SWAP_CRUSH_HAVE = true;
					// nothing to swap back
					Candy.swapCandy_A = null;
					Candy.swapCandy_B = null;
				}
				G.FLAG_CRUSH_CHECK_EN = 1;
			}
		});
	}

	/**
	 * Swaps the two candies back after a swap that crushed nothing. The flag
	 * G.FLAG_SWAP_REVERSE_OCCUR is raised at once and cleared, with touch enabled again, when the
	 * candies are back.
	 */
	public static void swapCandyReverse(final Candy a, final Candy b) {
		if (a == null || b == null || a != Candy.swapCandy_A || b != Candy.swapCandy_B
				|| !Candy.isGood(a) || !Candy.isGood(b)) {
			G.FLAG_TOUCH_SWAP_EN = true;
			return;
		}
		Candy.swapCandy_A = null;
		Candy.swapCandy_B = null;
		G.FLAG_SWAP_REVERSE_OCCUR = true;
		GameMusic.play(GameMusic.SND_UNSWAP);

		move(a, b, a.getCubeFromArray(), b.getCubeFromArray(), new Runnable() {
			@Override
			public void run() {
				G.FLAG_TOUCH_SWAP_EN = true;
				G.FLAG_SWAP_REVERSE_OCCUR = false;
			}
		});
	}

	/**
	 * Animates a to cubeB and b to cubeA. When both are there the array entries are exchanged
	 * (both cells keep their HAS_WHAT) and then end runs.
	 */
	public static void move(final Candy a, final Candy b, final Cube cubeA, final Cube cubeB, final Runnable end) {
		final Gpoint pA = cubeA.getPosition();
		final Gpoint pB = cubeB.getPosition();
		a.MOVESTATE = Candy.MOVE_START;
		b.MOVESTATE = Candy.MOVE_START;
		a.addAction(Actions.moveTo(pB.x - a.getWidth() / 2, pB.y - a.getHeight() / 2, DURATION));
		b.addAction(Actions.sequence(
				Actions.moveTo(pA.x - b.getWidth() / 2, pA.y - b.getHeight() / 2, DURATION),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// a's move has the same length; put it exactly in place in case it acts
						// after b in this frame.
						a.setPosition(pB.x - a.getWidth() / 2, pB.y - a.getHeight() / 2);
						G.array_candy[cubeA.row][cubeA.col] = b;
						G.array_candy[cubeB.row][cubeB.col] = a;
						a.MOVESTATE = Candy.MOVE_END;
						b.MOVESTATE = Candy.MOVE_END;
						end.run();
					}
				})));
	}

	/**
	 * What the swap sets off once the candies stand in their new cells.
	 *
	 * @return true if something crushed or a king or special run started
	 */
	static boolean decide(Candy a, Candy b) {
		boolean kingA = a.type == Candy.TYPE_KING;
		boolean kingB = b.type == Candy.TYPE_KING;

		if (kingA && kingB) {
			a.beKingCrush_Active = G.KING_START;
			b.beKingCrush_Active = G.KING_START;
			a.runRotateAction();
			KingAndCommonCrush_KingAndKing.make(a, b);
			G.FLAG_KING_CRUSH_EN = true;
			return true;
		}
		if (kingA || kingB) {
			Candy king = kingA ? a : b;
			Candy other = kingA ? b : a;
			if (other.isSpecialButKing()) {
				king.beKingCrush_Active = G.KING_START;
				SpecialAndKing.make(king, other);
				return true;
			}
			if (other.color >= 0 && other.color <= 4) {
				king.beKingCrush_Active = G.KING_START;
				king.runRotateAction();
				KingAndCommonCrush_KingAndKing.make(king, other);
				G.FLAG_KING_CRUSH_EN = true;
				return true;
			}
			return false;
		}
		if (a.isSpecialButKing() && b.isSpecialButKing()) {
			a.Be_HasCrush = true;
			b.Be_HasCrush = true;
			a.doCrush();
			if (Candy.isGood(b)) {
				b.doCrush();
			}
			return true;
		}

		G.FLAG_CANDY_CRUSH_A = CandyCrush.getCrushCandy(a);
		G.FLAG_CANDY_CRUSH_B = CandyCrush.getCrushCandy(b);
		return G.FLAG_CANDY_CRUSH_A || G.FLAG_CANDY_CRUSH_B;
	}
}
