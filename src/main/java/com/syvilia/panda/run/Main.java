package com.syvilia.panda.run;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * 桌面启动
 */
public class Main {
	/**
	 * Width and height must stay 800x480 to match AbstractStage and the fixed coordinates.
	 */
	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Panda Run";
		cfg.width = 800;
		cfg.height = 480;
		// Textures that are not powers of two need GL20.
		cfg.useGL20 = true;
		// Blocks until the window closes; MainGame.create then runs on the render thread.
		new LwjglApplication(new MainGame(), cfg);
	}
}
