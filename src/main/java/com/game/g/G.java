/*
 * Holds the game's shared constants and its mutable per-level state as static fields that other
 * game classes read and write directly. The 10 by 10 candy and cube grids, crush lists, score and
 * target counters, mode selectors and many on/off flags all live here. Reset() puts the per-level
 * part back to its starting values: it clears lists in place, nulls every grid cell, zeroes
 * counters held by MoveBonus and NoMoreMatch, and switches name_screen to the game screen.
 * putResIdIntoList adds an id to a list only if it is not already there.
 */
package com.game.g;

import com.game.candygroup.CandyGroup;
import com.game.finaltrymovebonus.MoveBonus;
import com.game.match.NoMoreMatch;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;

import java.util.ArrayList;

/**
 * Every member is static, so all callers share one copy of each value.
 */
public class G {
	
	
	   /**
	    * flag_with_number is not touched by Reset and keeps its value across levels; the other two
	    * are set back to false there.
	    */
	   public static boolean flag_with_number=false;
	   public static boolean flag_all_over=false;
	   public static boolean flag_user_touch_start=false;
	
	    /**
	     * Values overlap between pairs: S_Success and S_Not are both 2, and S_Fail and S_Yes are
	     * both 1, so a stored int can only be read within its own pair.
	     */
	    public static final int S_0=0;
		public static final int S_Success=2;
		public static final int S_Fail=1;
		public static final int S_Not=2;
		public static final int S_Yes=1;

		/**
		 * Six entries, indexed 0 to 5 with "King" at index 0; the -1 used by KING_COLOR and
		 * ExcludeColor falls outside this range.
		 */
		public static String[] colorArray = {"King","Green","Red","Yellow","Purple","Blue"};
		
		/**
		 * Each SET_ constant is one less than the TYPE_ constant of the same name, so BRICK is
		 * TYPE 1 and SET 0; SET_DJ3 (6) has no TYPE counterpart.
		 */
		public static  final  int TYPE_BRICK=1;
		public static  final  int TYPE_ICE=2;
		public static  final  int TYPE_LOCK=3;
		public static  final  int TYPE_STONE=4;
		public static  final  int TYPE_DJ1=5;
		public static  final  int TYPE_DJ2=6;

		/**
		 * These start true, but Reset sets all three to false.
		 */
		public static  boolean flag_set_visible_button=true;
		public static  boolean flag_set_visible_button_win=true;
		public static  boolean flag_set_visible_button_fail=true;

		public static  final  int SET_BRICK=0;
		public static  final  int SET_ICE=1;
		public static  final  int SET_LOCK=2;
		public static  final  int SET_STONE=3;
		public static  final  int SET_DJ1=4;
		public static  final  int SET_DJ2=5;
		public static  final  int SET_DJ3=6;
		
	
	    /**
	     * ShowWhat starts at Tag_Scores and is not changed by Reset.
	     */
	    public static  final  int Tag_Scores=0;
	    public static final int Tag_Brick=1;
	    public static final int Tag_Fruit=2;
	    public static final int Tag_Candy=3;
	    public static final int Tag_Snow=4;
	    public static final int Tag_Special=5;
	    
	
		
	    /**
	     * Each prefix ends in "ScreenLevel_", so appending a suffix yields a name in the matching
	     * package com.game.chp1 to com.game.chp7.
	     */
	    public static  final  String SCREEN_LEVEL_CHP1="com.game.chp1.ScreenLevel_";
	    public static  final  String SCREEN_LEVEL_CHP2="com.game.chp2.ScreenLevel_";
	    public static  final  String SCREEN_LEVEL_CHP3="com.game.chp3.ScreenLevel_";
	    public static  final  String SCREEN_LEVEL_CHP4="com.game.chp4.ScreenLevel_";
	 	
