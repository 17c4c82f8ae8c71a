package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;
import com.game.res.PkRes;
import com.game.utils.Gpoint;

/**
 * Striped candies crushed: an icon and "reached/target" centred on p, redrawn when
 * G.FLAG_UPDATE_LABEL_SPECIAL_ADD is raised or the count changes.
 */
public class LabelImage_Special extends LabelImage_Brick {

	public static void make(Group g, Gpoint p, int user, int target, TextureRegion[] frames) {
		place(new LabelImage_Special(), g, p, user, target, frames);
	}

	@Override
	String icon() {
		return PkRes.cat;
	}

	@Override
	int count() {
		return G.USER_SPECIAL;
	}

	@Override
	boolean takeFlag() {
		boolean raised = G.FLAG_UPDATE_LABEL_SPECIAL_ADD;
		G.FLAG_UPDATE_LABEL_SPECIAL_ADD = false;
		return raised;
	}
}
