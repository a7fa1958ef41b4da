/*
 * Checks that the game's first screen is MainScreen and that, once MainScreen.instance is set as
 * the screen, a touch at (400, 240) makes a LevelScreen current.
 */
package com.syvilia.panda.run.screens;

import static org.junit.Assert.assertTrue;

import com.syvilia.panda.run.MainGame;
import com.syvilia.panda.run.TestGame;

import org.junit.Test;

import java.util.concurrent.Callable;

public class MainScreenTest {

	@Test
	public void startsOnMainScreenAndItsButtonOpensTheLevels() throws Exception {
		TestGame.run(new Callable<Void>() {
			@Override
			public Void call() {
				assertTrue(TestGame.firstScreen instanceof MainScreen);
				MainGame.instance.setScreen(MainScreen.instance);
				TestGame.touch(400, 240);
				assertTrue(MainGame.instance.getScreen() instanceof LevelScreen);
				return null;
			}
		});
	}
}
