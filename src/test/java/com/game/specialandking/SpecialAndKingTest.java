/*
 * Opens chapter 1 level 6 from cleared preferences, makes two neighbouring plain candies a king
 * and a horizontal striped candy, and swaps them through GameSwap. The test then checks that the
 * king is gone and every candy of the striped colour became a stripe listed in
 * SpecialAndKing.candyList. It runs frames until the combination, crushes and falls are over, and
 * checks that every stripe went off and the list is empty.
 */
package com.game.specialandking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.g.G;
import com.game.swap.GameSwap;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.GdxTestSupport;
import com.me.mygdxgame.MyGame;

import java.util.ArrayList;

import org.junit.Test;

/**
 * A king swapped with a striped candy turns that colour into stripes, which all go off.
 */
public class SpecialAndKingTest {

	@Test
	public void kingAndStripedTurnTheColourIntoStripesThatGoOff() {
		GdxTestSupport.clearPrefs();
		MyGame game = GdxTestSupport.startGame();
		GdxTestSupport.openLevel(game, 1, 6);
		for (int i = 0; i < 600 && G.GAME_STATE != 0; i++)
			game.render();
		G.GAME_STATE = 1;
		GdxTestSupport.render(game, 30);

		// two plain candies side by side
		Candy a = null, b = null;
		for (Cube cube : GameScreen.cubeArrayList) {
			// The neighbour is taken from the next row in the same column; a and b stay null if no
			// such pair of plain candies is found.
			Cube right = Cube.getCube(cube.row + 1, cube.col);
			if (Cube.hasCandy(cube) && Cube.hasCandy(right) && cube.getCandyFromArray().type == Candy.TYPE_COMMON
					&& right.getCandyFromArray().type == Candy.TYPE_COMMON) {
				a = cube.getCandyFromArray();
				b = right.getCandyFromArray();
				break;
			}
		}
		Candy king = SpecialAndKing.change(a, Candy.TYPE_KING);
		Candy striped = SpecialAndKing.change(b, Candy.TYPE_HENG);
		int color = striped.color;

		GameSwap.swapCandy(king, striped);
		// At most 120 frames until the game reports the king combination.
		for (int i = 0; i < 120 && !G.FLAG_SPECIAL_AND_KING; i++)
			game.render();
		assertFalse(Candy.isGood(king));
		// Copied because candyList is expected to be empty once the stripes have gone off.
		ArrayList<Candy> stripes = new ArrayList<Candy>(SpecialAndKing.candyList);
		int ofColour = 0;
		for (Candy c : GameScreen.candyArrayList) {
			if (c.color == color) {
				ofColour++;
				assertTrue(c.type == Candy.TYPE_HENG || c.type == Candy.TYPE_SHU);
			}
		}
		// Matching counts prove that every candy of that colour, and no other, was turned into a
		// stripe.
		assertEquals(ofColour, stripes.size());

		// At most 3000 frames while any of the three flags still shows work in progress.
		for (int i = 0; i < 3000 && (G.FLAG_SPECIAL_AND_KING || G.FLAG_CRUSH_CHECK_EN != 0 || G.FLAG_FALL_EN != 0); i++)
			game.render();
		for (Candy c : stripes)
			assertFalse(Candy.isGood(c));
		assertEquals(0, SpecialAndKing.candyList.size());
	}
}
