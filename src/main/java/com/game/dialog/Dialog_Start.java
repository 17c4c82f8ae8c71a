/*
 * Builds the level-start goal panel. It is a 480x800 group that starts one screen-width left of
 * view on GameScreen.stage. It shows the score target and, unless G.ShowWhat is G.Tag_Scores, a
 * second row with the collection goal. The constructor starts the slide-in from move() and turns
 * off G.FLAG_TOUCH_SWAP_EN. A touch on the panel, or a click on the play button, slides the panel
 * out with moveBack(end). The end action then removes the group, turns swapping back on and, for
 * chapter 1 levels 1 to 5, opens a guide dialog.
 */
package com.game.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.g.G;
import com.game.label.LabelImage;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Frames2;
import com.me.mygdxgame.GameScreen;

public class Dialog_Start extends Group{
	
	/**
	 * Indexed by candy type: entry i is drawn when G.USER_CANDY_TARGET.get(i) is positive, so this
	 * array needs at least as many entries as that list.
	 */
	String[] candyRes = {
			PkRes.candy0,
			PkRes.candy1,
			PkRes.candy2,
			PkRes.candy3,
			PkRes.candy4,
	};
	
	/**
	 * Indexed by fruit type in the same way as candyRes, against G.USER_FRUIT_TARGET.
	 */
	String[] fruitRes = {
			PkRes.fruit0,
			PkRes.fruit1,
			PkRes.fruit2,
	};
	
	

