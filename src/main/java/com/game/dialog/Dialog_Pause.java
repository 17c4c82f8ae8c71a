/*
 * Builds the pause overlay: a grey full-screen layer, a paused panel, three command buttons and
 * on/off toggles for sound and music. make wires each button to its listener class, records the
 * buttons in the static imgList, then hides them. Each toggle is a pair of images stacked at one
 * point, and the front one shows the current setting. Because scene2d hit-tests the frontmost
 * child first, that front image is the one that receives the touch. A touch swaps the pair's
 * order, writes the new setting through GameData and reloads the matching G flag from it.
 */
package com.game.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.data.GameData;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

import java.util.ArrayList;

public class Dialog_Pause extends Group {
	
	/**
	 * Shared by every pause overlay. make clears it and refills it with resume, retry and menu in
	 * that order, so indexes 0, 1 and 2 map to those buttons.
	 */
	public static ArrayList<Image> imgList = new ArrayList<Image>();	
	public static boolean flag_set = false;	
	public static int step = 0,index = 0;
	
	public Dialog_Pause() {
		super();
	}
	
	public static Dialog_Pause make(Stage stage_parent,boolean isVisible){
		Dialog_Pause dialogo= new Dialog_Pause();
		stage_parent.addActor(dialogo);
		dialogo.setPosition(0, 0);
		dialogo.setSize(480, 800);
		dialogo.setVisible(isVisible);
		
		
		GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.bggrey, 
				GSize.make(480,800),
				Gpoint.make(240, 400));
		
		Image img = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.bgpaused,
				GSize.make(438,482),
				Gpoint.make(240, 400));
		float w = img.getWidth(),h = img.getHeight();
		
		//btn size factor
		float btnScale = 0.95f;
		//btn width
		int btn_width = 138;		
		
		//resume
		Gpoint p_pause = Gpoint.make(240,489);
		// Each button is 138*0.95 = 131.1 by 61*0.95 = 57.95. The three are stacked on the panel
		// centre at y 489, 402 and 319, which are 87 and 83 apart.
		Image img_resume = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.resume,
				GSize.make(btn_width*btnScale, 61*btnScale),
				p_pause);
		img_resume.addListener(new ResumeClickListener(img_resume));
		//retry
		Gpoint p_retry = Gpoint.make(240,402);
		Image img_retry = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.retry,
				GSize.make(btn_width*btnScale, 61*btnScale),
				p_retry);
		img_retry.addListener(new RetryClickListener(img_retry));
		//menu
		Gpoint p_menu = Gpoint.make(240,319);
		Image img_menu = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.menu,
				GSize.make(btn_width*btnScale, 61*btnScale),
				p_menu);
		img_menu.addListener(new MenuClickListener(img_menu));
		
		imgList.clear();	imgList.add(img_resume);
		imgList.add(img_retry);	imgList.add(img_menu);
		// All three start invisible, so they are neither drawn nor hit by touches until something
		// makes them visible again.
		for (int i = 0; i < imgList.size(); i++) {imgList.get(i).setVisible(false);}
		//sound&&music
		int gap = 57,ax = 240-gap,ay = 232;
		// The sound pair sits at x 240-57 = 183, y 232. Its width stays 60, while its height is 53
		// divided by G.MY_SCALE.
		GSize size_sound = GSize.make(60, 53f/G.MY_SCALE);
		final Image img_sound1 = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.sound01, size_sound, Gpoint.make(ax, ay));
		final Image img_sound2 = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.sound02, size_sound, Gpoint.make(ax, ay));		
		// The flag is refreshed from stored data before ordering, so the front image matches what
		// GameData holds. When sound is on, sound1 is in front; when off, sound1 is sent back and
		// sound2 is left on top.
		G.EN_SOUND = GameData.getSoundData();
		if(G.EN_SOUND){
			img_sound1.toFront();
		}else if(!G.EN_SOUND){
			img_sound1.toBack();
		}		
		// Touching sound1, the on image, brings sound2 forward and stores false. The flag is read
		// back from GameData rather than assigned, so it mirrors the persisted value.
		img_sound1.addListener(new ClickListener(){public boolean touchDown(
				InputEvent event, float x, float y, int pointer, int button){
			img_sound2.toFront();
			GameData.setSoundData(false);
			G.EN_SOUND = GameData.getSoundData();
			return super.touchDown(event, x, y, pointer, button);
		}});
		img_sound2.addListener(new ClickListener(){public boolean touchDown(
				InputEvent event, float x, float y, int pointer, int button){
			img_sound1.toFront();
			GameData.setSoundData(true);
			G.EN_SOUND = GameData.getSoundData();
			return super.touchDown(event, x, y, pointer, button);
		}});
		
		
		// The music pair sits at x 240+57+10 = 307, ten units further from centre than the sound
		// pair is on the other side.
		ax = 240+gap+10;
		final Image img_music1 = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.music01, size_sound, Gpoint.make(ax, ay));
		final Image img_music2 = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.music02, size_sound, Gpoint.make(ax, ay));
		G.EN_MUSIC = GameData.getMusicData();
		if(G.EN_MUSIC){
			img_music1.toFront();
		}else if(!G.EN_MUSIC){
			img_music1.toBack();
		}	
		img_music1.addListener(new ClickListener(){public boolean touchDown(
				InputEvent event, float x, float y, int pointer, int button){
			img_music2.toFront();
			GameData.setMusicData(false);
			G.EN_MUSIC = GameData.getMusicData();
			// The music call comes after the flag is reloaded, so it sees the new setting.
			GameMusic.BgMusicPlayStop();
			return super.touchDown(event, x, y, pointer, button);
		}});
		img_music2.addListener(new ClickListener(){public boolean touchDown(
				InputEvent event, float x, float y, int pointer, int button){
			img_music1.toFront();
			GameData.setMusicData(true);
			G.EN_MUSIC = GameData.getMusicData();
			GameMusic.BgMusicPlayStop();
			return super.touchDown(event, x, y, pointer, button);
		}});
		
		
		return dialogo;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
}
