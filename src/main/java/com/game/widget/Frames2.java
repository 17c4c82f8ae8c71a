package com.game.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;

/**
 * Digit strips of the game atlas. Each is a 10x1 strip whose cell i shows the digit i.
 */
public class Frames2 {
	public static TextureRegion[] frames_num1;
	public static TextureRegion[] frames_num2;
	public static TextureRegion[] frames_num3;
	public static TextureRegion[] frames_num4;
	public static TextureRegion[] frames_num6;
	public static TextureRegion[] frames_num7;
	public static TextureRegion[] frames_num8;
	public static TextureRegion[] frames_num9;
	/** Timer-candy digits; Candy fills it when it makes a timer candy. */
	public static TextureRegion[] frames_num11;

	/**
	 * Splits the strips the game reads (num1 to num9, except num5) from the current game atlas.
	 * Called for every level, because the atlas is reloaded after a visit to the menu.
	 */
	public static void make() {
		frames_num1 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num1, 10, 1);
		frames_num2 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num2, 10, 1);
		frames_num3 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num3, 10, 1);
		frames_num4 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num4, 10, 1);
		frames_num6 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num6, 10, 1);
		frames_num7 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num7, 10, 1);
		frames_num8 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num8, 10, 1);
		frames_num9 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num9, 10, 1);
	}
}
