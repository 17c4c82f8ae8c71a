/*
 * Persists audio switches, rating-prompt flags, a stored day of the month and per-level progress
 * in the libGDX Preferences store "candy", and every put or set method flushes right away. Each of
 * seven chapters has 48 levels, and each level has two keys: a state and a best score.
 * setLevelDataOnSuccess is the main writer of states. After a won level it keeps the higher
 * rating, opens the next levels and, pair by pair, opens level 1 of the following chapter once
 * that chapter's rules are met.
 */
package com.game.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.game.g.G;
import com.game.log.gLog;
import com.game.widget.StarRate;

import java.util.Calendar;

public class GameData {
/**
 * Opened when the class is first loaded, so Gdx.app must already exist by then; every method reads
 * and writes this one shared instance.
 */
public static Preferences pref = Gdx.app.getPreferences("candy");
public static final String GAMEMUSIC = "candymusic";
public static final String GAMESOUND = "candysound";
public static final String HAVE_RATEED = "havarate";
public static final String LATER = "later";
public static final String LAST_DATA = "lastdata";
/**
 * Level states: 0 marks an open level and 4 a locked one; a cleared level holds the value from
 * StarRate.getStarRate().
 */
public static final int STATE_LOCKED_UN = 0;
public static final int STATE_LOCKED = 4;

/**
 * The level number is appended to a prefix, e.g. chapter 3 level 12 gives "charpter3_level12" and
 * "charpter3_best_level12".
 */
public static final String CHP1 = "charpter1_level";
public static final String CHP1_BEST = "charpter1_best_level";
public static final String CHP2 = "charpter2_level";
public static final String CHP2_BEST = "charpter2_best_level";
public static final String CHP3 = "charpter3_level";
public static final String CHP3_BEST = "charpter3_best_level";
public static final String CHP4 = "charpter4_level";
public static final String CHP4_BEST = "charpter4_best_level";
public static final String CHP5 = "charpter5_level";
public static final String CHP5_BEST = "charpter5_best_level";
public static final String CHP6 = "charpter6_level";
public static final String CHP6_BEST = "charpter6_best_level";
public static final String CHP7 = "charpter7_level";
public static final String CHP7_BEST = "charpter7_best_level";

/**
 * Adds the seven chapters' best scores for levels 1 to 48; a level never scored adds 0, since
 * getLevelScore_Best defaults to 0.
 */
public static long getAllScore(){
	long score = 0;
	for(int j=1;j<49;j++){ //每一个	
		int s1 = getLevelScore_Best(1,j);
		int s2 = getLevelScore_Best(2,j);
		int s3 = getLevelScore_Best(3,j);
		int s4 = getLevelScore_Best(4,j);
		int s5 = getLevelScore_Best(5,j);
		int s6 = getLevelScore_Best(6,j);
		int s7 = getLevelScore_Best(7,j);
		score += (s1+s2+s3+s4+s5+s6+s7);
	}	
	return score;
}
public static boolean gettest(){
	return pref.getBoolean("aa", true);
}
public static void settest(boolean yn){
	pref.putBoolean("aa", yn);
	pref.flush();
}
/**
 * Both audio switches read as on until the matching setter stores a value.
 */
public static boolean getMusicData(){
	boolean isMscEn = pref.getBoolean(GAMEMUSIC,true);
	return  isMscEn;
}
public static boolean getSoundData(){
	boolean isSoundEn = pref.getBoolean(GAMESOUND,true);
	return  isSoundEn;
}
public static void setMusicData(boolean onoff){
	pref.putBoolean(GAMEMUSIC, onoff);
	pref.flush();
}
public static void setSoundData(boolean onoff){
	pref.putBoolean(GAMESOUND, onoff);
	pref.flush();
}
/**
 * defValue decides how a level that was never written reads: callers pass STATE_LOCKED or
 * STATE_LOCKED_UN.
 */
public static int getLevelData(int charpter,int level,int defValue){
	String key = "";
	if(charpter == 1) key = CHP1+level;
	if(charpter == 2) key = CHP2+level;
	if(charpter == 3) key = CHP3+level;
	if(charpter == 4) key = CHP4+level;
	if(charpter == 5) key = CHP5+level;
	if(charpter == 6) key = CHP6+level;
	if(charpter == 7) key = CHP7+level;
	int levelData = pref.getInteger(key,defValue);
	return  levelData;
}
public static int getLevelScore_Best(int charpter,int level){
	String key = "";
	if(charpter == 1) key = CHP1_BEST+level;
	if(charpter == 2) key = CHP2_BEST+level;
	if(charpter == 3) key = CHP3_BEST+level;
	if(charpter == 4) key = CHP4_BEST+level;
	if(charpter == 5) key = CHP5_BEST+level;
	if(charpter == 6) key = CHP6_BEST+level;
	if(charpter == 7) key = CHP7_BEST+level;
	int levelData = pref.getInteger(key,0);
	return  levelData;
}
/**
 * Both prompt flags default to false and are only ever set to true in this class, never cleared.
 */
public static boolean getHavaRate(){
	String key = HAVE_RATEED;
	boolean have = pref.getBoolean(key,false);
	return  have;
}
public static void putHavaRate(){
	String key = HAVE_RATEED;
	pref.putBoolean(key,true);
	pref.flush();
}
public static boolean getLaterClicked(){
	String key = LATER;
	boolean have = pref.getBoolean(key,false);
	return  have;
}
public static void putLaterClicked(){
	String key = LATER;
	pref.putBoolean(key,true);
	pref.flush();
}
/**
 * Returns the stored day of the month (1–31), or today's if none is stored yet, so before any
 * putLastData it matches getNowData; month and year are not kept.
 */
public static int getLastData(){
	int date = Calendar.getInstance().get(Calendar.DATE);
	return  pref.getInteger(GameData.LAST_DATA, date);
}
public static int getNowData(){
	int date = Calendar.getInstance().get(Calendar.DATE);
	return  date;
}
public static void putLastData(){
	String key = LAST_DATA;
	int date = Calendar.getInstance().get(Calendar.DATE);
	pref.putInteger(key, date);
	pref.flush();
}
public static void putLevelData(int charpter,int level,int val){
	String key = "";
	if(charpter == 1) key = CHP1 + level;
	if(charpter == 2) key = CHP2 + level;
	if(charpter == 3) key = CHP3 + level;
	if(charpter == 4) key = CHP4 + level;
	if(charpter == 5) key = CHP5 + level;
	if(charpter == 6) key = CHP6 + level;
	if(charpter == 7) key = CHP7 + level;
	pref.putInteger(key, val);
	pref.flush();
}
//put best score 
public static void putLevelScore_Best(int charpter,int level,int val){
	String key = "";
	if(charpter == 1) key = CHP1_BEST + level;
	if(charpter == 2) key = CHP2_BEST + level;
	if(charpter == 3) key = CHP3_BEST + level;
	if(charpter == 4) key = CHP4_BEST + level;
	if(charpter == 5) key = CHP5_BEST + level;
	if(charpter == 6) key = CHP6_BEST + level;
	if(charpter == 7) key = CHP7_BEST + level;
	pref.putInteger(key, val);
	pref.flush();
}
/**
 * Counts the chapter's levels 1–48 whose state equals STATE_LOCKED_UN.
 */
public static int getThisChpZeroRate(int chp){
	int num = 0;
	for(int i=0;i<48;i++){
		int defValue = STATE_LOCKED;
		// Only chapter 1 level 1 reads as open by default, so with fresh preferences chapter 1
		// counts 1 and every other chapter counts 0.
		if(i==0 && chp==1) defValue = STATE_LOCKED_UN;
		int value = getLevelData(chp, i+1, defValue);
		if(value == STATE_LOCKED_UN){
			num++;
		}
	}
	return num;
}
/**
 * Acts only when G.GAME_STATE equals G.STATE_SUCCESSED, on the level given by G.GAMECHP and
 * G.GAMELEVEL.
 */
public static void setLevelDataOnSuccess(){
if(G.GAME_STATE == G.STATE_SUCCESSED){
	int stepVal = getLevelData(G.GAMECHP, G.GAMELEVEL, STATE_LOCKED);

	int newVal = StarRate.getStarRate();
	// A locked level takes the new rating outright; otherwise only a higher rating replaces the
	// stored one, so a replay never lowers it.
	if(stepVal == STATE_LOCKED){
		putLevelData(G.GAMECHP, G.GAMELEVEL, newVal);
		gLog.error("@OnSuccess-the level set is ----->"+G.GAMELEVEL);
	}else{
		if(newVal>stepVal){
			putLevelData(G.GAMECHP, G.GAMELEVEL, newVal);
			gLog.error("@OnSuccess-the level set is ----->"+G.GAMELEVEL);
		}
	 }
	gLog.error("@OnSuccess-NewVal----->"+newVal);

	//现设置下一个关卡
	int chp = G.GAMECHP; 
	// level is the next level to open and level_plus the one after it.
	int level = G.GAMELEVEL;
	int level_plus = G.GAMELEVEL;
	//如果关卡=48
	if(level == 48){
		//如果是CHP7这就是全部通关，return
		if(chp == 7){
			// Clearing chapter 7 level 48 returns before any opening, skipping the chapter checks
			// below too.
			return;
		}
		//如果不是，下一个关卡会进入下一关的LEVEL1,2
		if(chp == 1 || chp == 2 || chp == 3|| chp == 4|| chp == 5 || chp == 6 ){
			//判断本关0星级的星星
			if(getThisChpZeroRate(chp)<=2){
				// Only when at most two of this chapter's levels are still at STATE_LOCKED_UN;
				// otherwise both targets stay at this chapter's level 48.
				level = 1;
				level_plus = 2;
				chp = chp+1;
			}
		}
	}
	//如果不是48，有下一个
	else if(level<48){
		// Example: clearing 10 gives 11 and 12; clearing 46 gives 47 and 48, clamped to 47;
		// clearing 47 gives 48 and 49, clamped to 48.
		level = level + 1;
		level_plus = level + 1;
		if(level_plus >= 48){
			level_plus = level;
		}
	}
	//设置下一个通关关卡是0 
	if(getLevelData(chp, level,STATE_LOCKED)== STATE_LOCKED){
		// A level is only opened while it still reads STATE_LOCKED, so a rating or open state
		// already stored is never overwritten.
		putLevelData(chp, level, STATE_LOCKED_UN);
		gLog.error("@OnSuccess-the level set is ----->"+level);
	}
	//设置下下一个通关关卡是0,
	if(getLevelData(chp, level_plus,STATE_LOCKED)== STATE_LOCKED){
		putLevelData(chp, level_plus, STATE_LOCKED_UN);
		gLog.error("@OnSuccess-the level set is ----->"+level);
	}
	
	//本章0星的关卡不超过2个，且第48关已通过，解锁下一章第一关
	//1 to 2
	int CHP_THIS = 1;
	// Each block below opens CHP_NEXT level 1 if three things hold: that level is still locked,
	// CHP_THIS has at most two levels at STATE_LOCKED_UN, and CHP_THIS level 48 holds a value
	// other than locked or open. All six pairs are checked on every success, whatever chapter was
	// played.
	int CHP_NEXT = 2;
	int LEVEL_1 = 1;
	int LEVEL_48 = 48;
	if(getLevelData(CHP_NEXT,LEVEL_1, STATE_LOCKED)== STATE_LOCKED){
		if( getThisChpZeroRate(CHP_THIS)<=2  ){
			int lastLevelState = getLevelData(CHP_THIS, LEVEL_48, STATE_LOCKED);
			if(lastLevelState == STATE_LOCKED  || lastLevelState==STATE_LOCKED_UN	){
				//do nothing;
			}else{
				putLevelData(CHP_NEXT,LEVEL_1, STATE_LOCKED_UN);
			}
		}
	}
	//2 to 3
	CHP_THIS = 2;
	CHP_NEXT = 3;
	LEVEL_1 = 1;
	LEVEL_48 = 48;
	if(getLevelData(CHP_NEXT,LEVEL_1, STATE_LOCKED)== STATE_LOCKED){
		if( getThisChpZeroRate(CHP_THIS)<=2  ){
			int lastLevelState = getLevelData(CHP_THIS, LEVEL_48, STATE_LOCKED);
			if(lastLevelState == STATE_LOCKED  || lastLevelState==STATE_LOCKED_UN	){
				//do nothing;
			}else{
				putLevelData(CHP_NEXT,LEVEL_1, STATE_LOCKED_UN);
			}
		}
	}
	//3 to 4
	CHP_THIS = 3;
	CHP_NEXT = 4;
	LEVEL_1 = 1;
	LEVEL_48 = 48;
	if(getLevelData(CHP_NEXT,LEVEL_1, STATE_LOCKED)== STATE_LOCKED){
		if( getThisChpZeroRate(CHP_THIS)<=2  ){
			int lastLevelState = getLevelData(CHP_THIS, LEVEL_48, STATE_LOCKED);
			
			if(lastLevelState == STATE_LOCKED || lastLevelState==STATE_LOCKED_UN	){
				//do nothing;
			}else{
				putLevelData(CHP_NEXT,LEVEL_1, STATE_LOCKED_UN);
			}
		}
	}
	//4 to 5
	CHP_THIS = 4;
	CHP_NEXT = 5;
	LEVEL_1 = 1;
	LEVEL_48 = 48;
	if(getLevelData(CHP_NEXT,LEVEL_1, STATE_LOCKED)== STATE_LOCKED){
		if( getThisChpZeroRate(CHP_THIS)<=2  ){
			int lastLevelState = getLevelData(CHP_THIS, LEVEL_48, STATE_LOCKED);
			
			if(lastLevelState == STATE_LOCKED || lastLevelState==STATE_LOCKED_UN	){
				//do nothing;
			}else{
				putLevelData(CHP_NEXT,LEVEL_1, STATE_LOCKED_UN);
			}
		}
	}
	//5 to 6
	CHP_THIS = 5;
	CHP_NEXT = 6;
	LEVEL_1 = 1;
	LEVEL_48 = 48;
	if(getLevelData(CHP_NEXT,LEVEL_1, STATE_LOCKED)== STATE_LOCKED){
		if( getThisChpZeroRate(CHP_THIS)<=2  ){
			int lastLevelState = getLevelData(CHP_THIS, LEVEL_48, STATE_LOCKED);
			
			if(lastLevelState == STATE_LOCKED || lastLevelState==STATE_LOCKED_UN	){
				//do nothing;
			}else{
				putLevelData(CHP_NEXT,LEVEL_1, STATE_LOCKED_UN);
			}
		}
	}
	//6 to 7
	CHP_THIS = 6;
	CHP_NEXT = 7;
	LEVEL_1 = 1;
	LEVEL_48 = 48;
	if(getLevelData(CHP_NEXT,LEVEL_1, STATE_LOCKED)== STATE_LOCKED){
		if( getThisChpZeroRate(CHP_THIS)<=2  ){
			int lastLevelState = getLevelData(CHP_THIS, LEVEL_48, STATE_LOCKED);
			
			if(lastLevelState == STATE_LOCKED || lastLevelState==STATE_LOCKED_UN	){
				//do nothing;
			}else{
				putLevelData(CHP_NEXT,LEVEL_1, STATE_LOCKED_UN);
			}
		}
	}
	
}
}

}
