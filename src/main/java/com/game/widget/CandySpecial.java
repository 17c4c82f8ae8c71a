package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;

/**
 * Makes the special candy that a match leaves in the pivot's cell.
 */
public class CandySpecial {

	/**
	 * Returns a new candy of the crushed candy's SP_MAKE_TYPE and colour at its cell centre, or
	 * null when no special is due. The caller (Candy.doCrush) registers it on the board.
	 */
	public static Candy makeNew(Group gp_candy, Candy crushed) {
		int type = crushed.SP_MAKE_TYPE;
		if (type == -1) {
			return null;
		}
		crushed.SP_MAKE_TYPE = -1;

		Cube cube = crushed.getCubeFromArray();
		Candy candy = Candy.make(gp_candy, cube.getPosition(), crushed.color, type, 1f);
		if (type == Candy.TYPE_KING) {
			// A king made by a match waits; hit by a blast it crushes the colour it was made of.
			candy.beKingCrush_Active = G.KING_NORMAL;
			candy.beKingCrush_Color = crushed.color;
		}
		return candy;
	}
}
