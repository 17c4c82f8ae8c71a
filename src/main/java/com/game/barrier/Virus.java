package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Virus filling a cell. Crushes next to it and blasts destroy it; on a turn in which no virus was
 * destroyed, one virus takes over a neighbouring candy.
 */
public class Virus extends Image {
	public static final String name="virus";
	public static TextureRegion tex=GameTex.make(AtlasCandy.atlas_game,PkRes.eat);
	/** Set when a virus is destroyed; GameScreen clears it after judging the turn. */
	public static boolean FLAG_VIRUS_CRUSH = false;
	int row, col;
	public Gpoint pos;

	public Virus(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		GSize s = GSize.make(G.Len, (G.Len / G.MY_SCALE));
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2.0f, p.y - s.y / 2.0f);
		this.setOrigin(s.x / 2, s.y / 2);
		pos = p;
		this.setName(name);
		gp_candy.addActor(this);
	}

	/**
	 * The caller has already taken the cell's candy away.
	 */
	public static Virus make(Group gp_candy, int row, int col) {
		Cube target_cube = Cube.getCube(row, col);
		Virus obj = new Virus(gp_candy, tex, target_cube.getPosition());
		obj.row = row;
		obj.col = col;
		target_cube.HAS_WHAT = Cube.HASVIRUS;
		return obj;
	}

	public static Virus get(Gpoint p) {
		Actor a = GameScreen.gp_candy.hit(p.x, p.y, true);
		if (a == null || a.getName() == null || !a.getName().equals(name)) {
			return null;
		}
		return (Virus) a;
	}

	public Gpoint getPosition() {
		return pos;
	}

	/**
	 * Viruses on visible virus cells, confirmed by the hit test.
	 */
	public static ArrayList<Virus> getAllVirus() {
		ArrayList<Virus> arr = new ArrayList<Virus>();
		ArrayList<Cube> visible_cubes = Cube.getVisibleCubes();
		for (int i = 0; i < visible_cubes.size(); i++) {
			Cube c = visible_cubes.get(i);
			if (Cube.hasVirus(c)) {
				Virus v = get(c.getPosition());
				if (v != null) {
					arr.add(v);
				}
			}
		}
		return arr;
	}

	/**
	 * One virus of the list, picked at random among those that can, spreads into an orthogonal
	 * neighbour holding a plain, settled candy (type 4 or below). The candy is removed and a new
	 * virus takes its cell.
	 */
	public static void makeAllExtend(ArrayList<Virus> arr) {
		Collections.shuffle(arr);
		for (int i = 0; i < arr.size(); i++) {
			Virus v = arr.get(i);
			ArrayList<Cube> around = new ArrayList<Cube>();
			around.add(Cube.getCube(v.row + 1, v.col));
			around.add(Cube.getCube(v.row, v.col + 1));
			around.add(Cube.getCube(v.row - 1, v.col));
			around.add(Cube.getCube(v.row, v.col - 1));
			Collections.shuffle(around);
			for (int j = 0; j < around.size(); j++) {
				Cube cube = around.get(j);
				if (!Cube.hasCandy(cube)) {
					continue;
				}
				Candy candy = cube.getCandyFromArray();
				if (candy.type > Candy.TYPE_KING || !candy.isNormal()) {
					continue;
				}
				GameScreen.candyArrayList.remove(candy);
				candy.remove();
				G.array_candy[cube.row][cube.col] = null;
				Virus born = make(GameScreen.gp_candy, cube.row, cube.col);
				born.setScale(0.1f);
				born.addAction(Actions.scaleTo(1f, 1f, 0.2f));
				GameMusic.play(GameMusic.SND_VIRUS);
				return;
			}
		}
	}

	public void doCrush() {
		Image boom = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.eat,
				GSize.make(G.Len, G.Len / G.MY_SCALE), getPosition());
		boom.addAction(Actions.sequence(
				Actions.parallel(Actions.scaleTo(0.1f, 0.1f, 0.25f), Actions.fadeOut(0.25f)),
				Actions.removeActor()));
		this.remove();
		Cube target_cube = Cube.getCube(row, col);
		// The cell becomes empty with HAS_WHAT 0, unless chuanType 1, 2 or 3 maps it to 7, 8 or 9.
		target_cube.HAS_WHAT = Cube.HASNOTHING;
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
		FLAG_VIRUS_CRUSH = true;
	}
}
