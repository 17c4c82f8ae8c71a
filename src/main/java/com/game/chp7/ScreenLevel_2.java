package com.game.chp7;

import com.me.mygdxgame.GameScreen;

/**
 * Level 2 of chapter 7; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_2 extends GameScreen {
}
