/*
 * Walks from the start menu to the chapter map, chapter 1's level list and a level's GameScreen by
 * tapping the stages at fixed stage coordinates (y up) and pressing back. Each test starts a fresh
 * game from cleared preferences. The sound and music tests check the G flag and the stored
 * GameData value after each tap, and that showing the start screen again does not switch the flag
 * back.
 */
package com.me.mygdxgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.data.GameData;
import com.game.g.G;
import com.game.res.AtlasCandy;

import org.junit.Before;
import org.junit.Test;

/**
 * The game starts: loading screen, start menu, chapter map, level list and the start of a level.
 */
public class StartFlowTest {
	MyGame game;

	@Before
	public void setUp() {
		GdxTestSupport.clearPrefs();
		game = GdxTestSupport.startGame();
	}

	/** Opens the chapter map from the start menu by tapping Play. */
	void toChapterMap() {
		// (240,300) is where Play is tapped; half a second of frames lets the map show.
		GdxTestSupport.tap(StartScreen.stage, 240, 300);
		GdxTestSupport.renderSeconds(game, 0.5f);
		assertSame(game.charpterScreen_Scroll, game.getScreen());
	}

	/** Opens chapter 1's level list by tapping its entry on the map. */
	void toLevelList() {
		toChapterMap();
		GdxTestSupport.render(game, 5);
		Image fang1 = game.charpterScreen_Scroll.img_fang1;
		// The tap goes to the centre of chapter 1's image, turned into stage coordinates so it
		// works wherever the map places it.
		Vector2 c = fang1.localToStageCoordinates(new Vector2(fang1.getWidth() / 2, fang1.getHeight() / 2));
		GdxTestSupport.tap(game.charpterScreen_Scroll.stage, c.x, c.y);
		GdxTestSupport.render(game, 2);
		assertSame(game.selectScreen, game.getScreen());
		assertEquals(G.name_SelectScreen, G.name_screen);
	}

	@Test
	public void lockedLevelDoesNothing() {
		toLevelList();
		// level 2 is locked on a fresh install
		GdxTestSupport.tap(game.selectScreen.stage, 185, 590);
		GdxTestSupport.renderSeconds(game, 0.5f);
		assertSame(game.selectScreen, game.getScreen());
	}

	@Test
	public void openLevelStartsItsGameScreen() {
		toLevelList();
		// The first slot of the first page opens level 1, which a fresh install leaves open.
		GdxTestSupport.tap(game.selectScreen.stage, 75, 590);
		GdxTestSupport.renderUntil(game, GameScreen.class);
		assertEquals(com.game.chp1.ScreenLevel_1.class, game.getScreen().getClass());
		assertEquals(1, G.GAMECHP);
		assertEquals(1, G.GAMELEVEL);
		assertNotNull(AtlasCandy.atlas_game);
	}

	@Test
	public void rightArrowShowsSecondPage() {
		toLevelList();
		// Data for level 17 is stored before the tap so that its slot can be opened.
		GameData.putLevelData(1, 17, 0);
		GdxTestSupport.tap(game.selectScreen.stage, 430, 95);
		assertEquals(1, SelectScreen.page);
		// The same slot that opens level 1 on page 0 opens level 17 on page 1, so a page holds 16
		// levels.
		GdxTestSupport.tap(game.selectScreen.stage, 75, 590);
		GdxTestSupport.renderUntil(game, GameScreen.class);
		assertEquals(com.game.chp1.ScreenLevel_17.class, game.getScreen().getClass());
	}

	@Test
	public void backFromLevelListReturnsToChapterMap() {
		toLevelList();
		GdxTestSupport.key(game.selectScreen.stage, Keys.BACK);
		assertSame(game.charpterScreen_Scroll, game.getScreen());
	}

	@Test
	public void soundToggleSwitchesAndIsRemembered() {
		assertTrue(G.EN_SOUND);
		// (190,90) is the sound button; a tap writes the new setting to GameData as well as to
		// G.EN_SOUND.
		GdxTestSupport.tap(StartScreen.stage, 190, 90);
		assertFalse(G.EN_SOUND);
		assertFalse(GameData.getSoundData());
		game.setScreen(game.startScreen);
		assertFalse(G.EN_SOUND);
		// A second tap turns sound back on and stores true again.
		GdxTestSupport.tap(StartScreen.stage, 190, 90);
		assertTrue(GameData.getSoundData());
	}

	@Test
	public void musicToggleSwitchesAndIsRemembered() {
		assertTrue(G.EN_MUSIC);
		// (290,90) is the music button, which behaves like the sound button with G.EN_MUSIC and
		// the music setting.
		GdxTestSupport.tap(StartScreen.stage, 290, 90);
		assertFalse(G.EN_MUSIC);
		assertFalse(GameData.getMusicData());
		game.setScreen(game.startScreen);
		assertFalse(G.EN_MUSIC);
		GdxTestSupport.tap(StartScreen.stage, 290, 90);
		assertTrue(GameData.getMusicData());
	}
}
