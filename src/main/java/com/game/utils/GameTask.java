/*
 * Runs the game's periodic ticks. make and make2 each schedule a once-per-second tick that raises
 * FLAG_ONE_SEC and counts down G.USER_MOVE_TIME in timed mode, while make3 schedules a 50 ms tick
 * that reveals dialog buttons one at a time. The ticks act only by reading and writing static
 * flags, counters and indexes in G, MoveBonus and the dialog classes.
 */
package com.game.utils;

import com.game.dialog.Dialog_Fail;
import com.game.dialog.Dialog_Pause;
import com.game.dialog.Dialog_Success;
import com.game.finaltrymovebonus.MoveBonus;
import com.game.g.G;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;

import java.util.Timer;
import java.util.TimerTask;

public class GameTask {
	/**
	 * This timer is used only by make and is created on first use; make2 and make3 create local
	 * libGDX timers instead.
	 */
	static Timer timer = null;
	public static boolean FLAG_ONE_SEC = false;
	
    /**
     * Unlike make, this tick also needs G.flag_user_touch_start before counting down. It runs on a
     * new libGDX Timer for each call, and libGDX posts its tasks to the application thread.
     */
    public static void make2(){
    	
    	com.badlogic.gdx.utils.Timer timer = new com.badlogic.gdx.utils.Timer();
    	timer.scheduleTask(new com.badlogic.gdx.utils.Timer.Task() {
			
			@Override
			public void run() {
				FLAG_ONE_SEC = true;
				// 处理移动用户时间
				if(G.GAME_STATE==G.STATE_ONGOING && G.USER_MOVE_TIME>0  && MoveBonus.TIMES1==0){
					if(G.FLAG_MODE_MOVE_TIME==G.MODE_TIME && G.flag_user_touch_start){
						G.USER_MOVE_TIME--;
						GameMusic.playWarningTime();
						G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
						if(G.USER_MOVE_TIME==0){
							GameMusic.stopWarningTime();
							G.FLAG_CRUSH_CHECK_EN = 1;
							G.FLAG_TIME_OVER = true;
						}
					}
				}
				else if(G.GAME_STATE !=G.STATE_ONGOING){
					// 游戏状态不是游戏中
					if(G.FLAG_MODE_MOVE_TIME==G.MODE_TIME){
						GameMusic.stopWarningTime();
					}
				}
			}
		}, 0, 1);
    }
    
    public static void make3(){
    	
    	com.badlogic.gdx.utils.Timer timer = new com.badlogic.gdx.utils.Timer();
    	timer.scheduleTask(new com.badlogic.gdx.utils.Timer.Task() {
			@Override
			public void run() {
				
				// Each tick reveals one button: it is scaled to 0, made visible and passed to
				// GameScreen.makeScale1, with flag_end true only for the last button. The size
				// check keeps get(index) inside the list. After the third button the flag clears
				// and index returns to 0, so the three buttons appear on successive ticks.
				if(G.flag_set_visible_button && Dialog_Pause.imgList.size()==3){
					Dialog_Pause.imgList.get(Dialog_Pause.index).setScale(0);
					Dialog_Pause.imgList.get(Dialog_Pause.index).setVisible(true);
					boolean flag_end = false;
					if(Dialog_Pause.index==Dialog_Pause.imgList.size()-1)flag_end = true;
					GameScreen.makeScale1(Dialog_Pause.imgList.get(Dialog_Pause.index),flag_end);
					Dialog_Pause.index++;
					if(Dialog_Pause.index==3){
						G.flag_set_visible_button = false;
						Dialog_Pause.index = 0;
					}
				}
				
				if(G.flag_set_visible_button_win && Dialog_Success.imgList.size()==3){
					Dialog_Success.imgList.get(Dialog_Success.index).setScale(0);
					Dialog_Success.imgList.get(Dialog_Success.index).setVisible(true);
					boolean flag_end = false;
					if(Dialog_Success.index==Dialog_Success.imgList.size()-1)flag_end = true;
					GameScreen.makeScale2(Dialog_Success.imgList.get(Dialog_Success.index),flag_end);
					Dialog_Success.index++;
					if(Dialog_Success.index==3){
						G.flag_set_visible_button_win = false;
						Dialog_Success.index = 0;
					}
				}
				
				// The fail dialog follows the same steps with two buttons, so its index wraps
				// after 2.
				if(G.flag_set_visible_button_fail && Dialog_Fail.imgList.size()==2){
					Dialog_Fail.imgList.get(Dialog_Fail.index).setScale(0);
					Dialog_Fail.imgList.get(Dialog_Fail.index).setVisible(true);
					boolean flag_end = false;
					if(Dialog_Fail.index==Dialog_Fail.imgList.size()-1)flag_end = true;
					GameScreen.makeScale3(Dialog_Fail.imgList.get(Dialog_Fail.index),flag_end);
					Dialog_Fail.index++;
					if(Dialog_Fail.index==2){
						G.flag_set_visible_button_fail = false;
						Dialog_Fail.index = 0;
					}
				}
				
				
			}
		}, 0f, 0.05f);
    }
	
	/**
	 * The tick body matches make2 without the touch check, but it runs on the java.util.Timer
	 * thread every 1000 ms, starting now. Each call adds one more repeating task to the shared
	 * timer.
	 */
	public static void make(){
		TimerTask task = new TimerTask(){
            @Override
            public void run() {
      				FLAG_ONE_SEC = true;
            				// 处理移动用户时间
            				if(G.GAME_STATE==G.STATE_ONGOING && G.USER_MOVE_TIME>0  && MoveBonus.TIMES1==0){
            					if(G.FLAG_MODE_MOVE_TIME==G.MODE_TIME ){
            						G.USER_MOVE_TIME--;
            						GameMusic.playWarningTime();
            						G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
            						if(G.USER_MOVE_TIME==0){
            							GameMusic.stopWarningTime();
            							G.FLAG_CRUSH_CHECK_EN = 1;
            							G.FLAG_TIME_OVER = true;
            						}
            					}
            				}
            				else if(G.GAME_STATE !=G.STATE_ONGOING){
            					// 游戏状态不是游戏中
            					if(G.FLAG_MODE_MOVE_TIME==G.MODE_TIME){
            						GameMusic.stopWarningTime();
            					}
            				}
            }
        };
        
        try {
            if (timer == null) {
                timer = new Timer();
            }
            
            timer.schedule(task, 0, 1 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
	}
}
