package com.game.finaltrymovebonus;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.fall.FallUtils2;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * The last chance of a lost level: the striped candies and bombs still on the board go off, one
 * each time GameScreen raises G.flag_finaltry_crush_once, and the level is judged again.
 * G.HAVE_FINAL_OR_BONUS holds the result dialogs back until it is over.
 */
public class FinalTry extends Actor {
	public static ArrayList<Candy> FinalTryCandyList = new ArrayList<Candy>();
	/** How many final tries this level had; GameScreen counts and resets it. */
	public static int TIMES1 = 0;

	public static boolean hasFinalTry() {
		for (int i = 0; i < GameScreen.candyArrayList.size(); i++) {
			if (GameScreen.candyArrayList.get(i).isSpecialButKing()) {
				return true;
			}
		}
		return false;
	}

	public static void start() {
		FinalTryCandyList.clear();
		for (int i = 0; i < GameScreen.candyArrayList.size(); i++) {
			Candy candy = GameScreen.candyArrayList.get(i);
			if (candy.isSpecialButKing()) {
				FinalTryCandyList.add(candy);
			}
		}
		banner(PkRes.finaltry);
		GameMusic.playSound(GameMusic.SND_FINAL_TRY);

		G.HAVE_FINAL_OR_BONUS = true;
		G.FLAG_FINAL_TRY = true;
		G.FLAG_CRUSH_CHECK_EN = 1;
		GameScreen.gp_ani.addActor(new FinalTry());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.flag_finaltry_crush_once && fireNext(FinalTryCandyList)) {
			G.flag_finaltry_crush_once = false;
		}
		if (!G.FLAG_FINAL_TRY && FinalTryCandyList.size() == 0) {
			G.HAVE_FINAL_OR_BONUS = false;
			remove();
		}
	}

	/**
	 * Sets off the first candy of the list that is still on the board, once nothing moves and no
	 * special blast is going on. Returns false when it has to wait.
	 */
	public static boolean fireNext(ArrayList<Candy> list) {
		while (list.size() > 0 && !Candy.isGood(list.get(0))) {
			list.remove(0);
		}
		if (list.size() == 0) {
			return true;
		}
		if (FallUtils2.hasMoving() || FallUtils2.hasSpecialBooming()) {
			return false;
		}
		Candy c = list.get(0);
		c.doCrush();
		// A locked one only loses its lock and goes off next time.
		if (!Candy.isGood(c)) {
			c.Be_HasCrush = true;
			list.remove(0);
		}
		return true;
	}

	/** A message in the middle of the screen that pops in, stays a moment and fades away. */
	static void banner(String region) {
		Image img = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, region, GSize.make(360, 120),
				Gpoint.make(240, 400));
		img.setTouchable(Touchable.disabled);
		img.setScale(0.1f);
		img.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f), Actions.scaleTo(1f, 1f, 0.2f),
				Actions.delay(0.8f), Actions.fadeOut(0.3f), Actions.removeActor()));
	}
}
