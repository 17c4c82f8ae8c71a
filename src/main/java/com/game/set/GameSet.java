/*
 * Builds the level's on-screen target, title bar and obstacle layout from the chapter and level
 * held in G. makeTargetLabel asks getType for the current goal, and getType reads the chapter's
 * level-setting file once for each goal key; makeTargetLabel then draws the matching target label
 * onto GameScreen.gp_bg. makeTitle draws the title art, the level, score and move/time labels and
 * the pause button on that same group. setChuanData appends fixed coordinate pairs to
 * G.list_chuan, and makeStick places Stick barriers on cubes taken from GameScreen.cubeArrayList;
 * both choose their data by hard-coded chapter and level checks. Every method is static and reads
 * shared state in G and GameScreen, so G.GAMECHP and G.GAMELEVEL must be set before any of them
 * runs.
 */
package com.game.set;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.barrier.Stick;
import com.game.g.G;
import com.game.label.LabelImage_Brick;
import com.game.label.LabelImage_Candy;
import com.game.label.LabelImage_Fruit;
import com.game.label.LabelImage_Level;
import com.game.label.LabelImage_MoveTime;
import com.game.label.LabelImage_Score;
import com.game.label.LabelImage_Snow;
import com.game.label.LabelImage_Special;
import com.game.label.LabelImage_TargetScore;
import com.game.log.gLog;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.utils.ReadDataFromAsserts;
import com.game.widget.Frames2;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * Goal type codes 2 to 7 are also passed as the key argument to
 * ReadDataFromAsserts.getLevelSettingData, so each one selects which setting data getType reads.
 */
public class GameSet {

	//类型
	public static final int TYPE_MODE = 0;
	public static final int TYPE_SCORES = 1;
	public static final int TYPE_CANDY = 2;
	public static final int TYPE_FRUIT = 3;
	public static final int TYPE_BRICK = 4;
	public static final int TYPE_SNOW = 5;
	public static final int TYPE_SPECIAL = 6;
	/**
	 * In getType the order of the reads, not these numbers, decides which goal wins when a level
	 * has data for more than one.
	 */
	public static final int TYPE_XXX = 7;
	
	/**
	 * getType uses chp2 to chp7 for G.GAMECHP values 2 to 7 and falls back to chp1 for 1 or for
	 * any value outside that range.
	 */
	public static final String setlevel_chp1 = "setlevel_chp1.txt";
	public static final String setlevel_chp2 = "setlevel_chp2.txt";
	public static final String setlevel_chp3 = "setlevel_chp3.txt";
	public static final String setlevel_chp4 = "setlevel_chp4.txt";
	public static final String setlevel_chp5 = "setlevel_chp5.txt";
	public static final String setlevel_chp6 = "setlevel_chp6.txt";
	public static final String setlevel_chp7 = "setlevel_chp7.txt";
	
	
	//处理目标显示
	public static void makeTargetLabel(){
		
		// getType returns TYPE_MODE (0) when a level has no goal data, and 0 reaches default,
		// which shows the score target just as TYPE_SCORES does; TYPE_XXX draws no target label at
		// all.
		switch (getType()) {
		case TYPE_SCORES:
			makeTargetScoresShow(G.USER_SCORES_TARGET);
			break;
		case TYPE_CANDY:
			makeCandyLabel();
			break;
		case TYPE_FRUIT:
			makeFruitLabel();
			break;
		case TYPE_BRICK:
			makeBrickLabel();
			break;
		case TYPE_SNOW:
			makeSnowLabel();
			break;
		case TYPE_SPECIAL:
			makeSpecialLabel();
			break;
		case TYPE_XXX:
			break;
		default:
			makeTargetScoresShow(G.USER_SCORES_TARGET);
			break;
		}
		
	}
	
