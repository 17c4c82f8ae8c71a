package com.game.chp4;

import com.me.mygdxgame.GameScreen;

/**
 * Level 19 of chapter 4; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_19 extends GameScreen {
}
