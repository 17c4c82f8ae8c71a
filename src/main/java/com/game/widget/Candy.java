/*
 * Represents one board piece as a scene2d Image: a plain colored candy, a line, column, bomb, king
 * or timer special, a TYPE_WEN_XIANG piece, or a fruit. Static helpers turn screen points into
 * row/col cells on a 10x10 grid and find candies and cubes in two ways: by actor hit-tests, and
 * through the shared tables G.array_cube and G.array_candy. GameScreen.candyArrayList holds the
 * live candies for whole-board sweeps, such as the timer countdown and the move-state reset.
 * doCrush is the central path: it plays effects, updates score tallies, empties the cell in cube,
 * table and list, damages nearby barriers, may put a new special candy in the same cell, and then
 * asks for another fall check. act keeps a timer's count label on its candy and handles candies
 * entering or leaving linked "chuan" cubes.
 */
package com.game.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.animation.GameAni;
import com.game.barrier.Ice1;
import com.game.barrier.Ice2;
import com.game.barrier.Ice_mid;
import com.game.barrier.Lock;
import com.game.barrier.Moveable;
import com.game.barrier.Stone1;
import com.game.barrier.Stone2;
import com.game.barrier.Virus;
import com.game.fall.FallUtils2;
import com.game.g.G;
import com.game.hengshucrush.HengAnimation;
import com.game.hengshucrush.ShuAnimation;
import com.game.label.LabelImage_BombCount;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.specialcrush.BombCrush;
import com.game.specialcrush.HengShuCrush;
import com.game.specialcrush.KingAndCommonCrush_KingAndKing;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

public class Candy extends Image{
	/**
	 * Static, so every constructor call overwrites them with the newest candy's size; all candies
	 * share one value.
	 */
	public static float w,h;
	/**
	 * These five arrays are indexed by color, so make needs color inside their range for common,
	 * line, column, bomb and timer types.
	 */
	static public String candyId_common[] = {PkRes.candy0,PkRes.candy1,PkRes.candy2,PkRes.candy3,PkRes.candy4};
	static public String candyId_heng[] = {PkRes.candy0a,PkRes.candy1a,PkRes.candy2a,PkRes.candy3a,PkRes.candy4a};
	static public String candyId_shu[] = {PkRes.candy0b,PkRes.candy1b,PkRes.candy2b,PkRes.candy3b,PkRes.candy4b};
	static public String candyId_bomb[] = {PkRes.candybomb0,PkRes.candybomb1,PkRes.candybomb2,PkRes.candybomb3,PkRes.candybomb4};
	static public String candyId_timer[] = {PkRes.candytimer0,PkRes.candytimer1,PkRes.candytimer2,PkRes.candytimer3,PkRes.candytimer4};
	static public String candyId_King = PkRes.candyking;
	/**
	 * Indexed by type - TYPE_XIGUA_0, so 10, 11 and 12 pick entries 0, 1 and 2.
	 */
	static public String fruitIdArray[] = {PkRes.fruit0,PkRes.fruit1,PkRes.fruit2};
	static public String candyWenXiang = PkRes.wenxiang;
	/**
	 * Labels for the move states by index; MOVE_SWAPED (3) has no entry here.
	 */
	static public String MOVESTATE_STRING[]={"MOVE_NORMAL","MOVE_START","MOVE_END"};
	/**
	 * Same formula as the constructor: 90% of a cell wide, and that width divided by G.MY_SCALE
	 * for height.
	 */
	static public GSize size_candy = GSize.make(0.9f*G.Len, 0.9f*G.Len/G.MY_SCALE);
	static public Candy swapCandy_A = null;
	static public Candy swapCandy_B = null;
    String name_candy = "candy";
	/**
	 * The constructor overrides the passed color: king becomes -1, any fruit 10, and
	 * TYPE_WEN_XIANG -2.
	 */
	public int color = 0;
	/**
	 * Countdown for TYPE_TIMER candies; updateBombCount lowers it by one per call and clamps it at
	 * 0.
	 */
	public int bomb_count = 0;
	/**
	 * Set by updateBombCount and freshBombCount on every timer candy.
	 */
	public boolean flag_minus_bombcount = false;
	public LabelImage_BombCount labelImage_BombCount = null;
	public int type=TYPE_COMMON;
	/**
	 * While this is MOVE_START, isNormal returns false and act skips the transfer-fall check.
	 */
	public int MOVESTATE=MOVE_NORMAL;
	/**
	 * Cleared back to 0, along with CrushValue_Shu and Be_HasCrush, when doCrush only hits a lock.
	 */
	public int CrushValue_Heng=0;
	public int CrushValue_Shu=0;
	/**
	 * A true value excludes the candy from isNormal; resetMoveState sets it back to false.
	 */
	public boolean Be_HasCrush=false;
	public boolean Be_MakingSpecial=false;
	/**
	 * Fruit types start at 10, so the test type >= TYPE_XIGUA_0 picks out every fruit.
	 */
	public static final int TYPE_NOTCANDY=-1;
	public static final int TYPE_COMMON=0;
	public static final int TYPE_HENG=1;
	public static final int TYPE_SHU=2;
	public static final int TYPE_BOMB=3;
	public static final int TYPE_KING=4;
	public static final int TYPE_TIMER=5;
	public static final int TYPE_WEN_XIANG=6;
	
	public static final int TYPE_XIGUA_0=10;
	public static final int TYPE_PINGGUO_1=11;
	public static final int TYPE_SHUIMITAO_2=12;
	
	public static final int MOVE_NORMAL=0;
	public static final int MOVE_START=1;
	public static final int MOVE_END=2;
	public static final int MOVE_SWAPED=3;
	public static final int STATE_NONE=0;
	public static final int STATE_DOING=1;
	public static final int STATE_DONE=2;
	
