/*
 * Checks the collision helpers against a small hand-built map: landing, head bumps, walls and the
 * left edge, the win line at the right end, where the worms turn, and coin overlap. The map is
 * built again before each test, and both helpers are pointed at it.
 */
package com.syvilia.panda.run;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.syvilia.panda.run.actors.CoinActor;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * A 10x12 map of 40 px tiles: ground in rows 0 and 1 (y 0..80), a wall at column 5 row 2
 * (x 200..240, y 80..120), a ceiling at column 2 row 5 (x 80..120, y 200..240), and a hidden
 * "coins" layer with a mark at column 3 row 2.
 */
public class CelltionUtilTest {

	@Before
	public void map() {
		TiledMap map = new TiledMap();
		TiledMapTileLayer ground = new TiledMapTileLayer(10, 12, 40, 40);
		TiledMapTileLayer coins = new TiledMapTileLayer(10, 12, 40, 40);
		Cell cell = new Cell();
		cell.setTile(new StaticTiledMapTile(new TextureRegion()));
		for (int x = 0; x < 10; x++) {
			ground.setCell(x, 0, cell);
			ground.setCell(x, 1, cell);
		}
		ground.setCell(5, 2, cell);
		ground.setCell(2, 5, cell);
		coins.setCell(3, 2, cell);
		coins.setName("coins");
		coins.setVisible(false);
		map.getLayers().add(ground);
		map.getLayers().add(coins);
		// 400 matches the ten 40 px columns of the layers.
		CelltionUtil.initCelltion(map, 400);
		WormCelltionUtil.initCelltion(map, 400);
	}

	@Test
	public void theHeroLandsOnGroundOnly() {
		// From y 81, a 1 px drop tests y 80 to 142, which only touches row 1's top at 80. From
		// 80.5 the box starts at 79.5, floor gives row 1, and the ground blocks.
		assertTrue(CelltionUtil.checkDown(40, 81, 50, 62, 1));
		assertFalse(CelltionUtil.checkDown(40, 80.5f, 50, 62, 1));
		// The hidden layer's mark and the space outside the map do not hold it.
		assertTrue(CelltionUtil.checkDown(120, 81, 30, 62, 1));
		// At x 420 the box covers columns 10 and 11, beyond the layer, so no cell is found even at
		// y -5.
		assertTrue(CelltionUtil.checkDown(420, 5, 50, 62, 10));
	}

	@Test
	public void theHeroBumpsItsHead() {
		// The box x 80 to 130 covers columns 2 and 3. Rising 8 ends its top at 200, the ceiling's
		// bottom; rising 9 reaches 201, so ceil gives row 5 and the ceiling blocks.
		assertTrue(CelltionUtil.checkUp(80, 130, 50, 62, 8));
		assertFalse(CelltionUtil.checkUp(80, 130, 50, 62, 9));
	}

	@Test
	public void wallsAndTheLeftEdgeStopTheHero() {
		// Moving right 3 from 145 ends at 198, which is short of the wall at 200. From 148 it
		// reaches 201 and overlaps column 5.
		assertTrue(CelltionUtil.checkMoveable(false, true, 145, 80, 50, 62, 3));
		assertFalse(CelltionUtil.checkMoveable(false, true, 148, 80, 50, 62, 3));
		// Moving left 12 from 250 starts at 238, which is inside the wall's 200 to 240.
		assertFalse(CelltionUtil.checkMoveable(true, false, 250, 80, 50, 62, 12));
		// 3 minus 3 is 0, which still passes the left-edge test. 2 minus 3 is -1, which fails it
		// before any cell is read.
		assertTrue(CelltionUtil.checkMoveable(true, false, 3, 80, 50, 62, 3));
		assertFalse(CelltionUtil.checkMoveable(true, false, 2, 80, 50, 62, 3));
	}

	@Test
	public void theLevelIsWonAtTheMapsRightEnd() {
		// 349 plus 50 is 399, short of 400; 350 plus 50 reaches it.
		assertFalse(CelltionUtil.hitSucc(349, 80, 50, 62));
		assertTrue(CelltionUtil.hitSucc(350, 80, 50, 62));
	}

	@Test
	public void wormsTurnAtWallsAndBothEndsOfTheMap() {
		assertTrue(WormCelltionUtil.checkRight(300, 80, 50, 40, 2));
		// 349 plus 50 plus 2 is 401, past the 400 px end. Moving left from 1 would start at -1.
		assertFalse(WormCelltionUtil.checkRight(349, 80, 50, 40, 2));
		assertFalse(WormCelltionUtil.checkLeft(1, 80, 50, 40, 2));
		// 241 minus 2 is 239, which lies in the wall column from 200 to 240.
		assertFalse(WormCelltionUtil.checkLeft(241, 80, 50, 40, 2));
		// From 82, a 2 px drop stops at 80 and only touches the ground. From 81 it reaches 79 and
		// overlaps row 1.
		assertTrue(WormCelltionUtil.checkDown(300, 82, 50, 40, 2));
		assertFalse(WormCelltionUtil.checkDown(300, 81, 50, 40, 2));
	}

	@Test
	public void aCoinIsTakenWhenTheHeroOverlapsIt() throws Exception {
		// The coins are created inside TestGame.run, on the running game's render thread.
		TestGame.run(new Callable<Void>() {
			@Override
			public Void call() {
				CoinActor first = new CoinActor();
				CoinActor second = new CoinActor();
				first.setPosition(200, 80);
				second.setPosition(240, 80);
				ArrayList<CoinActor> coins = new ArrayList<CoinActor>(Arrays.asList(first, second));
				// The box from 150 to 200 only touches the first coin's left edge at 200, and from
				// 151 it overlaps it. The list is searched in order, so the first match is
				// returned.
				assertNull(CelltionUtil.hitCoins(150, 80, 50, 62, coins));
				assertSame(first, CelltionUtil.hitCoins(151, 80, 50, 62, coins));
				assertSame(second, CelltionUtil.hitCoins(241, 80, 50, 62, coins));
				assertNull(CelltionUtil.hitCoins(200, 120, 50, 62, coins));
				return null;
			}
		});
	}
}
