package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.utils.Gpoint;

/**
 * The target score of a score level, in the goal corner of the title bar.
 */
public class LabelImage_TargetScore {
	static final Gpoint P = Gpoint.make(424.0f, 706.0f);
	static final float H = 20f;

	public static void make(Group g, int targetScore, TextureRegion[] frames) {
		LabelImage label = new LabelImage();
		g.addActor(label);
		LabelImage.addText(label, frames, String.valueOf(targetScore), P, H, null);
	}
}
