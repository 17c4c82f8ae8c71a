/*
 * Implements the last ice stage, left after Ice_mid is crushed. Crushing it clears the cube: its
 * content flag falls back to nothing, or to the matching passage state when the cube has a
 * chuanType. It then requests a fall check, crushes any candy found at the cube, and may add to
 * the snow counter.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.animation.GameAni;
import com.game.crush.CandyCrush;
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

public class Ice2 extends Image {
	public static final String name_ice="ice2";
	public static TextureRegion tex_ice2=GameTex.make(AtlasCandy.atlas_game,PkRes.sprite2);
	int row, col;
	float widthScale = 1.05f;
	float heightScale = 1.08f;
	public Gpoint pos;
	public Ice2(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		GSize s = GSize.make(G.Len * widthScale, ((G.Len * heightScale) / G.MY_SCALE));
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2.0f, p.y - s.y / 2.0f);
		pos = p;
		this.setName("ice2");
		gp_candy.addActor(this);
	}
	public static Ice2 make(Group gp_candy, int row, int col) {
		Cube target_cube = Cube.getCube(row, col);
		Candy coverdCandy = target_cube.getCandyFromArray();
		if (coverdCandy != null) {
			coverdCandy.remove();
			GameScreen.candyArrayList.remove(coverdCandy);
		}
		Ice2 obj = new Ice2(gp_candy, tex_ice2, target_cube.getPosition());
		obj.row = row;
		obj.col = col;
		target_cube.HAS_WHAT=Cube.HASICE;
		return obj;
	}
	public Gpoint getPosition() {
		return pos;
	}

	/**
	 * Matches by the exact name set in the constructor, so any other actor on top, such as a
	 * candy, makes this return null.
	 */
	public static Ice2 getIce2(Gpoint p) {
		Group gp_candy = GameScreen.gp_candy;
		Actor a = gp_candy.hit(p.x, p.y, true);
		if (a == null) {
			return null;
		}
		if (a.getName() == null) {
			return null;
		}
		if (!a.getName().equals("ice2")) {
			return null;
		}
		return (Ice2) a;
	}

	public void doCrush() {
		GameAni.makeBoom(GameScreen.gp_ani,getPosition(), 2);
		this.remove();
		Cube target_cube = Cube.getCube(row, col);
		// Order matters: the cube is first reset to empty, and the chuanType checks after it
		// override that flag so a passage cube keeps its passage state instead of reading as
		// empty.
		target_cube.HAS_WHAT=Cube.HASNOTHING;
		target_cube.isEmpty = true;
		if (target_cube.chuanType == Cube.ChuanOut) {
			target_cube.HAS_WHAT = Cube.HAS_CHUAN_OUT;
		}
		if (target_cube.chuanType == Cube.ChuanIn) {
			target_cube.HAS_WHAT = Cube.HAS_CHUAN_IN;
		}
		if (target_cube.chuanType == Cube.ChuanInOut) {
			target_cube.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
		}
		G.FLAG_FALL_CHECK_AGAIN = true;
		Candy candy = Candy.getCandyFromArray(getPosition());
		// Be_HasCrush skips a candy that is already being crushed, so it is not crushed twice.
		if (candy != null && !candy.Be_HasCrush) {
			CandyCrush.getCrushCandy(candy);
		}
		GameMusic.play(GameMusic.SND_ICE_BOOM);
		// The counter and its label refresh run only while FLAG_JISUAN_SNOW is on, and each
		// crushed Ice2 adds one.
		if (G.FLAG_JISUAN_SNOW) {
			G.FLAG_UPDATE_LABEL_SNOW = true;
			G.USER_SNOW += 1;
		}
	}
}
