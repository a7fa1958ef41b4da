/*
 * Tests the level-select screen from inside TestGame.run: it sets the screen, renders one frame,
 * then walks the stage tree to check that each level button is touchable exactly when LevelMgr
 * reports its level open. It then touches a locked and an open button by screen point and checks
 * which screen is current afterwards.
 */
package com.syvilia.panda.run.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.syvilia.panda.run.MainGame;
import com.syvilia.panda.run.TestGame;
import com.syvilia.panda.run.actors.LevelButton;
import com.syvilia.panda.run.level.LevelMgr;

import org.junit.Test;

import java.util.concurrent.Callable;

public class LevelScreenTest {

	@Test
	public void anOpenLevelStartsAndALockedOneCannotBeTouched() throws Exception {
		TestGame.run(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				LevelScreen screen = new LevelScreen();
				MainGame.instance.setScreen(screen);
				screen.render(0);
				// Eighteen buttons are expected across all nested groups, not just the root's
				// direct children.
				assertEquals(18, checkButtons(screen.stage.getRoot()));

				// Level 9, bottom right of the first page, is locked: a click does nothing.
				assertTrue(LevelMgr.getInstance().isLock(8));
				TestGame.touch(525, 370);
				assertSame(screen, MainGame.instance.getScreen());

				// Level 1, top left, is open.
				TestGame.touch(265, 110);
				assertSame(GameScreen.instance, MainGame.instance.getScreen());
				// The game stage's level field holds a zero-based index, so level 1 reads 0, just
				// as isLock(8) names level 9.
				assertEquals(0, TestGame.field(GameScreen.instance.stage, "level"));
				return null;
			}
		});
	}

	/**
	 * Counts the level buttons below the group; each is touchable only when its level is open.
	 */
	private int checkButtons(Group group) {
		int buttons = 0;
		for (Actor actor : group.getChildren()) {
			if (actor instanceof LevelButton) {
				// The button id is its level as text and goes to isLock unchanged.
				int level = Integer.parseInt(((LevelButton) actor).getId());
				assertEquals(LevelMgr.getInstance().isLock(level) ? Touchable.disabled
						: Touchable.enabled, actor.getTouchable());
				buttons++;
			} else if (actor instanceof Group) {
				// Groups that are not buttons are searched recursively, so buttons held inside
				// nested groups are counted too.
				buttons += checkButtons((Group) actor);
			}
		}
		return buttons;
	}
}
