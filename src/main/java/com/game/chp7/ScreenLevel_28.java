package com.game.chp7;

import com.me.mygdxgame.GameScreen;

/**
 * Level 28 of chapter 7; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_28 extends GameScreen {
}
