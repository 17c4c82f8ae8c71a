package com.game.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

/**
 * Brick tile in gp_brick under a candy. It leaves HAS_WHAT alone; a crush on the cell, or a blast
 * reaching it, takes one layer. A double brick has two layers: tex_brick_new, then tex_brick.
 */
public class Brick extends Image {
	public static final String name_brick = "brick";
	public static TextureRegion tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);
	public static TextureRegion tex_brick_new = GameTex.make(AtlasCandy.atlas_game, PkRes.brick20);
	/**
	 * Brick cells placed on the board since setLevelData last read it as the brick target.
	 */
	public static int whitenumber = 0;
	int row, col;
	int layers = 1;
	public Gpoint pos;

	public Brick(Group gp_brick, TextureRegion tex, Gpoint p) {
		super(tex);
		GSize s = GSize.make(G.Len, (G.Len / G.MY_SCALE));
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2.0f, p.y - s.y / 2.0f);
		pos = p;
		this.setName(name_brick);
		gp_brick.addActor(this);
		// Copies drawn in the tutorial dialog are not board bricks and must not count.
		if (gp_brick == GameScreen.gp_brick) {
			whitenumber++;
		}
	}

	public static Brick make(Group gp_brick, int row, int col) {
		Cube target_cube = Cube.getCube(row, col);
		Brick obj = new Brick(gp_brick, tex_brick, target_cube.getPosition());
		obj.row = row;
		obj.col = col;
		return obj;
	}

	public static Brick makeDoubleBrick(Group gp_brick, int row, int col) {
		Cube target_cube = Cube.getCube(row, col);
		Brick obj = new Brick(gp_brick, tex_brick_new, target_cube.getPosition());
		obj.row = row;
		obj.col = col;
		obj.layers = 2;
		return obj;
	}

	public Gpoint getPosition() {
		return pos;
	}

	public static Brick getBrick(Gpoint p) {
		Actor a = GameScreen.gp_brick.hit(p.x, p.y, true);
		if (a == null || a.getName() == null || !a.getName().equals(name_brick)) {
			return null;
		}
		return (Brick) a;
	}

	/**
	 * Takes one layer. The last layer removes the brick and counts the cell as cleared.
	 */
	public void doCrush() {
		layers--;
		if (layers > 0) {
			setDrawable(new TextureRegionDrawable(tex_brick));
			return;
		}
		this.remove();
		G.USER_BRICK++;
		G.FLAG_UPDATE_LABEL_BRICK = true;
	}
}