	    public static  final  String SCREEN_LEVEL_CHP5="com.game.chp5.ScreenLevel_";
	    public static  final  String SCREEN_LEVEL_CHP6="com.game.chp6.ScreenLevel_";
	    public static  final  String SCREEN_LEVEL_CHP7="com.game.chp7.ScreenLevel_";

	    /**
	     * Both grids are 10 by 10; Reset sets all 100 cells of each to null and keeps the arrays
	     * themselves.
	     */
	    public static Candy  [][] array_candy=new Candy[10][10];  
	    public static Cube [] [] array_cube=new Cube[10][10];
	    
	    public static  final  String name_GameScreen="GameScreen";
	    public static final String name_StartScreen="StartScreen";
	    
	    public static final String name_SelectScreen="SelectScreen";
	    public static final String name_CharpterScreen="CharpterScreen";

	    public static  final  String name_CharpterScreen_Scroll="CharpterScreen_Scroll";
	    
	    
	    
	    /**
	     * percentY, MY_SCALE and BeSmallPhone are not touched by Reset, so screen scaling survives
	     * between levels.
	     */
	    public static  float percentY=1;
	    
	    public static  boolean isTickForBomb=false;

	    
	    /**
	     * MODE_BRICK/MODE_FRUIT are the values of FLAG_MODE_BRICK_FRUIT and MODE_MOVE/MODE_TIME
	     * those of FLAG_MODE_MOVE_TIME; Reset restores MODE_BRICK and MODE_MOVE.
	     */
	    public static  final  int MODE_BRICK=0;
	    public static final int MODE_FRUIT=1;

	    public static  final  int MODE_MOVE=0;
	    public static final int MODE_TIME=1;
	    
	    /**
	     * Not cleared by Reset, so the count carries over from level to level.
	     */
	    public static  int PASSED_LEVELS=0;
	    

		/**
		 * -1 is the value Reset restores; it is not a colorArray index.
		 */
		public static int ExcludeColor=-1;

		public static int  MovedStep=0;
		
		public static boolean FLAG_OTHERS=false;
		
       /**
        * Reset empties these lists with clear() instead of replacing them, so any reference
        * another class holds keeps pointing at the live list.
        */
       public static ArrayList<Gpoint> list_chuan=new ArrayList<Gpoint>();
	   public static ArrayList<Integer> list_timer=new ArrayList<Integer>();

	   public static ArrayList<Integer> list_wenxiang=new ArrayList<Integer>();
	   
	   public static int ShowWhat=Tag_Scores;
	   
	   public static String name_screen=name_StartScreen;
       
       public static int CrushScore=0;
       
       public static boolean Flag_SetBorder=false;
       
       public static int SET_XXX=0;

       //缩放比例系数
		public static  float MY_SCALE=1f;
		
		public static  boolean  BeSmallPhone=false;
       
		//1-7
		public static  int GAMECHP=1;
		
		/**
		 * GAMECHP and GAMELEVEL both start at 1 and are left alone by Reset, so the chosen chapter
		 * and level survive it.
		 */
		public static  int GAMELEVEL=1;
		
		public static  final  int A_NORMAL=0;
	    public static final int A_START=1;
	    public static final int A_END=2;
	
		public static float Len=0;
		
	    /**
	     * Len is still 0 when this initializer runs, so p_delta starts as (0, 0); it is evaluated
	     * once and does not follow later changes to Len.
	     */
	    public static Gpoint p_delta=Gpoint.make(Len/2, 0.0f);
	    
	    public static  final  int GAME_TYPE=2;
	    
	    /**
	     * STATE_SET is -1, one below STATE_FREE, so it sits apart from the 0 to 4 run of play
	     * states.
	     */
	    public static  final  int STATE_SET=-1;
	    public static  final  int STATE_FREE=0;
	    public static  final  int STATE_ONGOING=1;
	    public static  final  int STATE_PAUSED=2;
	    public static  final  int STATE_SUCCESSED=3;
	    public static  final  int STATE_FAILED=4;
	    
