package com.game.specialcrush;

import com.game.widget.Candy;
import com.game.widget.Cube;

import java.util.ArrayList;

/**
 * A striped candy going off: every other visible cell of its row (heng) or column (shu) is hit
 * through Cube.setCrush, so candies, barriers and bricks on the line all take the blow.
 */
public class HengShuCrush {

	/** Called from the candy's doCrush while it still holds its cell. */
	public static void make(Candy c) {
		Cube origin = c.getCubeFromArray();
		// A special set off on the line must not come back to this candy.
		c.Be_HasCrush = true;

		int rc = (c.type == Cube.TYPE_SHU) ? origin.row : origin.col;
		ArrayList<Cube> line = Cube.getCubeLine(c.type, rc);
		for (int i = 0; i < line.size(); i++) {
			Cube cube = line.get(i);
			if (cube != origin) {
				cube.setCrush();
			}
		}
	}
}
