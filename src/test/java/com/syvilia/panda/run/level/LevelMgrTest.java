/*
 * Checks the fresh lock state, and that unNextlock opens only the level it is given.
 */
package com.syvilia.panda.run.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelMgrTest {

	@Test
	public void onlyTheFirstLevelIsOpenUntilAnotherIsUnlocked() {
		// A new LevelMgr rather than the shared instance, so saved progress and other tests cannot
		// affect it.
		LevelMgr levels = new LevelMgr();
		assertFalse(levels.isLock(0));
		for (int i = 1; i < LevelMgr.LEVELS; i++) {
			assertTrue(levels.isLock(i));
		}
		levels.unNextlock(5);
		for (int i = 0; i < LevelMgr.LEVELS; i++) {
			assertEquals(i != 0 && i != 5, levels.isLock(i));
			assertEquals(levels.isLock(i), levels.getLevel(i).isLock());
		}
	}
}