	/**
	 * Written to the log in doCrush just before CandySpecial.makeNew decides whether a special
	 * replaces this candy.
	 */
	public int SP_MAKE_TYPE = -1;
	public boolean is_Making_Special = false;
	public boolean is_matched = false;
	public int flag_merge = 0 ;
	
	/**
	 * Overwritten by each constructor call with the size it just computed.
	 */
	public static GSize CANDY_SIZE = GSize.make(0, 0);
	
	public boolean flag_swaped = false;
	public boolean specialBomb = false;
	
	/*闭合王冠状态标记*/
	public boolean beKingCrush_Active = true;	
	/*闭合王冠后最终的去向*/
	public int beKingCrush_Color = -1;
	
	/**
	 * act reads the flag and cube pairs below: once the candy has moved far enough down past the
	 * cube, act changes its visibility and clears the flag.
	 */
	public boolean flag_of_chuanin = false;	
	public boolean flag_of_chuanout = false;
	public Cube cube_chuanin = null;
	public Cube cube_chuanout = null;
	
	/*对角线移动标记*/
	public boolean beDiagonalMoving = false;
	
	/*仅仅用来做消除*/
	public boolean beForCrushOnly = false;
	
	public int COUNT_SPMAKING=0;
	
	/**
	 * p is the cell centre. The candy is sized to 90% of G.Len; for example, G.Len 80 with
	 * MY_SCALE 1 gives 72x72.
	 */
	public Candy(Group gp_candy, TextureRegion tex, Gpoint p,int color,int type) {
		super(tex);
		
		float sizeRatio=0.9f;
		GSize size = GSize.make(G.Len*sizeRatio, G.Len*sizeRatio/G.MY_SCALE);
		
		setSize(size.x, size.y);
		CANDY_SIZE = size;
		w = size.x;
		h = size.y;
		// Lower-left corner = centre minus half the size; putting the origin at the centre makes
		// scale and rotation pivot on it and lets getPosition return the centre.
		setPosition(p.x - w/2,p.y - h/2);
		setOrigin(w/2, h/2);
		gp_candy.addActor(this);
		setName(name_candy);	
		// Order matters: the king, fruit and TYPE_WEN_XIANG overrides replace the passed color
		// after it is stored.
		this.color = color;
		if(type == TYPE_KING) this.color = -1;
		if(type >= TYPE_XIGUA_0) this.color = 10;
		if(type == TYPE_WEN_XIANG) this.color = -2;
		this.type = type;
		
		// Outside the main board group the candy draws on top; inside it, the candy goes to the
		// back of its group.
		if(gp_candy != GameScreen.gp_candy)this.toFront();
		else this.toBack();
		
	}
	/**
	 * Picks the texture from type and color, builds the candy, scales it, sets up a timer's
	 * countdown, and marks its cube as holding a candy. A type that matches no branch keeps the
	 * default id "candy0.png".
	 */
	public static Candy make(Group gp_candy,Gpoint p,int color,int type,float scale){
		String candyId = "candy0.png";
		if(type == TYPE_COMMON)candyId = candyId_common[color];
		else if(type == TYPE_HENG)candyId = candyId_heng[color];
		else if(type == TYPE_SHU)candyId = candyId_shu[color];
		else if(type == TYPE_BOMB)candyId = candyId_bomb[color];
		else if(type == TYPE_KING)candyId = candyId_King;
		else if(type == TYPE_TIMER)candyId = candyId_timer[color];
		else if(type == TYPE_WEN_XIANG)candyId = candyWenXiang;
		else if(type >= TYPE_XIGUA_0)candyId = fruitIdArray[type - TYPE_XIGUA_0];
		
		int candyColor = color;
		if(type == TYPE_KING)candyColor=-1;
		
		TextureRegion tex = GameTex.make(AtlasCandy.atlas_game, candyId);
		Candy candy = new Candy(gp_candy, tex, p,candyColor,type);
		candy.setScale(scale);
		// Timer candies are drawn 1.2 times larger than the requested scale.
		if(candy.type == TYPE_TIMER){
			candy.setScale(1.2f*scale);
		}
		// Countdown = 10 + nextInt(x): normally 10..14, or 10..24 from chapter 8 level 11 onward
		// and in chapter 9 from level 1. The chapter 6 and 7 levels listed below then replace it
		// with a fixed value. The digit frames are reloaded on each timer creation.
		if(type == TYPE_TIMER){
		    Frames2.frames_num11 = GameTex.getFrames(AtlasCandy.atlas_game, PkRes.num11,10,1);
		    int x = 5;
		    if(G.GAMECHP==8&&G.GAMELEVEL>10)x=15;
		    if(G.GAMECHP==9&&G.GAMELEVEL>0)x=15;
		    candy.bomb_count = new Random().nextInt(x) + 10;
		    if(G.GAMECHP==6&&G.GAMELEVEL==18)candy.bomb_count=20;
		    if(G.GAMECHP==6&&G.GAMELEVEL==19)candy.bomb_count=25;
		    if(G.GAMECHP==6&&G.GAMELEVEL==22)candy.bomb_count=18;
		    if(G.GAMECHP==6&&G.GAMELEVEL==41)candy.bomb_count=10;
		    if(G.GAMECHP==6&&G.GAMELEVEL==30)candy.bomb_count=20;
		    if(G.GAMECHP==6&&G.GAMELEVEL==39)candy.bomb_count=20;
		    if(G.GAMECHP==7&&G.GAMELEVEL==1)candy.bomb_count=18;
		    if(G.GAMECHP==7&&G.GAMELEVEL==5)candy.bomb_count=18;
		    if(G.GAMECHP==7&&G.GAMELEVEL==15)candy.bomb_count=18;
		    if(G.GAMECHP==7&&G.GAMELEVEL==25)candy.bomb_count=18;
		    if(G.GAMECHP==7&&G.GAMELEVEL==45)candy.bomb_count=15;
		    // The label sits 12 to the left of and 7 below the centre, the same offset act uses
		    // each frame to keep it attached.
		    candy.labelImage_BombCount = LabelImage_BombCount.make(gp_candy, Gpoint.make(p.x-12, p.y-7), candy.bomb_count, Frames2.frames_num11, candy);
		    
		}
		
		// Only an empty cube becomes HASCANDY; a cube already marked lock, chuan or another state
		// keeps its marker.
		Cube cube = candy.getCubeFromArray();
		if(cube != null){
			if(cube.HAS_WHAT == Cube.HASNOTHING){
				cube.HAS_WHAT = Cube.HASCANDY;
			}
		}
		
		return candy;
	}
	
