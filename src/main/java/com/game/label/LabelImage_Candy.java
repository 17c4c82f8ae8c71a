package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

import java.util.ArrayList;

/**
 * Candy goal: for each colour with a target, its icon and the count still to crush below it.
 * The first slot is centred on p, the next ones follow to the right. Redrawn when
 * G.FLAG_UPDATE_LABEL_CANDY is raised or a count changes.
 */
public class LabelImage_Candy extends LabelImage {
	static final String[] ICONS = {PkRes.icon0, PkRes.icon1, PkRes.icon2, PkRes.icon3, PkRes.icon4};
	static final float GAP = 32f;
	static final float ICON = 24f;
	static final float H = 14f;
	TextureRegion[] frames;
	Gpoint p;
	ArrayList<Integer> shown = new ArrayList<Integer>();

	public static void make(Group g, Gpoint p, TextureRegion[] frames) {
		LabelImage_Candy label = new LabelImage_Candy();
		label.frames = frames;
		label.p = p;
		g.addActor(label);
		label.show();
	}

	void show() {
		clearChildren();
		shown = new ArrayList<Integer>(G.USER_CANDY);
		int slot = 0;
		for (int i = 0; i < G.USER_CANDY_TARGET.size() && i < ICONS.length; i++) {
			int target = G.USER_CANDY_TARGET.get(i);
			if (target <= 0) {
				continue;
			}
			int user = i < G.USER_CANDY.size() ? G.USER_CANDY.get(i) : 0;
			float x = p.x + slot * GAP;
			GameImage.make(this, AtlasCandy.atlas_game, ICONS[i], GSize.make(ICON, ICON), Gpoint.make(x, p.y + 9));
			addText(this, frames, String.valueOf(Math.max(0, target - user)), Gpoint.make(x, p.y - 14), H, null);
			slot++;
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.FLAG_UPDATE_LABEL_CANDY || !G.USER_CANDY.equals(shown)) {
			G.FLAG_UPDATE_LABEL_CANDY = false;
			show();
		}
	}
}
