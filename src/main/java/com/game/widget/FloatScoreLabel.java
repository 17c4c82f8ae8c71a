package com.game.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

/**
 * The points of one crush: they are added to the player's score here, and shown as digits that
 * rise from the crushed cell in the candy's colour and fade away.
 */
public class FloatScoreLabel extends Group {
	static final float DIGIT_W = 14;
	static final float DIGIT_H = 20;
	/** Green, red, yellow, purple, blue, as G.colorArray names colours 0 to 4. */
	static final Color[] COLORS = {Color.GREEN, Color.RED, Color.YELLOW, Color.PURPLE, Color.BLUE};
	static TextureRegion[] digits = null;
	/** The atlas the digits were cut from; the game atlas is loaded again for each level. */
	static TextureAtlas digitsAtlas = null;

	public static void make(Group g, int score, Gpoint p, int color) {
		G.USER_SCORES += score;
		G.FLAG_UPDATE_LABEL_USER_SCORE = true;

		if (digitsAtlas != AtlasCandy.atlas_game) {
			digits = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num5, 10, 1);
			digitsAtlas = AtlasCandy.atlas_game;
		}

		FloatScoreLabel label = new FloatScoreLabel();
		String text = String.valueOf(score);
		float x0 = -text.length() * DIGIT_W / 2 + DIGIT_W / 2;
		for (int i = 0; i < text.length(); i++) {
			Image digit = GameImage.make(label, digits[text.charAt(i) - '0'], GSize.make(DIGIT_W, DIGIT_H),
					Gpoint.make(x0 + i * DIGIT_W, 0));
			if (color >= 0 && color < COLORS.length) {
				digit.setColor(COLORS[color]);
			}
		}
		label.setPosition(p.x, p.y);
		label.setTouchable(Touchable.disabled);
		g.addActor(label);
		label.addAction(Actions.sequence(
				Actions.parallel(Actions.moveBy(0, 40, 0.7f), Actions.sequence(Actions.delay(0.4f), Actions.fadeOut(0.3f))),
				Actions.removeActor()));
	}
}
