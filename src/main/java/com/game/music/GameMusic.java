/*
 * Plays the game's sound effects and background music through static methods, gated by the global
 * G.EN_SOUND and G.EN_MUSIC switches. Effect clips are looked up by integer id in play or
 * playSound, each with its own volume. The looping time warning is kept in sndWarningTime so
 * stopWarningTime can end it. flag_setwarningtime lets playWarningTime start the warning once,
 * until stopWarningTime re-arms it. Background music is held in gameBgMusic, which the fail and
 * success sounds stop and BgMusic_Dispose releases, while an instance only receives per-frame act
 * calls on GameScreen.gp_ani.
 */
package com.game.music;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.g.G;
import com.game.log.gLog;
import com.me.mygdxgame.GameScreen;

public class GameMusic extends Actor {
	
	/**
	 * Counts down by one on each act frame while positive, and stops at zero.
	 */
	static int p = 0;
	/**
	 * True while the time warning may start; playWarningTime clears it and stopWarningTime sets it
	 * again.
	 */
	public static boolean flag_setwarningtime = true;
	public static Music gameBgMusic = null;
	/**
	 * Replaced by the clip fetched in play for SND_WARNING_TIME, so stopWarningTime stops
	 * whichever warning clip last started.
	 */
	public static Music sndWarningTime = MusicLoaded.getMusic("warningtime.ogg");
	public static Sound snd_thunder = MusicLoaded.getSound("thunder.ogg");
	public static Sound snd_candyLand = MusicLoaded.getSound("candy_land.mp3");
	public static Sound snd_finaltry = MusicLoaded.getSound("finaltry.ogg");
	public static Sound snd_success = MusicLoaded.getSound("success1.ogg");
	public static Sound snd_fail = MusicLoaded.getSound("fail1.ogg");
	public static final int SND_BTN = 1;
	public static final int SND_SP_GROW = 2;
	public static final int SND_BOMB = 4;
	public static final int SND_HENGSHU = 5;
	public static final int SND_DIALOG_MOVE = 6;
	public static final int SND_BOOM_COMMON = 7;
	public static final int SND_UNSWAP = 8;
	public static final int SND_BRICK_THROW = 9;
	public static final int SND_NO_MATCH = 11;
	public static final int SND_FRUIT_ARRIVE = 12;
	public static final int SND_LOCK_BOOM = 13;
	public static final int SND_EFFECT_HYPER0 = 14;
	public static final int SND_ICE_BOOM = 15;
	public static final int SND_STONE_BREAK = 17;
	public static final int SND_FAIL = 18;
	public static final int SND_SUCCESS = 19;
	public static final int SND_FINAL_TRY = 20;
	public static final int SND_GREAT = 21;
	public static final int SND_WARNING_TIME = 22;
	public static final int SND_WARNING_MOVE = 23;
	public static final int SND_VIRUS = 24;
	public static final int SND_MOVEABLE = 25;
	public GameMusic(){
		GameScreen.gp_ani.addActor(this);
	}

