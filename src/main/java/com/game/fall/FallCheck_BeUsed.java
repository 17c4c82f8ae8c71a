package com.game.fall;

import com.game.g.G;
import com.game.utils.Gpoint;
import com.game.utils.ListUtils;
import com.game.widget.Candy;
import com.game.widget.Cube;

import java.util.ArrayList;

/**
 * Starts the falls of one frame of the fall phase. Landings chain on their own in FallUtils2;
 * this only starts candies that stand still above a hole and sends new candies in at the top of
 * each column. Safe to call on every frame.
 */
public class FallCheck_BeUsed {

	public static void makeFall() {
		if (!FallUtils2.fallEnable()) {
			return;
		}

		// bottom-up, so a whole column can start in one frame
		for (int col = 0; col < 9; col++) {
			for (int row = 0; row < 9; row++) {
				Cube cube = Cube.getCube(row, col);
				if (!Cube.hasCandy_Extend(cube)) {
					continue;
				}
				Candy candy = cube.getCandyFromArray();
				if (!Candy.isGood(candy) || candy.MOVESTATE == Candy.MOVE_START || candy.Be_HasCrush
						|| candy.beForCrushOnly) {
					continue;
				}
				// a candy on a portal entry is sent through by its own act (Candy.act)
				if (cube.HAS_WHAT == Cube.HAS_CHUAN_IN || cube.HAS_WHAT == Cube.HAS_CHUAN_INOUT) {
					continue;
				}
				if (!FallUtils2.One_StrFall(candy)) {
					FallUtils2.One_diagFall(candy);
				}
			}
		}

		// refill through the top cube of each column
		for (int i = 0; i < G.topCubeList.size(); i++) {
			Cube top = G.topCubeList.get(i);
			if (!Cube.isAvailableCube(top) || top.isBooming) {
				continue;
			}
			ArrayList<Cube> cubes = FallUtils2.getDownNothingCubeList(top);
			ListUtils.reverse(cubes);
			ArrayList<Candy> candies = FallUtils2.addQueue(cubes.size(), top.row);
			for (int j = 0; j < candies.size(); j++) {
				Candy candy = candies.get(j);
				Cube cubeEnd = cubes.get(j);
				cubeEnd.isEmpty = false;
				FallUtils2.moveByForTop(candy, Gpoint.sub(cubeEnd.getPosition(), candy.getPosition()));
			}
		}
	}
}
