package com.game.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/**
 * Debug text labels. They use libGDX's built-in font; the font file name and size are ignored,
 * only the scale sizes the text.
 */
public class GameLabelNew {
	private static BitmapFont font = null;

	/** A label of text centred on p. */
	public static void make(Group g, Gpoint p, String fontFile, String text, int size, Color color, float scale) {
		if (font == null)
			font = new BitmapFont();
		Label label = new Label(text, new LabelStyle(font, color));
		label.setFontScale(scale);
		label.pack();
		label.setPosition(p.x - label.getWidth() / 2, p.y - label.getHeight() / 2);
		label.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		g.addActor(label);
	}
}
