/*
 * The lock flag of one level; only classes in this package can build it or change it.
 */
package com.syvilia.panda.run.level;

public class Level {

	boolean lock;

	Level(boolean lock) {
		this.lock = lock;
	}

	public boolean isLock() {
		return lock;
	}
}
