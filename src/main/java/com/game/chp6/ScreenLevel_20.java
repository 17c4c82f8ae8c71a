package com.game.chp6;

import com.me.mygdxgame.GameScreen;

/**
 * Level 20 of chapter 6; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_20 extends GameScreen {
}
