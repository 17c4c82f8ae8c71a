package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;
import com.game.utils.Gpoint;

/**
 * The player's score centred on p, redrawn when
 * G.FLAG_UPDATE_LABEL_USER_SCORE is raised or the value changes.
 */
public class LabelImage_Score extends LabelImage {
	static final float H = 22f;
	TextureRegion[] frames;
	Gpoint p;
	int shown;

	public static void make(Group g, Gpoint p, int value, TextureRegion[] frames) {
		LabelImage_Score label = new LabelImage_Score();
		label.frames = frames;
		label.p = p;
		g.addActor(label);
		label.show(value);
	}

	void show(int value) {
		clearChildren();
		shown = value;
		addText(this, frames, String.valueOf(value), p, H, null);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.FLAG_UPDATE_LABEL_USER_SCORE || G.USER_SCORES != shown) {
			G.FLAG_UPDATE_LABEL_USER_SCORE = false;
			show(G.USER_SCORES);
		}
	}
}
