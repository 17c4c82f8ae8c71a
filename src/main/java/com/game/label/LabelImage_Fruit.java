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
 * Fruit goal: for each fruit with a target, its icon and the count still to bring down below it.
 * The first slot is centred on p, the next ones follow to the right. Redrawn when
 * G.FLAG_UPDATE_LABEL_FRUIT is raised or a count changes; it also keeps the per-fruit scalars
 * G.USER_FRUIT0..2 and G.USER_FRUIT0..2_TARGET, which the fail dialog reads, in step with the lists.
 */
public class LabelImage_Fruit extends LabelImage {
	static final String[] ICONS = {PkRes.fruit0, PkRes.fruit1, PkRes.fruit2};
	static final float GAP = 34f;
	static final float ICON = 24f;
	static final float H = 14f;
	TextureRegion[] frames;
	Gpoint p;
	ArrayList<Integer> shown = new ArrayList<Integer>();

	public static void make(Group g, Gpoint p, TextureRegion[] frames) {
		LabelImage_Fruit label = new LabelImage_Fruit();
		label.frames = frames;
		label.p = p;
		g.addActor(label);
		label.show();
	}

	static int get(ArrayList<Integer> list, int i) {
		return i < list.size() ? list.get(i) : 0;
	}

	void show() {
		clearChildren();
		shown = new ArrayList<Integer>(G.USER_FRUIT);
		G.USER_FRUIT0 = get(G.USER_FRUIT, 0);
		G.USER_FRUIT1 = get(G.USER_FRUIT, 1);
		G.USER_FRUIT2 = get(G.USER_FRUIT, 2);
		G.USER_FRUIT0_TARGET = get(G.USER_FRUIT_TARGET, 0);
		G.USER_FRUIT1_TARGET = get(G.USER_FRUIT_TARGET, 1);
		G.USER_FRUIT2_TARGET = get(G.USER_FRUIT_TARGET, 2);
		int slot = 0;
		for (int i = 0; i < ICONS.length; i++) {
			int target = get(G.USER_FRUIT_TARGET, i);
			if (target <= 0) {
				continue;
			}
			float x = p.x + slot * GAP;
			GameImage.make(this, AtlasCandy.atlas_game, ICONS[i], GSize.make(ICON, ICON), Gpoint.make(x, p.y + 9));
			addText(this, frames, String.valueOf(Math.max(0, target - get(G.USER_FRUIT, i))), Gpoint.make(x, p.y - 14), H, null);
			slot++;
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.FLAG_UPDATE_LABEL_FRUIT || !G.USER_FRUIT.equals(shown)) {
			G.FLAG_UPDATE_LABEL_FRUIT = false;
			show();
		}
	}
}
