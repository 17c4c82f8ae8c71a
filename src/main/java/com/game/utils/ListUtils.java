package com.game.utils;

import java.util.Collections;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {

	/**
	 * Reverses the list in place; callers keep using the same list afterwards.
	 */
	public static <T> void reverse(List<T> list) {
		Collections.reverse(list);
	}
}
