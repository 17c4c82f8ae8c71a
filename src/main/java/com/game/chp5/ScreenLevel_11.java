package com.game.chp5;

import com.me.mygdxgame.GameScreen;

/**
 * Level 11 of chapter 5; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_11 extends GameScreen {
}
