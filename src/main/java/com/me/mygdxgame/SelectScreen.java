package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.data.GameData;
import com.game.g.G;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.GamePoints;
import com.game.utils.Gpoint;

import java.util.ArrayList;

/**
 * Level select screen of chapter G.GAMECHP: 48 levels on 3 pages of 16. A level is locked (4),
 * open with no stars (0) or won with 1 to 3 stars, as GameData stores it. Tapping an open level
 * starts it through MyGame.loadScreen2.
 */
public class SelectScreen implements Screen {
	/** Test mode: locked levels and chapters open, and no platform calls. */
	public static boolean flag_test = false;
	/** Set by the Android Back key; render() then goes back to the chapter map. */
	public static boolean FLAG_JUMP = false;

	public static final int LEVELS = 48;
	public static final int PER_PAGE = 16;
	public static final int PAGES = LEVELS / PER_PAGE;
	/** Page shown, 0 to PAGES-1; kept while the player stays in one chapter. */
	public static int page = 0;

	static final String[] titles = { PkRes.castletitle, PkRes.countrytitle, PkRes.titleskylinerdiner,
			PkRes.titlewindmillcafe, PkRes.palacetitle, PkRes.title_chp6, PkRes.title_chp7 };

	public Stage stage = null;
	public Group gp_bg = null;
	public Group gp_levels = null;
	public Group gp_dots = null;

	float width = 480;
	float height = 800;
	TextureRegion[] digits = null;
	MyGame game;

	public SelectScreen(MyGame game) {
		this.game = game;
	}

	/** Forgets the chapter's page; called when another chapter is picked. */
	public static void clear() {
		page = 0;
	}

	@Override
	public void show() {
		G.name_screen = G.name_SelectScreen;
		gLog.error("THIS IS :" + G.name_screen);

		if (stage != null)
			stage.dispose();
		stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(width, height));
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		stage.addListener(new ClickListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Keys.BACK) {
					MyGame.game.setScreen(MyGame.game.charpterScreen_Scroll);
					GameMusic.play(GameMusic.SND_BTN);
				}
				return true;
			}
		});

		digits = GameTex.getFrames(AtlasCandy.atlas_notgame, PkRes.numschapter, 10, 1);

		gp_bg = GameGroup.make(stage, 0, 0, 1, 1);
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.bgschapter, GSize.make(width, height),
				Gpoint.make(width / 2, height / 2));
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, titles[G.GAMECHP - 1], GSize.make(300, 90),
				Gpoint.make(width / 2, 715));

		final Image img_left = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.left, GSize.make(60, 60),
				Gpoint.make(50, 95));
		img_left.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameMusic.play(GameMusic.SND_BTN);
				img_left.addAction(pulse());
				turnPage(-1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		final Image img_right = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.right, GSize.make(60, 60),
				Gpoint.make(430, 95));
		img_right.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameMusic.play(GameMusic.SND_BTN);
				img_right.addAction(pulse());
				turnPage(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		gp_dots = GameGroup.make(stage, 0, 0, 1, 1);
		gp_levels = GameGroup.make(stage, 0, 0, 1, 1);
		makePage();

		GameMusic.BgMusicPlayStop();
	}

	/** Moves by step pages, staying within the first and last page. */
	void turnPage(int step) {
		int next = Math.max(0, Math.min(PAGES - 1, page + step));
		if (next != page) {
			page = next;
			makePage();
		}
	}

	/** Builds the 16 level entries of the current page and the page dots. */
	void makePage() {
		gp_levels.clearChildren();
		gp_dots.clearChildren();
		for (int i = 0; i < PAGES; i++) {
			String dot = (i == page) ? PkRes.icpoint1 : PkRes.icpoint2;
			GameImage.make(gp_dots, AtlasCandy.atlas_notgame, dot, GSize.make(20, 20),
					Gpoint.make(width / 2 + (i - (PAGES - 1) / 2f) * 30, 95));
		}
		ArrayList<Gpoint> points = GamePoints.makePagePoints();
		for (int i = 0; i < PER_PAGE; i++) {
			makeLevel(page * PER_PAGE + i + 1, points.get(i));
		}
	}

	/**
	 * One level entry centred on p: its number and stars, or a lock. The entry is a group of the
	 * cell's size, so a tap anywhere in the cell reaches it.
	 */
	void makeLevel(final int level, Gpoint p) {
		int chp = G.GAMECHP;
		int state = GameData.getLevelData(chp, level, (chp == 1 && level == 1) ? GameData.STATE_LOCKED_UN : GameData.STATE_LOCKED);
		GSize cell = GSize.make(100, 110);
		final Group gp = new Group();
		gp.setBounds(p.x - cell.x / 2, p.y - cell.y / 2, cell.x, cell.y);
		gp.setOrigin(cell.x / 2, cell.y / 2);
		gp_levels.addActor(gp);
		Gpoint c = Gpoint.make(cell.x / 2, cell.y / 2);

		if (state == GameData.STATE_LOCKED) {
			GameImage.make(gp, AtlasCandy.atlas_notgame, PkRes.lock, GSize.make(60, 60), c);
		} else {
			makeNumber(gp, level, Gpoint.make(c.x, c.y + 15));
			if (state == GameData.STATE_LOCKED_UN) {
				GameImage.make(gp, AtlasCandy.atlas_notgame, PkRes.new_, GSize.make(50, 24),
						Gpoint.make(c.x, c.y - 30));
			} else {
				for (int s = 0; s < 3; s++) {
					String star = (s < state) ? PkRes.star : PkRes.star2;
					GameImage.make(gp, AtlasCandy.atlas_notgame, star, GSize.make(26, 26),
							Gpoint.make(c.x + (s - 1) * 28, c.y - 30));
				}
			}
		}

		final boolean open = state != GameData.STATE_LOCKED;
		gp.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (!open && !flag_test)
					return false;
				GameMusic.play(GameMusic.SND_BTN);
				Action start = Actions.run(new Runnable() {
					@Override
					public void run() {
						startLevel(level);
					}
				});
				gp.addAction(Actions.sequence(pulse(), start));
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	/** The level's number in chapter digits, centred on p. */
	void makeNumber(Group g, int number, Gpoint p) {
		String text = Integer.toString(number);
		float w = 26, h = 36;
		float x0 = p.x - w * text.length() / 2 + w / 2;
		for (int i = 0; i < text.length(); i++) {
			GameImage.make(g, digits[text.charAt(i) - '0'], GSize.make(w, h), Gpoint.make(x0 + i * w, p.y));
		}
	}

	/** Starts level of chapter G.GAMECHP as a first start, neither retry nor next. */
	void startLevel(int level) {
		G.GAMELEVEL = level;
		G.flag_game_2_next = false;
		G.flag_game_2_retry = false;
		MyGame.game.setScreen(MyGame.game.loadScreen2);
	}

	/** A short 1.1 scale pulse. */
	Action pulse() {
		return Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();

		if (FLAG_JUMP) {
			MyGame.game.setScreen(MyGame.game.charpterScreen_Scroll);
			GameMusic.play(GameMusic.SND_BTN);
			FLAG_JUMP = false;
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		gLog.error("SelectScreen Hide");
	}

	@Override
	public void pause() {
		G.name_screen = G.name_SelectScreen;
		gLog.error("SelectScreen Pause:" + G.name_screen);
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
