package com.game.crush;

import com.game.candygroup.CandyGroup;
import com.game.widget.Candy;
import com.game.widget.Cube;

import java.util.ArrayList;

/**
 * The match test. Called on a swapped candy, on a candy that has just landed and on a candy freed
 * from a lock, ice or moveable.
 */
public class CandyCrush {

	/**
	 * Looks for a run of three or more candies of the candy's colour along x (heng) and along y
	 * (shu) through it. Locked candies take part in a run; moveable cells do not. If a run is
	 * found, the candy's special type is chosen (five: king, both directions: bomb, four: striped
	 * along the run, three: none) and the group is crushed with the candy itself last.
	 *
	 * @return true if something was crushed
	 */
	public static boolean getCrushCandy(Candy candy) {
		if (!isMatchable(candy)) {
			return false;
		}
		Cube cube = candy.getCubeFromArray();
		if (cube == null) {
			return false;
		}

		ArrayList<Candy> heng = new ArrayList<Candy>();
		ArrayList<Candy> shu = new ArrayList<Candy>();
		collect(heng, candy.color, cube.row, cube.col, 1, 0);
		collect(heng, candy.color, cube.row, cube.col, -1, 0);
		collect(shu, candy.color, cube.row, cube.col, 0, 1);
		collect(shu, candy.color, cube.row, cube.col, 0, -1);

		int lenHeng = heng.size() + 1;
		int lenShu = shu.size() + 1;
		candy.CrushValue_Heng = lenHeng;
		candy.CrushValue_Shu = lenShu;

		boolean hasHeng = lenHeng >= 3;
		boolean hasShu = lenShu >= 3;
		if (!hasHeng && !hasShu) {
			return false;
		}

		if (lenHeng >= 5 || lenShu >= 5) {
			candy.SP_MAKE_TYPE = Candy.TYPE_KING;
		} else if (hasHeng && hasShu) {
			candy.SP_MAKE_TYPE = Candy.TYPE_BOMB;
		} else if (lenHeng == 4) {
			candy.SP_MAKE_TYPE = Candy.TYPE_HENG;
		} else if (lenShu == 4) {
			candy.SP_MAKE_TYPE = Candy.TYPE_SHU;
		} else {
			candy.SP_MAKE_TYPE = -1;
		}

		CandyGroup group = new CandyGroup(candy);
		if (hasHeng) {
			group.members.addAll(heng);
		}
		if (hasShu) {
			group.members.addAll(shu);
		}
		group.crush();

		return true;
	}

	/**
	 * A candy can match when it is on the board, not moving, not already crushed and has one of
	 * the five colours (kings, wen xiang and fruits never match).
	 */
	static boolean isMatchable(Candy candy) {
		return Candy.isGood(candy) && candy.isNormal() && candy.color >= 0 && candy.color <= 4;
	}

	/**
	 * The candy standing in a cell for matching: a free candy, a candy on a chuan cell, or the
	 * candy under a lock. Null for an empty cell, a barrier or a moveable.
	 */
	public static Candy getMatchCandy(int row, int col) {
		Cube cube = Cube.getCube(row, col);
		if (Cube.hasCandy_Extend(cube) || Cube.hasLock(cube)) {
			return Candy.getCandy(row, col);
		}
		return null;
	}

	/**
	 * Adds the same-coloured candies next to (row, col) in the direction (dr, dc), up to the first
	 * cell that does not match.
	 */
	static void collect(ArrayList<Candy> list, int color, int row, int col, int dr, int dc) {
		int r = row + dr;
		int c = col + dc;
		while (true) {
			Candy candy = getMatchCandy(r, c);
			if (!isMatchable(candy) || candy.color != color) {
				return;
			}
			list.add(candy);
			r += dr;
			c += dc;
		}
	}
}
