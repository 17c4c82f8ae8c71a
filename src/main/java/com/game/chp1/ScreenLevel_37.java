package com.game.chp1;

import com.me.mygdxgame.GameScreen;

/**
 * Level 37 of chapter 1; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_37 extends GameScreen {
}
