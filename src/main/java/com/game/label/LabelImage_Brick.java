package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

/**
 * Bricks cleared: an icon and "reached/target" centred on p, redrawn when
 * G.FLAG_UPDATE_LABEL_BRICK is raised or the count changes.
 */
public class LabelImage_Brick extends LabelImage {
	static final float H = 20f;
	static final float ICON = 26f;
	TextureRegion[] frames;
	Gpoint p;
	int target;
	int shown;

	public static void make(Group g, Gpoint p, int user, int target, TextureRegion[] frames) {
		place(new LabelImage_Brick(), g, p, user, target, frames);
	}

	static void place(LabelImage_Brick label, Group g, Gpoint p, int user, int target, TextureRegion[] frames) {
		label.frames = frames;
		label.p = p;
		label.target = target;
		g.addActor(label);
		label.show(user);
	}

	/** The goal's icon region. */
	String icon() {
		return PkRes.brick1;
	}

	/** The count reached so far. */
	int count() {
		return G.USER_BRICK;
	}

	/** Reads and clears the goal's redraw flag. */
	boolean takeFlag() {
		boolean raised = G.FLAG_UPDATE_LABEL_BRICK;
		G.FLAG_UPDATE_LABEL_BRICK = false;
		return raised;
	}

	void show(int user) {
		clearChildren();
		shown = user;
		GameImage.make(this, AtlasCandy.atlas_game, icon(), GSize.make(ICON, ICON), Gpoint.make(p.x - 40, p.y));
		addText(this, frames, user + "/" + target, Gpoint.make(p.x + ICON / 2, p.y), H, PkRes.diagonal);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (takeFlag() | count() != shown) {
			show(count());
		}
	}
}
