package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.game.res.AtlasCandy;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

/**
 * A number drawn with digit images. frames is a digit strip: frames[d] shows the digit d. The
 * other labels of this package lay their text out with the helpers here.
 */
public class LabelImage extends Group {

	public LabelImage() {
		setTouchable(Touchable.disabled);
	}

	/**
	 * Draws value centred on p, each digit at its native size times scale.
	 */
	public static void make(Group g, TextureRegion[] frames, Gpoint p, int value, float scale) {
		LabelImage label = new LabelImage();
		g.addActor(label);
		addText(label, frames, String.valueOf(value), p, frames[0].getRegionHeight() * scale, null);
	}

	/**
	 * Lays text out centred on p, h high. Digits keep the strip's aspect ratio; '/' draws the
	 * atlas region slash at half a digit's width; any other character leaves a half-digit gap.
	 */
	static void addText(Group g, TextureRegion[] frames, String text, Gpoint p, float h, String slash) {
		float dw = h * frames[0].getRegionWidth() / frames[0].getRegionHeight();
		float total = 0;
		for (int i = 0; i < text.length(); i++) {
			total += charWidth(text.charAt(i), dw);
		}
		float x = p.x - total / 2;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			float w = charWidth(c, dw);
			Gpoint centre = Gpoint.make(x + w / 2, p.y);
			if (c >= '0' && c <= '9') {
				GameImage.make(g, frames[c - '0'], GSize.make(w, h), centre);
			} else if (c == '/' && slash != null) {
				GameImage.make(g, GameTex.make(AtlasCandy.atlas_game, slash), GSize.make(w, h), centre);
			}
			x += w;
		}
	}

	static float charWidth(char c, float digitWidth) {
		if (c >= '0' && c <= '9') {
			return digitWidth;
		}
		return digitWidth / 2;
	}
}
