/*
 * Plays real levels on libGDX's headless backend to check the judge GameSuccessFail, what a win
 * writes to GameData, where the result dialogs' buttons lead and how the pause dialog behaves.
 * Each test starts from cleared preferences and a new game. play opens a level and dismisses its
 * start dialog. win and lose set G's counters as after the last move and end the turn, so the next
 * settle runs the judge. pump then runs frames and posted runnables until the dialog's buttons are
 * visible, or fails on timeout.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.data.GameData;
import com.game.dialog.Dialog_Fail;
import com.game.dialog.Dialog_Pause;
import com.game.dialog.Dialog_Success;
import com.game.g.G;
import com.game.res.PkRes;
import com.game.widget.Brick;
import com.game.widget.Candy;
import com.game.widget.GameSuccessFail;
import com.game.widget.StarRate;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.GdxTestSupport;
import com.me.mygdxgame.MyGame;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;

/**
 * Winning, losing and pausing a level: the judge, what a win stores, the result dialogs' buttons
 * and the pause dialog.
 */
public class WinLosePauseTest {
	MyGame game;

	@Before
	public void setUp() {
		GdxTestSupport.clearPrefs();
		game = GdxTestSupport.startGame();
	}

	/**
	 * Runs frames, and the tasks the GameTask timers post, in real time until done or maxMillis.
	 */
	void pump(BooleanSupplier done, long maxMillis) {
		long end = System.currentTimeMillis() + maxMillis;
		// Posted runnables run before each frame so a timer's task shows in the next render, and
		// the 5 ms sleep lets the timers' real time pass.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			((HeadlessApplication) Gdx.app).executeRunnables();
			game.render();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Opens the level and closes its start dialog, so the level is running. */
	GameScreen play(int chapter, int level) {
		GameScreen screen = GdxTestSupport.openLevel(game, chapter, level);
		GdxTestSupport.renderSeconds(game, 0.6f);
		// A tap at the stage centre closes the start dialog; the test takes G.GAME_STATE 1 as the
		// running level.
		GdxTestSupport.tap(GameScreen.stage, 240, 400);
		GdxTestSupport.renderSeconds(game, 0.6f);
		assertEquals(1, G.GAME_STATE);
		return screen;
	}

	/** Ends a turn as after a successful swap, so the next settle judges it. */
	void endTurn() {
		G.flag_crush_occur = true;
		G.FLAG_CRUSH_CHECK_EN = 1;
	}

	static <T> T find(Stage stage, Class<T> type) {
		for (Actor a : stage.getActors()) {
			if (type.isInstance(a)) {
				return type.cast(a);
			}
		}
		return null;
	}

	static void tapActor(Stage stage, Actor a) {
		Vector2 c = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		GdxTestSupport.tap(stage, c.x, c.y);
	}

	static boolean allVisible(ArrayList<Image> list) {
		for (Image img : list) {
			if (!img.isVisible()) {
				return false;
			}
		}
		// An empty list counts as not visible, so the wait goes on until the dialog has made its
		// buttons.
		return !list.isEmpty();
	}

	/** Meets every goal of the running level with its last move and waits for the success buttons. */
	void win() {
		// every fourth win may open the rate dialog over the buttons
		G.PASSED_LEVELS = 0;
		// Twice the target clears the score goal with room, and userprog is recomputed from the
		// new score so the two agree.
		G.USER_SCORES = G.USER_SCORES_TARGET * 2;
		G.userprog = StarRate.getUserProg_ByScore();
		for (int i = 0; i < G.USER_CANDY_TARGET.size(); i++) {
			G.USER_CANDY.set(i, G.USER_CANDY_TARGET.get(i));
		}
		for (int i = 0; i < G.USER_FRUIT_TARGET.size(); i++) {
			G.USER_FRUIT.set(i, G.USER_FRUIT_TARGET.get(i));
		}
		G.USER_BRICK = G.USER_BRICK_TARGET;
		G.USER_SNOW = G.USER_SNOW_TARGET;
		G.USER_SPECIAL = G.USER_SPECIAL_TARGET;
		// No moves are left, yet check returns 1 because it judges success before the loss.
		G.USER_MOVE_TIME = 0;
		endTurn();
		pump(() -> find(GameScreen.stageX, Dialog_Success.class) != null && allVisible(Dialog_Success.imgList), 5000);
	}

	/** Loses the running level with its last move and waits for the fail buttons. */
	void lose() {
		G.USER_MOVE_TIME = 0;
		endTurn();
		pump(() -> find(GameScreen.stageX, Dialog_Fail.class) != null && allVisible(Dialog_Fail.imgList), 5000);
	}

	@Test
	public void reachingTheScoreGoalWinsAndStoresTheResult() {
		play(1, 10);
		win();
		int stars = StarRate.getStarRate();
		assertTrue(stars > 0);
		// A win stores the stars and the best score and opens levels 11 and 12 with no stars (0),
		// while level 13 stays locked (4).
		assertEquals(stars, GameData.getLevelData(1, 10, 4));
		assertEquals(G.USER_SCORES, GameData.getLevelScore_Best(1, 10));
		assertEquals(0, GameData.getLevelData(1, 11, 4));
		assertEquals(0, GameData.getLevelData(1, 12, 4));
		assertEquals(4, GameData.getLevelData(1, 13, 4));
	}

	@Test
	public void successDialogMadeOnAGivenStageSlidesIntoView() {
		play(1, 10);
		Dialog_Success dialog = Dialog_Success.make(GameScreen.stage, PkRes.bgcompleted, true);
		GdxTestSupport.renderSeconds(game, 1f);
		assertEquals(0, dialog.getX(), 0.01f);
	}

	@Test
	public void runningOutOfMovesLosesAndStoresNothing() {
		play(1, 10);
		lose();
		// A loss writes nothing, so level 10, never opened in the cleared preferences, still reads
		// as locked and its best score as 0.
		assertEquals(4, GameData.getLevelData(1, 10, 4));
		assertEquals(4, GameData.getLevelData(1, 11, 4));
		assertEquals(0, GameData.getLevelScore_Best(1, 10));
	}

	@Test
	public void eachGoalWinsOnlyWhenMet() {
		GdxTestSupport.openLevel(game, 1, 9);
		// On level 9, ten times the score target still returns 0 until the five candy counts are
		// also met.
		assertEquals(3, G.ShowWhat);
		G.USER_SCORES = G.USER_SCORES_TARGET * 10;
		assertEquals(0, GameSuccessFail.check());
		for (int i = 0; i < 5; i++) {
			G.USER_CANDY.set(i, G.USER_CANDY_TARGET.get(i));
		}
		assertEquals(1, GameSuccessFail.check());

		GdxTestSupport.openLevel(game, 1, 11);
		assertEquals(2, G.ShowWhat);
		assertEquals(0, GameSuccessFail.check());
		for (int i = 0; i < 3; i++) {
			G.USER_FRUIT.set(i, G.USER_FRUIT_TARGET.get(i));
		}
		assertEquals(1, GameSuccessFail.check());

		GdxTestSupport.openLevel(game, 1, 6);
		assertEquals(1, G.ShowWhat);
		assertEquals(8, G.USER_BRICK_TARGET);
		ArrayList<Brick> bricks = new ArrayList<Brick>();
		for (Actor a : GameScreen.gp_brick.getChildren()) {
			bricks.add((Brick) a);
		}
		// Crushing all but the last of the eight bricks leaves the count at 7, one short of the
		// target.
		for (int i = 0; i < bricks.size() - 1; i++) {
			bricks.get(i).doCrush();
		}
		assertEquals(7, G.USER_BRICK);
		assertEquals(0, GameSuccessFail.check());
		bricks.get(bricks.size() - 1).doCrush();
		assertEquals(1, GameSuccessFail.check());

		GdxTestSupport.openLevel(game, 1, 16);
		assertEquals(4, G.ShowWhat);
		G.USER_SNOW = G.USER_SNOW_TARGET - 1;
		assertEquals(0, GameSuccessFail.check());
		G.USER_SNOW = G.USER_SNOW_TARGET;
		assertEquals(1, GameSuccessFail.check());

		GdxTestSupport.openLevel(game, 1, 14);
		assertEquals(5, G.ShowWhat);
		G.USER_SPECIAL = G.USER_SPECIAL_TARGET - 1;
		assertEquals(0, GameSuccessFail.check());
		G.USER_SPECIAL = G.USER_SPECIAL_TARGET;
		assertEquals(1, GameSuccessFail.check());
	}

	@Test
	public void timedLevelLosesWhenItsSecondsRunOut() {
		play(1, 28);
		assertEquals(1, G.FLAG_MODE_MOVE_TIME);
		G.flag_user_touch_start = true;
		// This sets the flag a first touch would set and leaves 2 seconds, which the test expects
		// to run down to 0 and bring the fail dialog.
		G.USER_MOVE_TIME = 2;
		pump(() -> find(GameScreen.stageX, Dialog_Fail.class) != null, 5000);
		assertEquals(0, G.USER_MOVE_TIME);
	}

	@Test
	public void timerCandyReachingZeroLoses() {
		play(6, 1);
		Candy timer = null;
		for (Candy c : GameScreen.candyArrayList) {
			if (c.type == Candy.TYPE_TIMER) {
				timer = c;
			}
		}
		assertNotNull(timer);
		assertTrue(G.USER_MOVE_TIME > 0);
		// A count of 1 followed by one update is meant to take the timer candy to 0, while moves
		// remain, so only the timer can make this turn a loss.
		timer.bomb_count = 1;
		Candy.updateBombCount();
		GdxTestSupport.render(game, 2);
		endTurn();
		pump(() -> find(GameScreen.stageX, Dialog_Fail.class) != null, 5000);
		assertTrue(G.isTickForBomb);
	}

	@Test
	public void nextOpensTheFollowingLevel() {
		play(1, 10);
		win();
		// Button 0 of the success dialog is next, and G.GAMELEVEL reaching 11 in chapter 1 shows
		// that the following level opened.
		tapActor(GameScreen.stageX, Dialog_Success.imgList.get(0));
		pump(() -> game.getScreen() instanceof GameScreen && G.GAMELEVEL == 11, 5000);
		assertEquals(1, G.GAMECHP);
	}

	@Test
	public void retryRestartsTheLevel() {
		GameScreen first = play(1, 10);
		lose();
		// Button 1 of the fail dialog is retry, and a new GameScreen instance on level 10 shows
		// that the level was rebuilt.
		tapActor(GameScreen.stageX, Dialog_Fail.imgList.get(1));
		pump(() -> game.getScreen() instanceof GameScreen && game.getScreen() != first, 5000);
		assertEquals(10, G.GAMELEVEL);
	}

	@Test
	public void menuReturnsToTheChapterMap() {
		play(1, 10);
		lose();
		tapActor(GameScreen.stageX, Dialog_Fail.imgList.get(0));
		pump(() -> game.getScreen() == game.charpterScreen_Scroll, 5000);
	}

	@Test
	public void nextAfterTheLastLevelReturnsToTheMenu() {
		play(7, 48);
		win();
		// Chapter 7 level 48 has no next level, so next lands on the chapter map and not in a
		// level.
		tapActor(GameScreen.stageX, Dialog_Success.imgList.get(0));
		pump(() -> game.getScreen() == game.charpterScreen_Scroll, 5000);
	}

	@Test
	public void pauseShowsThePauseDialogAndResumeResumes() {
		GameScreen screen = play(1, 10);
		// The pause button sits near the top right of the 480x800 stage; two frames later the
		// pause dialog is shown and play is off.
		GdxTestSupport.tap(GameScreen.stage, 451, 760);
		GdxTestSupport.render(game, 2);
		assertTrue(GameScreen.gp_paused.isVisible());
		assertFalse(G.flag_game_enable);
		assertSame(GameScreen.gp_paused, find(GameScreen.stageX, Dialog_Pause.class));
		pump(() -> allVisible(Dialog_Pause.imgList), 3000);
		// Button 0 of the pause dialog resumes, giving state 1 and play enabled again on the same
		// GameScreen.
		tapActor(GameScreen.stageX, Dialog_Pause.imgList.get(0));
		GdxTestSupport.renderSeconds(game, 0.5f);
		assertEquals(1, G.GAME_STATE);
		assertTrue(G.flag_game_enable);
		assertFalse(GameScreen.gp_paused.isVisible());
		assertSame(screen, game.getScreen());
	}
}
