/*
 * Shows a board obstacle as an image actor slightly larger than one cell, centered on the given
 * point and added to the supplied group. It records that point in pos and a reference to itself,
 * and exposes the point through getPosition.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.Gpoint;

public class Animal extends Image {
	public static final String name_animal="animal";
	public static TextureRegion tex_animal=GameTex.make(AtlasCandy.atlas_game,PkRes.animal);
	int row, col;
	float widthScale = 1.05f;
	float heightScale = 1.08f;
	public boolean setMove = false;
	public Gpoint pos;

	public Animal(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		GSize s = GSize.make(G.Len * widthScale, ((G.Len * heightScale) / G.MY_SCALE));
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2.0f, p.y - s.y / 2.0f);
		this.setOrigin(s.x / 2, s.y / 2);
		pos = p;
		this.setName("animal");
		gp_candy.addActor(this);
		thisAnimal = this;
	}

	/**
	 * Field initializers run before the constructor body whatever their order in the source, so
	 * this null is overwritten by the assignment at the end of the constructor.
	 */
	Animal thisAnimal = null;

	public Gpoint getPosition() {
		return pos;
	}

}
