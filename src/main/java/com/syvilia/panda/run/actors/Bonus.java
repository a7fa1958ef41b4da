/*
 * Draws a text string in a fixed colour with the font FontMgr supplies, sizing the actor to the
 * text's measured bounds.
 */
package com.syvilia.panda.run.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvilia.panda.run.FontMgr;

public class Bonus extends Actor {
	BitmapFont font;
	String text = "";
	Color color ;
	BitmapFont.TextBounds bounds = new BitmapFont.TextBounds();
	
	public Bonus(Color color){
		font = FontMgr.getInstance().getFont32();
		this.color = color;
	}
	public void setText(String text){
		this.text = text;
		// The bounds object is reused, and the actor's size only tracks the text when it is
		// changed through this method.
		font.getBounds(text, bounds);
		setSize(bounds.width, bounds.height);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Colour and scale are set on the font at every draw, because the font comes from FontMgr
		// rather than being owned by this actor.
		font.setColor(color);
		font.setScale(getScaleX(), getScaleY());
		font.draw(batch, text, getX(), getY());		
	}
	
}
