/*
 * Implements a block that sits on a candy and hops onto a random neighboring candy. make places it
 * on a cube and keeps the covered candy as downCandy. getAllMoveable collects the blocks on
 * visible cubes, and makeAllMove asks each idle one to doJump and, on success, plays a bounce
 * through doAction. A jump moves the actor, swaps the cube flags and crushes the candy left
 * behind, while doCrush removes the block and crushes the candy it covered. isCrushing and
 * isJumping are the state makeAllMove reads to skip a block.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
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

import java.util.ArrayList;
import java.util.Collections;

public class Moveable extends Image {
	public static final String name="moveable";
	public static TextureRegion tex=GameTex.make(AtlasCandy.atlas_game,PkRes.moveable);
	public static boolean flag_jump = false;
	int row, col;
	public Gpoint pos;
	/**
	 * The candy under this block, set by make and replaced on every successful jump.
	 */
	public Candy downCandy = null;
	public boolean isCrushing = false;
	public boolean isJumping = false;

	public Moveable(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		GSize s = GSize.make(G.Len, (G.Len / G.MY_SCALE));
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2.0f, p.y - s.y / 2.0f);
		this.setOrigin(s.x / 2, s.y / 2);
		pos = p;
		this.setName("moveable");
		gp_candy.addActor(this);
	}

	public static Moveable make(Group gp_candy, int row, int col) {
		Cube target_cube = Cube.getCube(row, col);
		Candy coverdCandy = target_cube.getCandyFromArray();
		Moveable obj = new Moveable(gp_candy, tex, target_cube.getPosition());
		obj.row = row;
		obj.col = col;
		target_cube.HAS_WHAT = Cube.HASMOVEABLE;
		// The cube is marked non-empty and flagged as holding a moveable, which getAllMoveable
		// later checks through Cube.hasMoveable.
		target_cube.isEmpty=false;
		obj.downCandy = coverdCandy;
		return obj;
	}

	public static Moveable get(Gpoint p) {
		Group gp_candy = GameScreen.gp_candy;
		Actor a = gp_candy.hit(p.x, p.y, true);
		if (a == null) {
			return null;
		}
		if (a.getName() == null) {
			return null;
		}
		if (!a.getName().equals("moveable")) {
			return null;
		}
		return (Moveable) a;
	}

	public boolean doJump() {
		if (this == null) {
			return false;
		}
		// The current cube is found from pos rather than from row and col.
		Cube pre_cube=Cube.getCube(this.getPosition());
		if (pre_cube == null) {
			return false;
		}
		isJumping=true;
		int r = pre_cube.row;
		int c = pre_cube.col;
		Cube c1, c2, c3, c4;
		c1 = Cube.getCube(r + 1, c);
		c2 = Cube.getCube(r, c + 1);
		c3 = Cube.getCube(r - 1, c);
		c4 = Cube.getCube(r, c - 1);
		ArrayList<Cube> arr_cubes = new ArrayList<Cube>();
		// Neighbors are the four orthogonal cubes; only those that exist and are visible are kept,
		// and they are then shuffled so the block picks among them at random.
		if (Cube.isExisitAndVisible(c1)) {
			arr_cubes.add(c1);
		}
		if (Cube.isExisitAndVisible(c2)) {
			arr_cubes.add(c2);
		}
		if (Cube.isExisitAndVisible(c3)) {
			arr_cubes.add(c3);
		}
		if (Cube.isExisitAndVisible(c4)) {
			arr_cubes.add(c4);
		}
		Collections.shuffle(arr_cubes);
		Cube target_cube = null;
		Candy target_candy = null;
		// The first shuffled neighbor wins if it holds a candy that is not starting a move, is not
		// already crushing, and has a type of at most TYPE_KING; otherwise the next neighbor is
		// tried.
		for (int i = 0; i < arr_cubes.size(); i++) {
			Cube cube = arr_cubes.get(i);
			if (!Cube.isExisitAndVisible(cube)) {
				continue;
			}
			if (!Cube.hasCandy(cube)) { // ! hasCandy(cube)
				continue;
			}
			Candy candy = cube.getCandyFromArray();
			if (candy == null) {
				continue;
			}
			if ((candy != null) && (candy.MOVESTATE == Candy.MOVE_START)) {
				continue;
			}
			if ((candy != null) && candy.Be_HasCrush) {
				continue;
			}
			if (candy.type > Candy.TYPE_KING) {
				continue;
			}
			target_cube = cube;
			target_candy = candy;
			break;
		}
		// With no candidate the block stays where it is and false is returned, so makeAllMove
		// plays no animation for it.
		if (target_cube == null) {
			isJumping=false;
			return false;
		}
		GSize s = GSize.make(G.Len, (G.Len / G.MY_SCALE));
		Gpoint p = target_cube.getPosition();
		this.setPosition(p.x - s.x / 2.0f, p.y - s.y / 2.0f);
		this.pos = p;
		// toFront draws the block above the candy it lands on.
		this.toFront();
		target_cube.HAS_WHAT=Cube.HASMOVEABLE;
		// The old cube falls back to candy, or to its passage state when chuanType says so, before
		// the candy there is crushed.
		pre_cube.HAS_WHAT = Cube.HASCANDY;
		this.downCandy = target_candy;
		isJumping=false;
		this.row=target_cube.row;
		this.col=target_cube.col;
		if (pre_cube.chuanType == Cube.ChuanOut) {
			pre_cube.HAS_WHAT = Cube.HAS_CHUAN_OUT;
		}
		if (pre_cube.chuanType == Cube.ChuanIn) {
			pre_cube.HAS_WHAT = Cube.HAS_CHUAN_IN;
		}
		if (pre_cube.chuanType == Cube.ChuanInOut) {
			pre_cube.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
		}
		Candy candy = pre_cube.getCandyFromArray();
		if (candy != null && !candy.Be_HasCrush) {
			CandyCrush.getCrushCandy(candy);
		}
		return true;
	}

	public static ArrayList<Moveable> getAllMoveable() {
		ArrayList<Moveable> arr = new ArrayList<Moveable>();
		ArrayList<Cube> visible_cubes = Cube.getVisibleCubes();
		for (int i = 0; i < visible_cubes.size(); i++) {
			Cube c = visible_cubes.get(i);
			if (!Cube.hasMoveable(c)) {
				continue;
			}else{
				Moveable mm=get(c.getPosition());
				if(mm!=null){
					arr.add(mm);
				}
			}
		}
		return arr;
	}

	public Gpoint getPosition() {
		return pos;
	}

	public static boolean makeAllMove(ArrayList<Moveable> arr) {
		boolean result = false;
		// The list is shuffled so the order in which blocks jump varies on each call.
		Collections.shuffle(arr);
		for (int i = 0; i < arr.size(); i++) {
			Moveable mm = arr.get(i);
			if (mm == null) {
				continue;
			}
			if (mm.isCrushing) {
				continue;
			}
			if(mm.isJumping){
				continue;
			}
			boolean jumpSucc = mm.doJump();
			if (jumpSucc) {
				mm.doAction();
				result = true;
			}
		}
		// True when at least one block jumped.
		return result;
	}

	public void doAction() {
		GameMusic.play(GameMusic.SND_MOVEABLE);
		// The bounce grows to 1.2, dips to 0.9 and settles at 1.0 over 0.15 + 0.1 + 0.1 = 0.35
		// seconds, scaling about the center that the constructor set as origin.
		ScaleToAction a1 = Actions.scaleTo(1.2f, 1.2f, 0.15f);
		ScaleToAction a2 = Actions.scaleTo(0.9f, 0.9f, 0.1f);
		ScaleToAction a3 = Actions.scaleTo(1.0f, 1.0f, 0.1f);
		Action a4 = Actions.run(new Runnable() {
			@Override
			public void run() {
				System.out.println("Action End");
			}
		});
		SequenceAction sequence = Actions.sequence(a1, a2, a3,a4);
		this.addAction(sequence);
	}

	public void doCrush() {
		Gpoint p = getPosition();
		Cube target_cube = Cube.getCube(row, col);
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
		// isCrushing is set before the actor is removed, so makeAllMove skips this block if it
		// still appears in a list.
		isCrushing = true;
		GameAni.makeMoveableBoom(GameScreen.gp_ani,p, row);
		G.FLAG_FALL_CHECK_AGAIN = true;
		Candy candy = Candy.getCandyFromArray(getPosition());
		if (candy != null && !candy.Be_HasCrush) {
			CandyCrush.getCrushCandy(candy);
		}
		this.remove();
		GameMusic.play(GameMusic.SND_BRICK_THROW);
	}
}
