/*
 * Reopens chapter 1 level 6 from cleared preferences for each test, then forces the end of the
 * level by rewriting the targets and the move counter and letting judge() make the next frame
 * settle the turn. With zero moves and a score target of 999999 the level is lost and the final
 * try sets off the striped candy left on the board. With no targets and three moves left the moves
 * become three striped candies. Both tests run frames until GAME_STATE leaves 1 and then reaches
 * 0, then check that the TIMES1 counters and HAVE_FINAL_OR_BONUS are back to 0 and false.
 */
package com.game.finaltrymovebonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.g.G;
import com.game.specialandking.SpecialAndKing;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.GameSuccessFail;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.GdxTestSupport;
import com.me.mygdxgame.MyGame;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * The end of a level: the final try on a loss and the move bonus on a win, played on a real level.
 */
public class EndPhaseTest {
	MyGame game;

	@Before
	public void setUp() {
		GdxTestSupport.clearPrefs();
		game = GdxTestSupport.startGame();
		GdxTestSupport.openLevel(game, 1, 6);
		for (int i = 0; i < 600 && G.GAME_STATE != 0; i++)
			game.render();
		// as the start dialog's play button does
		G.GAME_STATE = 1;
		GdxTestSupport.render(game, 30);
	}

	/** The first plain candy on a plain cell. */
	static Candy plainCandy() {
		for (Cube cube : GameScreen.cubeArrayList) {
			if (Cube.hasCandy(cube) && cube.getCandyFromArray().type == Candy.TYPE_COMMON)
				return cube.getCandyFromArray();
		}
		// The level is expected to hold a plain candy; the test fails here if none is found.
		throw new AssertionError("no plain candy");
	}

	/** Settles the turn as after a crush, so the next frame judges it. */
	void judge() {
		// These flags look like the end of a crush, so the frame after them judges the turn.
		G.flag_crush_occur = true;
		G.FLAG_CRUSH_CHECK_EN = 1;
		game.render();
	}

	void renderUntilResult() {
		// Up to 3000 frames for play to end, then up to 600 for the state to reach 0.
		for (int i = 0; i < 3000 && G.GAME_STATE == 1; i++)
			game.render();
		for (int i = 0; i < 600 && G.GAME_STATE != 0; i++)
			game.render();
	}

	@Test
	public void finalTrySetsOffTheSpecialsLeftOnALoss() {
		Candy striped = SpecialAndKing.change(plainCandy(), Candy.TYPE_HENG);
		GameSuccessFail.list_target.clear();
		// A single target of 999999 cannot be reached, so zero moves left means a loss.
		GameSuccessFail.list_target.add(new ArrayList<Integer>(java.util.Arrays.asList(999999)));
		G.USER_MOVE_TIME = 0;

		judge();
		assertEquals(1, FinalTry.TIMES1);
		assertTrue(G.HAVE_FINAL_OR_BONUS);

		renderUntilResult();
		assertFalse(Candy.isGood(striped));
		assertFalse(G.HAVE_FINAL_OR_BONUS);
		assertEquals(0, FinalTry.TIMES1);
		assertEquals(0, G.GAME_STATE);
	}

	@Test
	public void moveBonusTurnsTheMovesLeftIntoStripesThatScore() {
		GameSuccessFail.list_target.clear();
		G.USER_MOVE_TIME = 3;
		int score = G.USER_SCORES;

		judge();
		assertEquals(1, MoveBonus.TIMES1);
		assertEquals(0, G.USER_MOVE_TIME);
		// Copied because the test later expects MoveBonus.TIMES1 reset after the bonus ends; three
		// moves left give three stripes.
		ArrayList<Candy> stripes = new ArrayList<Candy>(MoveBonus.MoveBonusCandyList);
		assertEquals(3, stripes.size());
		for (Candy c : stripes)
			assertTrue(c.type == Candy.TYPE_HENG || c.type == Candy.TYPE_SHU);

		renderUntilResult();
		for (Candy c : stripes)
			assertFalse(Candy.isGood(c));
		assertTrue(G.USER_SCORES > score);
		assertFalse(G.HAVE_FINAL_OR_BONUS);
		assertEquals(0, MoveBonus.TIMES1);
		assertEquals(0, G.GAME_STATE);
	}
}
