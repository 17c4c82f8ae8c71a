package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;
import com.game.res.PkRes;
import com.game.utils.Gpoint;

/**
 * Snow cleared: an icon and "reached/target" centred on p, redrawn when
 * G.FLAG_UPDATE_LABEL_SNOW is raised or the count changes.
 */
public class LabelImage_Snow extends LabelImage_Brick {

	public static void make(Group g, Gpoint p, int user, int target, TextureRegion[] frames) {
		place(new LabelImage_Snow(), g, p, user, target, frames);
	}

	@Override
	String icon() {
		return PkRes.sprite2;
	}

	@Override
	int count() {
		return G.USER_SNOW;
	}

	@Override
	boolean takeFlag() {
		boolean raised = G.FLAG_UPDATE_LABEL_SNOW;
		G.FLAG_UPDATE_LABEL_SNOW = false;
		return raised;
	}
}
