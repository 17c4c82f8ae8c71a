package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

/**
 * Whole stone: crushing it leaves a cracked Stone2 in the same cell. Stones are broken only by
 * crushes next to them and by blasts, never by matching.
 */
public class Stone1 extends Image {
	public static final String name_stone="stone1";
	public static TextureRegion tex_stone1=GameTex.make(AtlasCandy.atlas_game,PkRes.stone1);
	int row, col;
	public Gpoint pos;

	public Stone1(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		GSize s = GSize.make(G.Len, (G.Len / G.MY_SCALE));
		this.setSize(s.x, s.y);
		this.setPosition(p.x - s.x / 2.0f, p.y - s.y / 2.0f);
		pos = p;
		this.setName(name_stone);
		gp_candy.addActor(this);
		G.HAVE_STONE=true;
	}

	public static Stone1 make(Group gp_candy, int row, int col) {
		Cube target_cube = Cube.getCube(row, col);
		Candy coverdCandy = target_cube.getCandyFromArray();
		if (coverdCandy != null) {
			coverdCandy.remove();
			GameScreen.candyArrayList.remove(coverdCandy);
		}
		Stone1 obj = new Stone1(gp_candy, tex_stone1, target_cube.getPosition());
		obj.row = row;
		obj.col = col;
		// Stone2 keeps HAS_WHAT 2, so the cell stays a stone until Stone2 breaks.
		target_cube.HAS_WHAT=Cube.HASSTONE;
		return obj;
	}

	public Gpoint getPosition() {
		return pos;
	}

	public static Stone1 getStone1(Gpoint p) {
		Actor a = GameScreen.gp_candy.hit(p.x, p.y, true);
		if (a == null || a.getName() == null || !a.getName().equals(name_stone)) {
			return null;
		}
		return (Stone1) a;
	}

	public void doCrush() {
		makeBoom(getPosition());
		this.remove();
		Stone2.make(GameScreen.gp_candy, row, col);
		GameMusic.play(GameMusic.SND_STONE_BREAK);
	}

	/**
	 * Stone dust over the cell that grows, fades and removes itself.
	 */
	static void makeBoom(Gpoint p) {
		Image boom = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.stoneboom,
				GSize.make(G.Len, G.Len / G.MY_SCALE), p);
		boom.addAction(Actions.sequence(
				Actions.parallel(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.fadeOut(0.3f)),
				Actions.removeActor()));
	}
}
