package com.syvilia.panda.run;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * The 800x480 view that the game's fixed coordinates assume.
 */
public class AbstractStage extends Stage {
	/**
	 * Both sizes match the 800x480 window set in Main; true keeps the aspect ratio when the window
	 * is resized.
	 */
	public AbstractStage() {
		super(800, 480, true);
	}
}