	    /**
	     * Starts at STATE_SET, and Reset puts it back there.
	     */
	    public static  int GAME_STATE=STATE_SET;
	    
	    // 默认可以交互
	   public static boolean FLAG_SWAP_EN=true;
	   
	   /**
	    * FLAG_CRUSH_CHECK_EN and FLAG_FALL_EN are ints rather than booleans; Reset sets both to 0.
	    */
	   public static  int FLAG_CRUSH_CHECK_EN=0;
	   
	   public static  int FLAG_FALL_EN=0;
	   
	   //默认值为false
	   public static   boolean flag_crush_occur=false;
	   
	   // 默认可以交互
	   public static boolean FLAG_TOUCH_SWAP_EN=true;
	   	
		
		//类型
		public static final boolean KING_NORMAL=false; 
		
		public static final boolean KING_START=true;
		
		 /**
		  * -1 is the starting value and the value Reset restores.
		  */
		 public static  int KING_COLOR=-1;
		   
		//默认值为不可以
		   public static boolean FLAG_KING_CRUSH_EN=false;
		   
		 //默认值为不可以
		   public static boolean KING_CRUSH_PROG=false;

		

		   /**
		    * Reset clears all four candy lists below in place.
		    */
		   public static ArrayList<Candy> kingCrushList= new ArrayList<Candy>();

		   public static ArrayList<Candy> commonCrushList= new ArrayList<Candy>();
		   
		   public static ArrayList<Candy> candyCrushList= new ArrayList<Candy>();
		   public static ArrayList<Candy> specialAndKingCandyList= new ArrayList<Candy>();

		   
           /**
            * Five scores indexed 0 to 4, each 50 more than the last: index 0 gives 50 and index 4
            * gives 250.
            */
           public static  final  int [] CANDY_SCORE= {50,100,150,200,250};
           
           /**
            * Reset puts this back to null, so readers must handle the empty case.
            */
           public static  Candy KingCandy=null;


           //default  false
           public static boolean FLAG_UPDATE_LABEL_USER_SCORE=false;
	       public static boolean FLAG_UPDATE_LABEL_USER_MOVETIME=false;
           
   		   /**
   		    * Reset sets FLAG_UPDATE_LABEL_BRICK and FRUIT to false and FLUSH to true; CANDY and
   		    * SNOW are left as they are.
   		    */
   		   public static boolean FLAG_UPDATE_LABEL_BRICK=false;
		   public static boolean FLAG_UPDATE_LABEL_FRUIT=false;
		   public static boolean FLAG_UPDATE_LABEL_CANDY=false;
		   public static boolean FLAG_UPDATE_LABEL_SNOW=false;
		   public static boolean FLAG_UPDATE_LABEL_SPECIAL_ADD=false;
		   public static boolean FLAG_UPDATE_LABEL_FLUSH=true;


		   /**
		    * Reset zeroes the brick and the three numbered fruit counters together with their
		    * targets.
		    */
		   public static int  FLAG_MODE_BRICK_FRUIT=MODE_BRICK;
		   public static int USER_BRICK=0;
           public static int USER_BRICK_TARGET=0;
           
        
		   /**
		    * USER_SNOW, USER_SPECIAL and their targets are not zeroed by Reset.
		    */
		   public static int USER_SNOW=0;
           public static int USER_SNOW_TARGET=0;
           
           public static int USER_SPECIAL=0;
           public static int USER_SPECIAL_TARGET=0;
           
          
           
           
		   public static int USER_FRUIT0=0;
           public static int USER_FRUIT0_TARGET=0;
           
		   public static int USER_FRUIT1=0;
           public static int USER_FRUIT1_TARGET=0;
           
           
		   public static int USER_FRUIT2=0;
           public static int USER_FRUIT2_TARGET=0;
           
           
           /**
            * Reset does not clear USER_FRUIT, USER_FRUIT_TARGET, USER_CANDY or USER_CANDY_TARGET,
            * unlike the fruits list.
            */
           public static  ArrayList<Integer> USER_FRUIT= new ArrayList<Integer>();
           public static  ArrayList<Integer> USER_FRUIT_TARGET= new ArrayList<Integer>();


