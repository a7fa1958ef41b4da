/*
 * Draws the "fen100" texture at 40 percent of its region size.
 */
package com.syvilia.panda.run.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvilia.panda.run.TextureMgr;

public class FenActor extends Actor {
	TextureRegion fenTex ;
	public FenActor(){
		fenTex = TextureMgr.getInstance().getTexture("fen100");
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		// For example, a 100x50 region is drawn as 40x20.
		batch.draw(fenTex, getX(), getY(),fenTex.getRegionWidth()*0.4f,0.4f*fenTex.getRegionHeight());
	}
}
