/*
 * Implements a thin border bar on one edge of a cube. make places the bar half a cell off the
 * cube's center on the left, right or lower edge, and marks both cubes touching that edge with
 * matching border types. hasStick detects a bar between two cubes by hit-testing gp_stick at the
 * midpoint of their centers.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

public class Stick extends Image {
	public static final String name="stick";
	public static TextureRegion tex = GameTex.make(AtlasCandy.atlas_game,
			PkRes.border);
	/**
	 * Bar size in world units; the constructor divides the height by G.MY_SCALE, as the cell sizes
	 * are divided elsewhere.
	 */
	public static final float W = 10;
	public static final float H = 57;
	public static final int TYPE_LEFT = 0;
	public static final int TYPE_RIGHT = 1;
	public static final int TYPE_DOWN = 2;
	public Gpoint pos;

	public Stick(Group gp, TextureRegion tex, Gpoint pos) {
		super(tex);
		GSize s = GSize.make(W, (H / G.MY_SCALE));
		this.setSize(s.x, s.y);
		this.setPosition(pos.x - s.x / 2.0f, pos.y - s.y / 2.0f);
		this.setOrigin(s.x / 2, s.y / 2);
		this.pos = pos;
		this.setName("stick");
		gp.addActor(this);
	}

	public static Stick make(Group gp, Cube cube, int type) {
		Gpoint p = cube.getPosition();
		Stick obj = null;
		int row = cube.row;
		int col = cube.col;
		// Here row moves left and right and col moves up and down, so row is the horizontal index.
		Cube left = Cube.getCube(row - 1, col);
		Cube right = Cube.getCube(row + 1, col);
		Cube up = Cube.getCube(row, col + 1);
		Cube down = Cube.getCube(row, col - 1);
		// 边界类型 0 左 1 右 2 下
		if (type == Stick.TYPE_LEFT) {
			p = Gpoint.add(p, Gpoint.make((-G.Len / 2.0f), 0));
			obj = new Stick(gp, tex, p);
			cube.beBorderedType = Cube.BORDER_TYPE_LEFT;
			if (left != null) {
				left.beBorderedType = Cube.BORDER_TYPE_RIGHT;
			}
		} else if (type == Stick.TYPE_RIGHT) {
			p = Gpoint.add(p, Gpoint.make((G.Len / 2.0f), 0));
			obj = new Stick(gp, tex, p);
			cube.beBorderedType = Cube.BORDER_TYPE_RIGHT;
			if (right != null) {
				right.beBorderedType = Cube.BORDER_TYPE_LEFT;
			}
		} else if (type == Stick.TYPE_DOWN) {
			p = Gpoint.add(p, Gpoint.make(0, (-G.Len / 2.0f)));
			obj = new Stick(gp, tex, p);
			// The bar is turned 90 degrees about its center, which the constructor set as origin,
			// so that it lies along the lower edge.
			obj.setRotation(90);
			cube.beBorderedType = Cube.BORDER_TYPE_DOWN;
			if (down != null) {
				down.beBorderedType = Cube.BORDER_TYPE_UP;
			}
		}
		// An unknown type creates nothing and returns null.
		return obj;
	}

	public Gpoint getPosition() {
		return pos;
	}

	public static Stick get(Gpoint p) {
		Group gp = GameScreen.gp_stick;
		Actor a = gp.hit(p.x, p.y, true);
		if (a == null) {
			return null;
		}
		if (a.getName() == null) {
			return null;
		}
		if (!a.getName().equals("stick")) {
			return null;
		}
		return (Stick) a;
	}

	public static boolean hasStick(Cube cube1, Cube cube2) {
		if (cube1 == null || cube2 == null) {
			return false;
		}
		Gpoint p1 = cube1.getPosition();
		Gpoint p2 = cube2.getPosition();
		// For example, centers (100, 200) and (160, 200) give (130, 200); when neighboring centers
		// are G.Len apart, that is the edge point where make put the bar.
		Gpoint mid = Gpoint.make((p1.x + p2.x) / 2f, (p1.y + p2.y) / 2f);
		Stick s = get(mid);
		if (s != null) {
			return true;
		} else {
			return false;
		}
	}
}
