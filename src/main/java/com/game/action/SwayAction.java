package com.game.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.widget.Candy;

import java.util.ArrayList;

/**
 * The endless wiggle that marks a suggested swap. It only rotates and scales the candy, so the
 * candy's centre, which every grid lookup uses, never moves.
 */
public class SwayAction {
	static ArrayList<Candy> candies = new ArrayList<Candy>();
	static ArrayList<Action> actions = new ArrayList<Action>();
	static ArrayList<Float> scales = new ArrayList<Float>();

	public static void make(Candy candy) {
		float s = candy.getScaleX();
		Action sway = Actions.forever(Actions.sequence(
				Actions.parallel(Actions.rotateBy(12f, 0.1f), Actions.scaleTo(s * 1.1f, s * 1.1f, 0.1f)),
				Actions.rotateBy(-24f, 0.2f),
				Actions.parallel(Actions.rotateBy(12f, 0.1f), Actions.scaleTo(s, s, 0.1f)),
				Actions.delay(0.4f)));
		candy.addAction(sway);

		candies.add(candy);
		actions.add(sway);
		scales.add(s);
	}

	/**
	 * Stops every sway and puts each candy back to no rotation and its own scale.
	 */
	public static void clear() {
		for (int i = 0; i < candies.size(); i++) {
			Candy candy = candies.get(i);
			candy.removeAction(actions.get(i));
			candy.setRotation(0);
			candy.setScale(scales.get(i));
		}
		candies.clear();
		actions.clear();
		scales.clear();
	}
}
