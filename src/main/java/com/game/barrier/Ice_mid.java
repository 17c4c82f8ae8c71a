/*
 * Implements the middle ice stage between Ice1 and Ice2 on one cube. make places it and keeps the
 * cube flagged as ice; unlike Ice1.make, it does not touch any candy. doCrush plays the effect,
 * removes this actor and puts an Ice2 on the same row and col, so a cube needs three crushes to
 * clear.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.animation.GameAni;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

public class Ice_mid extends Image {
	public static final String name_ice="ice_mid";
	public static TextureRegion tex_ice_mid=GameTex.make(AtlasCandy.atlas_game,PkRes.spritemid);
	int row, col;
	float widthScale = 1.05f;
	float heightScale = 1.08f;
	public Gpoint pos;
	public Ice_mid(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		GSize s = GSize.make(G.Len * widthScale, ((G.Len * heightScale) / G.MY_SCALE));
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2.0f, p.y - s.y / 2.0f);
		pos = p;
		this.setName("ice_mid");
		gp_candy.addActor(this);
		G.HAVE_ICE=true;
	}
	public static Ice_mid make(Group gp_candy, int row, int col) {
		Cube target_cube = Cube.getCube(row, col);
		// The actor is centered on the cube's position and sized 1.05 by 1.08 cells, with the
		// height further divided by G.MY_SCALE, the same footprint as the other ice stages.
		Ice_mid obj = new Ice_mid(gp_candy, tex_ice_mid, target_cube.getPosition());
		obj.row = row;
		obj.col = col;
		target_cube.HAS_WHAT=Cube.HASICE;
		return obj;
	}
	public Gpoint getPosition() {
		return pos;
	}

	public static Ice_mid getIceMid(Gpoint p) {
		Group gp_candy = GameScreen.gp_candy;
		Actor a = gp_candy.hit(p.x, p.y, true);
		if (a == null) {
			return null;
		}
		if (a.getName() == null) {
			return null;
		}
		if (!a.getName().equals("ice_mid")) {
			return null;
		}
		return (Ice_mid) a;
	}
	public void doCrush() {
		GameAni.makeBoom(GameScreen.gp_ani,getPosition(), 2);
		this.remove();
		Ice2.make(GameScreen.gp_candy, row, col);
		GameMusic.play(GameMusic.SND_ICE_BOOM);
	}
}
