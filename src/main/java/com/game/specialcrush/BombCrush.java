package com.game.specialcrush;

import com.game.widget.Candy;
import com.game.widget.Cube;

/**
 * A wrapped bomb going off: the eight visible cells around it are hit through Cube.setCrush.
 */
public class BombCrush {

	/** Called from the candy's doCrush while it still holds its cell. */
	public static void make(Candy c) {
		Cube origin = c.getCubeFromArray();
		// A special set off by the blast must not come back to this candy.
		c.Be_HasCrush = true;

		for (int dr = -1; dr <= 1; dr++) {
			for (int dc = -1; dc <= 1; dc++) {
				Cube cube = Cube.getCube(origin.row + dr, origin.col + dc);
				if (cube != origin && Cube.isGoodCube(cube)) {
					cube.setCrush();
				}
			}
		}
	}
}
