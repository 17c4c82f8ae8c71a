package com.game.texture;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Texture look-ups: single image files, atlas regions and digit strips.
 */
public class GameTex {

	/** A new texture from a file at the assets root; the caller owns and disposes it. */
	public static Texture make(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	/** The named region of the atlas; a missing region is an error that names it. */
	public static TextureRegion make(TextureAtlas atlas, String name) {
		TextureRegion region = atlas.findRegion(name);
		if (region == null)
			throw new IllegalArgumentException("no region \"" + name + "\" in the atlas");
		return region;
	}

	/** The atlas loaded by am from "pack/" + name. */
	public static TextureAtlas getAtlas(String name, AssetManager am) {
		return am.get("pack/" + name, TextureAtlas.class);
	}

	/** The named region split into cols x rows equal cells, row by row from the top left. */
	public static TextureRegion[] getFrames(TextureAtlas atlas, String name, int cols, int rows) {
		TextureRegion region = make(atlas, name);
		int w = region.getRegionWidth() / cols;
		int h = region.getRegionHeight() / rows;
		TextureRegion[] frames = new TextureRegion[cols * rows];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				frames[r * cols + c] = new TextureRegion(region, c * w, r * h, w, h);
			}
		}
		return frames;
	}
}