	//获取当前类型
	public static int getType(){
		
		// Starting at TYPE_MODE means a level with no positive goal data returns 0.
		int TYPE = TYPE_MODE;
		
		String filename = setlevel_chp1;
		if( (G.GAMECHP == 2))
			filename = setlevel_chp2;
		if( (G.GAMECHP == 3))
			filename = setlevel_chp3;
		if( (G.GAMECHP == 4))
			filename = setlevel_chp4;
		if( (G.GAMECHP == 5))
			filename = setlevel_chp5;
		if( (G.GAMECHP == 6))
			filename = setlevel_chp6;
		if( (G.GAMECHP == 7))
			filename = setlevel_chp7;
		
		/*
		 * key word:2:糖果
		 *         3：水果
		 *         4:砖块
		 *         6：特殊
		 */
		
		
		//candy
		ArrayList<Integer> data = ReadDataFromAsserts
				.getLevelSettingData(filename, G.GAMELEVEL, TYPE_CANDY);
		
		// Each later check overwrites TYPE, so precedence runs candy < fruit < brick < snow <
		// special < xxx; for example, a level whose candy data sums to 3 and whose snow data sums
		// to 2 ends as TYPE_SNOW.
		int num_candy = getSum(data);
		if(num_candy > 0){
			TYPE = TYPE_CANDY;
		}
		
		
		//fruit
		data = ReadDataFromAsserts
				.getLevelSettingData(filename, G.GAMELEVEL, TYPE_FRUIT);
		
		int num_fruit = getSum(data);
		if(num_fruit > 0){
			TYPE = TYPE_FRUIT;
		}
		
		//brick
		data = ReadDataFromAsserts
				.getLevelSettingData(filename, G.GAMELEVEL, TYPE_BRICK);
		
		// The brick decision comes from G.USER_BRICK_TARGET rather than from the data just read,
		// so the brick target must already be stored in G before getType runs.
		if(G.USER_BRICK_TARGET > 0){
			TYPE = TYPE_BRICK;
		}
		
		//snow
		data = ReadDataFromAsserts
				.getLevelSettingData(filename, G.GAMELEVEL, TYPE_SNOW);

		// Only a positive sum counts, so data summing to zero or less, for example 2 and -2, is
		// treated as absent.
		if(getSum(data) > 0){
			TYPE = TYPE_SNOW;
		}
		
		//special
		data = ReadDataFromAsserts
				.getLevelSettingData(filename, G.GAMELEVEL, TYPE_SPECIAL);
		
		if(getSum(data) > 0){
			TYPE = TYPE_SPECIAL;
		}
		
		
		//xxx
		data = ReadDataFromAsserts
				.getLevelSettingData(filename, G.GAMELEVEL, TYPE_XXX);
		
		if(getSum(data) > 0){
			TYPE = TYPE_XXX;
		}
		
		
		
		//just for testing...
		String[] string_type = new String[]{
				"","",
				"TYPE_CANDY",		
				"TYPE_FRUIT",		
				"TYPE_BRICK",		
				"TYPE_SNOW",		
				"TYPE_SPECIAL",	
				"TYPE_XXX"			
		};
		
		gLog.error("############\n");
		// string_type is indexed by TYPE, which is always between 0 and 7, so the lookup stays
		// inside the eight-entry array; TYPE_MODE logs an empty name.
		gLog.error("############type is :"+string_type[TYPE]+"\n");
		gLog.error("############");
		//just for testing...end
		
		return TYPE;
	}
	
	//求和
	public static int getSum(ArrayList<Integer> data){
		// An empty list gives 0, which getType treats as no goal. A null list, or a null element
		// being unboxed, throws NullPointerException, and a very large total wraps around in int.
		int sumNum = 0;
		
		for (int i = 0; i < data.size(); i++) {
			sumNum += data.get(i);
		}
		
		return sumNum;
	}
	
	/**
	 * Draws the same brick or fruit label as makeBrickLabel and makeFruitLabel, but chooses
	 * between them by G.FLAG_MODE_BRICK_FRUIT instead of getType; any value other than
	 * G.MODE_BRICK gives the fruit label.
	 */
	public static void makeBrickFruitLabel(){
		if(G.FLAG_MODE_BRICK_FRUIT == G.MODE_BRICK){		// 砖头
			System.out.println("<<<brick mode>>>");
			LabelImage_Brick.make(GameScreen.gp_bg, Gpoint.make(424.0f, 706.0f), 0, G.USER_BRICK_TARGET, Frames2.frames_num6);
		}else{									// 水果
			System.out.println("<<<fruit mode>>>");
			LabelImage_Fruit.make(GameScreen.gp_bg, Gpoint.make(395.0f, 705.0f), Frames2.frames_num6);
		}
	}
	
