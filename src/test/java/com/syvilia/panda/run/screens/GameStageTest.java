package com.syvilia.panda.run.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvilia.panda.run.MainGame;
import com.syvilia.panda.run.TestGame;
import com.syvilia.panda.run.actors.CoinActor;
import com.syvilia.panda.run.actors.FailDialog;
import com.syvilia.panda.run.actors.HeroActor;

import org.junit.Test;

import java.util.concurrent.Callable;

public class GameStageTest {

	/**
	 * Level 1 shown as the game shows it, waiting for the first tap.
	 */
	static GameStage play(int level) {
		GameScreen screen = new GameScreen(level);
		MainGame.instance.setScreen(screen);
		return screen.stage;
	}

	static int coins(GameStage stage) {
		int coins = 0;
		for (Actor actor : stage.getActors()) {
			if (actor instanceof CoinActor) {
				coins++;
			}
		}
		return coins;
	}

	@Test
	public void aTapStartsThePandaWhichLandsRunsRightAndTakesACoin() throws Exception {
		TestGame.run(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				GameStage stage = play(0);
				HeroActor hero = stage.heroPlayer;
				stage.render();
				assertTrue(stage.showTips);
				assertEquals(280, hero.getY(), 0);

				TestGame.touch(600, 200);
				assertFalse(stage.showTips);
				int coins = coins(stage);
				boolean landed = false;
				for (int i = 0; i < 200 && !(landed && coins(stage) < coins); i++) {
					stage.render();
					landed |= !hero.isDown() && hero.getY() < 81;
				}
				assertTrue(landed);
				assertEquals(80, hero.getY(), 1);
				assertTrue(hero.getX() > 100);
				assertTrue(coins(stage) < coins);
				assertEquals(100 * (coins - coins(stage)), TestGame.field(stage, "score"));
				return null;
			}
		});
	}

	@Test
	public void fallsCostLivesAndTheLastShowsTheFailDialogUntilARetry() throws Exception {
		TestGame.run(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				GameStage stage = play(0);
				HeroActor hero = stage.heroPlayer;
				TestGame.touch(600, 200);
				for (int lives = 2; lives >= 1; lives--) {
					hero.setY(-1);
					stage.render();
					assertEquals(lives, TestGame.field(stage, "health"));
					assertTrue(hero.getY() > 200);
					assertFalse(FailDialog.instance.isVisible());
				}
				hero.setY(-1);
				stage.render();
				assertEquals(0, TestGame.field(stage, "health"));
				assertTrue(FailDialog.instance.isVisible());

				// A tap beside the dialog's button does not jump.
				TestGame.touch(100, 400);
				assertFalse(hero.isUp());
				Gdx.input.getInputProcessor().keyDown(Input.Keys.SPACE);
				assertFalse(FailDialog.instance.isVisible());
				assertEquals(3, TestGame.field(stage, "health"));
				return null;
			}
		});
	}
}
