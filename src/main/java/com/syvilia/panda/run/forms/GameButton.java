/*
 * Draws one image at the region's size, tinted by the actor's colour. ClickInput's touch down
 * greys it to 0.8, and touch up restores full brightness before handing the button to its
 * listener.
 */
package com.syvilia.panda.run.forms;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A button of one image, dimmed while pressed; a release calls its listener.
 */
public class GameButton extends Actor implements IClickable {

	private TextureRegion region;
	private String id;
	private OnClickListener listener;

	public GameButton(TextureRegion region, String id) {
		this.region = region;
		this.id = id;
		// Math.abs keeps the actor's size from going negative if the region reports a negative
		// extent.
		setSize(Math.abs(region.getRegionWidth()), Math.abs(region.getRegionHeight()));
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void onTouchDown() {
		// Only the rgb channels change, so any fade set on the actor's alpha survives the press.
		getColor().set(0.8f, 0.8f, 0.8f, getColor().a);
	}

	@Override
	public void onTouchUp() {
		getColor().set(1f, 1f, 1f, getColor().a);
		if (listener != null) {
			listener.onClick(this);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		// The batch colour is copied and put back afterwards, so this tint does not spread to the
		// actors drawn after it.
		Color old = batch.getColor().cpy();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getX(), getY(), getWidth(), getHeight());
		batch.setColor(old);
	}
}
