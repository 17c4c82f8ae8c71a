/*
 * Builds the scrolling chapter map. show() puts a 480 x 1200 background group inside a vertically
 * scrolling pane, places the road pieces, the seven chapter entrances and their lock overlays, and
 * restores the scroll position kept in G.percentY. Lock state read from GameData decides which
 * entrances accept touches, where a hint image appears and which entrance pulses. Touching an
 * entrance goes through onImageClick to openChapter, which writes the chosen chapter into
 * G.GAMECHP, switches to the select screen and saves the scroll position back to G.percentY.
 * render() draws the stage and turns smooth scrolling on once, 50 frames after show().
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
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
import com.badlogic.gdx.scenes.scene2d.ui.Table;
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
import com.game.utils.Gpoint;
import com.game.widget.ScrollPane;

import java.util.ArrayList;

public class CharpterScreen_Scroll implements Screen
{
		/**
		 * Chapter numbers matched by openChapter's switch and stored in G.GAMECHP; each equals the
		 * index derived from which entrance image was touched.
		 */
		public static final int INDEX_CHP1 = 1;
		public static final int INDEX_CHP2 = 2;
		public static final int INDEX_CHP3 = 3;
		public static final int INDEX_CHP4 = 4;
		public static final int INDEX_CHP5 = 5;
		public static final int INDEX_CHP6 = 6;
		public static final int INDEX_CHP7 = 7;
		public static final int INDEX_CHP8 = 8;
		public static final int INDEX_CHP9 = 9;

		public static boolean FLAG_JUMP = false;//跳关
		public static ArrayList<Integer> resIdList = new ArrayList<Integer>();

		public static int flag_set_smooth = -1;

		public Stage stage = null;
		public Group gp_bg = null;

		public Vector2 p_center = new Vector2(240.0F, 400.0F);

		MyGame game;
		public CharpterScreen_Scroll(MyGame game)
		{
				this.game = game;
		}

		/**
		 * Virtual size of the stretch viewport; the map group built in show() is width by 1.5 x
		 * height, i.e. 480 x 1200.
		 */
		float width = 480.0F;
		float height = 800.0F;
		/**
		 * Chapter entrance images; openChapter identifies the touched chapter by comparing against
		 * these fields, so they must hold the images created in show().
		 */
		Image img_fang1 ;
		Image img_fang2 ;
		Image img_fang3 ;
		Image img_fang4 ;
		Image img_fang5 ;
		Image img_fang6 ;
		Image img_fang7 ;
		Image img_fang8 ;
		Image img_fang9 ;
		/**
		 * Created in show(); render() and openChapter both check it for null before use.
		 */
		ScrollPane pane = null;
		@Override
		public void show()
		{
				flag_init = true;
				G.name_screen = "CharpterScreen_Scroll";
				gLog.error("THIS IS :"+G.name_screen);
				// A new stage is built on every show(), so actors and listeners are created fresh
				// on each visit to this screen.
				stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(width, height));
				Gdx.input.setInputProcessor(stage);
				Gdx.input.setCatchBackKey(true);
				// Every key is consumed by returning true, but only BACK acts, going back to the
				// start screen with a button sound; setCatchBackKey above keeps the platform from
				// handling BACK itself.
				stage.addListener(new ClickListener()
				{
						@Override
						public boolean keyDown(InputEvent event, int keycode)
						{
								if (keycode == Keys.BACK)
								{
										MyGame.game.setScreen(MyGame.game.startScreen);
										GameMusic.play(GameMusic.SND_BTN);
								}
								return true;
						}
				});
				// The map is 1.5 screens tall (800 + 400 = 1200), so the 800-tall pane below has
				// 400 units of vertical travel.
				gp_bg = GameGroup.make(stage, 0, 0, width, height+height/2);
				//可纵向滚动的章节页面
				Table table = new Table();
				table.add(gp_bg);
	        pane = new ScrollPane(null);
	      	pane.setWidget(table);
	        pane.setBounds(0, 0, width, height);
	        stage.addActor(pane);
	        // Scrolling is vertical only and without overscroll; smooth scrolling starts off here
	        // and render() enables it later.
	        pane.setSmoothScrolling(false);
	        pane.setOverscroll(false, false);
	        pane.setScrollingDisabled(true,false);
	        // layout() runs before setScrollPercentY so the pane already knows its widget's height
	        // when the saved percentage is applied.
	        pane.layout();
	        //恢复上次记录的滚动位置
	        pane.setScrollPercentY(G.percentY);
	        tex_tietie = GameTex.make(PkRes.tietie_png);
	        // The base background covers y 0 to 800; the extension piece is 400 tall centred at
	        // 998, covering 798 to 1198, so the two overlap by 2 units.
	        GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.bgchapter,GSize.make(width, height), Gpoint.make(width/2, height/2));
	        GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.charpterplus,GSize.make(width, height/2), Gpoint.make(width/2, height+height/4-2));
	        
	        Group gp = gp_bg;
	        Texture tex = tex_tietie;
	        GSize gsz_tietie = GSize.make(width, 20);
	        Gpoint gp_tietie = Gpoint.make(width/2, height);

	        //道路
	        GSize size_r3 = GSize.make(259, 78);
	        // Road segments alternate two shapes up the map at y 544, 610, 744, 860 and 964; they
	        // are added before the entrances, so the entrances draw over them.
	        GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.road3, size_r3, Gpoint.make(267, 544));
	        
	        GSize size_r4 = GSize.make(164, 90);
	        GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.road4, size_r4, Gpoint.make(245, 610));
	        
	        size_r3 = GSize.make(259, 78);
	        GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.road3, size_r3, Gpoint.make(267, 744));
	        
	        size_r4 = GSize.make(164, 90);
	        GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.road4, size_r4, Gpoint.make(245, 860));
	        
	        size_r3 = GSize.make(259, 78);
	        GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.road3, size_r3, Gpoint.make(267, 964));
	        
	        //各章节入口，未解锁的章节盖上锁图
	        GSize size_fang1 = GSize.make(119, 153);
	        // Chapter 1 has no lock check, so its entrance always accepts touches.
	        img_fang1 = GameImage.make(gp_bg,AtlasCandy.atlas_notgame, PkRes.fang1, size_fang1, Gpoint.make(260, 198));
	        onImageClick(img_fang1);
	        GSize size_fang2 = GSize.make(127, 144);
	        img_fang2 = GameImage.make(gp_bg,AtlasCandy.atlas_notgame, PkRes.fang2, size_fang2, Gpoint.make(413, 358));
	        onImageClick(img_fang2);
	        
	        GSize size_lock = GSize.make(60, 60);
	        // A chapter counts as locked when its level 1 reports STATE_LOCKED. The lock image is
	        // centred on the entrance and ignores touches, so hits fall through to the entrance,
	        // which is itself disabled unless SelectScreen.flag_test is set.
	        int chp2LvEn = GameData.getLevelData(2, 1, GameData.STATE_LOCKED);
	        if(chp2LvEn  == GameData.STATE_LOCKED)
	        {
	        		Image img_lock = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, size_lock, Gpoint.make(413, 358));
	        		img_lock.setTouchable(Touchable.disabled);
	        		if(!SelectScreen.flag_test)
	        			img_fang2.setTouchable(Touchable.disabled);
	        }
	        
	        // The hint image needs all of: chapter 2 still locked, getThisChpZeroRate of chapter 1
	        // above 2, and chapter 1's level 48 in neither STATE_LOCKED nor STATE_LOCKED_UN.
	        final int CHP_LAST = 1;
	        if(chp2LvEn == GameData.STATE_LOCKED )
	        {
		        //下一章未解锁时，按上一章的进度显示提示
		        if(GameData.getThisChpZeroRate(CHP_LAST) > 2)
		        {
		        		if(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED) != GameData.STATE_LOCKED && GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED) != GameData.STATE_LOCKED_UN)
		        		{
		        				GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.tipsforscene, GSize.make(189, 70), Gpoint.make(373, 428));
		        				gLog.error("AAAAAAAAAAAAAAAAAAAAAA-2");
		        		}
		        }
	        }
	        // Chapters 3 to 7 repeat the chapter-2 pattern: entrance, lock overlay when its level
	        // 1 is locked, then the hint driven by the preceding chapter (CHP_LAST1 to CHP_LAST5
	        // are 2 to 6).
	        GSize size_fang3 = GSize.make(111, 136);
	        img_fang3 = GameImage.make(gp_bg,AtlasCandy.atlas_notgame, PkRes.fang3, size_fang3, Gpoint.make(104, 526));
	        onImageClick(img_fang3);
	        int chp3LvEn = GameData.getLevelData(3, 1, GameData.STATE_LOCKED);
	        if(chp3LvEn == GameData.STATE_LOCKED)
	        {
	        		Image img_lock = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, size_lock, Gpoint.make(104, 526));
	        		img_lock.setTouchable(Touchable.disabled);
	        		if(!SelectScreen.flag_test)
	        			img_fang3.setTouchable(Touchable.disabled);
	        }
	        final int CHP_LAST1 = 2;
	        if(chp3LvEn == GameData.STATE_LOCKED)
	        {
		        if(GameData.getThisChpZeroRate(CHP_LAST1) > 2)
		        {
		        		if(GameData.getLevelData(CHP_LAST1, 48, GameData.STATE_LOCKED) != GameData.STATE_LOCKED && GameData.getLevelData(CHP_LAST1, 48, GameData.STATE_LOCKED) != GameData.STATE_LOCKED_UN)
		        		{
		        				GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.tipsforscene, GSize.make(189, 70), Gpoint.make(136, 546));
		        				gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");

		        		}
		        }
	        }
	        // size_coming is reused as a scratch size for chapters 4 to 7 and for the banner
	        // further down.
	        GSize size_coming = GSize.make(131, 161);
	        img_fang4 = GameImage.make(gp_bg,AtlasCandy.atlas_notgame, PkRes.fang4, size_coming, Gpoint.make(383, 606));
	        onImageClick(img_fang4);
	        int chp4LvEn = GameData.getLevelData(4, 1, GameData.STATE_LOCKED);
	        if(chp4LvEn == GameData.STATE_LOCKED)
	        {
	        		Image img_lock = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, size_lock, Gpoint.make(383, 606));
	        		img_lock.setTouchable(Touchable.disabled);
	        		if(!SelectScreen.flag_test)
	        			img_fang4.setTouchable(Touchable.disabled);
	        }
	        final int CHP_LAST2 = 3;
	        if(chp4LvEn == GameData.STATE_LOCKED)
	        {
		        if(GameData.getThisChpZeroRate(CHP_LAST2) > 2)
		        {
		        		if(GameData.getLevelData(CHP_LAST2, 48, GameData.STATE_LOCKED) != GameData.STATE_LOCKED && GameData.getLevelData(CHP_LAST2, 48, GameData.STATE_LOCKED) != GameData.STATE_LOCKED_UN)
		        		{
		        				GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.tipsforscene, GSize.make(189, 70), Gpoint.make(383, 656));
		        				gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");
		        		}
		        }
	        }
	        
	        
	        size_coming = GSize.make(131, 148);
	        img_fang5 = GameImage.make(gp_bg,AtlasCandy.atlas_notgame, PkRes.fang5, size_coming, Gpoint.make(104, 680));
	        onImageClick(img_fang5);
	        int chp5LvEn = GameData.getLevelData(5, 1, GameData.STATE_LOCKED);
	        if(chp5LvEn == GameData.STATE_LOCKED)
	        {
	        		Image img_lock = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, size_lock, Gpoint.make(104, 680));
	        		img_lock.setTouchable(Touchable.disabled);
	        		if(!SelectScreen.flag_test)
	        			img_fang5.setTouchable(Touchable.disabled);
	        }
	        final int CHP_LAST3 = 4;
	        if(chp5LvEn == GameData.STATE_LOCKED)
	        {
		        if(GameData.getThisChpZeroRate(CHP_LAST3) > 2)
		        {
		        		if(GameData.getLevelData(CHP_LAST3, 48, GameData.STATE_LOCKED) != GameData.STATE_LOCKED && GameData.getLevelData(CHP_LAST3, 48, GameData.STATE_LOCKED) != GameData.STATE_LOCKED_UN)
		        		{
		        				GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.tipsforscene, GSize.make(189, 70), Gpoint.make(124, 730));
		        				gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");
		        		}
		        }
	        }
	        
	        
	        size_coming = GSize.make(117, 147);
	        img_fang6 = GameImage.make(gp_bg,AtlasCandy.atlas_notgame, PkRes.fang6, size_coming, Gpoint.make(365, 825));
	        onImageClick(img_fang6);
	        int chp6LvEn = GameData.getLevelData(6, 1, GameData.STATE_LOCKED);
	        if(chp6LvEn == GameData.STATE_LOCKED)
	        {
	        		Image img_lock = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, size_lock, Gpoint.make(365, 825));
	        		img_lock.setTouchable(Touchable.disabled);
	        		if(!SelectScreen.flag_test)
	        			img_fang6.setTouchable(Touchable.disabled);
	        }
	        final int CHP_LAST4 = 5;
	        if(chp6LvEn == GameData.STATE_LOCKED)
	        {
		        if(GameData.getThisChpZeroRate(CHP_LAST4) > 2)
		        {
		        		if(GameData.getLevelData(CHP_LAST4, 48, GameData.STATE_LOCKED) != GameData.STATE_LOCKED && GameData.getLevelData(CHP_LAST4, 48, GameData.STATE_LOCKED) != GameData.STATE_LOCKED_UN)
		        		{
		        				GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.tipsforscene, GSize.make(189, 70), Gpoint.make(365, 875));
		        				gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");
		        		}
		        }
	        }
	        size_coming = GSize.make(124, 133);
	        img_fang7 = GameImage.make(gp_bg,AtlasCandy.atlas_notgame, PkRes.fang7, size_coming, Gpoint.make(140, 917));
	        onImageClick(img_fang7);
	        int chp7LvEn = GameData.getLevelData(7, 1, GameData.STATE_LOCKED);
	        if(chp7LvEn == GameData.STATE_LOCKED)
	        {
	        		Image img_lock = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.chplock, size_lock, Gpoint.make(140, 917));
	        		img_lock.setTouchable(Touchable.disabled);
	        		if(!SelectScreen.flag_test)
	        			img_fang7.setTouchable(Touchable.disabled);
	        }
	        final int CHP_LAST5 = 6;
	        if(chp7LvEn == GameData.STATE_LOCKED)
	        {
		        if(GameData.getThisChpZeroRate(CHP_LAST5) > 2)
		        {
		        		if(GameData.getLevelData(CHP_LAST5, 48, GameData.STATE_LOCKED) != GameData.STATE_LOCKED && GameData.getLevelData(CHP_LAST5, 48, GameData.STATE_LOCKED) != GameData.STATE_LOCKED_UN)
		        		{
		        				GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.tipsforscene, GSize.make(189, 70), Gpoint.make(130, 967));
		        				gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");
		        		}
		        }
	        }
	        
	   
	       // The banner spans the full 480 width and is 121 tall, centred at y 1140, near the top
	       // of the 1200-unit map.
	       float ax = 1.0f;
	       size_coming = GSize.make(480*ax , 121*ax );
	       GameImage.make(gp_bg,AtlasCandy.atlas_notgame, PkRes.comingsoon, size_coming, Gpoint.make(240, 1140));
   
	        //最新解锁的章节入口持续缩放
	        if(chp2LvEn == GameData.STATE_LOCKED && chp3LvEn == GameData.STATE_LOCKED && chp4LvEn == GameData.STATE_LOCKED && chp5LvEn == GameData.STATE_LOCKED && chp6LvEn == GameData.STATE_LOCKED && chp7LvEn == GameData.STATE_LOCKED)
	        {	
	        		// Exactly one entrance pulses: each later branch requires its chapter unlocked
	        		// and every higher chapter locked, so the highest unlocked chapter wins, and
	        		// chapter 1 pulses only when 2 to 7 are all locked. Example: chapters 2 and 3
	        		// unlocked, 4 to 7 locked; the first test fails on chapter 2, the second on
	        		// chapter 3, the third matches and fang3 pulses.
	        		img_fang1.addAction(scaleForever());
	        }
	        else
	        {
		        if(chp2LvEn != GameData.STATE_LOCKED && chp3LvEn == GameData.STATE_LOCKED && chp4LvEn == GameData.STATE_LOCKED && chp5LvEn == GameData.STATE_LOCKED && chp6LvEn == GameData.STATE_LOCKED && chp7LvEn == GameData.STATE_LOCKED)
		        {
		        		img_fang2.addAction(scaleForever());
		        }
		        else
		        {
			        if(chp3LvEn != GameData.STATE_LOCKED && chp4LvEn == GameData.STATE_LOCKED && chp5LvEn == GameData.STATE_LOCKED && chp6LvEn == GameData.STATE_LOCKED && chp7LvEn == GameData.STATE_LOCKED)
			        {
			        		img_fang3.addAction(scaleForever());
			        }
			        else
			        {
			        		if(chp4LvEn != GameData.STATE_LOCKED && chp5LvEn == GameData.STATE_LOCKED && chp6LvEn == GameData.STATE_LOCKED && chp7LvEn == GameData.STATE_LOCKED)
	        				{
	        					img_fang4.addAction(scaleForever());
	        				}
	        				else
			        		{
			        				if(chp5LvEn != GameData.STATE_LOCKED && chp6LvEn == GameData.STATE_LOCKED && chp7LvEn == GameData.STATE_LOCKED)
		        					{
		        						img_fang5.addAction(scaleForever());
		        					}
		        					else 
		        					{
			        					if(chp6LvEn != GameData.STATE_LOCKED && chp7LvEn == GameData.STATE_LOCKED)
		        						{
		        								img_fang6.addAction(scaleForever());
		        						} 
		        						else
		        						{
		        							if(chp7LvEn != GameData.STATE_LOCKED)
		        							{
		        									img_fang7.addAction(scaleForever());
		        							}
		        						}
		        					}
			        		}
			        }
		        }
	        }
	        GameMusic.BgMusicPlayStop();
	        // count is reset at the end of every show(), so render() switches smooth scrolling on
	        // 50 frames into each visit.
	        count = 0;
				
		}
	  
		
		/**
		 * Builds a 1-second loop: scale up to 1.1 over 0.5 s, back to 1.0 over 0.5 s, repeated
		 * until removed. A fresh action is built per call because an action runs on a single
		 * actor.
		 */
		public Action scaleForever()
		{
			float t=0.5f;
		  ScaleToAction s1 = Actions.scaleTo(1.1f, 1.1f, t);
		  ScaleToAction s2 = Actions.scaleTo(1f, 1f, t);
		  SequenceAction seq = Actions.sequence(s1, s2);
		  return Actions.forever(seq);
		}
		
		Texture tex_tietie = null;
		
		boolean flag_init = true;
		@Override
		public void render(float delta)
		{
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
				stage.act();
				stage.draw();
				// count grows every frame, so this is true on exactly one frame after each reset
				// in show(); smooth scrolling then stays on until the next show() turns it off.
				if(count == 50 && pane != null)
				{
						pane.setSmoothScrolling(true);
				}
				count++;
		}
		int count = 0;
		@Override
		public void resize(int width, int height)
		{
		}
		
		/**
		 * The chapter opens on touch down, not on release; returning super.touchDown keeps
		 * ClickListener's own press tracking working.
		 */
		public void onImageClick(final Image img)
		{
				img.addListener(new ClickListener()
				{
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
						{
								GameMusic.play(GameMusic.SND_BTN);
								openChapter(img);
								return super.touchDown(event, x, y, pointer, button);
						}
				});
		}
		
		public void openChapter(Image img)
		{
			
				// index stays -1 if img matches none of the entrance fields; no case matches then
				// and G.GAMECHP keeps its old value.
				int index = -1;
				
				if(img.equals(img_fang1))
				{
						index = 1;
				}
				if(img.equals(img_fang2))
				{
						index = 2;
				}
				if(img.equals(img_fang3))
				{
						index = 3;
				}
				if(img.equals(img_fang4))
				{
						index = 4;
				}
				if(img.equals(img_fang5))
				{
						index = 5;
				}
				if(img.equals(img_fang6))
				{
						index = 6;
				}
				if(img.equals(img_fang7))
				{
						index = 7;
				}
				if(img.equals(img_fang8))
				{
						index = 8;
				}
				if(img.equals(img_fang9))
				{
						index = 9;
				}
				// Remembering the previous chapter lets SelectScreen state be cleared only when
				// the chosen chapter differs from the one stored before.
				int lastChp = G.GAMECHP;
		    	switch(index)
		    	{
		    			case INDEX_CHP1:
		    			{
				
									G.GAMECHP = CharpterScreen_Scroll.INDEX_CHP1;	
									break;
		    			}
							case INDEX_CHP2:
							{
									G.GAMECHP = CharpterScreen_Scroll.INDEX_CHP2;	
									break;
							}
							case INDEX_CHP3:
							{
									
									G.GAMECHP = CharpterScreen_Scroll.INDEX_CHP3;
									break;
							}
							case INDEX_CHP4:
							{
									G.GAMECHP = CharpterScreen_Scroll.INDEX_CHP4;	
									break;
							}
							case INDEX_CHP5:
							{
								G.GAMECHP = CharpterScreen_Scroll.INDEX_CHP5;	
								break;
							}
							case INDEX_CHP6:
							{
								G.GAMECHP = CharpterScreen_Scroll.INDEX_CHP6;	
								break;
							}
							case INDEX_CHP7:
							{
								G.GAMECHP = CharpterScreen_Scroll.INDEX_CHP7;	
								break;
							}
							case INDEX_CHP8:
							{
								G.GAMECHP = CharpterScreen_Scroll.INDEX_CHP8;	
								break;
							}
							case INDEX_CHP9:
							{
								G.GAMECHP = CharpterScreen_Scroll.INDEX_CHP9;	
								break;
							}
						}
		    		
		    			if(lastChp != G.GAMECHP)//如果换了一个地图
		    				SelectScreen.clear();
				
							// The scroll position is saved after the screen switch; hide() here
							// only logs, so the pane still holds where the player left it, and
							// show() restores it on the next visit.
							game.setScreen(MyGame.game.selectScreen);
							if(pane != null)
							{
									G.percentY = pane.getScrollPercentY();
									gLog.error("record: percentY="+G.percentY);
							}
		}
		
		@Override
		public void hide()
		{
				gLog.error("CharpterScreen_Scroll Hide");
		}
	
		@Override
		public void pause()
		{
				gLog.error("CharpterScreen_Scroll Pause:"+G.name_screen);
		}
	
		@Override
		public void resume()
		{
			gLog.error("CharpterScreen_Scroll resume");
		}
		
		@Override
		public void dispose()
		{
			gLog.error("CharpterScreen_Scroll Dispose");
		}
}
