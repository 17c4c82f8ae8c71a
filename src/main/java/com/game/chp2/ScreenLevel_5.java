package com.game.chp2;

import com.me.mygdxgame.GameScreen;

/**
 * Level 5 of chapter 2; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_5 extends GameScreen {
}
