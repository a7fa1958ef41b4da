/*
 * Base for the screens. Render clears the screen to black before a subclass draws, and setInput
 * sends each touch first to ClickInput, then to the stage, and claims the back key.
 */
package com.syvilia.panda.run.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.syvilia.panda.run.forms.ClickInput;

public abstract class AbstractScreen implements Screen {

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	protected void setInput(Stage stage) {
		InputMultiplexer inputs = new InputMultiplexer();
		// ClickInput comes first, so a touch on an IClickable is used up there. Other touches, and
		// all keys, fall through to the stage.
		inputs.addProcessor(new ClickInput(stage));
		inputs.addProcessor(stage);
		Gdx.input.setInputProcessor(inputs);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