	/**
	 * True for bomb, line, column and king types.
	 */
	public boolean isSpecialIncludeKing(){
		boolean is = false;
		if(type==Candy.TYPE_BOMB || type==Candy.TYPE_HENG || type==Candy.TYPE_SHU||type==Candy.TYPE_KING){
			is = true;
		}
		return is;
	}
	
	/**
	 * Like isSpecialIncludeKing but without TYPE_KING.
	 */
	public boolean isSpecialButKing(){
		boolean is = false;
		if(type==Candy.TYPE_BOMB || type==Candy.TYPE_HENG || type==Candy.TYPE_SHU){
			is = true;
		}
		return is;
	}
	
	/**
	 * Returns the centre, because the constructor sets the origin to half the size; the scale
	 * factor is not applied.
	 */
	public Gpoint getPosition(){
		return Gpoint.make(getX() + getOriginX(), getY() + getOriginY());
	}
	
	/**
	 * Called once per countdown step: each live timer candy loses one, stops at 0, and gets
	 * flagged. isTickForBomb then finds any that reached 0.
	 */
	public static void updateBombCount(){
		ArrayList<Candy> list = GameScreen.candyArrayList;
		for(int i=0;i<list.size();i++){
			Candy candy = list.get(i);
			if(candy.type == Candy.TYPE_TIMER){
				candy.bomb_count -- ;
				if(candy.bomb_count<=0) 
					candy.bomb_count = 0;
				candy.flag_minus_bombcount = true;
			}
		}
	}	
	/**
	 * Flags every timer candy without changing its count.
	 */
	public static void freshBombCount(){
		ArrayList<Candy> list = GameScreen.candyArrayList;
		for(int i=0;i<list.size();i++){
			Candy candy = list.get(i);
			if(candy.type == Candy.TYPE_TIMER){
				candy.flag_minus_bombcount = true;
			}
		}
	}
	/**
	 * Stops at the first timer candy whose count is 0; false when there are no timers.
	 */
	public static boolean isTickForBomb(){
		boolean is = false;
		ArrayList<Candy> list = GameScreen.candyArrayList;
		for(int i=0;i<list.size();i++){
			Candy candy = list.get(i);
			if(candy.type == Candy.TYPE_TIMER && candy.bomb_count==0){
				is = true;
				break;
			}
		}
		return is;
	}
	
	
	
	
	/**
	 * Finds the cube by hit-testing gp_cube_real at this candy's centre; only an actor named
	 * "cube" counts, otherwise null.
	 */
	public Cube getCube(){
		Cube cube = null;
		Group gp_cube_real = GameScreen.gp_cube_real;
		
		Gpoint p = this.getPosition();
		
		if(p==null){
			cube = null;
		}
		else{
			Actor actor = gp_cube_real.hit(p.x, p.y, true);
			if(actor != null && actor.getName() != null && actor.getName().equals("cube")){
				cube = (Cube)actor;
			}
		}
		
		return cube;
	}
	
	/**
	 * 根据位置算出的rowcol在G.array_cube中得到对应的cube，防止由于精灵卡死导致数组中的cube和实际cube错位
	 */
	public Cube getCubeFromArray(){
		Cube cube = null;
		// -10 in either coordinate is the off-board marker from getRowColByPosition, and gives
		// null instead of an index.
		Gpoint p_this = getPosition();
		
		Gpoint rc=Candy.getRowColByPosition(p_this);
		int row = (int) rc.x;
		int col = (int) rc.y;
		
		if(row == -10||col==-10){
			cube = null;
		}else{
			cube = G.array_cube[row][col];
		}
		return cube;
	}
	
	
	/**
	 * Maps x to row and y to col on a 10x10 grid with cells G.Len wide and G.Len/MY_SCALE high.
	 * Lower bounds are inclusive and upper bounds exclusive. For example, with P_Zero (0,0), G.Len
	 * 80 and MY_SCALE 1, the point (170,45) gives row 2, col 0, while (800,45) gives (-10,-10).
	 */
	public static Gpoint getRowColByPosition(Gpoint pStart){
		Gpoint rc = Gpoint.make(-10, -10);
		
		Gpoint P_Zero = Cube.getPZero();
		if(pStart.x>=P_Zero.x && pStart.x<P_Zero.x+G.Len*10.0f
				&&pStart.y>=P_Zero.y && pStart.y<P_Zero.y+G.Len*10.0f/G.MY_SCALE){
			int row = (int) ((pStart.x - P_Zero.x)/(G.Len));
			float DY = G.Len/G.MY_SCALE;
			int col = (int) ((pStart.y - P_Zero.y) / DY);
			rc = Gpoint.make( row,col);
		}
		
		return rc;
	}
	
