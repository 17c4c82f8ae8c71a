package com.game.res;

/**
 * Music clips under msc/, loaded at first start and fetched by name through MusicLoaded.
 */
public class ResLoad {
	public static String[] musicfiles = {
		"bg.ogg",
		"button_down.ogg",
		"candyspgrow1.ogg",
		"bomb_blast.ogg",
		"effect_hyper.ogg",
		"boxmove.ogg",
		"boomcommon.ogg",
		"notswap.ogg",
		"brickthrow.ogg",
		"nomatch.ogg",
		"lockboom.ogg",
		"iceboom.ogg",
		"stonebreak.ogg",
		"great.mp3",
		"warningtime.ogg",
		"warningmove.ogg",
		"fruit_arrive.ogg",
		"msc_virus.ogg",
		"msc_moveable.ogg",
	};
}
