/*
 * Shows a praise banner for good, perfect or excellent when the crush score reaches a band, and
 * plays the great sound with it. The banner image pops from scale 0.1 to 1.1 and back to 1.0 over
 * 0.4 s, then drifts up 50 units over 0.5 s. Its end action then sets flag, so the next act
 * removes it and clears G.FLAG_HAVE_PRAISE.
 */
package com.game.praise;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

public class Praise extends Group {
	public static int TIMES_Good = 1;
	public static int TIMES_Perfect = 1;
	public static int TIMES_Excellent = 1;
	int TIMES = 0;
	Image imgPraise = null;
	boolean flag = false;
	/**
	 * Indexed by TYPE 0 to 2, in the order good, perfect, excellent used by doPraise.
	 */
	String[] resId = {PkRes.zang, PkRes.zanp, PkRes.zane};
	GSize[] sizeArrzy = {GSize.make(194,84), GSize.make(280,84), GSize.make(219,82)};
	public Praise(int TYPE){
		GameScreen.gp_ani.addActor(this);
		// The image is added to gp_ani directly, not to this group, so act has to remove it
		// separately.
		imgPraise = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, resId[TYPE], sizeArrzy[TYPE], Gpoint.make(240,400));
		imgPraise.setScale(0.1f);
		ScaleToAction s1 = Actions.scaleTo(1.1f, 1.1f, 0.2f);
		ScaleToAction s2 = Actions.scaleTo(1.0f, 1.0f, 0.2f);
		MoveByAction mb = Actions.moveBy(0, 50, 0.5f);
		Action end = Actions.run(new Runnable() {
			@Override 
			public void run() {
				flag = true;
			}
		});
		SequenceAction seq = Actions.sequence(s1,s2,mb,end);
		imgPraise.addAction(seq);
	}
	
	public static void make(int TYPE){
		new Praise(TYPE);
		GameMusic.play(GameMusic.SND_GREAT);
		G.FLAG_HAVE_PRAISE = true;
	}
	public static void resetTimes(){
		TIMES_Good = 1;
		TIMES_Perfect = 1;
		TIMES_Excellent = 1;
	}
	/**
	 * Score bands: 15 to 20 gives good, 26 to 30 perfect, above 30 excellent, while 21 to 25 and
	 * below 15 give nothing. Each banner fires once until resetTimes; for example, CrushScore 28
	 * with TIMES_Perfect at 1 shows perfect and drops the counter to 0.
	 */
	public static void doPraise(){
		if(G.CrushScore >= 15 && G.CrushScore <= 20){
			if(TIMES_Good == 1){
				make(0); // good
				TIMES_Good --;
			}
		}else if(G.CrushScore > 25 && G.CrushScore <= 30){
			if(TIMES_Perfect == 1){
				make(1); // perfect
				TIMES_Perfect --;
			}
		}else if(G.CrushScore > 30){
			if(TIMES_Excellent == 1){
				make(2); // excellent
				TIMES_Excellent --;
			}
		}
	}
	@Override	
	public void act(float delta) {
		super.act(delta);
		TIMES ++;
		if(flag){
			remove();
			imgPraise.remove();
			G.FLAG_HAVE_PRAISE = false;
		}
	}
}
