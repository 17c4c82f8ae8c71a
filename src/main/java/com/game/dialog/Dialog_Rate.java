/*
 * Shows a rate prompt that slides in from the left, blocks board swaps while open, and slides out
 * when either button is tapped. The constructor adds the group to GameScreen.stageX at x = -480,
 * starts the move() slide and clears G.FLAG_TOUCH_SWAP_EN. A tap pulses the button, then runs
 * moveBack with the shared end action, which removes the group and re-enables swaps. The rate
 * button also records the rating through GameData and calls the platform Rate hook; the later
 * button records the dismissal.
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
import com.game.data.GameData;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;

public class Dialog_Rate extends Group {

	Image txt_collect;
	Group gp;
	String[] candyRes = {PkRes.candy0, PkRes.candy1, PkRes.candy2, PkRes.candy3,
			PkRes.candy4 };

	String[] fruitRes = {PkRes.fruit0, PkRes.fruit1, PkRes.fruit2 };	

	/**
	 * Created once per dialog and handed to moveBack by both buttons. Removal and re-enabling
	 * swaps therefore happen only after the slide-out finishes.
	 */
	Action end=Actions.run(new Runnable() {
		public void run() {
			try {gp.remove();} catch (Exception e) {e.printStackTrace();}
			G.FLAG_TOUCH_SWAP_EN = true;
		}
	});
	
	public Dialog_Rate(){
		setSize(480, 800);
		// Starts one group width left of view; move() shifts it by +480 to x = 0.
		setPosition(-480, 0);
		GameScreen.stageX.addActor(this);
		gp = this;
		// The grey layer is 480*3 = 1440 wide, three times the group's width.
		GameImage.make(this, AtlasCandy.atlas_game, PkRes.bggrey, 
				GSize.make(480*3, 800), 
				Gpoint.make(240, 400));
		
		GameImage.make(this, AtlasCandy.atlas_game, PkRes.dialograte,
				GSize.make(380, 366),
				Gpoint.make(240, 400));
		gp.addAction(move());
		// Swaps stay disabled until end runs, so they remain off for as long as neither button has
		// been tapped.
		G.FLAG_TOUCH_SWAP_EN = false;
		
		System.out.println("G.GAME_STATE--~~~【" + G.GAME_STATE);		
		
		float btnScale = 1.0f;

		final Image play = GameImage.make(this, AtlasCandy.atlas_game, PkRes.xxrate, GSize.make(103*btnScale,46*btnScale),
				Gpoint.make(319, 290));
		play.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				// Pulse: scale up to 1.1 in 0.1s, then back to 1 in 0.1s. The sequence runs
				// endAction only after both steps, so the dialog starts leaving about 0.2s after
				// the tap.
				float scale = 1.1f;
				ScaleToAction s1, s2;
				s1 = Actions.scaleTo(scale, scale, 0.1f);
				s2 = Actions.scaleTo(1, 1, 0.1f);
				
				Action endAction=Actions.run(new Runnable() {
					public void run() {
						
						try {gp.addAction(moveBack(end));} catch (Exception e) {e.printStackTrace();}
						
						GameData.putHavaRate();
						MyGame.game.androidUtils.Rate();						

					}
				});
				
				SequenceAction seq=Actions.sequence(s1, s2, endAction);
				play.addAction(seq);
			}
		});

		final Image later = GameImage.make(this, AtlasCandy.atlas_game, PkRes.xxlater, GSize.make(103*btnScale,46*btnScale),
				Gpoint.make(165, 290));
		later.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				float scale = 1.1f;
				ScaleToAction s1, s2;
				s1 = Actions.scaleTo(scale, scale, 0.1f);
				s2 = Actions.scaleTo(1, 1, 0.1f);
				Action endAction=Actions.run(new Runnable() {
					public void run() {
						try {gp.addAction(moveBack(end));} catch (Exception e) {e.printStackTrace();}
						GameData.putLaterClicked();
					}
				});
				SequenceAction seq=Actions.sequence(s1, s2, endAction);
				later.addAction(seq);
			}
		});
			
	}
	
	public static void make(){
		new Dialog_Rate();		
	}
	
	
	/**
	 * Slides +480 in 0.25s, from x -480 to 0. It then moves -20 and +20 over 0.1s each for a small
	 * bounce, ending at x = 0. The trailing run action does nothing.
	 */
	public static Action move(){
		MoveByAction byAction ;
		byAction = Actions.moveBy(480, 0, 0.25f);
		MoveByAction by1=Actions.moveBy(-20, 0, 0.1f);
		MoveByAction by2=Actions.moveBy(20, 0, 0.1f);
		Action end=Actions.run(new Runnable() {
			public void run() {
			}
		});
		SequenceAction seq=Actions.sequence(byAction, by1,by2,end);
		return seq;
	}
	
	/**
	 * Reverses the entry in 0.1s, from x 0 back to -480, and only then runs the given action, so
	 * the caller's cleanup follows the slide.
	 */
	public static Action moveBack(Action end){
		MoveByAction byAction ;
		byAction = Actions.moveBy(-480, 0, 0.1f);
		SequenceAction seq=Actions.sequence(byAction,end);
		return seq;
	}
}
