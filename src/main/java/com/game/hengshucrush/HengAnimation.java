package com.game.hengshucrush;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;

/**
 * The sweep of a horizontal striped candy: two beams leave its cell, one to each side of the
 * screen, and remove themselves. Visual only; the candy is removed right after.
 */
public class HengAnimation {

	public static void make(Group gp_ani, Candy c) {
		Gpoint p = c.getPosition();
		GSize size = GSize.make(G.Len * 1.5f, G.Len * 0.5f / G.MY_SCALE);
		beam(gp_ani, p, size, -480);
		beam(gp_ani, p, size, 480);
	}

	static void beam(Group gp_ani, Gpoint p, GSize size, float dx) {
		Image img = GameImage.make(gp_ani, AtlasCandy.atlas_game, PkRes.hengshu, size, p);
		img.setTouchable(Touchable.disabled);
		img.addAction(Actions.sequence(Actions.moveBy(dx, 0, 0.35f), Actions.removeActor()));
	}
}
