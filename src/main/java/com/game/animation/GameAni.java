package com.game.animation;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

/**
 * Board effects. Every effect image removes itself when its action ends; the game waits on cube
 * flags, never on these images. ChuanSong also marks the portal cube.
 */
public class GameAni {
	/** Where a flying fruit lands: the fruit goal label in the title bar. */
	static final Gpoint P_FRUIT_LABEL = Gpoint.make(395, 705);
	/** Fruits still in the air; G.FLAG_FRUIT_FLYING stays true while any is. */
	static int fruitsFlying = 0;
	/** The common crush burst of each colour 0 to 4. */
	static String[] boomnum = {PkRes.boomnum0, PkRes.boomnum1, PkRes.boomnum2, PkRes.boomnum3, PkRes.boomnum4};

	/**
	 * Crush effect of one candy. type is the candy type (0 common, 3 bomb, 5 timer, 6 wen xiang);
	 * color is 0 to 4, or -1 for a king and -2 for wen xiang.
	 */
	public static void make(Group g, int color, Gpoint p, int type) {
		String region = PkRes.boomcommon;
		float size = G.Len * 1.4f;
		if (type == Candy.TYPE_COMMON && color >= 0 && color <= 4) {
			region = boomnum[color];
		} else if (type == Candy.TYPE_BOMB) {
			// the bomb clears 3 x 3 cells
			region = PkRes.boom9;
			size = G.Len * 3f;
		} else if (type == Candy.TYPE_TIMER) {
			region = PkRes.boom_timer;
		} else if (type == Candy.TYPE_WEN_XIANG) {
			region = PkRes.eliminate;
		}
		burst(g, region, GSize.make(size, size / G.MY_SCALE), p, 0.3f);
	}

	/**
	 * A burst at p. kind 2 is breaking ice, 3 the ring over a special candy just made and 4 the
	 * larger glow under it.
	 */
	public static void makeBoom(Group g, Gpoint p, int kind) {
		String region = PkRes.boom;
		float size = G.Len * 1.4f;
		if (kind == 2) {
			region = PkRes.iceboom;
		} else if (kind == 4) {
			size = G.Len * 2f;
		}
		burst(g, region, GSize.make(size, size / G.MY_SCALE), p, 0.4f);
	}

	/** The broken lock drops away, to the left on the left half of the board, else to the right. */
	public static void makeLockBoom(Group g, Gpoint p, int row) {
		dropAway(g, PkRes.lock, p, row);
	}

	/** The broken moveable drops away like a lock. */
	public static void makeMoveableBoom(Group g, Gpoint p, int row) {
		dropAway(g, PkRes.moveable, p, row);
	}

	/**
	 * Flies a collected fruit image to the fruit goal label, then removes it, plays the arrival
	 * sound and asks for a label update. Falls wait while any fruit flies.
	 */
	public static void makeFruitAction(final Image fruit, int type, Gpoint p) {
		fruitsFlying++;
		G.FLAG_FRUIT_FLYING = true;
		fruit.setTouchable(Touchable.disabled);
		float x = P_FRUIT_LABEL.x - fruit.getWidth() / 2;
		float y = P_FRUIT_LABEL.y - fruit.getHeight() / 2;
		fruit.addAction(Actions.sequence(
				Actions.scaleTo(1.2f, 1.2f, 0.15f),
				Actions.parallel(Actions.moveTo(x, y, 0.6f), Actions.scaleTo(0.6f, 0.6f, 0.6f)),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						fruitsFlying--;
						if (fruitsFlying <= 0) {
							fruitsFlying = 0;
							G.FLAG_FRUIT_FLYING = false;
						}
						G.FLAG_UPDATE_LABEL_FRUIT = true;
						GameMusic.play(GameMusic.SND_FRUIT_ARRIVE);
					}
				}),
				Actions.removeActor()));
	}

	/**
	 * Makes cube cubeIndex a portal end: kind 1 in (candies leave here), 2 out (they come out
	 * here). chuanType collects both kinds, and a cell without a barrier gets HAS_WHAT 7, 8 or 9
	 * for chuanType 1, 2 or 3. A marker is drawn below an in cell and above an out cell.
	 */
	public static void ChuanSong(Group g, int cubeIndex, int kind) {
		Cube cube = GameScreen.cubeArrayList.get(cubeIndex);
		cube.chuanType |= kind;
		if (cube.HAS_WHAT == Cube.HASNOTHING || cube.HAS_WHAT == Cube.HASCANDY || cube.HAS_WHAT >= Cube.HAS_CHUAN_IN) {
			cube.HAS_WHAT = Cube.HAS_CHUAN_IN - 1 + cube.chuanType;
		}

		Gpoint pc = cube.getPosition();
		float h = G.Len / G.MY_SCALE;
		float dy = (kind == Cube.ChuanIn) ? -h / 2 : h / 2;
		Image marker = GameImage.make(g, AtlasCandy.atlas_game, PkRes.chuansong,
				GSize.make(G.Len, h * 0.3f), Gpoint.make(pc.x, pc.y + dy));
		marker.setTouchable(Touchable.disabled);
		if (kind == Cube.ChuanIn) {
			marker.setRotation(180);
		}
	}

	/** An image at p that grows and fades out, then removes itself. */
	static void burst(Group g, String region, GSize size, Gpoint p, float time) {
		Image img = GameImage.make(g, AtlasCandy.atlas_game, region, size, p);
		img.setTouchable(Touchable.disabled);
		img.setScale(0.5f);
		img.addAction(Actions.sequence(
				Actions.parallel(Actions.scaleTo(1.2f, 1.2f, time), Actions.fadeOut(time)),
				Actions.removeActor()));
	}

	static void dropAway(Group g, String region, Gpoint p, int row) {
		Image img = GameImage.make(g, AtlasCandy.atlas_game, region,
				GSize.make(G.Len, G.Len / G.MY_SCALE), p);
		img.setTouchable(Touchable.disabled);
		float dx = (row < 4) ? -G.Len : G.Len;
		img.addAction(Actions.sequence(
				Actions.parallel(Actions.moveBy(dx, -G.Len * 2, 0.5f), Actions.rotateBy(dx > 0 ? -90 : 90, 0.5f),
						Actions.fadeOut(0.5f)),
				Actions.removeActor()));
	}
}
