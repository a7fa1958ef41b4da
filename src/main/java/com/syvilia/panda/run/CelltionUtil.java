package com.syvilia.panda.run;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.syvilia.panda.run.actors.CoinActor;

import java.util.ArrayList;

/**
 * 主角与地图的碰撞检测. Any cell of a visible tile layer is solid; hidden layers such as "coins"
 * never block, and nothing blocks outside the map.
 */
public class CelltionUtil {

	/**
	 * Set by initCelltion before any check; every check reads this one map.
	 */
	private static TiledMap map;
	private static int mapWidthInPixels;

	/**
	 * Must be called for each newly loaded map, or the checks test the previous one.
	 */
	public static void initCelltion(TiledMap map, int mapWidthInPixels) {
		CelltionUtil.map = map;
		CelltionUtil.mapWidthInPixels = mapWidthInPixels;
	}

	/**
	 * True when no solid cell of the map overlaps the box; touching a cell's edge is no overlap.
	 */
	static boolean isFree(TiledMap map, float x, float y, float w, float h) {
		for (MapLayer layer : map.getLayers()) {
			if (!layer.isVisible() || !(layer instanceof TiledMapTileLayer)) {
				continue;
			}
			TiledMapTileLayer cells = (TiledMapTileLayer) layer;
			float tw = cells.getTileWidth();
			float th = cells.getTileHeight();
			int right = (int) Math.ceil((x + w) / tw);
			int top = (int) Math.ceil((y + h) / th);
			// Cells past the layer's bounds, including negative indexes, come back null from
			// TiledMapTileLayer, so they never block.
			for (int i = (int) Math.floor(x / tw); i < right; i++) {
				for (int j = (int) Math.floor(y / th); j < top; j++) {
					if (cells.getCell(i, j) != null) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * The box as it would be after falling by step; a false result means it would land.
	 */
	public static boolean checkDown(float x, float y, float w, float h, float step) {
		return isFree(map, x, y - step, w, h);
	}

	public static boolean checkUp(float x, float y, float w, float h, float step) {
		return isFree(map, x, y + step, w, h);
	}

	/**
	 * When both flags are set only left is checked; with neither set, any move is allowed. Only
	 * the left edge refuses to go below 0; the right end is left to hitSucc.
	 */
	public static boolean checkMoveable(boolean left, boolean right, float x, float y, float w,
			float h, float step) {
		if (left) {
			return x - step >= 0 && isFree(map, x - step, y, w, h);
		}
		if (right) {
			return isFree(map, x + step, y, w, h);
		}
		return true;
	}

	/**
	 * Strict comparisons, so boxes that only share an edge do not hit. Returns the first coin in
	 * list order.
	 */
	public static CoinActor hitCoins(float x, float y, float w, float h, ArrayList<CoinActor> coins) {
		for (CoinActor coin : coins) {
			if (x < coin.getX() + coin.getWidth() && coin.getX() < x + w
					&& y < coin.getY() + coin.getHeight() && coin.getY() < y + h) {
				return coin;
			}
		}
		return null;
	}

	/**
	 * A level is won at the map's right end.
	 */
	public static boolean hitSucc(float x, float y, float w, float h) {
		return x + w >= mapWidthInPixels;
	}
}
