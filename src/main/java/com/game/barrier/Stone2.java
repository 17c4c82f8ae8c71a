/*
 * Cracked stone that Stone1.doCrush puts in place of the whole stone, in the same cell. It keeps
 * the cell's HAS_WHAT at HASSTONE. Its doCrush removes it, marks the cell empty, restores any
 * portal code and asks for another fall check.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

/**
 * Cracked stone left by Stone1: crushing it frees the cell.
 */
public class Stone2 extends Image {
	/**
	 * getStone2 compares against this name, so a hit on a Stone1, named "stone1", returns null
	 * here.
	 */
	public static final String name_stone="stone2";
	public static TextureRegion tex_stone2=GameTex.make(AtlasCandy.atlas_game,PkRes.stone2);
	int row, col;
	public Gpoint pos;

	public Stone2(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		// The image is G.Len wide and G.Len / G.MY_SCALE high, and is offset by half its size so
		// that p is its centre.
		GSize s = GSize.make(G.Len, (G.Len / G.MY_SCALE));
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2.0f, p.y - s.y / 2.0f);
		pos = p;
		this.setName(name_stone);
		gp_candy.addActor(this);
	}

	/**
	 * Unlike the Stone1 constructor, this does not set G.HAVE_STONE.
	 */
	static Stone2 make(Group gp_candy, int row, int col) {
		Cube target_cube = Cube.getCube(row, col);
		Stone2 obj = new Stone2(gp_candy, tex_stone2, target_cube.getPosition());
		obj.row = row;
		obj.col = col;
		target_cube.HAS_WHAT=Cube.HASSTONE;
		return obj;
	}

	public Gpoint getPosition() {
		return pos;
	}

	public static Stone2 getStone2(Gpoint p) {
		Actor a = GameScreen.gp_candy.hit(p.x, p.y, true);
		if (a == null || a.getName() == null || !a.getName().equals(name_stone)) {
			return null;
		}
		return (Stone2) a;
	}

	public void doCrush() {
		Stone1.makeBoom(getPosition());
		this.remove();
		Cube target_cube = Cube.getCube(row, col);
		// The cell becomes empty with HAS_WHAT 0, unless chuanType 1, 2 or 3 maps it to 7, 8 or 9.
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
		// Virus.doCrush sets the same flag when it frees a cell.
		G.FLAG_FALL_CHECK_AGAIN = true;
		GameMusic.play(GameMusic.SND_STONE_BREAK);
	}
}
