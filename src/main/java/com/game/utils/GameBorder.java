package com.game.utils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.widget.Cube;

/**
 * Board frame pieces. Each piece lies just outside one edge or corner of a cell:
 * 0 top edge, 1 bottom edge, 2 left edge, 3 right edge,
 * 4 outer top-left, 5 outer bottom-left, 6 outer top-right, 7 outer bottom-right corner,
 * 8 inner top-left, 9 inner bottom-left, 10 inner top-right, 11 inner bottom-right corner,
 * 12 inner top-right (second piece), 13 outer top-right (second piece),
 * 14 outer top-left (second piece), 15 outer bottom-right (second piece).
 * A corner piece fills the square diagonally outside that corner of the cell, where the two
 * edge pieces meeting there would otherwise leave a gap or overlap.
 */
public class GameBorder {

	static final String[] REGIONS = {
		PkRes.frameshangheng, PkRes.framexiaheng, PkRes.frameleftshu, PkRes.framerightshu,
		PkRes.frameleftup, PkRes.frameleftdown, PkRes.framerightup1, PkRes.framerightdown,
		PkRes.frameleftupding1, PkRes.frameleftdownding1, PkRes.framerightupding1, PkRes.framerightdownding1,
		PkRes.framerightupding, PkRes.frameyoushang, PkRes.framezuoshang, PkRes.framerightdown
	};

	/** Horizontal offset of each kind's piece: -1 left, 0 middle, 1 right. */
	static final int[] DX = {0, 0, -1, 1, -1, -1, 1, 1, -1, -1, 1, 1, 1, 1, -1, 1};
	/** Vertical offset of each kind's piece: 1 above, 0 middle, -1 below. */
	static final int[] DY = {1, -1, 0, 0, 1, -1, 1, -1, 1, -1, 1, -1, 1, 1, 1, -1};

	/** Frame thickness as a fraction of the cell width. */
	static final float THICK = 0.2f;

	public static void addNew(Group gp_cube, int row, int col, int kind) {
		Gpoint c = Cube.getCube(row, col).getPosition();
		float w = G.Len;
		float h = G.Len / G.MY_SCALE;
		float tw = G.Len * THICK;
		float th = tw / G.MY_SCALE;

		int dx = DX[kind];
		int dy = DY[kind];
		// An edge runs along the whole cell side; a corner is one thickness square.
		float sw = dx == 0 ? w : tw;
		float sh = dy == 0 ? h : th;
		Gpoint p = Gpoint.make(c.x + dx * (w + tw) / 2f, c.y + dy * (h + th) / 2f);

		Image img = GameImage.make(gp_cube, AtlasCandy.atlas_game, REGIONS[kind], GSize.make(sw, sh), p);
		img.setTouchable(Touchable.disabled);
	}
}
