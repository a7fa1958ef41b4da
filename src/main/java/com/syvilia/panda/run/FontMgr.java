package com.syvilia.panda.run;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * One font shared by every text; each user sets the scale it draws at, and Bonus its colour.
 */
public class FontMgr {

	/**
	 * Created on first call and kept for the whole run.
	 */
	private static FontMgr instance;

	private BitmapFont font32;

	public static FontMgr getInstance() {
		if (instance == null) {
			instance = new FontMgr();
		}
		return instance;
	}

	/**
	 * BitmapFont loads a texture, so the first call needs the GL context of the running game.
	 */
	public BitmapFont getFont32() {
		if (font32 == null) {
			font32 = new BitmapFont();
		}
		return font32;
	}
}
