package com.game.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.g.G;
import com.game.music.GameMusic;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

/**
 * Menu button of the pause dialog: after a short pulse the game goes back to the menu through
 * loadScreen, like Menu on the fail dialog.
 */
public class MenuClickListener extends ClickListener {
	Image img;

	public MenuClickListener(Image img) {
		this.img = img;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		GameScreen.GiveProcessorToStage(true);
		GameMusic.play(GameMusic.SND_BTN);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				G.GAME_STATE = G.STATE_FREE;
				G.flag_game_2_menu = true;
				MyGame.game.setScreen(MyGame.game.loadScreen);
				if (!SelectScreen.flag_test) {
					MyGame.game.androidUtils.ResumePopAd();
				}
			}
		});
		img.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f), end));
		return super.touchDown(event, x, y, pointer, button);
	}
}
