package com.game.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.texture.GameTex;

/**
 * Makes images of a given size, adds them to a group and returns them. The image's origin is
 * always its centre, so scale and rotation act about the centre.
 */
public class GameImage {

	/** Centred on p. */
	public static Image make(Group g, TextureAtlas atlas, String region, GSize s, Gpoint p) {
		return make(g, GameTex.make(atlas, region), s, p);
	}

	/** The point (anchorX, anchorY) of the image, as fractions of its size, sits on p. */
	public static Image make(Group g, TextureAtlas atlas, String region, GSize s, Gpoint p, float anchorX, float anchorY) {
		return place(g, new Image(GameTex.make(atlas, region)), s, p.x - anchorX * s.x, p.y - anchorY * s.y);
	}

	/** Centred on p. */
	public static Image make(Group g, TextureRegion region, GSize s, Gpoint p) {
		return place(g, new Image(region), s, p.x - s.x / 2, p.y - s.y / 2);
	}

	/** Centred on p. */
	public static Image make(Group g, Texture tex, GSize s, Gpoint p) {
		return place(g, new Image(tex), s, p.x - s.x / 2, p.y - s.y / 2);
	}

	/** The middle of the image's left edge sits on p. */
	public static Image makeByLeftCenter(Group g, TextureAtlas atlas, String region, GSize s, Gpoint p) {
		return makeByLeftCenter(g, GameTex.make(atlas, region), s, p);
	}

	/** The middle of the image's left edge sits on p. */
	public static Image makeByLeftCenter(Group g, TextureRegion region, GSize s, Gpoint p) {
		return place(g, new Image(region), s, p.x, p.y - s.y / 2);
	}

	private static Image place(Group g, Image img, GSize s, float x, float y) {
		img.setSize(s.x, s.y);
		img.setOrigin(s.x / 2, s.y / 2);
		img.setPosition(x, y);
		g.addActor(img);
		return img;
	}
}
