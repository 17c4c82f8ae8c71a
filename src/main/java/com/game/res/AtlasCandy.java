package com.game.res;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The two loaded atlases: the game's (set by the level loader) and the menus' (set by LoadScreen).
 */
public class AtlasCandy {
	public static TextureAtlas atlas_game = null;
	public static TextureAtlas atlas_notgame = null;
}
