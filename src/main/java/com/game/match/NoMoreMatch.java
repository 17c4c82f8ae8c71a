package com.game.match;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.barrier.Stick;
import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

/**
 * Whether the player still has a move, and the reshuffle when there is none.
 */
public class NoMoreMatch {
	/** Reshuffles in this level; too many count as a loss. */
	public static int TIMES = 0;

	/** At least one move exists: a match, a king move or two specials side by side. */
	public static boolean check() {
		return checkForDone() || checkForKing() || checkForSpecial();
	}

	/** True if some swap of two neighbouring candies makes a run of three. */
	public static boolean checkForDone() {
		return findMatchSwap() != null;
	}

	/** True if a king can be swapped with a colour candy or another king. */
	public static boolean checkForKing() {
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				Candy a = getSwappable(row, col);
				if (a == null) {
					continue;
				}
				for (int d = 0; d < 2; d++) {
					Candy b = getNeighbour(row, col, d);
					if (b == null) {
						continue;
					}
					boolean kingA = a.type == Candy.TYPE_KING;
					boolean kingB = b.type == Candy.TYPE_KING;
					if ((kingA && (kingB || isColor(b))) || (kingB && isColor(a))) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** True if two striped or bomb candies stand side by side. */
	public static boolean checkForSpecial() {
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				Candy a = getSwappable(row, col);
				if (a == null || !a.isSpecialButKing()) {
					continue;
				}
				for (int d = 0; d < 2; d++) {
					Candy b = getNeighbour(row, col, d);
					if (b != null && b.isSpecialButKing()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Counts the reshuffle, shows the banner and starts the crush cycle that carries the pending
	 * G.FLAG_NO_MORE_MATCH; GameScreen.fillMap2 then swaps the candies.
	 */
	public static void makeNoMoreMatch() {
		TIMES++;

		Image banner = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.nomorematch,
				GSize.make(360, 90), Gpoint.make(240, 400));
		banner.setTouchable(Touchable.disabled);
		banner.getColor().a = 0;
		banner.addAction(Actions.sequence(Actions.fadeIn(0.3f), Actions.delay(1.2f), Actions.fadeOut(0.3f),
				Actions.removeActor()));

		G.FLAG_CRUSH_CHECK_EN = 1;
	}

	/**
	 * The first swap, in board order, that makes a run of three, as the two candies; null if there
	 * is none. Colours are swapped in thought only.
	 */
	static Candy[] findMatchSwap() {
		int[][] colors = new int[9][9];
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				Candy candy = CandyCrush.getMatchCandy(row, col);
				colors[row][col] = (Candy.isGood(candy) && candy.isNormal() && isColor(candy)) ? candy.color : -1;
			}
		}
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				Candy a = getSwappable(row, col);
				if (a == null || !isColor(a)) {
					continue;
				}
				for (int d = 0; d < 2; d++) {
					Candy b = getNeighbour(row, col, d);
					if (b == null || !isColor(b) || a.color == b.color) {
						continue;
					}
					int row2 = row + (d == 0 ? 1 : 0);
					int col2 = col + (d == 1 ? 1 : 0);
					colors[row][col] = b.color;
					colors[row2][col2] = a.color;
					boolean match = hasRun(colors, row, col) || hasRun(colors, row2, col2);
					colors[row][col] = a.color;
					colors[row2][col2] = b.color;
					if (match) {
						return new Candy[] { a, b };
					}
				}
			}
		}
		return null;
	}

	/** Whether the colour at (row, col) is part of a run of three along x or y. */
	static boolean hasRun(int[][] colors, int row, int col) {
		int color = colors[row][col];
		if (color < 0) {
			return false;
		}
		int heng = 1 + count(colors, row, col, 1, 0, color) + count(colors, row, col, -1, 0, color);
		int shu = 1 + count(colors, row, col, 0, 1, color) + count(colors, row, col, 0, -1, color);
		return heng >= 3 || shu >= 3;
	}

	static int count(int[][] colors, int row, int col, int dr, int dc, int color) {
		int n = 0;
		int r = row + dr;
		int c = col + dc;
		while (r >= 0 && r < 9 && c >= 0 && c < 9 && colors[r][c] == color) {
			n++;
			r += dr;
			c += dc;
		}
		return n;
	}

	/**
	 * The candy the player can move in this cell: a settled candy on a candy or chuan cell (not
	 * under a lock, ice or moveable); null otherwise.
	 */
	static Candy getSwappable(int row, int col) {
		Cube cube = Cube.getCube(row, col);
		if (!Cube.hasCandy_Extend(cube)) {
			return null;
		}
		Candy candy = cube.getCandyFromArray();
		if (!Candy.isGood(candy) || !candy.isNormal()) {
			return null;
		}
		return candy;
	}

	/**
	 * The swappable candy right of (d == 0) or above (d == 1) the cell, if no stick lies between
	 * them.
	 */
	static Candy getNeighbour(int row, int col, int d) {
		int row2 = row + (d == 0 ? 1 : 0);
		int col2 = col + (d == 1 ? 1 : 0);
		Candy candy = getSwappable(row2, col2);
		if (candy == null || Stick.hasStick(Cube.getCube(row, col), Cube.getCube(row2, col2))) {
			return null;
		}
		return candy;
	}

	static boolean isColor(Candy candy) {
		return candy.color >= 0 && candy.color <= 4;
	}
}
