package com.game.utils;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.g.G;
import com.game.widget.Candy;

public class GameAction {

	/**
	 * Drops a candy from the point from (its centre) off the bottom of the screen and removes it.
	 * Candies further right (higher row) start a little later.
	 */
	public static void fallAction(Candy candy, Gpoint from, int row) {
		float drop = from.y + G.Len;
		candy.addAction(Actions.sequence(
				Actions.delay(0.03f * row),
				Actions.moveBy(0, -drop, 0.5f),
				Actions.removeActor()));
	}

	/**
	 * Grows a candy made small up to full size with one turn.
	 */
	public static void rotateScale(Candy candy) {
		candy.addAction(Actions.sequence(
				Actions.parallel(Actions.scaleTo(1f, 1f, 0.4f), Actions.rotateBy(360f, 0.4f)),
				Actions.rotateTo(0f)));
	}
}
