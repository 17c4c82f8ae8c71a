package com.game.utils;

import com.game.g.G;
import com.game.set.SetColor;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

public class CandyCheck {
	static Random random = new Random();

	/**
	 * A colour for a new candy in this cube, from the level's colours (0 to 4 without
	 * G.ExcludeColor, filtered by SetColor), avoiding any colour that would complete a run of three
	 * with the candies already on the board around it.
	 */
	public static int getRandomColor(Cube cube) {
		ArrayList<Integer> colorList = new ArrayList<Integer>();
		for (int i = 0; i <= 4; i++) {
			colorList.add(i);
		}
		colorList.remove((Integer) G.ExcludeColor);
		SetColor.make(colorList);

		ArrayList<Integer> allowed = new ArrayList<Integer>();
		for (int i = 0; i < colorList.size(); i++) {
			int color = colorList.get(i);
			if (!makesRun(cube.row, cube.col, color)) {
				allowed.add(color);
			}
		}
		if (allowed.isEmpty()) {
			allowed = colorList;
		}
		return allowed.get(random.nextInt(allowed.size()));
	}

	/**
	 * True while a candy is moving, waiting for its delayed landing check, or making a special.
	 * A hint sway does not count.
	 */
	public static boolean hasMoving() {
		ArrayList<Candy> list = GameScreen.candyArrayList;
		for (int i = 0; i < list.size(); i++) {
			Candy candy = list.get(i);
			if (candy.MOVESTATE == Candy.MOVE_START || candy.beForCrushOnly || candy.is_Making_Special) {
				return true;
			}
		}
		return false;
	}

	/** Whether colour at (row, col) would line up three with its placed neighbours. */
	static boolean makesRun(int row, int col, int color) {
		int[][] dirs = { { 1, 0 }, { 0, 1 } };
		for (int d = 0; d < dirs.length; d++) {
			int dr = dirs[d][0];
			int dc = dirs[d][1];
			boolean before1 = same(row - dr, col - dc, color);
			boolean before2 = same(row - 2 * dr, col - 2 * dc, color);
			boolean after1 = same(row + dr, col + dc, color);
			boolean after2 = same(row + 2 * dr, col + 2 * dc, color);
			if ((before1 && before2) || (after1 && after2) || (before1 && after1)) {
				return true;
			}
		}
		return false;
	}

	static boolean same(int row, int col, int color) {
		if (row < 0 || row > 8 || col < 0 || col > 8) {
			return false;
		}
		Candy candy = G.array_candy[row][col];
		return Candy.isGood(candy) && candy.color == color;
	}
}
