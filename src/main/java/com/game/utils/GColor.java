package com.game.utils;

import com.badlogic.gdx.graphics.Color;

public class GColor {
	/** An opaque colour from components on the 0-255 scale. */
	public static Color make(int r, int g, int b) {
		return new Color(r / 255f, g / 255f, b / 255f, 1f);
	}
}
