package com.syvilia.panda.run.forms;

/**
 * An actor that ClickInput presses and releases.
 */
public interface IClickable {
	/**
	 * Lets one listener tell its buttons apart.
	 */
	String getId();

	/**
	 * ClickInput calls this on press and onTouchUp on release, always as a pair.
	 */
	void onTouchDown();

	void onTouchUp();
}
