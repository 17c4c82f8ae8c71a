package com.game.chp3;

import com.me.mygdxgame.GameScreen;

/**
 * Level 30 of chapter 3; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_30 extends GameScreen {
}
