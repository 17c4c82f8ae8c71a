package com.game.finaltrymovebonus;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.g.G;
import com.game.res.PkRes;
import com.game.specialandking.SpecialAndKing;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The bonus of a won level: each move (or second) left turns a random plain candy into a striped
 * one, and those, after the specials already on the board, go off one each time GameScreen raises
 * G.flag_movebonus_crush_once, scoring as they go. G.HAVE_FINAL_OR_BONUS holds the success dialog
 * back until it is over.
 */
public class MoveBonus extends Actor {
	public static ArrayList<Candy> MoveBonusCandyList = new ArrayList<Candy>();
	/** Non-zero once the bonus of this level has started; GameScreen and G reset it. */
	public static int TIMES1 = 0;
	static Random random = new Random();

	public static void start() {
		MoveBonusCandyList.clear();
		ArrayList<Candy> plain = new ArrayList<Candy>();
		for (int i = 0; i < GameScreen.candyArrayList.size(); i++) {
			Candy candy = GameScreen.candyArrayList.get(i);
			if (candy.isSpecialButKing()) {
				MoveBonusCandyList.add(candy);
			} else if (candy.type == Candy.TYPE_COMMON && candy.isNormal() && candy.color >= 0 && candy.color <= 4) {
				Cube cube = candy.getCubeFromArray();
				if (Cube.hasCandy_Extend(cube) && cube.getCandyFromArray() == candy) {
					plain.add(candy);
				}
			}
		}
		Collections.shuffle(plain, random);
		for (int i = 0; i < plain.size() && G.USER_MOVE_TIME > 0; i++) {
			int type = random.nextBoolean() ? Candy.TYPE_HENG : Candy.TYPE_SHU;
			MoveBonusCandyList.add(SpecialAndKing.change(plain.get(i), type));
			G.USER_MOVE_TIME--;
			G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
		}
		FinalTry.banner(PkRes.movebonus);

		G.HAVE_FINAL_OR_BONUS = true;
		G.FLAG_MOVE_BONUS = true;
		G.FLAG_CRUSH_CHECK_EN = 1;
		GameScreen.gp_ani.addActor(new MoveBonus());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.flag_movebonus_crush_once && FinalTry.fireNext(MoveBonusCandyList)) {
			G.flag_movebonus_crush_once = false;
		}
		if (!G.FLAG_MOVE_BONUS && MoveBonusCandyList.size() == 0) {
			G.HAVE_FINAL_OR_BONUS = false;
			remove();
		}
	}
}
