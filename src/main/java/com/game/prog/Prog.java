/*
 * Draws the moving part of the progress bar as an image at (0,650) whose width is 480 times
 * G.userprog, and rebuilds it whenever G.FLAG_UPDATE_PROG is raised.
 */
package com.game.prog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

public class Prog extends Actor{
	 Image duan0Img = null;
	 Image progImg = null;
	 Image duan1Img = null;
	 Gpoint p_duan0 = Gpoint.make(0,650);
	 Gpoint p_duan1 = Gpoint.make(326,650);
	 Gpoint p_prog = Gpoint.make(0,650);
	 Image progMove = null;
	public Prog(){
		// Here the full 480-pixel-wide region is drawn at the scaled width, whereas act crops the
		// region to that width.
		TextureRegion tr = new TextureRegion(GameTex.make(AtlasCandy.atlas_game, PkRes.progmove), 0, 0, 480, 22);
		progMove = GameImage.makeByLeftCenter(GameScreen.gp_bg, tr, GSize.make(480*G.userprog, 22), Gpoint.make(0, 650));				// 进度条移动部分
		GameScreen.gp_bg.addActor(this);
	}
	
	public static void make(){
		new Prog();
	}
	public void act(float delta) {
		super.act(delta);
		if(G.FLAG_UPDATE_PROG){			
			if(progMove != null){      progMove.remove();  }
			// Cropping to (int)(G.userprog*480) pixels shows the left part of the bar rather than
			// squeezing it; for example, userprog 0.5 gives 240.
			TextureRegion tr = new TextureRegion(GameTex.make(AtlasCandy.atlas_game, PkRes.progmove), 0, 0, (int)(G.userprog*480), 22);
			progMove = GameImage.makeByLeftCenter(GameScreen.gp_bg, tr, GSize.make(G.userprog*480, 22), Gpoint.make(0, 650));				// 进度条移动部分	
			// Bringing gang1 to gang3 forward keeps them drawn over the newly added bar.
			GameScreen.gang1.toFront();
			GameScreen.gang2.toFront();
			GameScreen.gang3.toFront();
			// Clearing the flag limits each rebuild to one frame per request.
			G.FLAG_UPDATE_PROG = false;
		}
	}
}
