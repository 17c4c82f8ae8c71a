/*
 * Plays chapter 1 level 7 through GameScreen with drags sent to the stage, then checks moves,
 * scores, crush counters, specials and barriers. Before each test the level is reopened, the start
 * dialog is skipped by setting the state, and every candy cell is repainted so only a test's own
 * pieces can line up. The put and clear helpers edit candyArrayList, G.array_candy and the cube's
 * fields together, because the game reads all three. swap and runCycle hand control to the game
 * and settle renders frames until idle holds again.
 */
package com.game.crush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.barrier.Ice1;
import com.game.barrier.Ice_mid;
import com.game.barrier.Lock;
import com.game.barrier.Stone1;
import com.game.barrier.Virus;
import com.game.fall.FallUtils2;
import com.game.g.G;
import com.game.match.NoMoreMatch;
import com.game.utils.CandyCheck;
import com.game.utils.Gpoint;
import com.game.widget.Brick;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.GameSuccessFail;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.GdxTestSupport;
import com.me.mygdxgame.MyGame;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Playing a level (chapter 1 level 7: no barriers, only corner cells hidden) through GameScreen
 * and the stage's input. Each test paints a board with no run and no move, in colours 0 to 2,
 * and puts its pieces in colours 3 and 4 on it.
 */
public class PlayTest {
	/**
	 * Shared by every test and started once in startGame, so board state left by one test is
	 * overwritten only by openLevel.
	 */
	static MyGame game;

	@BeforeClass
	public static void startGame() {
		GdxTestSupport.clearPrefs();
		game = GdxTestSupport.startGame();
	}

	@Before
	public void openLevel() {
		GdxTestSupport.openLevel(game, 1, 7);
		// Renders at most 100 frames waiting for GAME_STATE 0; if it is never reached, the state
		// is forced to 1 anyway.
		for (int i = 0; i < 100 && G.GAME_STATE != 0; i++)
			game.render();
		// what the start dialog's Play does
		G.GAME_STATE = 1;
		// idle() needs this flag true, so settle only ends once the game has handed touch back.
		G.FLAG_TOUCH_SWAP_EN = true;
		// the level's only goal is its score: out of reach, so no turn ends the level
		GameSuccessFail.list_target.get(0).set(0, Integer.MAX_VALUE);
		// Colour (row + 2*col) % 3 changes by 1 down a column and by 2 across a row, e.g. (0,0)=0,
		// (1,0)=1, (0,1)=2, so no three neighbours in a line share a colour.
		for (Cube cube : GameScreen.cubeArrayList)
			if (Cube.hasCandy(cube))
				put(cube.row, cube.col, (cube.row + 2 * cube.col) % 3, Candy.TYPE_COMMON);
	}

	/** Replaces the candy of a cell by a new one. */
	static Candy put(int row, int col, int color, int type) {
		Cube cube = Cube.getCube(row, col);
		// Clearing first takes the old candy off the stage and the list, so no cell ends up with
		// two candies.
		clear(row, col);
		Candy candy = Candy.make(GameScreen.gp_candy, cube.getPosition(), color, type, 1);
		GameScreen.candyArrayList.add(candy);
		G.array_candy[row][col] = candy;
		// HAS_WHAT 1 and isEmpty false mark the cell as holding a candy;
		// lockedRunMemberLosesItsLockAndStays expects HAS_WHAT 1 again after a crush.
		cube.HAS_WHAT = 1;
		cube.isEmpty = false;
		return candy;
	}

	/** Takes the candy off a cell, as GameScreen does before it puts a barrier there. */
	static Cube clear(int row, int col) {
		Candy old = G.array_candy[row][col];
		if (old != null) {
			old.remove();
			GameScreen.candyArrayList.remove(old);
			G.array_candy[row][col] = null;
		}
		// The cube is returned so callers can turn the emptied cell into a barrier or portal cell.
		return Cube.getCube(row, col);
	}

	static Gpoint pos(int row, int col) {
		return Cube.getCube(row, col).getPosition();
	}

	/** Drags the candy of one cell onto its neighbour, as a finger does. */
	static void swap(int row, int col, int row2, int col2) {
		Gpoint a = pos(row, col);
		Gpoint b = pos(row2, col2);
		// The helpers flip y against HEIGHT, so cell positions can be passed as the game places
		// actors.
		GdxTestSupport.touchDown(GameScreen.stage, a.x, a.y);
		GdxTestSupport.touchDragged(GameScreen.stage, b.x, b.y);
		GdxTestSupport.touchUp(GameScreen.stage, b.x, b.y);
		settle();
	}

