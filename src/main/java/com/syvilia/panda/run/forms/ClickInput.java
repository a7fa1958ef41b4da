package com.syvilia.panda.run.forms;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Presses the IClickable actor under a touch and releases it on touch up; every other event goes
 * on to the stage.
 */
public class ClickInput extends InputAdapter {

	private Stage stage;
	/**
	 * One press at a time, whatever the pointer. A second touch down replaces the first.
	 */
	private IClickable pressed;

	public ClickInput(Stage stage) {
		this.stage = stage;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Converts window pixels, with y pointing down, into stage units.
		Vector2 point = stage.screenToStageCoordinates(new Vector2(screenX, screenY));
		Actor actor = stage.hit(point.x, point.y, true);
		// Climbs from the hit actor to its nearest IClickable ancestor, so touches on a button's
		// children still count.
		while (actor != null && !(actor instanceof IClickable)) {
			actor = actor.getParent();
		}
		if (actor == null) {
			// False lets the InputMultiplexer pass the touch on to the stage.
			return false;
		}
		pressed = (IClickable) actor;
		pressed.onTouchDown();
		// True keeps the stage from seeing a touch that pressed a button.
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Released wherever the finger ends up, not just over the button.
		if (pressed == null) {
			return false;
		}
		IClickable released = pressed;
		// Cleared before the callback, so a listener that changes screen or input never sees this
		// press again.
		pressed = null;
		released.onTouchUp();
		return true;
	}
}
