package com.syvilia.panda.run;

import com.badlogic.gdx.maps.tiled.TiledMap;

/**
 * The worms' view of the same solid cells as the hero's; a worm also turns at either end of the
 * map.
 */
public class WormCelltionUtil {

	/**
	 * Set apart from CelltionUtil's, so both must be initialised for each map.
	 */
	private static TiledMap map;
	private static int mapWidthInPixels;

	public static void initCelltion(TiledMap map, int mapWidthInPixels) {
		WormCelltionUtil.map = map;
		WormCelltionUtil.mapWidthInPixels = mapWidthInPixels;
	}

	public static boolean checkDown(float x, float y, float w, float h, float step) {
		return CelltionUtil.isFree(map, x, y - step, w, h);
	}

	/**
	 * Example on a 400 px map: x 300, w 50, step 2 reaches 352 and is allowed; from x 349 it would
	 * reach 401 and turn.
	 */
	public static boolean checkRight(float x, float y, float w, float h, float step) {
		return x + w + step <= mapWidthInPixels && CelltionUtil.isFree(map, x + step, y, w, h);
	}

	/**
	 * A worm is stopped by the left edge of the map as well as by solid cells.
	 */
	public static boolean checkLeft(float x, float y, float w, float h, float step) {
		return x - step >= 0 && CelltionUtil.isFree(map, x - step, y, w, h);
	}
}
