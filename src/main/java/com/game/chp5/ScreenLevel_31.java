package com.game.chp5;

import com.me.mygdxgame.GameScreen;

/**
 * Level 31 of chapter 5; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_31 extends GameScreen {
}
