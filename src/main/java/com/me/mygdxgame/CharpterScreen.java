/*
 * Shows the chapter map. show rebuilds a 480x800 stretched stage each time the screen appears and
 * layers the background, five chapter images, lock icons, hint badges, roads and a coming-soon
 * image into one group, then sets one chapter pulsing. Each chapter's lock state comes from
 * GameData, and a locked image stops taking touches unless SelectScreen.flag_test is set. Touching
 * a chapter stores its number in G.GAMECHP and switches to the select screen, while the Android
 * back key or the static FLAG_JUMP flag return to the start screen.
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
import com.badlogic.gdx.scenes.scene2d.Touchable;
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

import java.util.ArrayList;

public class CharpterScreen implements Screen {
	public static final int INDEX_CHP1=1;
	public static final int INDEX_CHP2=2;
	public static final int INDEX_CHP3=3;
	public static final int INDEX_CHP4=4;
	public static final int INDEX_CHP5=5;
	
	/**
	 * Polled by render each frame; when set, render switches to the start screen once and clears
	 * it.
	 */
	public static boolean FLAG_JUMP=false;
	
	public static ArrayList<Integer> resIdList=new ArrayList<Integer>();
	
	/**
	 * Replaced by a new Stage on every show, so actors and listeners do not carry over between
	 * visits.
	 */
	public Stage stage=null;
	
	/**
	 * openChapter compares the touched image against these fields to find the chapter number; show
	 * reassigns them.
	 */
	Image img_fang1;
	Image img_fang2;
	Image img_fang3;
	Image img_fang4;
	Image img_fang5;
	
	public Group gp_bg=null;
	
	public Vector2 p_center = new Vector2(240.0f, 400.0f);

	/**
	 * Virtual resolution of the viewport; all sizes and positions below are in these units.
	 */
	float width = 480.0f;
	float height = 800.0f;
	
	MyGame game;
	public CharpterScreen(MyGame game) {
		this.game=game;
	}

	
	@Override
	public void show() {
		G.name_screen="CharpterScreen";
		gLog.error("THIS IS :"+G.name_screen);
		
		gLog.error("charpter show");
		// StretchViewport fills the whole screen without keeping the 480:800 aspect ratio.
		stage=new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(width, height));
		
		Gdx.input.setInputProcessor(stage);
		// Catching the back key makes Android deliver it to the stage as a keyDown instead of
		// leaving the activity.
		Gdx.input.setCatchBackKey(true);
		
		stage.addListener(new ClickListener() {
			// Returns true for every key, so the stage consumes all key presses, not only BACK.
			public boolean keyDown (InputEvent event, int keycode) {
				if (keycode == Keys.BACK) {
					MyGame.game.setScreen(MyGame.game.startScreen);
					GameMusic.play(GameMusic.SND_BTN);
				}
				return true;
			}
		});
		
		// Children of a scene2d group draw in the order they are added, so each lock icon and
		// badge made after its chapter image draws on top of it.
		gp_bg=GameGroup.make(stage, 0, 0, 1, 1);
		Image img_bg=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.bgchapter, 
				GSize.make(width, height), Gpoint.make(width/2, height/2));
		
		if(img_bg!=null){
			System.out.println("【【【【【【【【【【Bg is not null");
		}else{
			System.out.println("【【【【【【【【【【Bg is  null");
		}
		
		
		GSize size_fang1=GSize.make(175, 153);
		img_fang1=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fang1, 
				size_fang1, Gpoint.make(118, 208));
		onImageClick(img_fang1);

		GSize size_fang2=GSize.make(127, 144);
		img_fang2=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fang2, 
				size_fang2, Gpoint.make(373, 378));
		onImageClick(img_fang2);

		GSize size_lock=GSize.make(60, 60);
		
    	// Chapter 2 counts as locked when getLevelData(2, 1, ...) returns STATE_LOCKED; the same
    	// test decides chapters 3 to 5 below.
    	int chp2LvEn=GameData.getLevelData(2, 1, GameData.STATE_LOCKED);
    	
    	if(chp2LvEn==GameData.STATE_LOCKED)
		{
			GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, 
			size_lock, Gpoint.make(373, 378));
			if(!SelectScreen.flag_test)
			{
				// Locked chapters stay clickable only when SelectScreen.flag_test is set.
				img_fang2.setTouchable(Touchable.disabled);
			}
		}
    	
		if(chp2LvEn==GameData.STATE_LOCKED)
		{
			gLog.error("AAAAAAAAAAAAAAAAAAAAAA");
			// The hint badge appears only while chapter 2 is locked, chapter 1's
			// getThisChpZeroRate is above 2, and level 48 of chapter 1 is neither STATE_LOCKED nor
			// STATE_LOCKED_UN. It sits 50 units off the chapter 2 image on y.
			if(GameData.getThisChpZeroRate(1)>2)
			{
				gLog.error("AAAAAAAAAAAAAAAAAAAAAA-1");
				if((GameData.getLevelData(1, 48, GameData.STATE_LOCKED)!=GameData.STATE_LOCKED) &&
				   (GameData.getLevelData(1, 48, GameData.STATE_LOCKED)!=GameData.STATE_LOCKED_UN))
				{
					GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.tipsforscene, 
							GSize.make(189, 70), Gpoint.make(373, 428));
					gLog.error("AAAAAAAAAAAAAAAAAAAAAA-2");
				}
			}
		}
		
		
		GSize size_fang3=GSize.make(111, 136);
		img_fang3=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fang3, 
				size_fang3, Gpoint.make(136, 496));
		onImageClick(img_fang3);
		
		
    	int chp3LvEn=GameData.getLevelData(3, 1, GameData.STATE_LOCKED);
		
		if(chp3LvEn==GameData.STATE_LOCKED)
		{
			GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, 
					size_lock, Gpoint.make(136, 496));
			
			if(!SelectScreen.flag_test){
				img_fang3.setTouchable(Touchable.disabled);
			}
		}
		
		// Same hint rule as for chapter 2, written as one condition. Short-circuit evaluation
		// skips the GameData calls once an earlier part is false.
		if(chp3LvEn==GameData.STATE_LOCKED && 
				   GameData.getThisChpZeroRate(2)>2 &&
				   (GameData.getLevelData(2, 48, GameData.STATE_LOCKED)!=GameData.STATE_LOCKED) &&
				   (GameData.getLevelData(2, 48, GameData.STATE_LOCKED)!=GameData.STATE_LOCKED_UN))
		{
			GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.tipsforscene, 
					GSize.make(189, 70), Gpoint.make(136, 546));
				gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");
		}
			
		
		GSize size_rd1=GSize.make(191, 74);
		// Roads are added between chapter images, so later chapter images draw over them where
		// they overlap.
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.road1, 
				size_rd1, Gpoint.make(240, 556));

		
		GSize size_fang4=GSize.make(131, 161);
		img_fang4=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fang4, 
				size_fang4, Gpoint.make(375, 596));
		onImageClick(img_fang4);
				
		int chp4LvEn=GameData.getLevelData(4, 1, GameData.STATE_LOCKED);
		System.out.println("chp4LvEn----"+chp4LvEn);
		if(chp4LvEn==GameData.STATE_LOCKED)
		{
			GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, 
			size_lock, Gpoint.make(375, 596));
			if(!SelectScreen.flag_test)
			{
				img_fang4.setTouchable(Touchable.disabled);
			}
		}
		
		if(chp4LvEn==GameData.STATE_LOCKED && 
				GameData.getThisChpZeroRate(3)>2 &&
				   (GameData.getLevelData(3, 48, GameData.STATE_LOCKED)!=GameData.STATE_LOCKED) &&
				   (GameData.getLevelData(3, 48, GameData.STATE_LOCKED)!=GameData.STATE_LOCKED_UN))
		{
				
			GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.tipsforscene, 
					GSize.make(189, 70), Gpoint.make(375, 646));
				gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");
		}

		
		GSize size_rd2=GSize.make(164, 90);
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.road2, 
				size_rd2, Gpoint.make(230, 630));
		
		
		
		
		
		
		GSize size_fang5=GSize.make(131, 148);
		img_fang5=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.fang5, 
				size_fang5, Gpoint.make(136, 696));
		onImageClick(img_fang5);

		int chp5LvEn=GameData.getLevelData(5, 1, GameData.STATE_LOCKED);
    	System.out.println("chp5LvEn----"+chp5LvEn);
		if(chp5LvEn==GameData.STATE_LOCKED)
		{
			GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, 
								size_lock, Gpoint.make(136, 696));
			
			if(!SelectScreen.flag_test)
			{
				img_fang5.setTouchable(Touchable.disabled);
			}
		}
		
		if(chp5LvEn==GameData.STATE_LOCKED && 
			GameData.getThisChpZeroRate(4)>2 &&
			 (GameData.getLevelData(4, 48, GameData.STATE_LOCKED)!=GameData.STATE_LOCKED) &&
			 (GameData.getLevelData(4, 48, GameData.STATE_LOCKED)!=GameData.STATE_LOCKED_UN))
		{
			
			GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.tipsforscene, 
					GSize.make(189, 70), Gpoint.make(136, 746));
			gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");
		}
		
		
		GSize size_coming=GSize.make(162, 142);
		Image img_coming=GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.comingsoon, 
				size_coming, Gpoint.make( 380, 756));
		// setScale only changes how the image draws; its layout size stays 162x142.
		img_coming.setScale(0.7f);
		
		
		// Pulse the furthest chapter that is not locked
		if (chp2LvEn == GameData.STATE_LOCKED && chp3LvEn == GameData.STATE_LOCKED
				&& chp4LvEn == GameData.STATE_LOCKED && chp5LvEn == GameData.STATE_LOCKED) {
			// Exactly one image pulses at most. For example, with chapters 2 and 3 unlocked and 4
			// and 5 locked, the first two branches fail and the third matches, so fang3 pulses.
			// With every chapter unlocked, fang5 pulses.
			img_fang1.addAction(scaleForever());
		} else if (chp2LvEn != GameData.STATE_LOCKED && chp3LvEn == GameData.STATE_LOCKED
				&& chp4LvEn == GameData.STATE_LOCKED && chp5LvEn == GameData.STATE_LOCKED) {
			img_fang2.addAction(scaleForever());
		} else if (chp3LvEn != GameData.STATE_LOCKED
				&& chp4LvEn == GameData.STATE_LOCKED && chp5LvEn == GameData.STATE_LOCKED) {
			img_fang3.addAction(scaleForever());
		} else if (chp4LvEn != GameData.STATE_LOCKED && chp5LvEn == GameData.STATE_LOCKED) {
			img_fang4.addAction(scaleForever());
		} else if(chp5LvEn!=GameData.STATE_LOCKED){
			img_fang5.addAction(scaleForever());
		}
		
		
	
        GameMusic.BgMusicPlayStop();
        
        System.out.println("charpter screen ======" + resIdList);
		
	}
	
	/**
	 * One cycle lasts 1 s: 0.5 s up to 1.1 and 0.5 s back to 1, repeated forever. A new action is
	 * built per call because an action runs on only one actor.
	 */
	public Action scaleForever() {
		float duration=0.5f;
		ScaleToAction s1 = Actions.scaleTo(1.1f, 1.1f,duration);
		ScaleToAction s2 = Actions.scaleTo(1f, 1f, duration);
		SequenceAction seq = Actions.sequence(s1, s2);
		return Actions.forever(seq);
	}
	
	/**
	 * Reacts on touchDown, so a chapter opens as soon as it is pressed rather than on release.
	 */
	public void onImageClick(final Image img) {
		img.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				GameMusic.play(GameMusic.SND_BTN);
				
				openChapter(img);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	   
	public void openChapter(final Image img) {
		
		int index=-1;
		
		// Image does not override equals, so this is an identity check. An image matching none of
		// the fields leaves index at -1, and the default case keeps G.GAMECHP unchanged.
		if(img.equals(img_fang1)){index=1;}
		if(img.equals(img_fang2)){index=2;}
		if(img.equals(img_fang3)){index=3;}
		if(img.equals(img_fang4)){index=4;}
		if(img.equals(img_fang5)){index=5;}
		
		int lastChp=G.GAMECHP;
		switch (index) {
		case 1:
			G.GAMECHP=1;
			break;
		case 2:
			G.GAMECHP=2;
			break;
		case 3:
			G.GAMECHP=3;
			break;
		case 4:
			G.GAMECHP=4;
			break;
		case 5:
			G.GAMECHP=5;
			break;

		default:
			break;
		}
		
		
		// SelectScreen.clear() runs only when the chosen chapter differs from the previous one;
		// reopening the same chapter skips it.
		if(lastChp!=G.GAMECHP){
			SelectScreen.clear();
		}
		
		// Game.setScreen calls hide on this screen and show on the select screen.
		game.setScreen(MyGame.game.selectScreen);

	}
	
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The no-argument act uses the frame's delta time itself, so the delta parameter goes
		// unused here.
		stage.act();
		stage.draw();

		// Checked after drawing, so the current frame is still shown before the switch.
		if (FLAG_JUMP) {
			MyGame.game.setScreen(MyGame.game.startScreen);
			GameMusic.play(GameMusic.SND_BTN);
			FLAG_JUMP=false;
		}
		
	}

	@Override
	public void hide() {
		gLog.error("CharpterScreen Hide");
		
	}

	@Override
	public void pause() {
		
		// Sets the screen name again so it names this screen even if another screen changed it.
		G.name_screen="CharpterScreen";
		
		gLog.error("CharpterScreen Pause:"+G.name_screen);
		
	}

	@Override
	public void resume() {
		
		gLog.error("CharpterScreen resume");
		// Resume does not rebuild the stage; it only calls LoadScreen.loadPack().
		LoadScreen.loadPack();
	}

	@Override
	public void dispose() {
		gLog.error("CharpterScreen Dispose");
		
		
	}

}
