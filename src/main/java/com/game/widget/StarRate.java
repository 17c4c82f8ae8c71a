/*
 * Turns the player's score into star progress and stars. getUserProg_ByScore maps G.USER_SCORES
 * onto a progress value using a band picked by the current G.userprog without writing it back, and
 * getStarRate converts G.userprog into 0 to 3 stars.
 */
package com.game.widget;

import com.game.finaltrymovebonus.MoveBonus;
import com.game.g.G;
import com.game.log.gLog;

public  class StarRate {

	
	public static float getUserProg_ByScore(){
		float bi=0.0f;
		
	    int UserScore_Real=G.USER_SCORES;
		
		float key1 = 1.2f;
		if (MoveBonus.TIMES1 == 1)
			key1 = 1.0f;
		// key1 is 1.0 when MoveBonus.TIMES1 is 1, otherwise 1.2. Every branch below replaces bi,
		// so only the band's formula decides the result.
		int UserScore_Target=(int) (G.USER_SCORES_PROG*(1+G.MovedStep*key1 / G.USER_MOVE_TIME_ALL));
		bi=((float)UserScore_Real)/UserScore_Target;
		// Progress is piecewise linear: each star band (0.3 / 0.6 / 0.9) scales against a larger score target
        if(G.userprog<=0.30f) {
            UserScore_Target= (int) (G.USER_SCORES_TARGET*3.3f);
            bi=((float)UserScore_Real)/UserScore_Target;
            
         }else  if(G.userprog>0.30f&&G.userprog<=0.60f) {
        	 // With USER_SCORES_TARGET 1000 and a score of 3400, this gives 0.3 + 2400/8000 = 0.6,
        	 // the top of this band.
        	 UserScore_Target= G.USER_SCORES_TARGET*8;
             bi=0.30F+((float)(UserScore_Real-G.USER_SCORES_TARGET))/UserScore_Target;
             
         }else  if(G.userprog>0.60f&&G.userprog<=0.90f) {
        	 UserScore_Target= G.USER_SCORES_TARGET*16;
             bi=0.6F+(UserScore_Real-G.USER_SCORES_TARGET*3.4f)/UserScore_Target;
             
         }else  { 
        	 UserScore_Target= G.USER_SCORES_TARGET*20;
             bi=0.9F+(UserScore_Real-G.USER_SCORES_TARGET*8.2f)/UserScore_Target;
             
         }

		gLog.error("@!~~~~~~~~~~~~~~~~bi:"+bi);
		return bi;
	}

	public static int getStarRate() {
		int starRate=0;
		float bi = G.userprog;

		// A progress of 0.75 gives 2 stars; anything from 0.9 up, including values over 1, gives
		// 3.
		if (bi < 0.3f)
			starRate=0;
		else if (bi >= 0.3f && bi < 0.6f)
			starRate=1;
		else if (bi >= 0.6f && bi < 0.9f)
			starRate=2;
		else
			starRate=3;

		
		return starRate;
	}
	
	

	
	
	
	
}
