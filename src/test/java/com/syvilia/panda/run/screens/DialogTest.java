/*
 * Wins levels through the running game and checks which dialog appears and what its button does.
 * After an ordinary level, the next level loads unlocked and saved, with score 0 and three lives.
 * After the last level, the button leads back to the main screen.
 */
package com.syvilia.panda.run.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.syvilia.panda.run.MainGame;
import com.syvilia.panda.run.TestGame;
import com.syvilia.panda.run.actors.AllPassDialog;
import com.syvilia.panda.run.actors.SuccDialog;
import com.syvilia.panda.run.level.LevelMgr;

import org.junit.Test;

import java.util.concurrent.Callable;

public class DialogTest {

	/**
	 * Starts the level and puts the panda at the map's right end.
	 */
	private GameStage win(int level) {
		GameStage stage = GameStageTest.play(level);
		// The tap starts play, and x 100000 lies past the right end of the level's map before the
		// next frame is rendered.
		TestGame.touch(600, 200);
		stage.heroPlayer.setX(100000);
		MainGame.instance.render();
		return stage;
	}

	@Test
	public void aWonLevelShowsSuccessAndItsButtonLoadsTheNextLevelUnlockedAndSaved() throws Exception {
		TestGame.run(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				int level = 0;
				// Finds the last open level, so that winning it unlocks one that was locked
				// before.
				while (!LevelMgr.getInstance().isLock(level + 1)) {
					level++;
				}
				GameStage stage = win(level);
				assertTrue(SuccDialog.instance.isVisible());

				// 400, 360 is where the dialog's button is expected to be.
				TestGame.touch(400, 360);
				assertFalse(SuccDialog.instance.isVisible());
				assertEquals(level + 1, TestGame.field(stage, "level"));
				assertEquals(0, TestGame.field(stage, "score"));
				assertEquals(3, TestGame.field(stage, "health"));
				assertFalse(LevelMgr.getInstance().isLock(level + 1));
				// writeLevel stores the count of open levels, so opening level + 1 saves level +
				// 2.
				assertEquals(level + 2, Gdx.app.getPreferences("panda-run").getInteger("level"));
				return null;
			}
		});
	}

	@Test
	public void theLastLevelWonShowsAllPassedAndItsButtonTheMainScreen() throws Exception {
		TestGame.run(new Callable<Void>() {
			@Override
			public Void call() {
				// 17 is the last index of LevelMgr's 18 levels.
				win(17);
				assertFalse(SuccDialog.instance.isVisible());
				assertTrue(AllPassDialog.instance.isVisible());
				TestGame.touch(400, 360);
				assertTrue(MainGame.instance.getScreen() instanceof MainScreen);
				return null;
			}
		});
	}
}
