package com.game.specialcrush;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * A colour bomb (king) going off. With a colour candy it strikes every candy of that colour;
 * with another king it strikes every candy and barrier on the board. The strikes come one every
 * other frame from an actor in gp_ani; the kings themselves go last. kingCrushList holds what is
 * still to strike, kings included, so GameScreen keeps the phase on until it is empty.
 */
public class KingAndCommonCrush_KingAndKing extends Actor {
	public static ArrayList<Candy> kingCrushList = new ArrayList<Candy>();
	/** The kings of the run, struck last with doCrush. */
	static ArrayList<Candy> kings = new ArrayList<Candy>();
	/** Barrier cells a king + king run still strikes after the candies. */
	static ArrayList<Cube> cubeList = new ArrayList<Cube>();
	static KingAndCommonCrush_KingAndKing runner = null;
	int frames = 0;

	/**
	 * Starts the strike of king with other, or adds it to the run already going on. other is a
	 * candy of the colour to clear, or a second king.
	 */
	public static void make(Candy king, Candy other) {
		if (runner == null || runner.getParent() != GameScreen.gp_ani) {
			kingCrushList.clear();
			kings.clear();
			cubeList.clear();
			runner = new KingAndCommonCrush_KingAndKing();
			GameScreen.gp_ani.addActor(runner);
			GameMusic.playThunder();
		}

		ArrayList<Candy> targets = new ArrayList<Candy>();
		if (other.type == Candy.TYPE_KING) {
			addKing(other);
			for (int i = 0; i < GameScreen.cubeArrayList.size(); i++) {
				Cube cube = GameScreen.cubeArrayList.get(i);
				if (!cube.isVisible()) {
					continue;
				}
				Candy candy = Candy.getCandy(cube.row, cube.col);
				if (candy != null) {
					targets.add(candy);
				} else if (Cube.hasBarrier(cube)) {
					cubeList.add(cube);
				}
			}
		} else {
			G.KING_COLOR = other.color;
			G.KingCandy = king;
			targets = Candy.getKingCrushCandys();
		}
		addKing(king);

		// New targets go before the kings already waiting at the end of the list.
		int at = kingCrushList.size();
		while (at > 0 && kings.contains(kingCrushList.get(at - 1))) {
			at--;
		}
		for (int i = 0; i < targets.size(); i++) {
			Candy t = targets.get(i);
			if (t.type <= Candy.TYPE_WEN_XIANG && !kings.contains(t) && !kingCrushList.contains(t)) {
				kingCrushList.add(at++, t);
			}
		}
		if (!kingCrushList.contains(king)) {
			kingCrushList.add(king);
		}
		if (!kingCrushList.contains(other) && other.type == Candy.TYPE_KING) {
			kingCrushList.add(other);
		}

		Cube cube = king.getCubeFromArray();
		if (cube != null) {
			cube.isKingBooming = true;
		}
	}

	/** Blasts skip a king of the run; it is removed by doCrush when its turn comes. */
	static void addKing(Candy king) {
		king.Be_HasCrush = true;
		if (!kings.contains(king)) {
			kings.add(king);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		frames++;
		if (frames % 2 != 0) {
			return;
		}

		for (int i = kingCrushList.size() - 1; i >= 0; i--) {
			if (!Candy.isGood(kingCrushList.get(i))) {
				kingCrushList.remove(i);
			}
		}

		Candy next = null;
		for (int i = 0; i < kingCrushList.size(); i++) {
			if (!kings.contains(kingCrushList.get(i))) {
				next = kingCrushList.get(i);
				break;
			}
		}
		if (next == null && cubeList.size() > 0) {
			Cube cube = cubeList.remove(0);
			if (Cube.hasBarrier(cube)) {
				strike(cube.getPosition());
				cube.isKingBooming = true;
				cube.setCrush();
			}
			return;
		}
		if (next == null && kingCrushList.size() > 0) {
			next = kingCrushList.get(0);
		}
		if (next == null) {
			kings.clear();
			G.KingCandy = null;
			runner = null;
			remove();
			return;
		}

		// A candy is struck where it rests, never on its way down.
		if (next.MOVESTATE == Candy.MOVE_START) {
			return;
		}
		// Out of the list first: a king struck here may start a run of its own and join the list.
		kingCrushList.remove(next);
		Cube cube = next.getCubeFromArray();
		strike(next.getPosition());
		cube.isKingBooming = true;
		next.doCrush();
		if (!Candy.isGood(next)) {
			next.Be_HasCrush = true;
		}
	}

	/** A lightning ball flashes on the struck cell. */
	static void strike(Gpoint p) {
		Image ball = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.thunderball,
				GSize.make(G.Len, G.Len / G.MY_SCALE), p);
		ball.setTouchable(Touchable.disabled);
		ball.setScale(1.4f);
		ball.addAction(Actions.sequence(
				Actions.parallel(Actions.scaleTo(0.3f, 0.3f, 0.3f), Actions.fadeOut(0.3f)),
				Actions.removeActor()));
	}
}
