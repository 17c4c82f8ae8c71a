package com.game.chp2;

import com.me.mygdxgame.GameScreen;

/**
 * Level 29 of chapter 2; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_29 extends GameScreen {
}
