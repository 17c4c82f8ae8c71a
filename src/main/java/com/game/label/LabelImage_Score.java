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
	TextureRegion[] frames;
	Gpoint p;
	float h = 22f;
	int shown;

	public static void make(Group g, Gpoint p, int value, TextureRegion[] frames) {
		place(new LabelImage_Score(), g, p, value, frames);
	}

	static void place(LabelImage_Score label, Group g, Gpoint p, int value, TextureRegion[] frames) {
		label.frames = frames;
		label.p = p;
		g.addActor(label);
		label.show(value);
	}

	/** The value shown. */
	int value() {
		return G.USER_SCORES;
	}

	/** Reads and clears the label's redraw flag. */
	boolean takeFlag() {
		boolean raised = G.FLAG_UPDATE_LABEL_USER_SCORE;
		G.FLAG_UPDATE_LABEL_USER_SCORE = false;
		return raised;
	}

	void show(int value) {
		clearChildren();
		shown = value;
		addText(this, frames, String.valueOf(value), p, h, null);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (takeFlag() | value() != shown) {
			show(value());
		}
	}
}
