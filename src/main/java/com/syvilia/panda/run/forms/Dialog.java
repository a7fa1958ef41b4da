package com.syvilia.panda.run.forms;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * 弹出框: hidden when built; subclasses draw their image in drawBackground.
 */
public class Dialog extends Table {

	public Dialog() {
		setVisible(false);
	}

	public void show() {
		// Only visibility changes. A dismissed dialog is not drawn.
		setVisible(true);
	}

	public void dismiss() {
		setVisible(false);
	}
}
