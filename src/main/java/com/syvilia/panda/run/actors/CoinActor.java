/*
 * Draws the "coins" texture region at the actor's position; the animation hooks and act override
 * add no behaviour.
 */
package com.syvilia.panda.run.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvilia.panda.run.TextureMgr;

public class CoinActor extends Actor {
	TextureRegion coin ;
	public CoinActor(){
		coin = TextureMgr.getInstance().getTexture("coins");
		// The 40x40 size only sets the actor's bounds; draw uses the region's own pixel size.
		setSize(40,40);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	public void startAni(){
		
	}
	public void endAni(){
		
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(coin, getX(), getY());
	}

	
}
