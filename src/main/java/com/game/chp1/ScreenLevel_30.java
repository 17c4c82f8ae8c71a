package com.game.chp1;

import com.me.mygdxgame.GameScreen;

/**
 * Level 30 of chapter 1; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_30 extends GameScreen {
}
