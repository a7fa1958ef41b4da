package com.syvilia.panda.run;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import java.lang.reflect.Field;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The game as its launcher starts it, once for all tests; test code runs on its render thread.
 */
public class TestGame {

	/**
	 * Guarded by the synchronized start, so the game is launched once per JVM.
	 */
	private static boolean started = false;

	/**
	 * The screen that the game showed first.
	 */
	public static Screen firstScreen;

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		started = true;
		Main.main(new String[0]);
		// Polls up to 300 seconds for create to set a screen.
		long end = System.currentTimeMillis() + 300000;
		while (MainGame.instance == null || MainGame.instance.getScreen() == null) {
			if (System.currentTimeMillis() > end) {
				throw new IllegalStateException("the game did not start");
			}
			Thread.sleep(200);
		}
		// Kept because tests may change the screen later.
		firstScreen = MainGame.instance.getScreen();
	}

	public static <T> T run(final Callable<T> task) throws Exception {
		start();
		final Object[] result = new Object[1];
		final Exception[] error = new Exception[1];
		final CountDownLatch done = new CountDownLatch(1);
		// libGDX objects must be touched on the render thread; this thread waits for the task.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					result[0] = task.call();
				} catch (Exception e) {
					error[0] = e;
				} catch (AssertionError e) {
					error[0] = new Exception(e);
				} finally {
					done.countDown();
				}
			}
		});
		// Waits up to 600 seconds.
		if (!done.await(600, TimeUnit.SECONDS)) {
			throw new IllegalStateException("the render thread did not run the task");
		}
		if (error[0] != null) {
			throw error[0];
		}
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	/**
	 * A tap or click at x, y in the 800x480 window, through the current screen's input.
	 */
	public static void touch(int x, int y) {
		Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
		Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
	}

	/**
	 * A private int of the game's, such as GameStage's score, health or level.
	 */
	public static int field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, not its superclasses.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(owner);
	}
}
