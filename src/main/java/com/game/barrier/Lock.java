/*
 * Implements a lock drawn over a candy in the separate gp_lock group. The constructor records the
 * candy found at the cube's position as lockedCandy, make flags the cube as locked, and getLock
 * hit-tests gp_lock for it. doCrush plays the lock effect, removes the overlay, restores the
 * cube's flag to candy or to its passage state, requests a fall check and crushes the freed candy
 * unless it is already being crushed.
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

public class Lock extends Image {
	public static final String name_lock="lock";
	public static TextureRegion tex_lock=GameTex.make(AtlasCandy.atlas_game,PkRes.lock);
	int row, col;
	public Candy lockedCandy = null;
	public Gpoint pos;

	public Lock(Group gp_lock, TextureRegion tex, Gpoint p) {
		super(tex);
		// This lookup runs once at construction, so lockedCandy is whatever candy stood at this
		// point when the lock was built.
		lockedCandy = Candy.getCandy(p);
		GSize s = GSize.make(G.Len, (G.Len / G.MY_SCALE));
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2.0f, p.y - s.y / 2.0f);
		pos = p;
		this.setName("lock");
		gp_lock.addActor(this);
		G.HAVE_LOCK = true;
	}

	public static Lock make(Group gp_lock, int row, int col) {
		Cube target_cube = Cube.getCube(row, col);
		Lock obj = new Lock(gp_lock, tex_lock, target_cube.getPosition());
		obj.row = row;
		obj.col = col;
		target_cube.HAS_WHAT = Cube.HASLOCK;
		return obj;
	}

	public Candy getLockedCandy() {
		return this.lockedCandy;
	}

	public Gpoint getPosition() {
		return pos;
	}

	public static Lock getLock(Gpoint p) {
		// Hit-tests gp_lock, not the candy group.
		Group gp_lock = GameScreen.gp_lock;
		Actor a = gp_lock.hit(p.x, p.y, true);
		if (a == null) {
			return null;
		}
		if (a.getName() == null) {
			return null;
		}
		if (!a.getName().equals("lock")) {
			return null;
		}
		return (Lock) a;
	}

	public void doCrush() {
		GameAni.makeLockBoom(GameScreen.gp_ani,getPosition(), row);
		this.remove();
		Cube target_cube = Cube.getCube(row, col);
		// HASCANDY is the default once the lock is gone; the chuanType checks below override it
		// for passage cubes.
		target_cube.HAS_WHAT = Cube.HASCANDY;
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
		// Candy.getCandy is used here, the same lookup the constructor used to find lockedCandy.
		Candy candy = Candy.getCandy(getPosition());
		if (candy != null && !candy.Be_HasCrush) {
			CandyCrush.getCrushCandy(candy);
		}
		GameMusic.play(GameMusic.SND_LOCK_BOOM);
	}
}