		   public static  ArrayList<Integer> USER_CANDY= new ArrayList<Integer>();
           public static  ArrayList<Integer> USER_CANDY_TARGET= new ArrayList<Integer>();


		   /**
		    * Reset zeroes USER_MOVE_TIME but leaves USER_MOVE_TIME_ALL unchanged.
		    */
		   public static  int FLAG_MODE_MOVE_TIME=MODE_MOVE;
           public static  int USER_MOVE_TIME=0;
           public static  int USER_MOVE_TIME_ALL=0;
  

           /**
            * Reset zeroes USER_SCORES, USER_SCORES_TARGET and USER_SCORES_PROG.
            */
           public static  int USER_SCORES=0;
           public static  int USER_SCORES_TARGET=0;
           public static  int USER_SCORES_PROG=0;
		   public static int CRUSH_TIMES=0;

           public static  ArrayList<Integer> fruits= new ArrayList<Integer>();

           public static  int FRUITS_CHANGE=0;


            public static boolean FLAG_GAME_BEGIN=true;
            
    		public static boolean flag_game_enable=true;

            public static boolean flag_gp_ani_enable=true;
            
            public static boolean FLAG_FINAL_TRY=false;
            
            public static boolean FLAG_MOVE_BONUS=false;
            public static boolean FLAG_NO_MORE_MATCH=false;
            

 		   public static ArrayList<Cube> topCubeList = new ArrayList<Cube>();

 		   public static   boolean FLAG_CHECK_STAIGHT=true;
 		   
 		   public static boolean FLAG_IS_MAKING_SPECIAL=false;
 		   
		   /**
		    * Sound settings are not reset, so the user's choice lasts across levels.
		    */
		   public static boolean EN_MUSIC=true;
		   	public static boolean EN_SOUND=true;
		   
           public static boolean IS_CRUSHING=false;
           public static boolean FLAG_SWAP_CRUSH_HAVE=false;
           public static boolean FLAG_HAS_SPECIAL_CRUSHING=false;
           public static boolean FLAG_FALL_CHECK_AGAIN=false;         
           /**
            * Not touched by Reset.
            */
           public static  int  YYY=0;
           
           public static boolean FLAG_DO_SWAP=false;
           public static boolean FLAG_GUIDE_HAVE=false;
           
        public static   boolean FLAG_SWAY_HAVE=false;
        
        public static boolean FLAG_FRUIT_OCCUR=false;
        public static boolean FLAG_FRUIT_FLYING=false;

        public static boolean FLAG_UPDATE_PROG=false;
        public static float userprog=0.0f;
		   
		   public static   boolean HAVE_LOCK=false;
		   public static   boolean HAVE_STONE=false;
		   public static   boolean HAVE_ICE=false;
		   
		    public static boolean HAVE_FINAL_OR_BONUS=false;
		    
            public static boolean FLAG_SPECIAL_AND_KING=false;
            public static boolean flag_special_king_crush_once=false;
            public static boolean flag_finaltry_crush_once=false;
            public static boolean flag_movebonus_crush_once=false;

            public static boolean FLAG_SWAP_OCCUR=false;
            public static boolean FLAG_SWAP_REVERSE_OCCUR=false;

            
            public static boolean FLAG_SWAP_START=false;
            
            public static  boolean FLAG_CRUSH_AFTER_SPECIAL_MAKING=false; 
    				   
    		
    		  public static boolean FLAG_CLICKED_OK=true;
    		  
    		  
    		  public static boolean FLAG_TIME_OVER=false;
		   
		   /**
		    * Cleared in place by Reset, along with the crush lists.
		    */
		   public static ArrayList<CandyGroup> GroupList=new ArrayList<CandyGroup>();
		   