	/**
	 * The brick, snow and special labels share the position (424, 706) and the same argument
	 * pattern, 0 followed by their G target; the fruit and candy labels sit further left and take
	 * no target.
	 */
	public static void makeBrickLabel(){
			
		LabelImage_Brick.make(GameScreen.gp_bg, Gpoint.make(424.0f, 706.0f), 0, G.USER_BRICK_TARGET, Frames2.frames_num6);
	}
	
	public static void makeFruitLabel(){
			
		LabelImage_Fruit.make(GameScreen.gp_bg, Gpoint.make(395.0f, 705.0f), Frames2.frames_num6);
	}
	
	/**
	 * Uses frames_num7 and passes no explicit position, unlike the other target labels, which use
	 * frames_num6 and a Gpoint.
	 */
	public static void makeTargetScoresShow(int targetscoresNum){
		LabelImage_TargetScore.make(GameScreen.gp_bg,targetscoresNum, Frames2.frames_num7);		
	}
	
	public static void makeSnowLabel(){
		
		LabelImage_Snow.make(GameScreen.gp_bg, Gpoint.make(424.0f, 706.0f), 0, G.USER_SNOW_TARGET, Frames2.frames_num6);
	}
	
	public static void makeSpecialLabel(){
		
		LabelImage_Special.make(GameScreen.gp_bg, Gpoint.make(424.0f, 706.0f), 0, G.USER_SPECIAL_TARGET, Frames2.frames_num6);
	}
	
	public static void makeCandyLabel(){
		
		LabelImage_Candy.make(GameScreen.gp_bg, Gpoint.make(335.0f, 705.0f), Frames2.frames_num6);
	}
	
	/**
	 * 创建title
	 */
	public static void makeTitle(){
		// G.FLAG_MODE_MOVE_TIME is used as an index into GameScreen.titleRes, so that flag must be
		// a valid index into that array.
		Image titleImg = 
		GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game, GameScreen.titleRes[G.FLAG_MODE_MOVE_TIME], GSize.make(480.0f, 158.0f), Gpoint.make(240.0f, 721.0f));
		// Clicking the title only logs the current crush, fall, final-try and move-bonus flags; it
		// changes no game state.
		titleImg.addListener(new ClickListener(){
		     @Override
		     public void clicked(InputEvent event, float x, float y) {
		      super.clicked(event, x, y);
		      gLog.error("G.FLAG_CRUSH_CHECK_EN====="+G.FLAG_CRUSH_CHECK_EN);
		      gLog.error("G.FLAG_FALL_EN====="+G.FLAG_FALL_EN);
		      gLog.error("G.FLAG_FALL_CHECK_AGAIN====="+G.FLAG_FALL_CHECK_AGAIN);
		      gLog.error("G.FLAG_FINAL_TRY====="+G.FLAG_FINAL_TRY);
		      gLog.error("G.FLAG_MOVE_BONUS====="+G.FLAG_MOVE_BONUS);
		      }
		});
		
		// These labels are added to gp_bg after the title image, so scene2d draws them on top of
		// it.
		Gpoint p_levelTitle = Gpoint.make(150.0f, 740.0f);
		
		LabelImage_Level.make(GameScreen.gp_bg,Frames2.frames_num2,p_levelTitle, G.GAMECHP, G.GAMELEVEL, 1.0f);
		LabelImage_Score.make(GameScreen.gp_bg, Gpoint.make(150.0f, 706.0f), 0, Frames2.frames_num4);
		LabelImage_MoveTime.make(GameScreen.gp_bg, Gpoint.make(240.0f, 710.0f), 0, Frames2.frames_num8);
		
		Gpoint p_pause = Gpoint.make(451.0f, 760.0f);
		
