/*
 * Builds the game's title screen with libGDX scene2d. show() creates a stretched 480x800 stage,
 * puts the background and every button into one group, and attaches a touch listener to each
 * button. The play, rate, charts and ad buttons play a click sound, then run a short scale pulse
 * that ends in a Runnable which switches screen or calls androidUtils. The sound and music toggles
 * each stack two images at the same spot, and draw order shows the stored state, which is written
 * through GameData and copied into G flags. show() must run before render(), because render only
 * advances and draws the static stage that show() creates.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.data.GameData;
import com.game.g.G;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

public class StartScreen implements Screen {

	/**
	 * Static and replaced by a new Stage on every show(), so render() always draws the stage from
	 * the latest show().
	 */
	public static Stage stage = null;
	public static Group gp_bg = null;
	/**
	 * Virtual world size; every position and size in show() is in these units, not in screen
	 * pixels.
	 */
	static float width = 480;
	static float height = 800;
	static Image bg = null;

	public StartScreen(MyGame game) {
		this.game = game;
	}

	public Group gp_load = null;

	/**
	 * Evaluated when the object is created, from the static size, giving (240, 400).
	 */
	public Vector2 p_center = new Vector2(width / 2, height / 2);

	public Image img_play = null;
	public Image img_rate = null;
	public Image img_charts = null;
	public Image img_dev_ad = null;
	public Image img_sound1 = null;
	public Image img_sound2 = null;
	public Image img_music1 = null;
	public Image img_music2 = null;

	MyGame game;

	@Override
	public void show() {
		// When set to true, the loop writes STATE_LOCKED for indices 1 to 48 under each first
		// argument 1 to 7.
		boolean lockAllLevels = false;
		if (lockAllLevels) {
			for (int i = 1; i <= 48; i++) {
				GameData.putLevelData(1, i, GameData.STATE_LOCKED);
				GameData.putLevelData(2, i, GameData.STATE_LOCKED);
				GameData.putLevelData(3, i, GameData.STATE_LOCKED);
				GameData.putLevelData(4, i, GameData.STATE_LOCKED);
				GameData.putLevelData(5, i, GameData.STATE_LOCKED);
				GameData.putLevelData(6, i, GameData.STATE_LOCKED);
				GameData.putLevelData(7, i, GameData.STATE_LOCKED);
			}
		}
		// The previous value is printed before putLastData() records a new one, so the order of
		// these two lines matters.
		System.out.println("last data is : " + GameData.getLastData());
		GameData.putLastData();

		// On small phones every button's y is raised by 50, because scene2d's y axis points up.
		float DY = 0;
		if (G.BeSmallPhone) {
			DY = 50;
		}

		G.name_screen = "StartScreen";
		gLog.error("THIS IS :" + G.name_screen);

		gLog.error("StartScreen Show---yes");

		// Reset on every show(); on a small phone it becomes 51.11111 * 0.8 ≈ 40.89.
		G.Len = 51.11111f;
		if (G.BeSmallPhone) {
			G.Len *= 0.8f;
		}
		// StretchViewport scales 480x800 to fill any screen, so the aspect ratio can distort.
		stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(width, height));
		Gdx.input.setInputProcessor(stage);
		// Catching BACK routes the key to the stage listener below instead of letting the platform
		// handle it.
		Gdx.input.setCatchBackKey(true);
		stage.addListener(new ClickListener() {
			// Returns true for every key, so each key event counts as handled, but only BACK leads
			// to Exit().
			public boolean keyDown(InputEvent event, int keycode) {
				gLog.error("My--BACK !!----000");
				if (keycode == Keys.BACK) {
					gLog.error("My--BACK !!");
					MyGame.game.androidUtils.Exit();
				}
				return true;
			}
		});
		gp_bg = GameGroup.make(stage, 0, 0, 1, 1);
		// Created empty; show() adds nothing to it.
		gp_load = GameGroup.make(stage, 0, 0, 1, 1);
		bg = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.startbgnew, GSize.make(width, height),
				Gpoint.make(width / 2, height / 2));

		float scale = 1.2f;
		// At scale 1.2 the width is 156, and the height is 156 divided by G.MY_SCALE.
		GSize size_play = GSize.make(130 * scale, 130 * scale / G.MY_SCALE);
		img_play = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.play, size_play,
				Gpoint.make(240, 300 + DY));
		img_play.addListener(new ClickListener() {
			// Reacts on press, not release: it scales to 1.1 over 0.1 s and back over 0.1 s, then
			// switches screen about 0.2 s after the touch. Calling super keeps ClickListener's
			// press tracking intact.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameMusic.play(GameMusic.SND_BTN);
				float t1 = 0.1f, t2 = 0.1f;
				float scale = 1.1f;
				ScaleToAction s1 = Actions
						.scaleTo(scale, scale, t1);
				ScaleToAction s2 = Actions.scaleTo(1f, 1f, t2);

				final Action endAction = Actions.run(new Runnable() {
					@Override
					public void run() {
						game.setScreen(MyGame.game.charpterScreen_Scroll);
					}
				});

				// The Runnable runs last in the sequence, during stage.act() in render(), so the
				// pulse finishes before the screen changes.
				SequenceAction seq = Actions.sequence(s1, s2, endAction);
				img_play.addAction(seq);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		GSize size_rate = GSize.make(97, 97 / G.MY_SCALE);
		img_rate = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.rate, size_rate,
				Gpoint.make(120, 160 + DY));
		img_rate.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameMusic.play(GameMusic.SND_BTN);
				float t1 = 0.1f, t2 = 0.1f;
				float scale = 1.1f;
				ScaleToAction s1 = Actions
						.scaleTo(scale, scale, t1);
				ScaleToAction s2 = Actions.scaleTo(1f, 1f, t2);

				final Action endAction = Actions.run(new Runnable() {
					@Override
					public void run() {
						MyGame.game.androidUtils.Rate();
					}
				});

				SequenceAction seq = Actions.sequence(s1, s2, endAction);
				img_rate.addAction(seq);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		GSize size_charts = GSize.make(97, 97 / G.MY_SCALE);
		img_charts = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.charts, size_charts,
				Gpoint.make(360, 160 + DY));
		img_charts.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameMusic.play(GameMusic.SND_BTN);
				float t1 = 0.1f, t2 = 0.1f;
				float scale = 1.1f;
				ScaleToAction s1 = Actions
						.scaleTo(scale, scale, t1);
				ScaleToAction s2 = Actions.scaleTo(1f, 1f, t2);

				final Action endAction = Actions.run(new Runnable() {
					@Override
					public void run() {
						game.androidUtils.Rank();
					}
				});

				SequenceAction seq = Actions.sequence(s1, s2, endAction);
				img_charts.addAction(seq);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		float k = 0.6f;
		GSize size_icon = GSize.make(106 * k, 112 * k / G.MY_SCALE);
		img_dev_ad = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.candyadicon, size_icon,
				Gpoint.make(240, 160 + DY));
		// A 1-second pulse that repeats for as long as the icon is on the stage.
		img_dev_ad.addAction(scaleForever());
		// Visibility comes from androidUtils only when SelectScreen.flag_test is false; otherwise
		// the image keeps its default visibility.
		if (!SelectScreen.flag_test) {
			if (!game.androidUtils.isIconAvailable()) {
				System.out.println("-----------------------------------》返回false");
				img_dev_ad.setVisible(false);
			} else {
				System.out.println("-----------------------------------》返回true");
				img_dev_ad.setVisible(true);
			}
		}

		img_dev_ad.addListener(new ClickListener() {
			// Unlike the other buttons, this uses clicked(), so it fires on release inside the
			// icon rather than on press.
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameMusic.play(GameMusic.SND_BTN);
				float t1 = 0.1f, t2 = 0.1f;
				float scale = 1.1f;
				ScaleToAction s1 = Actions
						.scaleTo(scale, scale, t1);
				ScaleToAction s2 = Actions.scaleTo(1f, 1f, t2);

				final Action endAction = Actions.run(new Runnable() {
					@Override
					public void run() {
						game.androidUtils.DevAd();
					}
				});

				SequenceAction seq = Actions.sequence(s1, s2, endAction);
				img_dev_ad.addAction(seq);

			}

		});

		float scale_sound = 1.2f;
		GSize size_sound = GSize.make(55 * scale_sound, 47 * scale_sound
				/ G.MY_SCALE);
		// sound
		img_sound1 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.sound01, size_sound,
				Gpoint.make(190, 90 + DY));
		// Both images sit at the same point. Whichever is in front is the one seen and the one
		// that receives touches; sound2 starts in front because it was added later.
		img_sound2 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.sound02, size_sound,
				Gpoint.make(190, 90 + DY));
		G.EN_SOUND = GameData.getSoundData();
		// When sound is enabled, sound1 comes to the front; otherwise sound1 goes to the back,
		// leaving sound2 on top.
		if (G.EN_SOUND) {
			img_sound1.toFront();
		} else if (!G.EN_SOUND) {
			img_sound1.toBack();
		}

		img_sound1.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Tapping the front "on" image brings the "off" image forward and stores false.
				// Reading the value back keeps G.EN_SOUND equal to the stored setting.
				img_sound2.toFront();
				GameData.setSoundData(false);
				G.EN_SOUND = GameData.getSoundData();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		img_sound2.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				img_sound1.toFront();
				GameData.setSoundData(true);
				G.EN_SOUND = GameData.getSoundData();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// music
		img_music1 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.music01, size_sound,
				Gpoint.make(290, 90 + DY));
		img_music2 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.music02, size_sound,
				Gpoint.make(290, 90 + DY));
		G.EN_MUSIC = GameData.getMusicData();

		if (G.EN_MUSIC) {
			img_music1.toFront();
		} else if (!G.EN_MUSIC) {
			img_music1.toBack();
		}

		img_music1.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Same toggle pattern as the sound images. BgMusicPlayStop() runs after G.EN_MUSIC
				// has been refreshed.
				img_music2.toFront();
				GameData.setMusicData(false);
				G.EN_MUSIC = GameData.getMusicData();
				GameMusic.BgMusicPlayStop();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		img_music2.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				img_music1.toFront();
				GameData.setMusicData(true);
				G.EN_MUSIC = GameData.getMusicData();
				GameMusic.BgMusicPlayStop();
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// Called once after both settings have been loaded into G.
		GameMusic.BgMusicPlayStop();
		System.out.println("G.EN_SOUND----" + G.EN_SOUND);
		gLog.error("A1");

	}

	/**
	 * Scales to 1.1 over 0.5 s and back to 1 over 0.5 s, repeating indefinitely.
	 */
	public Action scaleForever() {
		float t = 0.5f;
		ScaleToAction s1 = Actions
				.scaleTo(1.1f, 1.1f, t);
		ScaleToAction s2 = Actions.scaleTo(1f, 1f, t);
		SequenceAction seq = Actions.sequence(s1, s2);
		return Actions.forever(seq);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// act() with no argument uses the frame's delta time, capped at 1/30 second, which drives
		// all the pulse actions and the deferred Runnables.
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		gLog.error("StartScreen Hide");
	}

	@Override
	public void pause() {
		G.name_screen = "StartScreen";
		gLog.error("StartScreen Pause:" + G.name_screen);
	}

	@Override
	public void resume() {
		gLog.error("StartScreen resume");
		// Checks icon availability again after the app returns to the foreground. The null checks
		// cover resume() arriving before show() has created the icon.
		if (!SelectScreen.flag_test) {
			if (!game.androidUtils.isIconAvailable()) {
				System.out.println("-----------------------------------》返回false");
				if (img_dev_ad != null) {
					img_dev_ad.setVisible(false);
				}
			} else {
				System.out.println("-----------------------------------》返回true");
				if (img_dev_ad != null) {
					img_dev_ad.setVisible(true);
				}
			}
		}
	}

	@Override
	public void dispose() {
		gLog.error("StartScreen Dispose");
	}

}
