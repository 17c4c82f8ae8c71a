package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.dialog.Dialog_Success;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.Pk;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

/**
 * Loads the game atlas through LoadScreen.am_game and then starts a level: the next one when
 * G.flag_game_2_next is set, otherwise G.GAMELEVEL of G.GAMECHP (a first start or a retry).
 */
public class LoadScreen2 implements Screen {
	public Stage stage = null;
	public Group gp_bg = null;
	public Texture tex_loading = null;
	MyGame game = null;
	boolean started = false;

	public LoadScreen2(MyGame game) {
		this.game = game;
	}

	@Override
	public void show() {
		started = false;
		// The previous visit's stage is no longer drawn.
		if (stage != null)
			stage.dispose();
		stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480f, 800f));
		// Taps while loading go nowhere, not to the level list left behind.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);

		gp_bg = GameGroup.make(stage, 0, 0, 1, 1);
		tex_loading = GameTex.make(PkRes.loading_jpg);
		GameImage.make(gp_bg, tex_loading, GSize.make(480f, 800f), Gpoint.make(240f, 400f));

		// On retry or next the atlas is still loaded and is reused.
		if (!LoadScreen.am_game.isLoaded("pack/" + Pk.game, TextureAtlas.class)) {
			LoadScreen.am_game.load("pack/" + Pk.game, TextureAtlas.class);
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();

		if (!started && LoadScreen.am_game.update()) {
			started = true;
			AtlasCandy.atlas_game = GameTex.getAtlas(Pk.game, LoadScreen.am_game);
			startLevel();
		}
	}

	/**
	 * Chapter 7 level 48 has no next level, so "next" there goes back to the menu.
	 */
	private void startLevel() {
		if (G.flag_game_2_next && G.GAMECHP == 7 && G.GAMELEVEL == 48) {
			G.GAME_STATE = G.STATE_FREE;
			G.flag_game_2_menu = true;
			game.setScreen(game.loadScreen);
		} else {
			Dialog_Success.GOTO(G.flag_game_2_next);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		if (tex_loading != null) {
			tex_loading.dispose();
			tex_loading = null;
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
