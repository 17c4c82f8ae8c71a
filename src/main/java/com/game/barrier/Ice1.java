/*
 * Implements the outer layer of a three-stage ice block on one board cube. make clears any candy
 * from the cube, both from the scene and from GameScreen.candyArrayList, then places the ice and
 * flags the cube as holding ice. getIce1 finds the ice under a point. doCrush plays the effect and
 * swaps in an Ice_mid at the same cube, which in turn becomes Ice2.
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
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

public class Ice1 extends Image {
	public static final String name_ice="ice1";
	public static TextureRegion tex_ice1=GameTex.make(AtlasCandy.atlas_game,PkRes.sprite1);
	int row, col;
	float widthScale = 1.05f;
	float heightScale = 1.08f;
	public Gpoint pos;
	public Ice1(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		GSize s = GSize.make(G.Len * widthScale, ((G.Len * heightScale) / G.MY_SCALE));
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2.0f, p.y - s.y / 2.0f);
		pos = p;
		this.setName("ice1");
		gp_candy.addActor(this);
		G.HAVE_ICE=true;
	}
	/**
	 * row and col are set only here, and doCrush uses them to place the next stage, so instances
	 * should come from make rather than the constructor.
	 */
	public static Ice1 make(Group gp_candy, int row, int col) {
		Cube target_cube = Cube.getCube(row, col);
		Candy coverdCandy = target_cube.getCandyFromArray();
		if (coverdCandy != null) {
			coverdCandy.remove();
			GameScreen.candyArrayList.remove(coverdCandy);
		}
		Ice1 obj = new Ice1(gp_candy, tex_ice1, target_cube.getPosition());
		obj.row = row;
		obj.col = col;
		target_cube.HAS_WHAT=Cube.HASICE;
		return obj;
	}
	public Gpoint getPosition() {
		return pos;
	}

	public static Ice1 getIce1(Gpoint p) {
		Group gp_candy = GameScreen.gp_candy;
		// With touchable set to true, hit returns the topmost touchable actor at the point, so
		// this yields null when another actor lies over the ice.
		Actor a = gp_candy.hit(p.x, p.y, true);
		if (a == null) {
			return null;
		}
		if (a.getName() == null) {
			return null;
		}
		if (!a.getName().equals("ice1")) {
			return null;
		}
		return (Ice1) a;
	}
	public void doCrush() {
		GameAni.makeBoom(GameScreen.gp_ani,getPosition(), 2);
		this.remove();
		Ice_mid.make(GameScreen.gp_candy, row, col);
		GameMusic.play(GameMusic.SND_ICE_BOOM);
	}
}
