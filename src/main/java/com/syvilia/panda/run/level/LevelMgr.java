package com.syvilia.panda.run.level;

/**
 * 关卡管理: 18 levels, of which only the first is open at first.
 */
public class LevelMgr {

	/**
	 * Valid level indexes are 0 to 17; other indexes throw.
	 */
	public static final int LEVELS = 18;

	private static LevelMgr instance;

	private Level[] levels = new Level[LEVELS];

	public static LevelMgr getInstance() {
		if (instance == null) {
			instance = new LevelMgr();
		}
		return instance;
	}

	/**
	 * Package-visible so tests can build a fresh manager apart from the shared one.
	 */
	LevelMgr() {
		for (int i = 0; i < LEVELS; i++) {
			levels[i] = new Level(i > 0);
		}
	}

	public Level getLevel(int level) {
		return levels[level];
	}

	public boolean isLock(int level) {
		return levels[level].isLock();
	}

	/**
	 * Opens that level.
	 */
	public void unNextlock(int level) {
		// Opens exactly the given index, not the one after it.
		levels[level].lock = false;
	}
}
