/*
 * Adds an untouchable label that lays out two numbers split by the slash region, and it is never
 * redrawn.
 */
package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.res.PkRes;
import com.game.utils.Gpoint;

/**
 * "chapter/level" centred on p, digits at native size times scale.
 */
public class LabelImage_Level {

	public static void make(Group g, TextureRegion[] frames, Gpoint p, int chapter, int level, float scale) {
		LabelImage label = new LabelImage();
		g.addActor(label);
		// With digits 30 high and scale 0.5, "3/12" stands 15 high and 3.5 digit widths wide.
		LabelImage.addText(label, frames, chapter + "/" + level, p, frames[0].getRegionHeight() * scale, PkRes.diagonal);
	}
}
