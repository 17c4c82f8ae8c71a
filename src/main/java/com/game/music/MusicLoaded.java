package com.game.music;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.me.mygdxgame.LoadScreen;

/**
 * Music and sounds loaded by LoadScreen into its music manager, fetched by file name under msc/.
 */
public class MusicLoaded {

	public static Music getMusic(String name) {
		return LoadScreen.am_music.get("msc/" + name, Music.class);
	}

	public static Sound getSound(String name) {
		return LoadScreen.am_music.get("msc/" + name, Sound.class);
	}
}
