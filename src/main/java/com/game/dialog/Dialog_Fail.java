/*
 * Builds the level-failed dialog as a scene2d Group on GameScreen.stageX and slides it in from
 * off-screen left. It shows a panel with the final score and two buttons, Menu and Retry, which
 * start hidden and are kept in the static imgList. The slide from move() ends by setting
 * G.flag_set_visible_button_fail. Each button pulses and then switches MyGame.game to a loading
 * screen. AddGouCha adds tick or cross marks for the score goal and for the brick or fruit goal.
 */
package com.game.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.game.label.LabelImage_Brick_fail;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Frames2;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

import java.util.ArrayList;

public class Dialog_Fail extends Group {
	public String[] resId = {PkRes.gou, PkRes.cha};
	/**
	 * Static, so it holds only the latest dialog's two buttons; the constructor clears it first.
	 */
	public static ArrayList<Image> imgList = new ArrayList<Image>();
	
	public static int step = 0;
	public static int index = 0;
	GSize size_brick = GSize.make(30, 30/G.MY_SCALE);
	Group gp;
	
public Dialog_Fail (){
setSize(480, 800);//就是边框
// Starts one full width left of the screen; move() slides it to x=0.
this.setPosition(-480, 0);
GameScreen.stageX.addActor(this);
gp = this;
this.toFront();
String[] ss = {PkRes.bgfailed,PkRes.bgfailed1};
// Panel centred at (240,400); button spots below are given in its local coordinates and mapped
// with Gpoint.localToParent.
Image img  = GameImage.make(this, AtlasCandy.atlas_game, PkRes.dialogfail,GSize.make(442, 482),Gpoint.make(240, 400));

float width = img.getWidth();
float height = img.getHeight();
Gpoint p = Gpoint.make(240,390);
LabelImage.make(this, Frames2.frames_num9, p, G.USER_SCORES, 1f);

float a = 1f;
float btn_width=102;
Gpoint p_pause2 = Gpoint.make(132,98);
p_pause2 = Gpoint.localToParent(img, p_pause2);
Image img_resume = GameImage.make(this, AtlasCandy.atlas_game, PkRes.menu,GSize.make(btn_width*a,50*a),p_pause2);
img_resume.addListener(new ClickListener(){
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		// The screen change runs only after the 1.1x pulse and its return, 0.2 s in total, as the
		// last step of the sequence.
		GameScreen.GiveProcessorToStage(true);
		GameMusic.play(GameMusic.SND_BTN);
		float c = 1.1f;
		ScaleToAction s1 = Actions.scaleTo(c, c, 0.1f);
		ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);
		Action a = Actions.run(new Runnable() {
			@Override
			public void run() {
			// Menu also resets G.GAME_STATE to G.STATE_FREE; Retry leaves it as is and goes to
			// loadScreen2 instead. Both skip ResumePopAd while SelectScreen.flag_test is true.
			G.GAME_STATE = G.STATE_FREE;
			G.flag_game_2_menu = true;
			MyGame.game.setScreen(MyGame.game.loadScreen);
			System.out.println("menu");
	if(SelectScreen.flag_test){
	}else{
		MyGame.game.androidUtils.ResumePopAd();
	}
			}
		});
		
		SequenceAction seq = Actions.sequence(s1,s2,a);
		img_resume.addAction(seq);
		return super.touchDown(event, x, y, pointer, button);
	}
});
Gpoint.make(292, p_pause2.y+330+4);
Gpoint p_retry = Gpoint.make(320,98);
p_retry = Gpoint.localToParent(img, p_retry);
Image img_retry = GameImage.make(this, AtlasCandy.atlas_game, PkRes.retry,GSize.make(btn_width*a,50*a),p_retry);
img_retry.addListener(new ClickListener(){
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		GameScreen.GiveProcessorToStage(true);
		GameMusic.play(GameMusic.SND_BTN);
		float c = 1.1f;
		ScaleToAction s1 = Actions.scaleTo(c, c, 0.1f);
		ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);
		Action a = Actions.run(new Runnable() {
			@Override
			public void run() {
				System.out.println("retry");
			G.flag_game_2_retry = true;
			MyGame.game.setScreen(MyGame.game.loadScreen2);
	if(SelectScreen.flag_test){
	}else{
		MyGame.game.androidUtils.ResumePopAd();
	}
			}
		});
		
		SequenceAction seq = Actions.sequence(s1,s2,a);
		img_retry.addAction(seq);
		return super.touchDown(event, x, y, pointer, button);
	}
});