	/**
	 * Maps an effect id to a Music clip and its volume, which stays 1.0 unless the case sets one.
	 * SND_FAIL, SND_SUCCESS and SND_FINAL_TRY have no case here; playSound handles them.
	 */
	public static void play(int type){
		if(G.EN_SOUND == false)
			return;
		Music music = null;
		float volume = 1.0f;
		switch(type){
		case SND_BTN:			music = MusicLoaded.getMusic("button_down.ogg");				break;
		case SND_SP_GROW:		music = MusicLoaded.getMusic("candyspgrow1.ogg");				volume = 0.3f;	break;
		case SND_BOMB:			music = MusicLoaded.getMusic("bomb_blast.ogg");					volume = 0.4f;	break;
		case SND_HENGSHU:		music = MusicLoaded.getMusic("effect_hyper.ogg");				volume = 0.7f;	break;
		case SND_DIALOG_MOVE: 	music = MusicLoaded.getMusic("boxmove.ogg");					volume = 0.3f;	break;
		case SND_BOOM_COMMON:	music = MusicLoaded.getMusic("boomcommon.ogg");					volume = 0.4f;	break;
		case SND_UNSWAP: 		music = MusicLoaded.getMusic("notswap.ogg");					volume = 0.5f;	break;
		case SND_BRICK_THROW: 	music = MusicLoaded.getMusic("brickthrow.ogg");					volume = 0.25f;	break;
		case SND_NO_MATCH: 		music = MusicLoaded.getMusic("nomatch.ogg");									break;
		case SND_LOCK_BOOM: 	music = MusicLoaded.getMusic("lockboom.ogg");						volume = 0.25f;	break;
		case SND_ICE_BOOM: 		music = MusicLoaded.getMusic("iceboom.ogg");					volume = 0.3f;	break;
		case SND_STONE_BREAK: 	music = MusicLoaded.getMusic("stonebreak.ogg");					volume = 0.5f;	break;
		case SND_GREAT:			music = MusicLoaded.getMusic("great.mp3");						volume = 0.5f;	break;
		case SND_WARNING_TIME:{
									music = MusicLoaded.getMusic("warningtime.ogg");
									music.setLooping(true);
									volume = 0.5f;
									sndWarningTime = music;
								}break;
		case SND_WARNING_MOVE:	music = MusicLoaded.getMusic("warningmove.ogg");								break;
		case SND_FRUIT_ARRIVE:  music = MusicLoaded.getMusic("fruit_arrive.ogg");									break;
		case SND_VIRUS:			music = MusicLoaded.getMusic("msc_virus.ogg");					volume = 0.5f;	break;
		case SND_MOVEABLE:		music = MusicLoaded.getMusic("msc_moveable.ogg");				volume = 0.5f;	break;
		}
		
		// A clip that is already playing is not restarted, so repeated calls while it sounds are
		// ignored; the volume is applied right after play starts.
		try{
			if(music.isPlaying() == false){
				music.play();
				music.setVolume(volume);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void playThunder(){
		if(G.EN_SOUND == false)
			return;
		try{
			snd_thunder.play(0.3f);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Plays the Sound-based clips; failure and success also stop the background music if it is
	 * playing.
	 */
	public static void playSound(int id){
		if(G.EN_SOUND == false)
			return;
		switch(id){
		case SND_FAIL:
			snd_fail.play();
			try{
				if(gameBgMusic != null && gameBgMusic.isPlaying())
					gameBgMusic.stop();
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
		case SND_SUCCESS:
			snd_success.play();
			try{
				if(gameBgMusic != null && gameBgMusic.isPlaying())
					gameBgMusic.stop();
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
		case SND_FINAL_TRY:		snd_finaltry.play();	
			break;
		}
	}
	
	public static void playCandyLand(){
	}
	
	/**
	 * Fires only in move mode with five or fewer moves left; play itself skips the clip while it
	 * is still sounding.
	 */
	public static void playWarningMove(){
		if(G.FLAG_MODE_MOVE_TIME == G.MODE_MOVE && G.USER_MOVE_TIME <= 5){
			play(SND_WARNING_MOVE);
		}
	}
	/**
	 * A USER_MOVE_TIME at or below ten starts the looping warning once; the flag then blocks
	 * further starts until stopWarningTime runs.
	 */
	public static void playWarningTime(){
		if(G.USER_MOVE_TIME <= 10 && flag_setwarningtime){
			play(SND_WARNING_TIME);
			gLog.error("############ play WARNING TIME ");
			flag_setwarningtime = false;
		}
	}
	public static void stopWarningTime(){
		try{
			if(sndWarningTime != null){
				if(sndWarningTime.isPlaying()){
					gLog.error("############ STOP WARNING TIME ");
					sndWarningTime.stop();
				}
			}
			// Re-arms the warning even when no clip was playing.
			flag_setwarningtime = true;
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fetches bg.ogg on each call and matches its state to G.EN_MUSIC: when enabled and idle it
	 * starts looping at half volume, and when disabled it stops. It does not check G.EN_SOUND.
	 */
	public static void BgMusicPlayStop(){
		System.out.println("G.EN_MUSIC---"+G.EN_MUSIC);
		gameBgMusic = MusicLoaded.getMusic("bg.ogg");
		try{
			if(G.EN_MUSIC){
				if(!gameBgMusic.isPlaying()){
					System.out.println("【play bgmusic】");
					gameBgMusic.play();
					gameBgMusic.setVolume(0.5f);
					gameBgMusic.setLooping(true);
				}
			}else{
				if(gameBgMusic.isPlaying()){
					System.out.println("【stop bgmusic】");
					gameBgMusic.stop();
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stops and disposes the clip and clears the reference only when it is playing; a stopped clip
	 * stays held in gameBgMusic.
	 */
	public static void BgMusic_Dispose(){
		try{
			if(gameBgMusic != null && gameBgMusic.isPlaying()){
				gameBgMusic.stop();
				gameBgMusic.dispose();
				gameBgMusic = null;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void act(float delta){
		super.act(delta);
		if(p > 0)
			p -- ;
	}
}
