package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;
import com.game.utils.Gpoint;

/**
 * Moves or seconds left centred on p, redrawn when
 * G.FLAG_UPDATE_LABEL_USER_MOVETIME is raised or the value changes.
 */
public class LabelImage_MoveTime extends LabelImage {
	static final float H = 36f;
	TextureRegion[] frames;
	Gpoint p;
	int shown;

	public static void make(Group g, Gpoint p, int value, TextureRegion[] frames) {
		LabelImage_MoveTime label = new LabelImage_MoveTime();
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
		if (G.FLAG_UPDATE_LABEL_USER_MOVETIME || G.USER_MOVE_TIME != shown) {
			G.FLAG_UPDATE_LABEL_USER_MOVETIME = false;
			show(G.USER_MOVE_TIME);
		}
	}
}