	/** Runs frames until the turn is over and the player may swap again. */
	static void settle() {
		// These first frames let the game take up the swap before idle() is polled; otherwise the
		// loop could end on the state from before the swap.
		GdxTestSupport.render(game, 3);
		// 1500 frames at the fixed 1/60 s frame time allow 25 s of game time.
		for (int i = 0; i < 1500 && !idle(); i++)
			game.render();
		assertTrue("the turn never ended", idle());
	}

	static boolean idle() {
		return G.FLAG_TOUCH_SWAP_EN && G.FLAG_CRUSH_CHECK_EN == 0 && G.FLAG_FALL_EN == 0 && !CandyCheck.hasMoving();
	}

	/** Starts one crush cycle from idle, as the game does after a barrier turn. */
	static void runCycle() {
		G.FLAG_OTHERS = true;
		G.FLAG_CRUSH_CHECK_EN = 1;
		settle();
	}

	static void assertBoardFull() {
		// Only visible cells without a barrier must hold a candy after refilling.
		for (Cube cube : Cube.getVisibleCubes())
			if (!Cube.hasBarrier(cube))
				assertNotNull("hole at " + cube.getRowColString(), cube.getCandyFromArray());
	}

	static boolean onBoard(int color, int type) {
		for (Candy candy : GameScreen.candyArrayList)
			if (candy.color == color && candy.type == type)
				return true;
		return false;
	}

	/** Colour 4 at (2,2) and (3,2); the colour-4 candy at (4,3) is moved down to (4,2). */
	static void threeByMovingDown() {
		put(2, 2, 4, 0);
		put(3, 2, 4, 0);
		put(4, 3, 4, 0);
		// The candy from (4,3) lands at (4,2), so rows 2 to 4 of column 2 all hold colour 4.
		swap(4, 3, 4, 2);
	}

	@Test
	public void threeInARowCrushScoresCostsOneMoveAndRefills() {
		int moves = G.USER_MOVE_TIME;
		int score = G.USER_SCORES;
		int crushed = G.USER_CANDY.get(4);
		threeByMovingDown();
		assertEquals(moves - 1, G.USER_MOVE_TIME);
		// At least, not exactly: falling candies may score more in the same turn.
		assertTrue(G.USER_SCORES >= score + 3 * G.CANDY_SCORE[4]);
		assertEquals(crushed + 3, (int) G.USER_CANDY.get(4));
		assertBoardFull();
	}

	@Test
	public void swapWithoutMatchGoesBackForFree() {
		int moves = G.USER_MOVE_TIME;
		Candy a = G.array_candy[2][2];
		Candy b = G.array_candy[3][2];
		// (2,2) is colour (2+4)%3 = 0 and (3,2) is (3+4)%3 = 1; exchanging them makes no run, so
		// both candies must come back to their cells.
		swap(2, 2, 3, 2);
		assertSame(a, G.array_candy[2][2]);
		assertSame(b, G.array_candy[3][2]);
		assertEquals(pos(2, 2).x, a.getPosition().x, 0.01f);
		assertEquals(moves, G.USER_MOVE_TIME);
		assertFalse(G.FLAG_SWAP_REVERSE_OCCUR);
	}

	@Test
	public void fourInALineLeavesStripedThatClearsItsLine() {
		// With (5,2) also colour 4, rows 2 to 5 of column 2 match, four in a line, and the striped
		// candy stays where the moved candy landed.
		put(5, 2, 4, 0);
		threeByMovingDown();
		Candy striped = G.array_candy[4][2];
		assertEquals(Candy.TYPE_HENG, striped.type);
		ArrayList<Candy> line = new ArrayList<Candy>();
		// The other eight candies of column 2 are recorded before the blast, because refilling
		// puts new candies in those cells.
		for (int row = 0; row < 9; row++)
			if (row != 4)
				line.add(G.array_candy[row][2]);
		// Marking the striped cell and starting a cycle sets it off; a null parent means the candy
		// was taken off the stage.
		striped.getCubeFromArray().setCrush();
		runCycle();
		for (Candy candy : line)
			assertNull(candy.getParent());
		assertBoardFull();
	}

	@Test
	public void lShapeLeavesBomb() {
		put(1, 3, 4, 0);
		put(2, 3, 4, 0);
		put(3, 1, 4, 0);
		put(3, 2, 4, 0);
		put(4, 3, 4, 0);
		// Moving (4,3) up to (3,3) completes column 3 rows 1 to 3 and row 3 columns 1 to 3, an L
		// that meets at (3,3).
		swap(4, 3, 3, 3);
		assertTrue(onBoard(4, Candy.TYPE_BOMB));
	}

