package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.utils.Gpoint;
import com.game.widget.Candy;

/**
 * The count of a timer candy. Its position is the lower left of a W x H box centred on the candy,
 * and it rotates about the box centre with the candy. It redraws owner.bomb_count whenever
 * Candy sets owner.flag_minus_bombcount. Whether a timer at 0 loses the level is judged when the
 * turn settles (GameSuccessFail), so a timer crushed in the same turn is safe. It never takes
 * touches, so hit tests on the board still find the candy under it.
 */
public class LabelImage_BombCount extends LabelImage {
	static final float W = 24f;
	static final float H = 14f;
	public Gpoint p;
	TextureRegion[] frames;
	Candy owner;

	public static LabelImage_BombCount make(Group g, Gpoint p, int count, TextureRegion[] frames, Candy owner) {
		LabelImage_BombCount label = new LabelImage_BombCount();
		label.frames = frames;
		label.owner = owner;
		label.setSize(W, H);
		label.setOrigin(W / 2, H / 2);
		label.setPosition(p);
		g.addActor(label);
		label.show(count);
		return label;
	}

	public void setPosition(Gpoint p) {
		this.p = p;
		setPosition(p.x, p.y);
	}

	void show(int count) {
		clearChildren();
		addText(this, frames, String.valueOf(count), Gpoint.make(W / 2, H / 2), H, null);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (owner.flag_minus_bombcount) {
			owner.flag_minus_bombcount = false;
			show(owner.bomb_count);
		}
	}
}
