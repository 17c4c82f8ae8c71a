package com.game.utils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class GameGroup {
	/** A new group with the given bounds, added to the stage. */
	public static Group make(Stage stage, float x, float y, float w, float h) {
		Group group = new Group();
		group.setBounds(x, y, w, h);
		stage.addActor(group);
		return group;
	}
}
