package com.game.chp5;

import com.me.mygdxgame.GameScreen;

/**
 * Level 47 of chapter 5; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_47 extends GameScreen {
}
