package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * libGDX's scroll pane with its default style.
 */
public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {

	public ScrollPane(Actor widget) {
		super(widget);
	}
}
