/*
 * Lays pages out in one row of a table inside a scroll pane. On the first frame after a pan, drag
 * or fling ends, it scrolls so that the page whose centre is nearest the view's centre sits
 * centred.
 */
package com.syvilia.panda.run.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Pages side by side; when a drag or fling ends it settles on the page nearest the middle.
 */
public class PagedScrollPane extends ScrollPane {

	private Table pages = new Table();
	/**
	 * This is set while the pane moves, so the snap runs once per gesture and not on every idle
	 * frame.
	 */
	private boolean moving = false;

	public PagedScrollPane() {
		super(null);
		setWidget(pages);
	}

	public void addPage(Actor page) {
		pages.add(page);
	}

	public void setPageSpacing(float pageSpacing) {
		pages.defaults().space(pageSpacing);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isPanning() || isDragging() || isFlinging()) {
			moving = true;
		} else if (moving) {
			moving = false;
			// For example, a 400 wide view scrolled to 350 has its middle at 550. A page at x 420
			// with width 300 has its centre at 570, so scrollX becomes 370.
			float middle = getScrollX() + getWidth() / 2;
			Actor nearest = null;
			for (Actor page : pages.getChildren()) {
				if (nearest == null || Math.abs(page.getX() + page.getWidth() / 2 - middle)
						< Math.abs(nearest.getX() + nearest.getWidth() / 2 - middle)) {
					nearest = page;
				}
			}
			if (nearest != null) {
				setScrollX(nearest.getX() + nearest.getWidth() / 2 - getWidth() / 2);
			}
		}
	}
}
