package com.game.candygroup;

import com.game.widget.Candy;

import java.util.ArrayList;

/**
 * One matched group: the pivot candy (the swapped or landed one) and the other members of its
 * runs. The pivot receives the special type, if any, and is crushed last.
 */
public class CandyGroup {
	public Candy pivot;
	public ArrayList<Candy> members = new ArrayList<Candy>();

	public CandyGroup(Candy pivot) {
		this.pivot = pivot;
	}

	/**
	 * Marks every candy of the group crushed before any effect starts, so chained specials and
	 * locks skip them, then crushes the members and the pivot last. A locked member only loses
	 * its lock (Candy.doCrush) and stays on the board.
	 */
	public void crush() {
		for (int i = 0; i < members.size(); i++) {
			members.get(i).Be_HasCrush = true;
		}
		pivot.Be_HasCrush = true;

		for (int i = 0; i < members.size(); i++) {
			Candy candy = members.get(i);
			if (Candy.isGood(candy)) {
				candy.doCrush();
			}
		}
		if (Candy.isGood(pivot)) {
			pivot.doCrush();
		}
	}
}