	/**
	 * Hit-test on gp_candy; any actor not named "candy" gives null.
	 */
	public static Candy getCandy(Gpoint p){
		Candy candy = null;
		Group gp_candy = GameScreen.gp_candy;
		
		Actor actor = gp_candy.hit(p.x, p.y, true);
		if(actor == null || actor.getName() == null || !actor.getName().equals("candy")){
			candy = null;
		}
		else{
			candy = (Candy)actor;
		}
		
		return candy;
	}
	
	/**
	 * Like getCandy(Gpoint), but reads G.array_candy at the computed cell instead of hit-testing;
	 * off-board gives null.
	 */
	public static Candy getCandyFromArray(Gpoint p){
		Candy candy = null;
		Gpoint rc = getRowColByPosition(p);
		int row = (int) rc.x;
		int col = (int) rc.y;
		
		if(row == -10||col==-10){
			candy = null;
		}else{
			candy = G.array_candy[row][col];
		}
		return candy;
	}
	
	/**
	 * Three cases: a candy cube gives its candy from the table, a locked cube gives the lock's
	 * locked candy, and a chuan cube gives its candy only when it has no barrier. Anything else
	 * gives null.
	 */
	public static Candy getCandy(int row,int col){
		Candy candy = null;
		Cube cube = Cube.getCube(row, col);
		if(Cube.hasCandy(cube)){
			candy = cube.getCandyFromArray();
		}	
		else if(Cube.hasLock(cube)){
			Lock lock = Lock.getLock(cube.getPosition());
			candy = lock.lockedCandy;
		}		
		else if(Cube.hasChuan(cube)){
			if(!Cube.hasBarrier(cube)){
				candy = cube.getCandyFromArray();
			}
		}
		
		return candy;
	}
	
	/**
	 * row stays as the first index while i runs 0..9 over the second; only visible cubes that hold
	 * a candy contribute.
	 */
	public static ArrayList<Candy> getCandyByRow(int row){
		ArrayList<Candy> rowCandyList = new ArrayList<Candy>();
		int n=10;
		for(int i=0;i<n;i++){
			Cube cube = Cube.getCubeVisible(row, i);
			if(Cube.hasCandy(cube)){
				rowCandyList.add(cube.getCandy());
			}
		}		
		return rowCandyList;
	}
	
	/**
	 * Puts every live candy back to MOVE_NORMAL and clears Be_HasCrush, so each one passes
	 * isNormal again.
	 */
	public static void resetMoveState(){
		ArrayList<Candy> candyArrayList = GameScreen.candyArrayList;
		for(int i=0;i<candyArrayList.size();i++){
			Candy candy = candyArrayList.get(i);
			candy.MOVESTATE = Candy.MOVE_NORMAL;
			
			if(candy.Be_HasCrush){
				candy.Be_HasCrush = false;
			}
		}
	}
	
	/**
	 * Returns the first candy in list order that is normal and has the given color, or null if
	 * none matches.
	 */
	public static Candy getDemoCandy(int COLOR){
		ArrayList<Candy> list = GameScreen.candyArrayList;
		for(int i=0;i<list.size();i++){
			Candy candy_i = list.get(i);
			if(candy_i.isNormal()&&candy_i.color == COLOR){
				return candy_i;
			}
		}
		return null;
	}
	
	
	/**
	 * Scans plain and locked cubes for candies of G.KING_COLOR, then appends G.KingCandy when it
	 * is set.
	 */
	public static ArrayList<Candy> getKingCrushCandys(){
		ArrayList<Candy> KingCrushArrayList = new ArrayList<Candy>();
		
		ArrayList<Cube> cubeArrayList = GameScreen.cubeArrayList;
		for(int i=0;i<cubeArrayList.size();i++){
			Cube cube = cubeArrayList.get(i);
			Candy candy;
			Lock lock;
			if(Cube.hasCandy(cube)){
				candy = cube.getCandyFromArray();
				if(candy.color == G.KING_COLOR){
					KingCrushArrayList.add(candy);
				}
			}
			else if(Cube.hasLock(cube)){
				lock = Lock.getLock(cube.getPosition());
				candy = lock.lockedCandy;
				if(candy.color == G.KING_COLOR){
					KingCrushArrayList.add(candy);
				}
			}
			
			
		}
		System.out.println("KingCrushArrayList size is :" + KingCrushArrayList.size());
		if(G.KingCandy!=null){
			KingCrushArrayList.add(G.KingCandy);
		}
		return KingCrushArrayList;
	}
	
	/**
	 * Empties the cube found by hit-test, detaches the actor and drops it from the live list.
	 */
	public static void Remove(int row,int col){
		Candy candy = getCandy(row,col);
		candy.getCube().HAS_WHAT = Cube.HASNOTHING;
		candy.remove();
		GameScreen.candyArrayList.remove(candy);
	}
	
