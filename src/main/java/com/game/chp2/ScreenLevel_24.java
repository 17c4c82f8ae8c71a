package com.game.chp2;

import com.me.mygdxgame.GameScreen;

/**
 * Level 24 of chapter 2; GameScreen builds it from G.GAMECHP and G.GAMELEVEL.
 */
public class ScreenLevel_24 extends GameScreen {
}
