package com.me.mygdxgame;

import static org.mockito.Mockito.mock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.android.AndroidUtils;
import com.game.data.GameData;
import com.game.g.G;

import java.io.File;
import java.nio.Buffer;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.mockito.Mockito;
import org.mockito.stubbing.Answer;

/**
 * Shared harness for the game's headless tests: one HeadlessApplication per JVM with a mocked GL20,
 * a 480x800 screen, a fixed frame time and preferences in a temporary folder. Helpers start the
 * game up to the start menu, open a level, run frames and tap the stage.
 *
 * Static state in G, the screens and MyGame.game outlives a test: set what a test relies on.
 */
public final class GdxTestSupport {
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	/** Frame time that render() and stage.act() see. */
	public static float frameDelta = 1 / 60f;

	private static HeadlessApplication app = null;
	private static File prefsDir = null;

	private GdxTestSupport() {
	}

	/** Screen of 480x800 with a fixed frame time; the headless default is 0x0 and 0 s. */
	static class TestGraphics extends MockGraphics {
		@Override
		public int getWidth() {
			return WIDTH;
		}

		@Override
		public int getHeight() {
			return HEIGHT;
		}

		@Override
		public int getBackBufferWidth() {
			return WIDTH;
		}

		@Override
		public int getBackBufferHeight() {
			return HEIGHT;
		}

		@Override
		public float getDeltaTime() {
			return frameDelta;
		}
	}

	/** Keeps preferences in a temporary folder instead of the user's home. */
	static class TestApplication extends HeadlessApplication {
		private final Map<String, Preferences> prefs = new HashMap<String, Preferences>();

		TestApplication(HeadlessApplicationConfiguration cfg) {
			super(new ApplicationAdapter() {
			}, cfg);
		}

		@Override
		public Preferences getPreferences(String name) {
			Preferences p = prefs.get(name);
			if (p == null) {
				p = new HeadlessPreferences(Gdx.files.absolute(new File(prefsDir, name).getAbsolutePath()));
				prefs.put(name, p);
			}
			return p;
		}
	}

	/** Starts the headless application once for the JVM; later calls do nothing. */
	public static synchronized void init() {
		if (app != null)
			return;
		try {
			prefsDir = Files.createTempDirectory("gdx-test-prefs").toFile();
			prefsDir.deleteOnExit();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		HeadlessApplicationConfiguration cfg = new HeadlessApplicationConfiguration();
		// No loop of its own: the tests drive every frame.
		cfg.updatesPerSecond = -1;
		app = new TestApplication(cfg);
		Gdx.graphics = new TestGraphics();
		GL20 gl = mock(GL20.class, glAnswer());
		Gdx.gl = gl;
		Gdx.gl20 = gl;
	}

	/** GL calls succeed: every IntBuffer argument is filled with 1, int results are 1. */
	static Answer<Object> glAnswer() {
		return invocation -> {
			for (Object arg : invocation.getArguments()) {
				if (arg instanceof IntBuffer) {
					IntBuffer b = (IntBuffer) arg;
					for (int i = ((Buffer) b).position(); i < ((Buffer) b).limit(); i++)
						b.put(i, 1);
				}
			}
			Class<?> type = invocation.getMethod().getReturnType();
			if (type == int.class)
				return 1;
			if (type == String.class)
				return "";
			return Mockito.RETURNS_DEFAULTS.answer(invocation);
		};
	}

	/** Forgets every stored setting and level state (GameData's "candy" preferences). */
	public static void clearPrefs() {
		init();
		GameData.pref.clear();
		GameData.pref.flush();
	}

	/**
	 * A new MyGame with the given services, run from its loading screen until the start menu
	 * shows: the music and the menu atlas are then loaded as the game loads them. The statics a
	 * fresh process starts with (menu/next/retry flags, test mode, level list page) are reset.
	 */
	public static MyGame startGame(AndroidUtils utils) {
		init();
		G.flag_game_2_menu = false;
		G.flag_game_2_next = false;
		G.flag_game_2_retry = false;
		SelectScreen.flag_test = false;
		SelectScreen.clear();
		MyGame game = new MyGame(utils);
		game.create();
		renderUntil(game, game.startScreen);
		return game;
	}

	/** startGame with the desktop stand-in services. */
	public static MyGame startGame() {
		return startGame(new DesktopAndroidUtils());
	}

	/**
	 * Opens level of chapter as the level list does (through loadScreen2, which loads the game
	 * atlas) and runs frames until the level's GameScreen shows. Returns that screen.
	 */
	public static GameScreen openLevel(MyGame game, int chapter, int level) {
		G.GAMECHP = chapter;
		G.GAMELEVEL = level;
		G.flag_game_2_next = false;
		G.flag_game_2_retry = false;
		game.setScreen(game.loadScreen2);
		renderUntil(game, GameScreen.class);
		return (GameScreen) game.getScreen();
	}

	/** Runs n frames of the game. */
	public static void render(MyGame game, int n) {
		for (int i = 0; i < n; i++)
			game.render();
	}

	/** Runs frames for the given seconds of game time. */
	public static void renderSeconds(MyGame game, float seconds) {
		render(game, (int) Math.ceil(seconds / frameDelta));
	}

	/** Runs frames until screen shows; fails if it does not within LOAD_SECONDS. */
	public static void renderUntil(MyGame game, Screen screen) {
		renderUntil(game, () -> game.getScreen() == screen, "screen " + screen);
	}

	/** Runs frames until a screen of the given class shows; fails if it does not within LOAD_SECONDS. */
	public static void renderUntil(MyGame game, Class<? extends Screen> type) {
		renderUntil(game, () -> type.isInstance(game.getScreen()), "a " + type.getName());
	}

	/** Longest wall-clock wait for loading: assets load on a background thread. */
	public static final long LOAD_SECONDS = 30;

	/** Runs frames until done holds; fails naming what was awaited if it does not in time. */
	public static void renderUntil(MyGame game, BooleanSupplier done, String what) {
		long end = System.currentTimeMillis() + LOAD_SECONDS * 1000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			game.render();
			Thread.yield();
		}
		if (!done.getAsBoolean())
			throw new AssertionError("expected " + what + " but the screen is " + game.getScreen());
	}

	/** A tap (touchDown then touchUp) at stage coordinates x, y (y up, as the game places actors). */
	public static void tap(Stage stage, float x, float y) {
		touchDown(stage, x, y);
		touchUp(stage, x, y);
	}

	public static boolean touchDown(Stage stage, float x, float y) {
		return stage.touchDown(Math.round(x), Math.round(HEIGHT - y), 0, Buttons.LEFT);
	}

	public static boolean touchDragged(Stage stage, float x, float y) {
		return stage.touchDragged(Math.round(x), Math.round(HEIGHT - y), 0);
	}

	public static boolean touchUp(Stage stage, float x, float y) {
		return stage.touchUp(Math.round(x), Math.round(HEIGHT - y), 0, Buttons.LEFT);
	}

	/** A key press (down then up) sent to the stage, e.g. Input.Keys.BACK. */
	public static void key(Stage stage, int keycode) {
		stage.keyDown(keycode);
		stage.keyUp(keycode);
	}
}
