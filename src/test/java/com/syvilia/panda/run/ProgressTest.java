/*
 * Checks that create reads the saved count of open levels back. When one more level is saved than
 * is open now, the first locked level opens and the one after it stays locked.
 */
package com.syvilia.panda.run;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.syvilia.panda.run.level.LevelMgr;

import org.junit.Test;

import java.util.concurrent.Callable;

public class ProgressTest {

	@Test
	public void savedProgressIsReadBackOnStart() throws Exception {
		TestGame.run(new Callable<Void>() {
			@Override
			public Void call() {
				LevelMgr levels = LevelMgr.getInstance();
				int open = 1;
				while (!levels.isLock(open)) {
					open++;
				}
				Preferences prefs = Gdx.app.getPreferences("panda-run");
				prefs.putInteger("level", open + 1);
				prefs.flush();
				// create runs again on the running game; it also sets a new main screen.
				MainGame.instance.create();
				assertFalse(levels.isLock(open));
				assertTrue(levels.isLock(open + 1));
				return null;
			}
		});
	}
}
