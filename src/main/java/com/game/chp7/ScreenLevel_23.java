package com.game.chp7;

import com.me.mygdxgame.GameScreen;

/**
 * Level 23 of chapter 7; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_23 extends GameScreen {
}