	public Dialog_Start(){
		this.setSize(480, 800);
		// At x -480 the whole panel sits past the left edge; move() adds a net +480 to bring it to
		// x 0.
		this.setPosition(-480, 0);
		GameScreen.stage.addActor(this);
		// gp is read by the end action and the listeners, which all run after construction.
		gp = this;
		
		Image img = GameImage.make(this, AtlasCandy.atlas_game, PkRes.goalplate, GSize.make(441, 482), Gpoint.make(240, 400));
		img.getWidth();
		img.getHeight();
		
		GSize sizeNum = GSize.make(33, 33);
		int xx = 100;
		int yy = 476;
		int dd = 70;
		Image img_1 = GameImage.make(this, Frames2.frames_num7[0], sizeNum, Gpoint.make(xx, yy));
		Image img_2 = GameImage.make(this, Frames2.frames_num7[1], sizeNum, Gpoint.make(xx, yy- dd));
		if (G.ShowWhat == G.Tag_Scores) {
			img_2.setVisible(false);
		}
		if (G.ShowWhat == G.Tag_Scores) {
			img_1.setVisible(false);
		}
		
		// In score-only mode the score row drops from y 476 to 446 and the row below stays empty.
		if (G.ShowWhat == G.Tag_Scores) {
			yy = 446;
		}
		
		GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.getpoints, GSize.make(254, 63), Gpoint.make(125, yy-5));
		LabelImage.make(this, Frames2.frames_num1, Gpoint.make(227, yy), G.USER_SCORES_TARGET, 1.0f);
		// The collect row sits 70 below the score row, e.g. 476 - 70 = 406.
		txt_collect = GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.txtcollect, GSize.make(108, 63), Gpoint.make(125, yy-dd));
		if (G.ShowWhat == G.Tag_Scores) {
			txt_collect.setVisible(false);
		}
		
		
		switch(G.ShowWhat){
		case G.Tag_Scores:
			break;
		case G.Tag_Brick:
			System.out.println("Tag_Brick");
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.brick1, GSize.make(30, 30), Gpoint.make(280, yy-dd-2));
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.cheng, GSize.make(18, 18), Gpoint.make(310, yy-dd-4));
			LabelImage.make(this, Frames2.frames_num1, Gpoint.make(340, yy-dd-4), G.USER_BRICK_TARGET, 1.0f);
			break;
		case G.Tag_Fruit:
			System.out.println("Tag_Fruit");
			int fruitSlot = 0;
			// Only types with a positive target get an icon, packed 40 apart: targets [0, 5, 2]
			// put fruit1 at x 260 and fruit2 at x 300.
			for (int i = 0, size = G.USER_FRUIT_TARGET.size(); i < size; i++) {
				if (G.USER_FRUIT_TARGET.get(i) > 0) {
					GameImage.make(this, AtlasCandy.atlas_game, fruitRes[i], GSize.make(30, 30), Gpoint.make(260+fruitSlot*40, yy-dd-2));
					fruitSlot++;
				}
			}
			break;
		case G.Tag_Candy:
			System.out.println("Tag_Candy");
			int candySlot = 0;
			for (int i = 0, size = G.USER_CANDY_TARGET.size(); i < size; i++) {
				if (G.USER_CANDY_TARGET.get(i) > 0) {
					GameImage.make(this, AtlasCandy.atlas_game, candyRes[i], GSize.make(30, 30), Gpoint.make(260+candySlot*40, yy-dd-2));
					candySlot++;
				}
			}
			break;
		case G.Tag_Snow:
			System.out.println("Tag_Snow");
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.sprite2, GSize.make(30, 30), Gpoint.make(260, yy-dd-2));
			break;
		case G.Tag_Special:
			System.out.println("Tag_Special");
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.cat, GSize.make(30, 30), Gpoint.make(260, yy-dd-2));
			break;
		}
		
		gp.addAction(move());
		// Swapping stays off while the panel is shown; the end action turns it back on.
		G.FLAG_TOUCH_SWAP_EN = false;
		System.out.println("G.GAME_STATE--~~~【"+G.GAME_STATE);
		// Sits on the whole group, so scene2d bubbling also delivers touches on any child, the
		// play button included; it starts the exit at once and marks the game ongoing.
		this.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				try {
					gp.addAction(moveBack(end));
				} catch (Exception e) {
					e.printStackTrace();
				}
				G.GAME_STATE = G.STATE_ONGOING;
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		float sizeScale = 1.1f;
		final Image play = GameImage.make(this, AtlasCandy.atlas_game, PkRes.playx, GSize.make(136*sizeScale, 55*sizeScale), Gpoint.make(240, 252));
		play.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Pulses the button to 1.1x and back over 0.2 s, then runs the same exit as a
				// touch on the panel.
				float scale = 1.1f;
				ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2 = Actions.scaleTo(1, 1, 0.1f);
				Action endAction = Actions.run(new Runnable(){
					@Override
					public void run() {
						try {
							gp.addAction(moveBack(end));
						} catch (Exception e) {
							e.printStackTrace();
						}
						G.GAME_STATE = G.STATE_ONGOING;
					}
				});
				SequenceAction seq = Actions.sequence(s1,s2, endAction);
				play.addAction(seq);
			}
		});
	}
	
	public static void make(){
		new Dialog_Start();
	}
	/**
	 * Slides +480 over 0.3 s, then 20 back and 20 forward, a net +480. The sound plays when this
	 * is called, not when the action starts.
	 */
	public static Action move(){
		GameMusic.play(GameMusic.SND_DIALOG_MOVE);
		MoveByAction byAction = Actions.moveBy(480, 0, 0.3f);
		MoveByAction by1 = Actions.moveBy(-20, 0, 0.1f);
		MoveByAction by2 = Actions.moveBy(20, 0, 0.1f);
		Action end = Actions.run(new Runnable(){
			@Override
			public void run() {
			}
		});
		SequenceAction seq = Actions.sequence(byAction, by1,by2,end);
		return seq;
	}
	/**
	 * Slides back to x -480 in 0.1 s, then runs the given action.
	 */
	public static Action moveBack(final Action end){
		MoveByAction byAction = Actions.moveBy(-480, 0, 0.1f);
		SequenceAction seq = Actions.sequence(byAction, end);
		return seq;
	}
	
	/**
	 * Field initialisers run before the constructor body, so end exists when the listeners are
	 * built; gp is read only when it runs.
	 */
	Action end = Actions.run(new Runnable(){
		@Override
		public void run() {
			try {
				gp.remove();
			} catch (Exception e) {
				e.printStackTrace();
			}
			G.FLAG_TOUCH_SWAP_EN = true;
			// Only chapter 1 levels 1 to 5 show a guide; every other level shows none.
			if (G.GAMECHP == 1 && G.GAMELEVEL == 1) {
				Dialog_Guide.make(GameScreen.stage, PkRes.guide1, true);
			} else if (G.GAMECHP == 1 && G.GAMELEVEL == 2) {
				Dialog_Guide.make(GameScreen.stage, PkRes.guide2, true);
			} else if (G.GAMECHP == 1 && G.GAMELEVEL == 3) {
				Dialog_Guide.make(GameScreen.stage, PkRes.guide3, true);
			} else if (G.GAMECHP == 1 && G.GAMELEVEL == 4) {
				Dialog_Guide.make(GameScreen.stage, PkRes.guide4, true);
			}  else if (G.GAMECHP == 1 && G.GAMELEVEL == 5) {
				Dialog_Guide.make(GameScreen.stage, PkRes.guideforall, true);
			} else if (G.GAMECHP == 1 && G.GAMELEVEL == 6) {
			} else {
				if (G.GAMECHP == 1){
				}
			}
		}
	});
	
	Group gp;
	Image txt_collect;
}
