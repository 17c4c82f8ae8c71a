package com.game.chp4;

import com.me.mygdxgame.GameScreen;

/**
 * Level 21 of chapter 4; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_21 extends GameScreen {
}