		// Only the height is divided by G.MY_SCALE, so the button's height follows that scale
		// while its width stays at 40.
		GSize size_pause = GSize.make(40.0f, 30.0f/G.MY_SCALE);
		// Declared final so that the anonymous listener below can change its scale.
		final Image img_pause = 
				GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game, PkRes.pausegame1,size_pause,p_pause);
		// 暂停按钮
		img_pause.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Shrinks the button while it is pressed. Returning super's result matters because
				// libGDX delivers touchUp only to a listener whose touchDown returned true.
				img_pause.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// This override raises the flag on every release that reaches it, without the
				// inside-bounds check that ClickListener makes before it calls clicked.
				img_pause.setScale(1.0f);
				// Asks for a pause as Back does: in play the next frame shows the pause dialog.
				GameScreen.FLAG_JUMP = true;
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	/**
	 * Appends points to G.list_chuan for certain chapter 4, 5 and 6 levels; any other chapter or
	 * level adds nothing. The method never clears the list, so calling it twice for the same level
	 * adds each point again.
	 */
	public static void setChuanData() {
		if ((G.GAMECHP == 4)) {
			if ((G.GAMELEVEL == 2)) {

				// x and y are parallel arrays read up to x.length, so y needs at least as many
				// entries; here the pairs are (63,23), (64,24), (65,25) and (66,26).
				int[] x = { 63, 64, 65, 66 };
				int[] y = { 23, 24, 25, 26 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}
			}
			if ((G.GAMELEVEL == 4)) {

				int[] x = { 72, 73, 74, 75 };
				int[] y = { 5, 6, 7, 8 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 5)) {

				int[] x = { 27, 28, 29, 30, 31, 32, 33 };
				int[] y = { 51, 50, 49, 48, 45, 46, 47 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 9)) {

				int[] x = { 72, 73, 74 };
				int[] y = { 6, 7, 8 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 14)) {

				int[] x = { 27, 28, 29, 31, 32, 33, 34, 35 };
				int[] y = { 51, 52, 53, 45, 46, 47, 48, 50 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 19)) {

				int[] x = { 72, 73 };
				int[] y = { 7, 8 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 27)) {

				int[] x = { 77, 78, 79, 80 };
				int[] y = { 0, 1, 2, 3 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}
			}
			if ((G.GAMELEVEL == 29)) {

				int[] x = { 50, 60, 70, 80 };
				int[] y = { 0, 10, 20, 30 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 30)) {

				int[] x = { 11, 21, 31, 41, 51, 61, 71 };
				int[] y = { 18, 28, 38, 48, 58, 68, 78 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 31)) {

				int[] x = { 72, 73, 74, 75 };
				int[] y = { 5, 6, 7, 8 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 42)) {

				int[] x = { 64, 65, 66 };
				int[] y = { 14, 15, 16 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}
			}
			if ((G.GAMELEVEL == 44)) {

				int[] x = { 72, 73, 74 };
				int[] y = { 6, 7, 8 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 46)) {

				int[] x = { 72, 73, 74, 75 };
				int[] y = { 5, 6, 7, 8 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
		}
		// Every check is an exact match on the level number, so the order of the blocks does not
		// matter; level 29 appearing after level 48 behaves the same as if it came first.
		if ((G.GAMECHP == 5)) {

			if ((G.GAMELEVEL == 2)) {

				int[] x = { 77, 78, 79, 80 };
				int[] y = { 0, 1, 2, 3 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 3)) {

				int[] x = { 72, 73, 74, 75 };
				int[] y = { 5, 6, 7, 8 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 12)) {

				// The pairs need not follow a pattern; this level adds (75,0), (76,1) and (77,7).
				int[] x = { 75, 76, 77 };
				int[] y = { 0, 1, 7 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}

			if ((G.GAMELEVEL == 19)) {

				int[] x = { 59, 60, 61, 62 };
				int[] y = { 18, 19, 20, 21 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 24)) {

				int[] x = { 72, 73, 74 };
				int[] y = { 6, 7, 8 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 32)) {

				int[] x = { 72, 73, 74, 75 };
				int[] y = { 5, 6, 7, 8 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 47)) {

				int[] x = { 27, 28, 29, 30, 77, 78, 79, 80 };
				int[] y = { 41, 42, 7, 8, 45, 46, 47, 48 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 48)) {

				int[] x = { 72, 73, 74 };
				int[] y = { 6, 7, 8 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}
			if ((G.GAMELEVEL == 29)) {

				int[] x = { 77, 78, 79, 80 };
				int[] y = { 0, 1, 2, 3 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}

		}
		// Chapter 6 has a single entry: eight pairs for level 19.
		if ((G.GAMECHP == 6)) {

			if ((G.GAMELEVEL == 19)) {

				int[] x = { 27, 28, 29, 30, 32, 33, 34, 35 };
				int[] y = { 50, 51, 52, 53, 45, 46, 47, 48 };

				for (int i = 0; i < x.length; i++) {
					Gpoint p = Gpoint.make(x[i], y[i]);
					G.list_chuan.add(p);
				}

			}

		}
	}
	
	//按关卡在指定的cube上放置Stick
	public static void makeStick(){
		// Each index goes to GameScreen.cubeArrayList.get, so the cube list must already be built
		// and hold more entries than the largest index used, or get throws
		// IndexOutOfBoundsException. The array names do not set the direction; only the
		// Stick.TYPE_ constant in each call does.
		if((G.GAMECHP == 4)){
			
			if((G.GAMELEVEL == 31)){

				// With an empty array this loop does nothing, so level 31 gets right sticks only.
				int[] stick324 = {};
				
				for(int i=0; i< stick324.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick324[i]), Stick.TYPE_DOWN);
				}
				
				// The indices rise by 9, from 4 to 76, giving nine right sticks.
				int[] stick42 = {4,13,22,31,40,49,58,67,76};
				
				for(int i=0; i< stick42.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_RIGHT);
				}

			}
			if((G.GAMELEVEL == 42)){

				int[] stick324 = {};
				
				for(int i=0; i< stick324.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick324[i]), Stick.TYPE_DOWN);
				}
				
				int[] stick42 = {58,67,49,31,22,13};
				
				for(int i=0; i< stick42.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_RIGHT);
				}

			}
			if((G.GAMELEVEL == 44)){

				
				
				int[] stick42 = {48,57,66,75,39};
				
				for(int i=0; i< stick42.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_RIGHT);
				}

			}
			
		}
		if((G.GAMECHP == 5)){

			if((G.GAMELEVEL == 1)){

				int[] stick324 = {36,37,43,44};
				
				for(int i=0; i< stick324.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick324[i]), Stick.TYPE_DOWN);
				}


			}
			
			if((G.GAMELEVEL == 4)){

				int[] stick42 = {48,49,57,58,66,67};
				
				for(int i=0; i< stick42.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_RIGHT);
				}

			}
			
			
			if((G.GAMELEVEL == 9)){

				int[] stick42 = {47,48,49,50,51};
				
				for(int i=0; i< stick42.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_DOWN);
				}

			}
			
			if((G.GAMELEVEL == 10)){

				int[] stick324 = {47,48,49,50,51};
				
				for(int i=0; i< stick324.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick324[i]), Stick.TYPE_DOWN);
				}

			}
			
			if((G.GAMELEVEL == 33)){

				int[] stick324 = {39,40,41};
				
				for(int i=0; i< stick324.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick324[i]), Stick.TYPE_DOWN);
				}

			}
			
			if((G.GAMELEVEL == 35)){

				int[] stick324 = {39,40,41};
				
				for(int i=0; i< stick324.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick324[i]), Stick.TYPE_DOWN);
				}

			}
			
			if((G.GAMELEVEL == 40)){

				int[] stick42 = {30,31,39,40,48,49,57,58};
				
				for(int i=0; i< stick42.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_RIGHT);
				}

			}
			// Here stick324 holds right sticks and stick42 holds down sticks, so cube 49 gets one
			// of each.
			if((G.GAMELEVEL == 46)){
				int[] stick324 = {39,40,48,49};
				
				for(int i=0; i< stick324.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick324[i]), Stick.TYPE_RIGHT);
				}
				
				int[] stick42 = {31,49};
				
				for(int i=0; i< stick42.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_DOWN);
				}

			}
			
		}
		// Level 16 repeats the step-by-9 pattern, from 3 to 57, giving seven right sticks.
		if((G.GAMECHP == 6)){

			if((G.GAMELEVEL == 16)){

				int[] stick42 = {3,12,21,30,39,48,57};
				
				for(int i=0; i< stick42.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_RIGHT);
				}

			}
			
			if((G.GAMELEVEL == 18)){

				int[] stick42 = {30,39,48,57};
				
				for(int i=0; i< stick42.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_RIGHT);
				}

			}
			
			if((G.GAMELEVEL == 20)){

				int[] stick42 = {29,30,32,33};
				
				for(int i=0; i< stick42.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_DOWN);
				}

			}
			
			if((G.GAMELEVEL == 25)){

				int[] stick324 = {11,20,29,38,47,56,65};
				
				for(int i=0; i< stick324.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick324[i]), Stick.TYPE_RIGHT);
				}
				
				
				// The second pass reuses the same indices shifted by 3, so right sticks go on 11,
				// 20 … 65 and also on 14, 23 … 68.
				stick324 = new int[]{11, 20, 29, 38, 47, 56, 65};

				for (int i = 0; i < stick324.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick324[i]+3), Stick.TYPE_RIGHT);
				}

			}
			
			if((G.GAMELEVEL == 36)){

				int[] stick42 = {11,20,29,38,47,56,65};
				
				for(int i=0; i< stick42.length; i++){
					
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_DOWN);
				}
				
				
				// Level 36 uses the same two columns as level 25, but with down sticks.
				stick42 = new int[]{11, 20, 29, 38, 47, 56, 65};

				for (int i = 0; i < stick42.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]+3), Stick.TYPE_DOWN);
				}

			}
			
			if((G.GAMELEVEL == 44)){

				int[] stick42 = {11, 20, 29, 38, 47, 56};

				for (int i = 0; i < stick42.length; i++) {

					// Adding the loop index i staggers the cubes: 11+0=11, 20+1=21, 29+2=31, up to
					// 56+5=61.
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]+i), Stick.TYPE_RIGHT);
				}

			}
		}
		
		if((G.GAMECHP == 7)){

			if((G.GAMELEVEL == 2)){

				int[] stick42 = new int[]{11, 20, 29, 38, 47, 56};

				for (int i = 0; i < stick42.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]+i), Stick.TYPE_RIGHT);
				}
				
				// Down sticks go one index past each right stick: 12, 22, 32, 42, 52 and 62.
				for (int i = 0; i < stick42.length; i++) {
				
					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]+i+1), Stick.TYPE_DOWN);
				}
			}
			
			if((G.GAMELEVEL == 6)){

				int[] stick42 = {37,39,40};

				for (int i = 0; i < stick42.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_DOWN);
				}
				
			}
			
			if((G.GAMELEVEL == 10)){

				int[] stick42 = {29,38,47};

				for (int i = 0; i < stick42.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_RIGHT);
				}
				
				// The down sticks land three indices past the right sticks, on 32, 41 and 50.
				for (int i = 0; i < stick42.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]+3), Stick.TYPE_DOWN);
				}

			}
			
			// Levels 11 and 12 share right sticks on 29, 38, 47 and on 32, 41, 50; only level 12
			// adds down sticks on 22 and 49.
			if( (G.GAMELEVEL == 11) || (G.GAMELEVEL == 12) ){

				int[] stick42 = {29,38,47};

				for (int i = 0; i < stick42.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_RIGHT);
				}
				
				for (int i = 0; i < stick42.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]+3), Stick.TYPE_RIGHT);
				}
				
				if((G.GAMELEVEL == 12)){
					
					int[] stick23 = {22, 49};
					for (int i = 0; i < stick23.length; i++) {

						Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick23[i]), Stick.TYPE_DOWN);
					}
				}
				

			}
			
			// Levels 38, 42 and 43 repeat level 12's layout in full.
			if( (G.GAMELEVEL == 38) || (G.GAMELEVEL == 42) || (G.GAMELEVEL == 43) ){

				int[] stick42 = {29,38,47};

				for (int i = 0; i < stick42.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_RIGHT);
				}
				
				for (int i = 0; i < stick42.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]+3), Stick.TYPE_RIGHT);
				}
				
				
				int[] stick23 = {22, 49};
				for (int i = 0; i < stick23.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick23[i]), Stick.TYPE_DOWN);
				}
				

			}
			// Right sticks go on 56, 65, 74 and on 59, 68, 77.
			if( (G.GAMELEVEL == 44) || (G.GAMELEVEL == 47) ){

				int[] stick42 = {56, 65, 74};

				for (int i = 0; i < stick42.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]), Stick.TYPE_RIGHT);
				}
				
				for (int i = 0; i < stick42.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick42[i]+3), Stick.TYPE_RIGHT);
				}
				

			}
			if( (G.GAMELEVEL == 46) ){

				// Five down sticks go on every second index from 36 to 44.
				int[] stick421 = {36,38,40,42,44};

				for (int i = 0; i < stick421.length; i++) {

					Stick.make(GameScreen.gp_stick, GameScreen.cubeArrayList.get(stick421[i]), Stick.TYPE_DOWN);
				}
				
				

			}

		}
	}
}
