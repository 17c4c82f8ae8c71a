package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.res.PkRes;
import com.game.utils.Gpoint;

/**
 * "cleared/target" bricks on the fail dialog, at 0.8 of the digits' native size like the
 * dialog's fruit counts.
 */
public class LabelImage_Brick_fail {

	public static void make(Group g, Gpoint p, int user, int target, TextureRegion[] frames) {
		LabelImage label = new LabelImage();
		g.addActor(label);
		LabelImage.addText(label, frames, user + "/" + target, p, frames[0].getRegionHeight() * 0.8f, PkRes.diagonal1);
	}
}
