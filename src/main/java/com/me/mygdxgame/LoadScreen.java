/*
 * Shows a loading image while the menu atlas and, on first load, the music and sound assets stream
 * in through static AssetManagers. show() clears the managers and queues the assets; render()
 * advances them each frame and, once both report full progress, stores the atlas in AtlasCandy,
 * frees the loading texture and moves on. G.flag_game_2_menu selects the path: when set, the
 * in-game atlas is freed, music is not reloaded and the chapter map follows; otherwise the start
 * screen follows.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.Pk;
import com.game.res.PkRes;
import com.game.res.ResLoad;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

public class LoadScreen implements Screen
{
		/**
		 * Static, so the managers and everything loaded into them outlive any single LoadScreen
		 * and are reachable from other screens.
		 */
		public static AssetManager am_notgame = new AssetManager();
		public static AssetManager am_game = new AssetManager();
		public static AssetManager am_music = new AssetManager();
	
		public Stage stage = null;
		public Group gp_bg = null;
		MyGame game = null;
		
	
		public Texture tex_loading = null;

		public LoadScreen(MyGame game)
		{
				this.game = game;
		}
		
		@Override
		public void show()
		{
				if(G.flag_game_2_menu)
				{
						AtlasCandy.atlas_game.dispose();
						am_game.clear();
				}
			
				stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480.0F, 800.0F));
				Gdx.input.setCatchBackKey(true);
			
				gp_bg = GameGroup.make(stage, 0,0,1,1);
				tex_loading = GameTex.make(PkRes.loading_jpg);
				GameImage.make(gp_bg, tex_loading, GSize.make(480.0F, 800.0F), Gpoint.make(240.0F, 400.0F));
		
			
				am_notgame.clear();
				am_game.clear();
			
				try
				{
						// Music is queued only on the first load; an exception while queuing is
						// printed and the atlas load still goes ahead.
						if(!G.flag_game_2_menu)
						{
								loadMusic();
						}
				}
				catch(Exception e)
				{
						e.printStackTrace();
				}
				loadPack();
		}
	
		int t = 0;
		public static void loadMusic()
		{
				int i =0;
				for(i=0;i<ResLoad.musicfiles.length;i++)
				{
					am_music.load("msc/" + ResLoad.musicfiles[i], Music.class);
				}
				// These five files are loaded as Sound, unlike the Music entries from
				// ResLoad.musicfiles.
				am_music.load("msc/thunder.ogg", Sound.class);
				am_music.load("msc/candy_land.mp3", Sound.class);
				am_music.load("msc/finaltry.ogg", Sound.class);
				am_music.load("msc/success1.ogg", Sound.class);
				am_music.load("msc/fail1.ogg", Sound.class);
		}

		
		public static void loadPack()
		{
				am_notgame.load("pack/" + Pk.notgame, TextureAtlas.class);
		}
	
		int finish = 0;
		
		
		@Override
		public void render(float delta)
		{
				Gdx.gl.glClearColor(1, 1, 1, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

				stage.act();
				stage.draw();
		
				if (!G.flag_game_2_menu)
				{
						am_music.update();
				}
				am_notgame.update();
		
	
				// Both managers must be finished; when nothing is queued in am_music, as on the
				// return-to-menu path, its progress already reads 1.
				if (am_notgame.getProgress() == 1 && am_music.getProgress() == 1)
				{
						finish++;
						AtlasCandy.atlas_notgame = GameTex.getAtlas(Pk.notgame, am_notgame);
	
						tex_loading.dispose();//销毁加载图
							
				
						if (!G.flag_game_2_menu)
						{
								game.setScreen(game.startScreen);
						} 
						else
						{
								game.setScreen(game.charpterScreen_Scroll);
						}
				} 
				else
				{
						    // Progress, between 0 and 1, is logged once every 50 frames while
						    // loading.
						    if(t%50 == 0)
							  Gdx.app.error("CANDY--加载图", "loading--" + am_notgame.getProgress());//指0～1之间
				}
				t++;
		}
		
		@Override
		public void resize(int width, int height)
		{
		}
	
		@Override
		public void hide()
		{
		
		}
	
		@Override
		public void pause()
		{
		
		}
	
		@Override
		public void resume()
		{

		}

		@Override
		public void dispose()
		{
		
		}
}
