package com.game.utils;

import com.game.widget.Cube;

import java.util.ArrayList;

/**
 * Debug dumps to standard output.
 */
public class Print {

	/**
	 * One line per cube: its place in the list, [row,col], what it holds and whether it is empty.
	 */
	public static void ofCube(ArrayList<Cube> list) {
		System.out.println("cubes : " + list.size());
		for (int i = 0; i < list.size(); i++) {
			Cube cube = list.get(i);
			System.out.println(i + " " + cube.getRowColString() + " "
					+ Cube.HAS_WHAT_STRING[cube.HAS_WHAT] + " empty:" + cube.isEmpty);
		}
	}
}
