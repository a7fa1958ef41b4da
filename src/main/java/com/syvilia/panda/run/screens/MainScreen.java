/*
 * Title screen: a background image with a start button at 300, 200, whose release opens a new
 * level screen. Its stage quits the application on escape or back, and the static instance holds
 * the last screen built.
 */
package com.syvilia.panda.run.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.syvilia.panda.run.AbstractStage;
import com.syvilia.panda.run.MainGame;
import com.syvilia.panda.run.TextureMgr;
import com.syvilia.panda.run.forms.GameButton;
import com.syvilia.panda.run.forms.IClickable;
import com.syvilia.panda.run.forms.OnClickListener;

/**
 * 主界面
 */
public class MainScreen extends AbstractScreen implements OnClickListener {

	public static MainScreen instance;

	/**
	 * The anonymous subclass changes only keyDown; setInput catches the back key, so that key
	 * reaches this handler.
	 */
	Stage stage = new AbstractStage() {

		@Override
		public boolean keyDown(int keycode) {
			// Escape or back quits the game.
			if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
				Gdx.app.exit();
				return true;
			}
			return super.keyDown(keycode);
		}

	};

	public MainScreen() {
		TextureMgr mgr = TextureMgr.getInstance();
		// The background is added first, so it is drawn under the button.
		stage.addActor(new Image(mgr.getTexture("bgrun3")));
		GameButton start = new GameButton(mgr.getTexture("start"), "start");
		start.setPosition(300, 200);
		// The screen is its own listener. onClick ignores which button was pressed, since start is
		// the only one.
		start.setOnClickListener(this);
		stage.addActor(start);
		instance = this;
	}

	@Override
	public void show() {
		setInput(stage);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		stage.act();
		stage.draw();
	}

	@Override
	public void onClick(IClickable button) {
		// A new level screen each time, so the locks shown are current.
		MainGame.instance.setScreen(new LevelScreen());
	}
}
