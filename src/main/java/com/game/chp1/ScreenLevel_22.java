package com.game.chp1;

import com.me.mygdxgame.GameScreen;

/**
 * Level 22 of chapter 1; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_22 extends GameScreen {
}
