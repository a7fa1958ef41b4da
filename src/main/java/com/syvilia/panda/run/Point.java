package com.syvilia.panda.run;

/**
 * A tile on the map: column x, row y.
 */
public class Point {
	/**
	 * Mutable fields: anyone holding the Point can change it.
	 */
	public int x;
	public int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
