/*
 * Plays level 0 through the running game, rendering frame by frame. It checks that a tap starts
 * the panda, which lands at y 80 and takes coins worth 100 each. Falls cost lives until the fail
 * dialog shows and a retry restores them, and jumps stop at two. A stomped worm scores, while one
 * met from the side costs lives, and standing stuck long enough costs one life. Private fields are
 * read by reflection through TestGame.field.
 */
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
import com.syvilia.panda.run.actors.WormActor;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

public class GameStageTest {

	/**
	 * Level 1 shown as the game shows it, waiting for the first tap.
	 */
	static GameStage play(int level) {
		GameScreen screen = new GameScreen(level);
		// setScreen calls show, which installs the stage's input, so TestGame.touch and key
		// presses reach it.
		MainGame.instance.setScreen(screen);
		return screen.stage;
	}

	static int coins(GameStage stage) {
		int coins = 0;
		// Coins are counted among the stage's actors, so a taken coin is expected to leave the
		// stage.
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
				// The loop stops once the panda has landed and a coin is gone, or after 200
				// frames. Landed means it is no longer falling and y is below 81.
				for (int i = 0; i < 200 && !(landed && coins(stage) < coins); i++) {
					stage.render();
					landed |= !hero.isDown() && hero.getY() < 81;
				}
				assertTrue(landed);
				assertEquals(80, hero.getY(), 1);
				assertTrue(hero.getX() > 100);
				assertTrue(coins(stage) < coins);
				// Each coin taken is expected to add 100 to the score.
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
					// y -1 is below the map. Each such frame is expected to cost one life and put
					// the panda back above y 200.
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
				// Space is expected to act as retry, hiding the dialog and restoring three lives.
				Gdx.input.getInputProcessor().keyDown(Input.Keys.SPACE);
				assertFalse(FailDialog.instance.isVisible());
				assertEquals(3, TestGame.field(stage, "health"));
				return null;
			}
		});
	}

	/**
	 * Taps to start and puts the panda on the ground of level 1, at x 100.
	 */
	static HeroActor land(GameStage stage) {
		TestGame.touch(600, 200);
		return ground(stage);
	}

	/**
	 * Puts the panda on the ground of level 1 and lets it land.
	 */
	static HeroActor ground(GameStage stage) {
		HeroActor hero = stage.heroPlayer;
		// y 80 is the top of level 0's ground, as the landing test measures it.
		hero.setY(80);
		stage.render();
		assertFalse(hero.isDown());
		return hero;
	}

	@Test
	public void upJumpsTwiceInTheAirAndNoMore() throws Exception {
		TestGame.run(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				GameStage stage = play(0);
				HeroActor hero = land(stage);
				// Three presses are made, but the jump count is expected to stop at two.
				for (int i = 0; i < 3; i++) {
					Gdx.input.getInputProcessor().keyDown(Input.Keys.UP);
					Gdx.input.getInputProcessor().keyUp(Input.Keys.UP);
				}
				assertEquals(2, hero.jumps);
				stage.render();
				assertTrue(hero.isUp());
				assertTrue(hero.getY() > 80);
				return null;
			}
		});
	}

	@Test
	public void aWormStompedScoresAndOneMetFromTheSideCostsALife() throws Exception {
		TestGame.run(new Callable<Void>() {
			@Override
			@SuppressWarnings("unchecked")
			public Void call() throws Exception {
				GameStage stage = play(0);
				HeroActor hero = land(stage);
				Field field = GameStage.class.getDeclaredField("wormList");
				field.setAccessible(true);
				List<WormActor> worms = (List<WormActor>) field.get(stage);
				// The level's own worms are cleared, so only the placed worm can touch the hero.
				worms.clear();

				WormActor worm = new WormActor(0);
				worm.setPosition(hero.getX(), 80);
				worms.add(worm);
				// Falling from y 100 onto the worm at 80 is expected to count as a stomp, which
				// removes the worm and adds 100.
				hero.setY(100);
				hero.setDown(true);
				int score = TestGame.field(stage, "score");
				stage.render();
				assertTrue(worms.isEmpty());
				assertEquals(score + 100, TestGame.field(stage, "score"));

				ground(stage);
				// The worm is placed 20 px ahead at the hero's height, so contact comes from the
				// side.
				worm.setPosition(hero.getX() + 20, 80);
				worms.add(worm);
				for (int lives = 2; lives >= 0; lives--) {
					// state is set to 0 before each of three frames. Each frame is expected to
					// cost one life, and the last leaves the hero DEAD.
					hero.state = 0;
					stage.render();
					assertEquals(lives, TestGame.field(stage, "health"));
				}
				assertEquals(HeroActor.DEAD, hero.state);
				return null;
			}
		});
	}

	@Test
	public void tenSecondsStuckAtAWallCostALife() throws Exception {
		TestGame.run(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				GameStage stage = play(0);
				HeroActor hero = land(stage);
				// Renders up to 10000 frames, stopping at the first lost life. The hero is
				// expected to be still at x 100 afterwards.
				for (int i = 0; i < 10000 && TestGame.field(stage, "health") == 3; i++) {
					stage.render();
				}
				assertEquals(2, TestGame.field(stage, "health"));
				assertEquals(100, hero.getX(), 0);
				return null;
			}
		});
	}
}
