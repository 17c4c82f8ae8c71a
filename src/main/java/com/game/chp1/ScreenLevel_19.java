package com.game.chp1;

import com.me.mygdxgame.GameScreen;

/**
 * Level 19 of chapter 1; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_19 extends GameScreen {
}