	@Test
	public void fiveLeaveKingThatClearsTheColourItIsSwappedWith() {
		// Rows 2 to 6 of column 2 make five in a line, which leaves a king at (4,2).
		put(5, 2, 4, 0);
		put(6, 2, 4, 0);
		threeByMovingDown();
		assertEquals(Candy.TYPE_KING, G.array_candy[4][2].type);
		// Every candy of the left neighbour's colour is recorded before the king is swapped with
		// it.
		int color = G.array_candy[4][1].color;
		ArrayList<Candy> sameColor = new ArrayList<Candy>();
		for (Candy candy : GameScreen.candyArrayList)
			if (candy.color == color)
				sameColor.add(candy);
		swap(4, 2, 4, 1);
		for (Candy candy : sameColor)
			assertNull(candy.getParent());
	}

	@Test
	public void cascadeScoresAgainWithoutASecondMove() {
		// A rise of at least three crushed colour-3 candies while the move counter drops by only
		// one shows that a later crush scored within the same turn.
		put(1, 2, 3, 0);
		put(2, 3, 3, 0);
		put(3, 3, 3, 0);
		int moves = G.USER_MOVE_TIME;
		int crushed = G.USER_CANDY.get(3);
		threeByMovingDown();
		assertTrue(G.USER_CANDY.get(3) >= crushed + 3);
		assertEquals(moves - 1, G.USER_MOVE_TIME);
	}

	@Test
	public void boardWithoutMoveIsReshuffledAndCounted() {
		// The painted board has no possible move, so check() is false until the game has
		// reshuffled it during the cycle.
		assertFalse(NoMoreMatch.check());
		runCycle();
		assertTrue(NoMoreMatch.TIMES >= 1);
		assertTrue(NoMoreMatch.check());
		assertBoardFull();
	}

	@Test
	public void lockedRunMemberLosesItsLockAndStays() {
		Candy locked = put(2, 2, 4, 0);
		Lock.make(GameScreen.gp_lock, 2, 2);
		put(3, 2, 4, 0);
		put(4, 3, 4, 0);
		swap(4, 3, 4, 2);
		assertNull(Lock.getLock(pos(2, 2)));
		assertSame(locked, G.array_candy[2][2]);
		assertEquals(1, Cube.getCube(2, 2).HAS_WHAT);
	}

	@Test
	public void iceNextToACrushLosesOneLayer() {
		// (2,1) sits next to (2,2), a member of the run; one hit takes the top ice layer and
		// leaves the middle one.
		clear(2, 1);
		Ice1.make(GameScreen.gp_candy, 2, 1);
		threeByMovingDown();
		assertNull(Ice1.getIce1(pos(2, 1)));
		assertNotNull(Ice_mid.getIceMid(pos(2, 1)));
	}

	@Test
	public void stoneNextToACrushCracks() {
		clear(2, 1);
		Stone1.make(GameScreen.gp_candy, 2, 1);
		threeByMovingDown();
		assertNull(Stone1.getStone1(pos(2, 1)));
		assertEquals(Cube.HASSTONE, Cube.getCube(2, 1).HAS_WHAT);
	}

	@Test
	public void brickUnderACrushIsCleared() {
		Brick.make(GameScreen.gp_brick, 3, 2);
		int bricks = G.USER_BRICK;
		threeByMovingDown();
		assertNull(Brick.getBrick(pos(3, 2)));
		assertEquals(bricks + 1, G.USER_BRICK);
	}

	@Test
	public void virusNextToACrushIsDestroyed() {
		// The loaded level stays chapter 1 level 7; openLevel sets GAMECHP back to 1 before the
		// next test.
		G.GAMECHP = 4;
		clear(2, 1);
		Virus.make(GameScreen.gp_candy, 2, 1);
		threeByMovingDown();
		assertNull(Virus.get(pos(2, 1)));
		assertBoardFull();
	}

	@Test
	public void virusSpreadsOnATurnWithoutVirusCrush() {
		G.GAMECHP = 4;
		// (7,7) is far from the run in column 2, so the turn crushes no virus and the count goes
		// from 1 to 2.
		clear(7, 7);
		Virus.make(GameScreen.gp_candy, 7, 7);
		threeByMovingDown();
		assertEquals(2, Virus.getAllVirus().size());
	}

	@Test
	public void portalExitIsFedByCandiesAboveItsEmptyEntry() {
		// The entry cell (2,2) is left empty and marked as a portal entry; the exit (6,2) points
		// to it by its index in cubeArrayList.
		Cube in = clear(2, 2);
		in.HAS_WHAT = Cube.HAS_CHUAN_IN;
		in.isEmpty = true;
		// no candy to slide in diagonally: only the column above can feed the entry
		clear(1, 3);
		clear(3, 3);
		Cube out = clear(6, 2);
		out.HAS_WHAT = Cube.HAS_CHUAN_OUT;
		out.linkedCubeIndex = GameScreen.cubeArrayList.indexOf(in);
		assertTrue(FallUtils2.isForChuanOutFall(out));
	}
}
