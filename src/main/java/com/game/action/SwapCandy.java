package com.game.action;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.crush.CandyCrush;
import com.game.fall.FallUtils2;
import com.game.g.G;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;

/**
 * One pair exchange of the no-more-match reshuffle (GameScreen.fillMap2).
 */
public class SwapCandy {
	static final float DURATION = 0.3f;

	/**
	 * Moves the two candies into each other's cells. When they arrive the array entries are
	 * exchanged and both are tested for a match, since the crush check never scans the board.
	 * After the last exchange of a reshuffle (G.FLAG_DO_SWAP) the crush cycle is started if it is
	 * idle.
	 */
	public static void make(final Candy c1, final Candy c2) {
		final Cube cube1 = c1.getCubeFromArray();
		final Cube cube2 = c2.getCubeFromArray();
		final Gpoint p1 = cube1.getPosition();
		final Gpoint p2 = cube2.getPosition();

		c1.MOVESTATE = Candy.MOVE_START;
		c2.MOVESTATE = Candy.MOVE_START;

		c1.addAction(Actions.moveTo(p2.x - c1.getWidth() / 2, p2.y - c1.getHeight() / 2, DURATION));
		c2.addAction(Actions.sequence(
				Actions.moveTo(p1.x - c2.getWidth() / 2, p1.y - c2.getHeight() / 2, DURATION),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						c1.setPosition(p2.x - c1.getWidth() / 2, p2.y - c1.getHeight() / 2);
						G.array_candy[cube1.row][cube1.col] = c2;
						G.array_candy[cube2.row][cube2.col] = c1;
						c1.MOVESTATE = Candy.MOVE_END;
						c2.MOVESTATE = Candy.MOVE_END;

						CandyCrush.getCrushCandy(c1);
						CandyCrush.getCrushCandy(c2);

						if (G.FLAG_DO_SWAP && !FallUtils2.hasMoving()) {
							G.FLAG_DO_SWAP = false;
							if (G.FLAG_CRUSH_CHECK_EN == 0 && G.FLAG_FALL_EN == 0) {
								G.FLAG_NO_MORE_MATCH = true;
								G.FLAG_CRUSH_CHECK_EN = 1;
							}
						}
					}
				})));
	}
}