	/**
	 * Removes this candy with its effects and side effects. The lock case and the king's deferred
	 * case return early and leave the candy on the board.
	 */
	public void doCrush(){
		Gpoint p = this.getPosition();
		int color = this.color;
		int type = this.type;
		Cube cube = this.getCubeFromArray();
		int row = cube.row;
		int col = cube.col;
		
		// A locked candy is not removed: only the lock takes the hit, and the crush markers are
		// reset so the candy can be matched again.
		if(cube.HAS_WHAT == Cube.HASLOCK){
			this.boomLock();
			
			this.CrushValue_Heng = 0;
			this.CrushValue_Shu = 0;
			this.Be_HasCrush = false;
			return;
		}
		
		switch (type) {
		// Plain candy: marks the cube isBooming, plays effects, scores G.CANDY_SCORE[color], adds
		// one to CrushScore and adds one to the per-color tally.
		case Candy.TYPE_COMMON:
			this.getCubeFromArray().isBooming = true;
			gLog.error("======Start>>>>>"+this.getCubeFromArray().getRowColString() + "----" + this.getCubeFromArray().isBooming);
			GameAni.make(GameScreen.gp_ani,color, p,type);
			FloatScoreLabel.make(GameScreen.gp_ani, G.CANDY_SCORE[color], p,color);
			GameMusic.play(GameMusic.SND_BOOM_COMMON);
			G.CrushScore++;
			/*记录消除信息*/
		    G.USER_CANDY.set(color, G.USER_CANDY.get(color)+1);
		    G.FLAG_UPDATE_LABEL_CANDY = true;
			break;
		// Line special: triple score, starts HengShuCrush, raises FLAG_HAS_SPECIAL_CRUSHING and
		// resets gameCountCrushSp to 0, and adds one to USER_SPECIAL.
		case Candy.TYPE_HENG:
			this.getCubeFromArray().isSpecialBooming = true;
			/*爆炸,生成动画*/
			HengAnimation.make(GameScreen.gp_ani, this);
			FloatScoreLabel.make(GameScreen.gp_ani, G.CANDY_SCORE[color]*3, p,color);
			/*播放音乐*/
			HengShuCrush.make(this);
			GameMusic.play(GameMusic.SND_HENGSHU);	
			/*计时*/
			G.FLAG_HAS_SPECIAL_CRUSHING = true;
			GameScreen.gameCountCrushSp = 0;
			
			G.USER_SPECIAL++;
		    G.FLAG_UPDATE_LABEL_SPECIAL_ADD = true;
		    /*记录消除信息*/
		    G.USER_CANDY.set(color, G.USER_CANDY.get(color)+1);
		    G.FLAG_UPDATE_LABEL_CANDY = true;
			break;
			
			
		case Candy.TYPE_SHU:
			this.getCubeFromArray().isSpecialBooming = true;
			/*爆炸,生成动画*/
			ShuAnimation.make(GameScreen.gp_ani, this);
			FloatScoreLabel.make(GameScreen.gp_ani, G.CANDY_SCORE[color]*3, p,color);
			/*播放音乐*/
			HengShuCrush.make(this);
			GameMusic.play(GameMusic.SND_HENGSHU);
			/*计时*/
			G.FLAG_HAS_SPECIAL_CRUSHING = true;
			GameScreen.gameCountCrushSp = 0;
			
			G.USER_SPECIAL++;
		    G.FLAG_UPDATE_LABEL_SPECIAL_ADD = true;
		    /*记录消除信息*/
		    G.USER_CANDY.set(color, G.USER_CANDY.get(color)+1);
		    G.FLAG_UPDATE_LABEL_CANDY = true;
		    
			break;
			
		// Bomb: triple score and BombCrush, with the same special-crush flag and counter reset;
		// USER_SPECIAL is not changed here.
		case Candy.TYPE_BOMB:
			this.getCubeFromArray().isSpecialBooming = true;
			GameAni.make(GameScreen.gp_ani,color, p,type);
			FloatScoreLabel.make(GameScreen.gp_ani, G.CANDY_SCORE[color]*3, p,color);
			BombCrush.make(this);
			GameMusic.play(GameMusic.SND_BOMB);
			/*计时*/
			G.FLAG_HAS_SPECIAL_CRUSHING = true;
			GameScreen.gameCountCrushSp = 0;
			
			/*记录消除信息*/
		    G.USER_CANDY.set(color, G.USER_CANDY.get(color)+1);
		    G.FLAG_UPDATE_LABEL_CANDY = true;
			break;
			
		// While beKingCrush_Active, the king only logs and then goes through the normal removal
		// below. Otherwise, if not already crushed, it spins and starts a combination with a
		// same-colored normal candy. It returns either way, so the king stays in place, and it
		// does so even when no such candy exists.
		case Candy.TYPE_KING:
			this.getCubeFromArray().isBooming = true;
			GameAni.make(GameScreen.gp_ani,color, p,TYPE_COMMON);
			GameMusic.play(GameMusic.SND_BOOM_COMMON);
			if(beKingCrush_Active){
				gLog.error("BeCrush...............");
			}else if (!Be_HasCrush) {
				/*找到一个与beKingCrush_Color同色的糖果，旋转自身并触发消除*/
				Candy democandy = getDemoCandy(beKingCrush_Color);
				if (democandy != null) {
					runRotateAction();
					KingAndCommonCrush_KingAndKing.make(this, democandy);
					
					G.FLAG_KING_CRUSH_EN = true;
				}
				return;
				
			}
			gLog.error("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAKing is boom!~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			break;
			
		// Timer: removes its count label first. The common sound plays only when
		// FallUtils2.hasSpecialBooming() is false.
		case Candy.TYPE_TIMER:
			if(labelImage_BombCount!=null){
				labelImage_BombCount.remove();
			}
			this.getCubeFromArray().isBooming = true;
			GameAni.make(GameScreen.gp_ani,color, p,type);
			FloatScoreLabel.make(GameScreen.gp_ani, G.CANDY_SCORE[color], p,color);
			if(!FallUtils2.hasSpecialBooming()) GameMusic.play(GameMusic.SND_BOOM_COMMON);
			
			/*计分*/
			G.CrushScore++;
			/*记录消除信息*/
		    G.USER_CANDY.set(color, G.USER_CANDY.get(color)+1);
		    G.FLAG_UPDATE_LABEL_CANDY = true;
			break;
		// TYPE_WEN_XIANG gives no score and no tally.
		case Candy.TYPE_WEN_XIANG:
			this.getCubeFromArray().isBooming = true;
			GameAni.make(GameScreen.gp_ani,color, p,type);
			if(!FallUtils2.hasSpecialBooming()) GameMusic.play(GameMusic.SND_BOOM_COMMON);
			break;
			
		}

		// Empties the cell in the cube, G.array_candy and the live list before barriers and any
		// replacement special are handled.
		this.getCubeFromArray().isEmpty = true;
		this.getCubeFromArray().HAS_WHAT = Cube.HASNOTHING;
		G.array_candy[cube.row][cube.col] = null;
		this.remove();
		GameScreen.candyArrayList.remove(this);
		
		// Chuan cubes get their chuan marker back instead of HASNOTHING.
		if(cube.chuanType == Cube.ChuanOut){
			cube.HAS_WHAT = Cube.HAS_CHUAN_OUT;
		}
		if(cube.chuanType == Cube.ChuanIn){
			cube.HAS_WHAT = Cube.HAS_CHUAN_IN;
		}
		if(cube.chuanType == Cube.ChuanInOut){
			cube.HAS_WHAT = Cube.HAS_CHUAN_INOUT;
		}
		
		/*消除自身及周围的障碍物*/
		this.boomBrick();
		this.boomStone();	
		this.boomIce();
		
		// Virus, moveable and TYPE_WEN_XIANG neighbours are hit only in chapters 4 to 7.
		if(G.GAMECHP==4||G.GAMECHP==5||G.GAMECHP==6||G.GAMECHP==7){
			this.boomVirus();
			this.boomMoveable();
			this.boomWenXiang();
		}
		
		gLog.error("SP_MAKE_TYPE======>"+SP_MAKE_TYPE);
		
		// If makeNew returns a special, it takes over the same cell: the cube becomes non-empty
		// and HASCANDY, and the special is added to the list and to the table.
		Candy candySp = CandySpecial.makeNew(GameScreen.gp_candy, this);
		if (candySp != null) {
			candySp.toFront();

			this.getCubeFromArray().isEmpty = false;
			{
				GameMusic.play(GameMusic.SND_SP_GROW);
			}
			this.getCubeFromArray().HAS_WHAT = Cube.HASCANDY;
			GameScreen.candyArrayList.add(candySp);
			G.array_candy[cube.row][cube.col] = candySp;
			
			// The chuan marker is reapplied because HASCANDY above overwrote it.
			if(this.getCubeFromArray().chuanType == Cube.ChuanOut){
				this.getCubeFromArray().HAS_WHAT = Cube.HAS_CHUAN_OUT;
			}
			if(this.getCubeFromArray().chuanType == Cube.ChuanIn){
				this.getCubeFromArray().HAS_WHAT = Cube.HAS_CHUAN_IN;
			}
			if(this.getCubeFromArray().chuanType == Cube.ChuanInOut){
				this.getCubeFromArray().HAS_WHAT = Cube.HAS_CHUAN_INOUT;
			}
			
			
			/*创建以值为中心的beKingCrush光圈范围*/
				GameAni.makeBoom(GameScreen.gp_ani_bottom, 
						candySp.getPosition(), 
						4);
			
			GameAni.makeBoom(GameScreen.gp_ani, 
					candySp.getPosition(), 
					3);
			
			GameScreen.gp_ani.toFront();
		}
		
		// Progress is recomputed from the score and capped at 1.0; FLAG_FALL_CHECK_AGAIN asks for
		// another fall pass.
		G.FLAG_UPDATE_PROG = true;
		G.userprog = StarRate.getUserProg_ByScore();
		if (G.userprog >= 1.0f) {
			G.userprog = 1.0f;
		}
		gLog.error("[1]update:" + G.userprog);
		G.FLAG_FALL_CHECK_AGAIN = true;
		if (G.FLAG_SWAP_START) {
			gLog.error("爆破成功！@@@@@@@@@@@@@@");
		}
		
		gLog.heap("@doCrush");
		
	}
	
	/**
	 * Hits each virus in the cells row±1 and col±1; Virus.get may find none, and that cell is
	 * skipped.
	 */
	public void boomVirus(){
		Cube cube = getCubeFromArray();
		int row = cube.row;
		int col = cube.col;
		
		Cube cube0 = Cube.getCube(row+1, col);
		Cube cube1 = Cube.getCube(row, col+1);
		Cube cube2 = Cube.getCube(row-1, col);
		Cube cube3 = Cube.getCube(row, col-1);
		
		ArrayList<Cube> list = new ArrayList<Cube>();
		list.add(cube0);
		list.add(cube1);
		list.add(cube2);
		list.add(cube3);
		
		for(int i=0;i<list.size();i++){
			Cube cc = list.get(i);
			if(Cube.hasVirus(cc)){
				Virus virus = Virus.get(cc.getPosition());
				if(virus != null){
					virus.doCrush();
				}
			}
		}
	}
	
	/**
	 * Moveables that are already jumping or crushing are left alone.
	 */
	public void boomMoveable(){
		Cube cube = getCubeFromArray();
		int row = cube.row;
		int col = cube.col;
		
		Cube cube0 = Cube.getCube(row+1, col);
		Cube cube1 = Cube.getCube(row, col+1);
		Cube cube2 = Cube.getCube(row-1, col);
		Cube cube3 = Cube.getCube(row, col-1);
		
		ArrayList<Cube> list = new ArrayList<Cube>();
		list.add(cube0);
		list.add(cube1);
		list.add(cube2);
		list.add(cube3);
		
		for(int i=0;i<list.size();i++){
			Cube cc = list.get(i);
			if(Cube.hasMoveable(cc)){
				Moveable moveable = Moveable.get(cc.getPosition());
				if(moveable != null && !moveable.isJumping && !moveable.isCrushing){
					moveable.doCrush();
				}
			}
		}
	}
	
	public void boomWenXiang(){
		// A normal TYPE_WEN_XIANG candy does not spread. Neighbours crushed below run doCrush,
		// where this check normally returns early, so the chain stops after one step.
		if(isNormal() && type == Candy.TYPE_WEN_XIANG)return;
		
		Cube cube = getCubeFromArray();
		int row = cube.row;
		int col = cube.col;
		
		Cube cube0 = Cube.getCube(row+1, col);
		Cube cube1 = Cube.getCube(row, col+1);
		Cube cube2 = Cube.getCube(row-1, col);
		Cube cube3 = Cube.getCube(row, col-1);
		
		ArrayList<Cube> list = new ArrayList<Cube>();
		list.add(cube0);
		list.add(cube1);
		list.add(cube2);
		list.add(cube3);
		
		for(int i=0;i<list.size();i++){
			Cube cc = list.get(i);
			if(Cube.hasCandy_Extend(cc)){
				Candy candy = cc.getCandyFromArray();
				if(candy!=null && candy.isNormal() && candy.type == Candy.TYPE_WEN_XIANG){
					candy.doCrush();
				}
			}
		}
	}
	
	
	/**
	 * Collects a fruit: empties its cell like doCrush, puts a 59x58 fruit image at the same point,
	 * and starts its fly animation.
	 */
	public void fly(){
		Gpoint p = this.getPosition();
		int color = this.color;
		int type = this.type;
		Cube cube = this.getCubeFromArray();
		int row = cube.row;
		int col = cube.col;
		
		cube.isEmpty = true;
		cube.HAS_WHAT = Cube.HASNOTHING;
		GameScreen.candyArrayList.remove(this);
		this.remove();
		G.array_candy[cube.row][cube.col] = null;
		
		Image fruit = null;
		if (type == TYPE_XIGUA_0) {
			fruit=GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.fruit0, GSize.make(59, 58),p);
		}
		if (type == TYPE_PINGGUO_1) {
			fruit=GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.fruit1, GSize.make(59, 58),p);
		}
		if (type == TYPE_SHUIMITAO_2) {
			fruit=GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.fruit2, GSize.make(59, 58),p);
		}
		
		{
			GameAni.makeFruitAction(fruit, type, p);
		}
		G.FLAG_FALL_CHECK_AGAIN = true;
		
		// Tally index = type % 10; for example, 11 counts into USER_FRUIT[1].
		int index=type%10;
		G.USER_FRUIT.set(index,G.USER_FRUIT.get(index)+1);
		
	}
	

	/**
	 * 糖果开始持续旋转
     */
	public void runRotateAction(){
		if(this!=null){
			RotateByAction rb = Actions.rotateBy(-360f,1f);
			RepeatAction rr = Actions.forever(rb);
			addAction(rr);
		}
	}

	/**
	 * Only the brick at this candy's own position is hit, not its neighbours.
	 */
	public void boomBrick(){
		Brick brick = Brick.getBrick(this.getPosition());
		if(brick != null){
			brick.doCrush();
		}
	}
	
	/**
	 * For each side neighbour holding a stone, a Stone1 there is hit first, otherwise its Stone2.
	 */
	public void boomStone(){
		Cube cube = this.getCube();
		int row = cube.row;
		int col = cube.col;
		
		Cube cube0 = Cube.getCube(row+1, col);
		Cube cube1 = Cube.getCube(row, col+1);
		Cube cube2 = Cube.getCube(row-1, col);
		Cube cube3 = Cube.getCube(row, col-1);
		
		Stone1 stone1;
		Stone2 stone2;

		if(Cube.hasStone(cube0)){
			stone1 = Stone1.getStone1(cube0.getPosition());
			stone2 = Stone2.getStone2(cube0.getPosition());
			
			if (stone1 != null)
				stone1.doCrush();
			else
				stone2.doCrush();
			
		}
		
		if(Cube.hasStone(cube1)){
			stone1 = Stone1.getStone1(cube1.getPosition());
			stone2 = Stone2.getStone2(cube1.getPosition());
			
			if (stone1 != null)
				stone1.doCrush();
			else
				stone2.doCrush();
		}
		
		if(Cube.hasStone(cube2)){
			stone1 = Stone1.getStone1(cube2.getPosition());
			stone2 = Stone2.getStone2(cube2.getPosition());
			
			if (stone1 != null)
				stone1.doCrush();
			else
				stone2.doCrush();
		}
		
		if(Cube.hasStone(cube3)){
			stone1 = Stone1.getStone1(cube3.getPosition());
			stone2 = Stone2.getStone2(cube3.getPosition());
			
			if (stone1 != null)
				stone1.doCrush();
			else
				stone2.doCrush();
		}
		
	}
	
	public void boomIce(){
		Cube cube = this.getCube();
		int row = cube.row;
		int col = cube.col;
		
		Cube cube0 = Cube.getCube(row+1, col);
		Cube cube1 = Cube.getCube(row, col+1);
		Cube cube2 = Cube.getCube(row-1, col);
		Cube cube3 = Cube.getCube(row, col-1);
		
		ArrayList<Cube> list = new ArrayList<Cube>();
		list.add(cube0);
		list.add(cube1);
		list.add(cube2);
		list.add(cube3);
		
		Ice1 ice1;
		Ice2 ice2;
		Ice_mid ice_mid;
		
		// The check order is Ice1, then Ice_mid, then Ice2.
		for(int i=0;i<list.size();i++){
			Cube cube_i = list.get(i);
			if(Cube.hasIce(cube_i)){
				ice1 = Ice1.getIce1(cube_i.getPosition());
				ice_mid = Ice_mid.getIceMid(cube_i.getPosition());
				ice2 = Ice2.getIce2(cube_i.getPosition());
				if (ice1 != null)
					ice1.doCrush();
				else if(ice_mid != null)
					ice_mid.doCrush();
				else
					ice2.doCrush();
			}
		}
		
	}
	
	/**
	 * Hits the lock at this candy's centre; doCrush calls this instead of removing a locked candy.
	 */
	public void boomLock(){
		Lock lock = Lock.getLock(this.getPosition());
		if(lock != null){
			lock.doCrush();
		}
	}		
		
	/**
	 * 糖果水平移动，由左往右/由右往左移动
	 * 
	 * @param fromLeft2Right
	 */
	public void doAction_Horizontal(boolean fromLeft2Right){
		// Nudges by a third of a cell and back, 0.1 s each way; for example, G.Len 80 gives D = 26
		// after int truncation.
		int x=1;
		int D = (int) (G.Len/3);
		if(fromLeft2Right)x=1;
		if(!fromLeft2Right){
			x=-1;
		}
		
		MoveByAction mb1 = Actions.moveBy(D*x,0,0.1f);		
		MoveByAction mb2 = Actions.moveBy(-D*x,0,0.1f);
		
		SequenceAction seq=Actions.sequence(mb1,mb2);
		if(this!=null)addAction(seq);
	}
	
	/**
	 * 糖果垂直移动，由上往下/由下往上移动
	 * 
	 */
	public void doAction_Vertical(boolean fromup2Down){
		// fromup2Down moves down first (negative y); the step is a third of a cell height.
		int x=1;
		int D = (int) (G.Len/3/G.MY_SCALE);
		if(fromup2Down)x=1;
		if(!fromup2Down){
			x=-1;
		}
		
		MoveByAction mb1 = Actions.moveBy(0,-D*x,0.1f);		
		MoveByAction mb2 = Actions.moveBy(0,D*x,0.1f);
		
		SequenceAction seq=Actions.sequence(mb1,mb2);
		if(this!=null)addAction(seq);
	}
	
	
	public boolean isFruit(){
		boolean is = false;
		if(type>=TYPE_XIGUA_0)is=true;
		
		return is;
	}
	
	/**
	 * True only while the candy is non-null and still attached to a parent; remove() detaches it,
	 * so this returns false after that.
	 */
	public static boolean isGood(Candy candy){
		boolean be = false;

		if(candy != null && candy.getParent() != null){
			be = true;
		}
		
		return be;
	}
	
	/**
	 * Normal means not in MOVE_START and not already crushed.
	 */
	public boolean isNormal(){
		boolean be = false;
		
		if(this==null)return false;
		if(MOVESTATE!=Candy.MOVE_START&&!Be_HasCrush){
			be = true;
		}
		
		return be;
	}
		
	/**
	 * Counts act calls for this candy.
	 */
	int actCount=0;
	@Override
    public void act(float delta) {
            super.act(delta);
            actCount++;
            
            // Each frame the timer label follows the centre at offset (-12,-7) and the candy's
            // rotation, and is kept in front.
            if(type == Candy.TYPE_TIMER && labelImage_BombCount !=null){
                Gpoint pThis = this.getPosition();
                Gpoint p_Label = Gpoint.make(pThis.x-12, pThis.y-7);
                labelImage_BombCount.setPosition(p_Label);
                labelImage_BombCount.setRotation(getRotation());
                labelImage_BombCount.toFront();
                labelImage_BombCount.p = p_Label;
            }
	
            // While play is ongoing and the candy is settled on a chuan-in cube, it tries one
            // transfer fall. One_tranFall runs only after the linked cube passes isForChuan3 and
            // is not booming; success asks for another fall check.
            if(G.GAME_STATE==G.STATE_ONGOING&&this!=null&&MOVESTATE!=Candy.MOVE_START&&!Be_HasCrush){
        	Cube cubeThis = this.getCubeFromArray();
        	if(Cube.isExisitAndVisible(cubeThis)){
        		if(cubeThis.HAS_WHAT==Cube.HAS_CHUAN_IN 
                		|| cubeThis.HAS_WHAT==Cube.HAS_CHUAN_INOUT){
        			Cube cubeLinked = cubeThis.getLinkedCube();
        			if (Cube.isForChuan3(cubeLinked) && !cubeLinked.isBooming
        					&& FallUtils2.One_tranFall(this)) {
        				G.FLAG_FALL_CHECK_AGAIN = true;
        			}
                }
        	}               
            }
            
            // An entering candy is hidden once its centre drops to a quarter cell below the entry
            // cube's centre.
            if(flag_of_chuanin&&cube_chuanin!=null){
            	Gpoint p_cube = cube_chuanin.getPosition();           	
            	
            	Gpoint p_set = Gpoint.add(p_cube, Gpoint.make(0, -G.Len/4));
            	float Y = p_set.y;
            	if(this.getPosition().y<=Y){
            		this.setVisible(false);
            		flag_of_chuanin = false;
            	}	
            }
            // A leaving candy becomes visible once its centre comes down to a third of a cell
            // above the exit cube's centre.
            if(flag_of_chuanout&&cube_chuanout!=null){
            	Gpoint p_cube = cube_chuanout.getPosition();
            	
            	Gpoint p_set = Gpoint.add(p_cube, Gpoint.make(0, G.Len/3));
            	float Y = p_set.y;
            	if(this.getPosition().y<=Y){
            		this.setVisible(true);
            		flag_of_chuanout = false;
            	}	
            }
           
        }
	
	
}
