package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

/**
 * Striped candies crushed: an icon and "reached/target" centred on p, redrawn when
 * G.FLAG_UPDATE_LABEL_SPECIAL_ADD is raised or the count changes.
 */
public class LabelImage_Special extends LabelImage {
	static final float H = 20f;
	static final float ICON = 26f;
	TextureRegion[] frames;
	Gpoint p;
	int target;
	int shown;

	public static void make(Group g, Gpoint p, int user, int target, TextureRegion[] frames) {
		LabelImage_Special label = new LabelImage_Special();
		label.frames = frames;
		label.p = p;
		label.target = target;
		g.addActor(label);
		label.show(user);
	}

	void show(int user) {
		clearChildren();
		shown = user;
		GameImage.make(this, AtlasCandy.atlas_game, PkRes.cat, GSize.make(ICON, ICON), Gpoint.make(p.x - 40, p.y));
		addText(this, frames, user + "/" + target, Gpoint.make(p.x + ICON / 2, p.y), H, PkRes.diagonal);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.FLAG_UPDATE_LABEL_SPECIAL_ADD || G.USER_SPECIAL != shown) {
			G.FLAG_UPDATE_LABEL_SPECIAL_ADD = false;
			show(G.USER_SPECIAL);
		}
	}
}
