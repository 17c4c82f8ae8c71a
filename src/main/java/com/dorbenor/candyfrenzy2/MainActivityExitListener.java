/*
 * Exit callback given to SDK.exit. onExitEvent plays the button sound, disposes background music,
 * clears LoadScreen.am_music, calls SDK.exitExtra, then kills its own process.
 */
package com.dorbenor.candyfrenzy2;

import com.telvano.lib.SDK;
import com.telvano.lib.ads.dialog.listener.OnExitListener;
import com.game.music.GameMusic;
import com.me.mygdxgame.LoadScreen;

class MainActivityExitListener implements OnExitListener{

	final MainActivity mainActivity;

	MainActivityExitListener(MainActivity activity) {
		super();
		this.mainActivity=activity;
	}
	
	public void onExitEvent() {
		GameMusic.play(GameMusic.SND_BTN);
		GameMusic.BgMusic_Dispose();
		LoadScreen.am_music.clear();

		SDK.exitExtra();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
