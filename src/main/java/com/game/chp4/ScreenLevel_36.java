package com.game.chp4;

import com.me.mygdxgame.GameScreen;

/**
 * Level 36 of chapter 4; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_36 extends GameScreen {
}
