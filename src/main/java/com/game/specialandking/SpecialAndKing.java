package com.game.specialandking;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.animation.GameAni;
import com.game.barrier.Lock;
import com.game.finaltrymovebonus.FinalTry;
import com.game.g.G;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * A colour bomb (king) swapped with a striped candy or a bomb: every candy of the special's
 * colour turns into that special (stripes come out across or down at random), the king is used
 * up, and the specials go off one each time GameScreen raises G.flag_special_king_crush_once.
 * candyList holds the specials still to go off.
 */
public class SpecialAndKing extends Actor {
	public static ArrayList<Candy> candyList = new ArrayList<Candy>();
	static SpecialAndKing runner = null;
	static Random random = new Random();

	public static void make(Candy king, Candy special) {
		int color = special.color;
		candyList.clear();
		candyList.add(special);

		ArrayList<Candy> others = new ArrayList<Candy>();
		for (int i = 0; i < GameScreen.cubeArrayList.size(); i++) {
			Cube cube = GameScreen.cubeArrayList.get(i);
			if (!cube.isVisible()) {
				continue;
			}
			Candy c = Candy.getCandy(cube.row, cube.col);
			if (c == null || c == special || c.color != color || !c.isNormal()) {
				continue;
			}
			if (c.type == Candy.TYPE_COMMON || c.type == Candy.TYPE_TIMER) {
				others.add(change(c, newType(special.type)));
			} else if (c.isSpecialButKing()) {
				others.add(c);
			}
		}
		Collections.shuffle(others, random);
		candyList.addAll(others);

		// The king is used up; Be_HasCrush lets doCrush remove it.
		king.Be_HasCrush = true;
		king.doCrush();

		G.FLAG_SPECIAL_AND_KING = true;
		G.FLAG_CRUSH_CHECK_EN = 1;
		if (runner == null || runner.getParent() != GameScreen.gp_ani) {
			runner = new SpecialAndKing();
			GameScreen.gp_ani.addActor(runner);
		}
	}

	/** A striped candy turns into either stripe; a bomb stays a bomb. */
	static int newType(int type) {
		if (type == Candy.TYPE_HENG || type == Candy.TYPE_SHU) {
			return random.nextBoolean() ? Candy.TYPE_HENG : Candy.TYPE_SHU;
		}
		return type;
	}

	/**
	 * Puts a new candy of the given type and old's colour in old's cell and takes old away. The
	 * new candy replaces old in candyArrayList, in G.array_candy and under a lock.
	 */
	public static Candy change(Candy old, int type) {
		Cube cube = old.getCubeFromArray();
		Lock lock = Cube.hasLock(cube) ? Lock.getLock(cube.getPosition()) : null;

		Candy c = Candy.make(GameScreen.gp_candy, cube.getPosition(), old.color, type, 1f);
		int i = GameScreen.candyArrayList.indexOf(old);
		if (i >= 0) {
			GameScreen.candyArrayList.set(i, c);
		} else {
			GameScreen.candyArrayList.add(c);
		}
		if (G.array_candy[cube.row][cube.col] == old) {
			G.array_candy[cube.row][cube.col] = c;
		}
		if (lock != null && lock.lockedCandy == old) {
			lock.lockedCandy = c;
		}
		if (old.labelImage_BombCount != null) {
			old.labelImage_BombCount.remove();
		}
		old.remove();
		GameAni.makeBoom(GameScreen.gp_ani, c.getPosition(), 3);
		return c;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.flag_special_king_crush_once && FinalTry.fireNext(candyList)) {
			G.flag_special_king_crush_once = false;
		}
		if (!G.FLAG_SPECIAL_AND_KING && candyList.size() == 0) {
			runner = null;
			remove();
		}
	}
}
