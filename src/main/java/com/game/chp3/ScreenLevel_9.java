package com.game.chp3;

import com.me.mygdxgame.GameScreen;

/**
 * Level 9 of chapter 3; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_9 extends GameScreen {
}
