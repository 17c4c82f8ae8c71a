/*
 * Builds the level-complete panel on GameScreen.stageX. It holds menu, next and retry buttons, the
 * chapter and level number, the best and current scores, and up to three stars. The panel slides
 * in from x -480. When the slide ends, it sets G.flag_set_visible_button_win and, if flag_rate is
 * set, opens the rate dialog. Each button pulses and then switches screen through MyGame.game,
 * after setting a G flag that names the path taken. A new best score is stored through GameData
 * while the panel is built. GOTO builds a level screen by class name for the next level or the
 * current one.
 */
package com.game.dialog;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.data.GameData;
import com.game.g.G;
import com.game.label.LabelImage;
import com.game.label.LabelImage_Level;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Frames2;
import com.game.widget.StarRate;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

import java.util.ArrayList;

public class Dialog_Success extends Group {

	Group gp;
	/**
	 * Static, so shared by every panel; it is read when a slide finishes.
	 */
	public static boolean flag_rate = false;

	public Dialog_Success() {
		this.setSize(480, 800);
		this.setPosition(-480, 0);
		GameScreen.stageX.addActor(this);
		gp = this;

		Image img = GameImage.make(this, AtlasCandy.atlas_game,
				PkRes.bgcompleted, GSize.make(443, 475),
				Gpoint.make(240, 400));
		img.getWidth();
		img.getHeight();

		// Buttons are 140x70 scaled by 0.7, i.e. 98x49.
		float sizeScale = 0.7f;

		{
			int btn_width = 140;
			Gpoint p_menu = Gpoint.make(133, 234);
			final Image img_menu = GameImage.make(this, AtlasCandy.atlas_game,
					PkRes.menu, GSize.make(btn_width * sizeScale,
							70 * sizeScale), p_menu);
			// Each button acts on touchDown, not on a full click. It hands input to the stage,
			// plays the button sound and scales to 1.1x and back over 0.2 s; only then does the
			// end action change screen.
			img_menu.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					GameScreen.GiveProcessorToStage(true);
					GameMusic.play(GameMusic.SND_BTN);
					float scale = 1.1f;
					ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
					ScaleToAction s2 = Actions.scaleTo(1, 1, 0.1f);
					Action endAction = Actions.run(new Runnable(){
						@Override
						public void run() {
							G.GAME_STATE = G.STATE_FREE;// to
							// menu
							G.flag_game_2_menu = true;
							MyGame.game.setScreen(MyGame.game.loadScreen);
							System.out.println("menu");
							if (!SelectScreen.flag_test) {
								MyGame.game.androidUtils.ResumePopAd();
							}
							gLog.error("【Now The Level Is 】  "
									+ G.GAMELEVEL);
						}
					});
					SequenceAction seq = Actions.sequence(s1, s2,
							endAction);
					img_menu.addAction(seq);
					return super.touchDown(event, x, y, pointer, button);
				}
			});
			
			// The title sits above the buttons at 234 + 330 + 28 = 592.
			Gpoint p_levelTitle = Gpoint.make(290, p_menu.y+330+28);
			LabelImage_Level.make(this, Frames2.frames_num3, p_levelTitle,G.GAMECHP, G.GAMELEVEL,  1.0f);

			// retry
			Gpoint p_retry = Gpoint.make(347, 234);
			final Image img_retry = GameImage.make(this, AtlasCandy.atlas_game,
					PkRes.retry, GSize.make(btn_width * sizeScale,
							70 * sizeScale), p_retry);
			img_retry.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					GameScreen.GiveProcessorToStage(true);
					GameMusic.play(GameMusic.SND_BTN);
					float scale = 1.1f;
					ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
					ScaleToAction s2 = Actions.scaleTo(1, 1, 0.1f);
					Action endAction = Actions.run(new Runnable(){
						@Override
						public void run() {
							System.out.println("retry");
							G.flag_game_2_retry = true;
							MyGame.game.setScreen(MyGame.game.loadScreen2);
							if (!SelectScreen.flag_test) {
								MyGame.game.androidUtils.ResumePopAd();
							}
						}
					});
					SequenceAction seq = Actions.sequence(s1, s2,
							endAction);
					img_retry.addAction(seq);
					return super.touchDown(event, x, y, pointer, button);
				}
			});

			// next
			Gpoint p_next = Gpoint.make(240, 234);
			final Image img_next = GameImage.make(this, AtlasCandy.atlas_game, PkRes.next, GSize.make(btn_width * sizeScale, 70 * sizeScale), p_next);
			img_next.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					GameScreen.GiveProcessorToStage(true);
					GameMusic.play(GameMusic.SND_BTN);
					float scale = 1.1f;
					ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
					ScaleToAction s2 = Actions.scaleTo(1, 1, 0.1f);
					Action endAction = Actions.run(new Runnable(){
						@Override
						public void run() {
							System.out.println("next...");
							// At level 48 of chapters 1 to 6, the panel goes to the menu instead
							// when GameData.getLevelData(chapter + 1, 1, 4) returns 4. For
							// example, chapter 2 queries (3, 1, 4). Every other case takes
							// loadScreen2 with flag_game_2_next set.
							boolean goNext = true;
							if (G.GAMECHP == 1 && G.GAMELEVEL == 48){
								int value = GameData.getLevelData(2, 1, 4);
								if (value == 4) {
									goNext = false;
								}
							} else if (G.GAMECHP == 2 && G.GAMELEVEL == 48){
								int value = GameData.getLevelData(3, 1, 4);
								if (value == 4) {
									goNext = false;
								}
							} else if (G.GAMECHP == 3 && G.GAMELEVEL == 48){
								int value = GameData.getLevelData(4, 1, 4);
								if (value == 4) {
									goNext = false;
								}
							} else if (G.GAMECHP == 4 && G.GAMELEVEL == 48){
								int value = GameData.getLevelData(5, 1, 4);
								if (value == 4) {
									goNext = false;
								}
							} else if (G.GAMECHP == 5 && G.GAMELEVEL == 48){
								int value = GameData.getLevelData(6, 1, 4);
								if (value == 4) {
									goNext = false;
								}
							} else if (G.GAMECHP == 6 && G.GAMELEVEL == 48){
								int value = GameData.getLevelData(7, 1, 4);
								if (value == 4) {
									goNext = false;
								}
							}
							
							if (goNext) {
								G.flag_game_2_next = true;
								MyGame.game.setScreen(MyGame.game.loadScreen2);
							} else {
								
								G.GAME_STATE = G.STATE_FREE;// to
								// menu
								G.flag_game_2_menu = true;
								MyGame.game.setScreen(MyGame.game.loadScreen);
								System.out.println("menu");
							}
							
							// On every path the ad call is skipped when SelectScreen.flag_test is
							// set.
							if (!SelectScreen.flag_test) {
								MyGame.game.androidUtils.ResumePopAd();
							}
						}
					});
					SequenceAction seq = Actions.sequence(s1, s2,
							endAction);
					img_next.addAction(seq);
					return super.touchDown(event, x, y, pointer, button);
				}
			});
			// imgList is static and holds only the latest panel's buttons, in the order next,
			// menu, retry; all three start hidden.
			imgList.clear();
			imgList.add(img_next);
			imgList.add(img_menu);
			imgList.add(img_retry);

			for (int i = 0; i < imgList.size(); i++) {
				imgList.get(i).setVisible(false);
			}
		}
		// Children added after this line still move with the group, since the action moves the
		// group itself.
		this.addAction(move());

		{
			// The best score is read before it may be overwritten, so the left number shows the
			// previous best. With best 900 and score 1200, it shows 900 and 1200 and stores 1200;
			// a tie writes nothing.
			int bestscore = GameData.getLevelScore_Best(G.GAMECHP, G.GAMELEVEL);
			LabelImage.make(this, Frames2.frames_num1, Gpoint.make(146, 371), bestscore, 1.0f);
			
			int userScore = G.USER_SCORES;
			LabelImage.make(this, Frames2.frames_num1, Gpoint.make(335, 371), userScore, 1.0f);
			
			if (userScore > bestscore) {
				GameData.putLevelScore_Best(G.GAMECHP, G.GAMELEVEL, userScore);
			}

			// A rating of 0 is raised to 1, so at least one star shows. After that only 1, 2 or 3
			// draw stars, filled from the left.
			int starNum = StarRate.getStarRate();
			if (starNum == 0) {
				starNum++;
			}
			Gpoint p_star1 = Gpoint.make(137, 305);
			Gpoint p_star2 = Gpoint.make(243, 305);
			Gpoint p_star3 = Gpoint.make(343, 305);
			GSize size = GSize.make(66, 64);
			if (starNum == 3) {
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.starbig, size, p_star1);
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.starbig, size, p_star2);
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.starbig, size, p_star3);
			} else if (starNum == 2) {
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.starbig, size, p_star1);
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.starbig, size, p_star2);
			} else if (starNum == 1) {
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.starbig, size, p_star1);
			}
		}
	}

	/**
	 * @param showRate whether to show the rate dialog once the panel has slid in
	 */
	public static Dialog_Success make(boolean showRate){
		// flag_rate is set after the constructor has queued the slide; this still takes effect
		// because move()'s end action reads it only when the 0.5 s slide ends.
		Dialog_Success dialog = new Dialog_Success();
		flag_rate = showRate;
		return dialog;
	}
	
	/**
	 * Slides +480 over 0.5 s, from x -480 to 0, then runs the end action. The success sound plays
	 * when this is called, i.e. while the constructor runs.
	 */
	public static Action move() {
		MoveByAction byAction = Actions.moveBy(480, 0, 0.5f);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				G.flag_set_visible_button_win = true;
				if (flag_rate) {
					Dialog_Rate.make();
				}
			}
		});
		SequenceAction seq = Actions.sequence(byAction, end);
		GameMusic.playSound(GameMusic.SND_SUCCESS);
		return seq;
	}

	/**
	 * The constructor has already added the panel to GameScreen.stageX; scene2d's addActor removes
	 * an actor from its old parent first, so the panel ends up only on stage. Position and size
	 * are set again to the constructor's values, and visibility comes from the argument.
	 */
	public static Dialog_Success make(Stage stage, String resId,boolean visible) {
		Dialog_Success dialogo = new Dialog_Success();
		stage.addActor(dialogo);
		dialogo.setPosition(-480, 0);
		dialogo.setSize(480, 800);
		dialogo.setVisible(visible);
		return dialogo;
	}
	
	public static ArrayList<Image> imgList = new ArrayList<Image>();
	public static int step = 0;
	public static int index = 0;
	
	/**
	 * Picks the level screen class by name: com.game.chpN.ScreenLevel_ plus the level number. Any
	 * chapter outside 1 to 7 keeps chapter 1's prefix. The class is created by reflection through
	 * its no-argument constructor.
	 */
	public static void GOTO(boolean isNext) {
		String packageName = "com.game.chp1.ScreenLevel_";
		if (G.GAMECHP == 1) {
			packageName = "com.game.chp1.ScreenLevel_";
		}
		if (G.GAMECHP == 2) {
			packageName = "com.game.chp2.ScreenLevel_";
		}
		if (G.GAMECHP == 3) {
			packageName = "com.game.chp3.ScreenLevel_";
		}
		if (G.GAMECHP == 4) {
			packageName = "com.game.chp4.ScreenLevel_";
		}
		if (G.GAMECHP == 5) {
			packageName = "com.game.chp5.ScreenLevel_";
		}
		if (G.GAMECHP == 6) {
			packageName = "com.game.chp6.ScreenLevel_";
		}
		if (G.GAMECHP == 7) {
			packageName = "com.game.chp7.ScreenLevel_";
		}

		try {
			if (isNext) {
				System.out.println("next");
				// Below level 48 the level is raised by one: chapter 3 level 12 loads
				// com.game.chp3.ScreenLevel_13. At level 48, chapters 1 to 6 move to level 1 of
				// the next chapter; chapter 7 at level 48 matches no branch and nothing changes.
				if (G.GAMELEVEL < 48) {
					System.out.println("next <48");
					// G.GAMELEVEL, and G.GAMECHP in the branches below, change before the class
					// lookup, so if it throws they keep the new values.
					G.GAMELEVEL += 1;
					Screen screen;
					screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
					gLog.error("[@next:]G.GAMELEVEL------>"
							+ (packageName + G.GAMELEVEL));
					MyGame.game.setScreen(screen);
				} else if (G.GAMECHP == 1) {
					System.out.println("next B");
					G.GAMECHP = 2;
					G.GAMELEVEL = 1;
					packageName = "com.game.chp2.ScreenLevel_";
					Screen screen;
					screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
					MyGame.game.setScreen(screen);
				} else if (G.GAMECHP == 2) {
					System.out.println("next C");
					G.GAMECHP = 3;
					G.GAMELEVEL = 1;
					packageName = "com.game.chp3.ScreenLevel_";
					Screen screen;
					screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
					MyGame.game.setScreen(screen);
				} else if (G.GAMECHP == 3) {
					G.GAMECHP = 4;
					G.GAMELEVEL = 1;
					packageName = "com.game.chp4.ScreenLevel_";
					Screen screen;
					screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
					MyGame.game.setScreen(screen);
				} else if (G.GAMECHP == 4) {
					G.GAMECHP = 5;
					G.GAMELEVEL = 1;
					packageName = "com.game.chp5.ScreenLevel_";
					Screen screen;
					screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
					MyGame.game.setScreen(screen);
				} else if (G.GAMECHP == 5) {
					G.GAMECHP = 6;
					G.GAMELEVEL = 1;
					packageName = "com.game.chp6.ScreenLevel_";
					Screen screen;
					screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
					MyGame.game.setScreen(screen);
				} else if (G.GAMECHP == 6) {
					G.GAMECHP = 7;
					G.GAMELEVEL = 1;
					packageName = "com.game.chp7.ScreenLevel_";
					Screen screen;
					screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
					MyGame.game.setScreen(screen);
				}
			} else {
				// Retry rebuilds the current level's screen without changing G.
				System.out.println("retry");
				Screen screen;
				gLog.error("[@retry:]G.GAMELEVEL------>" + G.GAMELEVEL);
				 screen = (Screen) Class.forName(packageName + G.GAMELEVEL).newInstance();
				 MyGame.game.setScreen(screen);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
