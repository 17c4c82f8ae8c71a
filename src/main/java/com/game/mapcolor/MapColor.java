/*
 * Holds seven public static final int tables with values from 0 to 4, each written as rows of
 * fixed width. No code here reads them.
 */
package com.game.mapcolor;

/** Colour layouts for the maps. */
public class MapColor {
	/**
	 * 34 values: eight rows of four plus a trailing pair, so the length isn't a multiple of four.
	 */
	public static final int[] array1 = new int[]{
		0, 1, 1, 1,
		0, 1, 2, 3,
		2, 0, 0, 1,
		2, 3, 2, 3,
		1, 1, 2, 2,
		0, 1, 0, 2,
		0, 1, 0, 2,
		0, 1, 1, 0,
		3, 3
	};
	/**
	 * 32 values in eight rows of four.
	 */
	public static final int[] array2 = new int[]{
		0, 1, 2, 3,
		1, 2, 3, 0,
		2, 2, 0, 3,
		3, 1, 3, 1,
		0, 0, 2, 2,
		1, 0, 1, 1,
		4, 1, 1, 2,
		0, 1, 2, 3
	};
	/**
	 * 49 values in seven rows of seven.
	 */
	public static final int[] array3 = new int[]{
		0, 1, 2, 0, 1, 0, 1,
		1, 2, 4, 1, 0, 1, 0,
		2, 2, 1, 0, 1, 0, 2,
		3, 1, 4, 1, 0, 1, 0,
		4, 4, 0, 2, 0, 1, 0,
		0, 0, 4, 0, 4, 0, 1,
		1, 2, 4, 1, 0, 1, 2
	};
	/**
	 * 55 values in eleven rows of five.
	 */
	public static final int[] array4 = new int[]{
		1, 2, 3, 4, 0,
		1, 1, 2, 3, 4,
		0, 1, 2, 1, 2,
		0, 4, 3, 4, 0,
		0, 0, 0, 0, 2,
		2, 1, 1, 3, 2,
		2, 1, 2, 1, 4,
		3, 4, 0, 0, 1,
		0, 2, 2, 4, 2,
		3, 1, 2, 1, 2,
		2, 0, 2, 2, 1
	};
	/**
	 * 48 values in eight rows of six.
	 */
	public static final int[] array5 = new int[]{
		0, 1, 2, 3, 4, 0,
		1, 2, 1, 2, 3, 4,
		0, 1, 2, 1, 2, 2,
		4, 3, 4, 0, 0, 1,
		3, 1, 0, 4, 0, 1,
		3, 4, 0, 0, 3, 0,
		0, 1, 2, 1, 3, 3,
		2, 3, 4, 0, 1, 2
	};
	/**
	 * 68 values in seventeen rows of four.
	 */
	public static final int[] array6 = new int[]{
		0, 1, 2, 3,
		4, 0, 1, 1,
		2, 3, 0, 0,
		1, 2, 2, 1,
		2, 1, 0, 1,
		2, 0, 1, 2,
		1, 0, 0, 2,
		1, 0, 0, 3,
		1, 0, 3, 4,
		2, 3, 3, 2,
		1, 2, 0, 0,
		1, 0, 1, 2,
		1, 3, 4, 2,
		0, 1, 2, 1,
		2, 1, 3, 4,
		0, 0, 1, 2,
		3, 4, 0, 1
	};
	/**
	 * 48 values in twelve rows of four.
	 */
	public static final int[] array8 = new int[]{
		0, 1, 2, 3,
		1, 2, 3, 4,
		1, 2, 3, 2,
		0, 1, 2, 1,
		2, 1, 2, 1,
		2, 0, 3, 1,
		1, 0, 3, 0,
		2, 1, 0, 3,
		3, 1, 0, 4,
		0, 1, 3, 4,
		0, 1, 2, 3,
		1, 2, 3, 4
	};
}