		   public static boolean FLAG_CANDY_CRUSH_A=false;
		   public static boolean FLAG_CANDY_CRUSH_B=false;
		   public static boolean flag_VisitA=false;
		   public static boolean flag_VisitB=false;
		   
		   public static boolean flag_touch_test=false;
		   /**
		    * Reset sets this back to 0.
		    */
		   public static int FLAG_SWAP_RESULT=0;
		   
		   //评分相关
		   public static boolean FLAG_HAVE_PRAISE=false;
		   public static int USER_RATE=0;
		   
		   //结算界面
		   public static boolean flag_game_2_menu=false;
		   public static boolean flag_game_2_retry=false;
		   public static boolean flag_game_2_next=false;
		   
		   public static boolean flag_flush_frame1=true;
		   public static boolean flag_flush_frame2=true;
		   public static boolean flag_flush_barrier=true;
		   public static boolean FLAG_STOP_WARNINGTIME=false;
		   public static boolean FLAG_JISUAN_SNOW=false;
		   
	 /**
	  * Because it zeroes targets such as USER_SCORES_TARGET and USER_BRICK_TARGET, call it before
	  * a level writes its own targets, or they are lost.
	  */
	 public static   void Reset() {
		
		    
			 
		    flag_set_visible_button=false;
		   flag_set_visible_button_win=false;
		   flag_set_visible_button_fail=false;
		   
		   USER_SCORES_PROG=0;
		   
		   // Also resets counters kept in MoveBonus, so a new level does not inherit its earlier
		   // count.
		   MoveBonus.TIMES1=0;
		   MovedStep=0;
		   
		   ExcludeColor=-1;
		   
		   FLAG_JISUAN_SNOW=false;
		   
		   FLAG_UPDATE_LABEL_FLUSH=true;
		   FLAG_UPDATE_LABEL_SPECIAL_ADD=false;
		   FLAG_STOP_WARNINGTIME=false;
		   
		   // Sets the game screen, not name_StartScreen, the value the field starts with.
		   name_screen=name_GameScreen;
		   
		   flag_game_2_retry=false;
		   flag_game_2_next=false;
		   
		   FLAG_SWAY_HAVE=false;
		   
		   flag_flush_barrier=true;
		   flag_flush_frame1=true;
		   flag_flush_frame2=true;
		   
		   flag_game_2_menu=false;
		   USER_RATE=0;
		   FLAG_HAVE_PRAISE=false;
		   
		   FLAG_SWAP_RESULT=0;
		   
		   
		   FLAG_CANDY_CRUSH_A=false;
		   FLAG_CANDY_CRUSH_B=false;
		   flag_VisitA=false;
		   flag_VisitB=false;
		   
		   FLAG_SWAP_START=false;
		   
		   GroupList.clear();
		   FLAG_TIME_OVER=false;
		   FLAG_CLICKED_OK=true;
		   
		   // CrushScore is set to 0 here and again further down; both writes give the same result.
		   CrushScore=0;
		   FLAG_CRUSH_AFTER_SPECIAL_MAKING=false; 
		      
		   FLAG_SWAP_OCCUR=false;
		   FLAG_SWAP_REVERSE_OCCUR=false;
		   
		   flag_finaltry_crush_once=false;
		   flag_movebonus_crush_once=false;
		   flag_special_king_crush_once=false;
		   
		   FLAG_SPECIAL_AND_KING=false;
		   FLAG_NO_MORE_MATCH=false;
		   HAVE_FINAL_OR_BONUS=false;
		   HAVE_LOCK=false;
		   HAVE_STONE=false;
		   HAVE_ICE=false;
		   userprog=0.0f;
		   FLAG_UPDATE_PROG=false;
		   
		    FLAG_FRUIT_FLYING=false;
		    FLAG_FRUIT_OCCUR=false;
	        FLAG_GUIDE_HAVE=false;
	        FLAG_DO_SWAP=false;
	        FLAG_FALL_CHECK_AGAIN=false;        
	        FLAG_HAS_SPECIAL_CRUSHING=false;
	        FLAG_SWAP_CRUSH_HAVE=false;
	        IS_CRUSHING=false; 
	        FLAG_IS_MAKING_SPECIAL=false;
	        
	        FLAG_CHECK_STAIGHT=true;
	        		
		   FLAG_FINAL_TRY=false;
		   FLAG_MOVE_BONUS=false;
		   FRUITS_CHANGE=0;
		   
		   // Returning to STATE_SET puts the level back in its setup state before play starts
		   // again.
		   GAME_STATE=STATE_SET;
		   FLAG_SWAP_EN=true;
		   FLAG_CRUSH_CHECK_EN=0;
		   FLAG_FALL_EN=0;
		   flag_crush_occur=false;
		   FLAG_TOUCH_SWAP_EN=true;
		   KING_COLOR=-1;
		   
		   FLAG_KING_CRUSH_EN=false;
		   kingCrushList.clear();
		   commonCrushList.clear();
		   KING_CRUSH_PROG=false;
		   
		   
		   KingCandy=null;
		   
		   FLAG_UPDATE_LABEL_USER_SCORE=false;
		   FLAG_UPDATE_LABEL_USER_MOVETIME=false;
       		  
   		   USER_BRICK=0;
           USER_BRICK_TARGET=0;
           
           USER_FRUIT0=0;
           USER_FRUIT0_TARGET=0;
           
		   USER_FRUIT1=0;
           USER_FRUIT1_TARGET=0;
           
            
		   USER_FRUIT2=0;
           USER_FRUIT2_TARGET=0;
           
            FLAG_MODE_MOVE_TIME=MODE_MOVE;
           FLAG_MODE_BRICK_FRUIT=MODE_BRICK;
           
       
           USER_SCORES=0;
           USER_SCORES_TARGET=0;
           
           USER_MOVE_TIME=0;
           
  		   CRUSH_TIMES=0;
  		
           FLAG_UPDATE_LABEL_BRICK=false;
		   FLAG_UPDATE_LABEL_FRUIT=false;
		
		   fruits.clear();
		   
		   
		   FLAG_GAME_BEGIN=true;
	   	   flag_game_enable=true;
           flag_gp_ani_enable=true;
           
		  topCubeList.clear();
		  
		  candyCrushList.clear();
		 
		  specialAndKingCandyList.clear();
		  
		  CrushScore=0;
		  
		  list_chuan.clear();
		  list_timer.clear();
		  list_wenxiang.clear();
		  
		  FLAG_OTHERS=false;
		   
			// The inner bound reuses array_candy.length, which matches each row and array_cube
			// because both are 10 by 10.
			for(int ii=0;ii<array_candy.length;ii++)
			{
				for(int jj=0;jj<array_candy.length;jj++)
				{
					array_candy[ii][jj]=null;
					array_cube[ii][jj]=null;
				}
			}
			
     	isTickForBomb=false;
    	
    	  // Zeroes the counter held in NoMoreMatch, matching the MoveBonus reset above.
    	  NoMoreMatch.TIMES = 0 ;
    	  
    	  flag_user_touch_start=false;
    	  flag_all_over=false;
    	  
    		   // Sets p_delta to a fresh (0, 0) point, the same value it starts with.
    		   p_delta=Gpoint.make(0.0f, 0.0f); 
	}
	 
	 
	 /**
	  * Treats the list as a set of ids: for [3, 7], resId 7 leaves it unchanged and resId 9 gives
	  * [3, 7, 9].
	  */
	 public static void putResIdIntoList(ArrayList<Integer> list, int resId){
		 // contains() boxes resId and compares by equals, scanning the whole list, so a longer
		 // list costs more per call.
		 if(!list.contains(resId)){
			 list.add(resId);
		 	}
		 }
		
}
