package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;
import com.game.utils.Gpoint;

/**
 * Moves or seconds left centred on p, redrawn when
 * G.FLAG_UPDATE_LABEL_USER_MOVETIME is raised or the value changes.
 */
public class LabelImage_MoveTime extends LabelImage_Score {

	LabelImage_MoveTime() {
		h = 36f;
	}

	public static void make(Group g, Gpoint p, int value, TextureRegion[] frames) {
		place(new LabelImage_MoveTime(), g, p, value, frames);
	}

	@Override
	int value() {
		return G.USER_MOVE_TIME;
	}

	@Override
	boolean takeFlag() {
		boolean raised = G.FLAG_UPDATE_LABEL_USER_MOVETIME;
		G.FLAG_UPDATE_LABEL_USER_MOVETIME = false;
		return raised;
	}
}