/********加入图片集合 **/
imgList.clear();
imgList.add(img_resume);
imgList.add(img_retry);

for(int i=0;i<imgList.size();i++){
	// Both buttons start invisible; after construction they are reachable only through imgList.
	imgList.get(i).setVisible(false);//初始化看不见
}

this.addAction(move());
}
public static Dialog_Fail make(){
	return new Dialog_Fail();
}
public static Action move(){
// Moves 480 px right over 0.5 s, from x=-480 to 0, then sets the flag.
MoveByAction byAction = Actions.moveBy(480, 0, 0.5f);
Action end = Actions.run(new Runnable() {
	
	@Override
	public void run() {
		G.flag_set_visible_button_fail = true;
	}
});
SequenceAction seq = Actions.sequence(byAction,end);
// The fail sound plays when the action is built, so it starts with the slide rather than after it.
GameMusic.playSound(GameMusic.SND_FAIL);
	return seq;
}

public void AddGouCha(){
	Gpoint p_guo = Gpoint.make(370, 460);
			// First mark at (370,460): a tick when the score reaches or passes the target, a cross
			// otherwise.
			if(G.USER_SCORES >= G.USER_SCORES_TARGET){
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.gou,GSize.make(34,30),p_guo);
			}else{
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.cha,GSize.make(34,30),p_guo);
			}
			
			p_guo = Gpoint.make(370, 413);
			if(G.FLAG_MODE_BRICK_FRUIT == G.MODE_BRICK){
				// Brick mode needs an exact match with the brick target.
				if(G.USER_BRICK == G.USER_BRICK_TARGET){
					GameImage.make(this, AtlasCandy.atlas_game, PkRes.gou,GSize.make(34,30),p_guo);
				}else{
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.cha,GSize.make(34,30),p_guo);
				}
				int x = 240+20;
				int y = 360 ;
				LabelImage_Brick_fail.make(this, Gpoint.make(x,y), 
						G.USER_BRICK, G.USER_BRICK_TARGET, Frames2.frames_num1);
			}			
			else{
				// Fruit mode compares only the totals, e.g. counts 2,1,0 against targets 1,1,1
				// give 3 = 3 and a tick.
				int fruits = G.USER_FRUIT0+G.USER_FRUIT1+G.USER_FRUIT2;
				int fruitsTarget = G.USER_FRUIT0_TARGET+G.USER_FRUIT1_TARGET+G.USER_FRUIT2_TARGET;
				if(fruits == fruitsTarget){
					GameImage.make(this, AtlasCandy.atlas_game, PkRes.gou,GSize.make(34,30),p_guo);
				}else{
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.cha,GSize.make(34,30),p_guo);
				}
				float a = 0.5f;
				GSize sizeLabel = GSize.make(436*a, 58*a);
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.fruitlabel, sizeLabel, Gpoint.make(240+20, 360),0.5f,0.5f);
				
				float b = 0.6f;
				// Separators at x=196, 266 and 336; each fruit's count is drawn 12 px left of its
				// separator and its target 12 px right.
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.diagonal1, GSize.make(14*b, 23*b), Gpoint.make(176+20, 360));
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.diagonal1, GSize.make(14*b, 23*b), Gpoint.make(246+20, 360));
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.diagonal1, GSize.make(14*b, 23*b), Gpoint.make(316+20, 360));
				
				TextureRegion [] numframes = Frames2.frames_num1;
				float scale  = 0.8f;
				float width = numframes[0].getRegionWidth();
				float height = numframes[0].getRegionHeight();
				GSize size = GSize.make(width*scale, height*scale);
				// Each target and count indexes frames_num1 directly, so each must be a valid
				// index there; every image is 0.8 of the first frame's size.
				GameImage.make(this, numframes[G.USER_FRUIT0_TARGET],size,Gpoint.make(188+20,360)); 
				GameImage.make(this, numframes[G.USER_FRUIT1_TARGET],size,Gpoint.make(258+20,360)); 
				GameImage.make(this, numframes[G.USER_FRUIT2_TARGET],size,Gpoint.make(328+20,360)); 
				
				GameImage.make(this, numframes[G.USER_FRUIT0],size,Gpoint.make(164+20,360));
				GameImage.make(this, numframes[G.USER_FRUIT1],size,Gpoint.make(234+20,360));
				GameImage.make(this, numframes[G.USER_FRUIT2],size,Gpoint.make(304+20,360));
			}
}
}
