/*
 * Hosts one level's GameStage with the fail, success and all-passed dialogs added on top, and
 * passes retry and next on to that stage. Each frame it clears the screen, renders, acts and draws
 * the stage, then centres the tap hint while the stage asks for it.
 */
package com.syvilia.panda.run.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.syvilia.panda.run.actors.AllPassDialog;
import com.syvilia.panda.run.actors.FailDialog;
import com.syvilia.panda.run.actors.SuccDialog;

/**
 * 游戏界面
 */
public class GameScreen extends AbstractScreen {

	public static GameScreen instance;

	GameStage stage;

	public GameScreen(int level) {
		stage = new GameStage(level);
		stage.addActor(new FailDialog());
		stage.addActor(new SuccDialog());
		stage.addActor(new AllPassDialog());
		instance = this;
	}

	@Override
	public void show() {
		setInput(stage);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// Background, map and worms, then the actors: HUD, hero, coins and dialogs.
		stage.render();
		stage.act();
		stage.draw();
		if (stage.showTips) {
			SpriteBatch batch = stage.getSpriteBatch();
			batch.begin();
			// 400, 240 is the centre of the 800x480 stage.
			batch.draw(stage.taptips, 400 - stage.taptips.getRegionWidth() / 2,
					240 - stage.taptips.getRegionHeight() / 2);
			batch.end();
		}
	}

	public void retry() {
		stage.retry();
	}

	public void next() {
		stage.next();
	}
}
