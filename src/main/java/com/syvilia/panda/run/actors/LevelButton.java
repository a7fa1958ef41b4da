/*
 * Builds a level-select button for a zero-based level index. It chooses a locked or unlocked
 * background and draws the one-based level number over unlocked ones. Touch down darkens the tint,
 * and touch up restores it and passes the button to the listener, which identifies it by getId.
 * The lock state is read once from LevelMgr in the constructor.
 */
package com.syvilia.panda.run.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvilia.panda.run.FontMgr;
import com.syvilia.panda.run.TextureMgr;
import com.syvilia.panda.run.forms.IClickable;
import com.syvilia.panda.run.forms.OnClickListener;
import com.syvilia.panda.run.level.LevelMgr;

public class LevelButton extends Actor implements IClickable {

	public LevelButton(int level) {
		
		this.level = level;
		lock = LevelMgr.getInstance().isLock(level);
		// The "lockbg" region is the default, and it is replaced by "lock" when the level is
		// locked.
		region = TextureMgr.getInstance().getTexture("lockbg");
		if(lock){
			region = TextureMgr.getInstance().getTexture("lock");
		}
		setTextureRegion(region);
		font = FontMgr.getInstance().getFont32();
	}

	private OnClickListener listener;

	/**
	 * The id is the zero-based level as text, so level 3 gives "3".
	 */
	public String getId() {
		return "" + level;
	}
	
	@Override
	public void onTouchDown() {
		Color c = this.getColor();
		// Only the RGB tint changes, to 80 percent; alpha is left as it is.
		c.r =0.8f;
		c.g =0.8f;
		c.b =0.8f;
	}

	@Override
	public void onTouchUp() {
		Color c = this.getColor();
		c.r =1f;
		c.g =1f;
		c.b =1f;
		
		// The listener fires on touch up, after the tint is restored.
		if (listener != null) {
			listener.onClick(this);
		}
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	private TextureRegion region;
	private int level;
	private boolean lock;
	BitmapFont font;
	public void setTextureRegion(TextureRegion region) {
		this.region = region;
		// Absolute values are used because a flipped region can report a negative width or height.
		float width = region.getRegionWidth();
		if (width < 0)
			width = -width;
		float height = region.getRegionHeight();
		if (height < 0)
			height = -height;
		setSize(width, height);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		
		Color old = batch.getColor();
		// The actor tint is combined with the parent alpha, and the previous batch colour is
		// restored at the end of draw.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX();
		float y = getY();
		float scaleX = getScaleX();
		float scaleY = getScaleY();

		if (region != null) {
			float rotation = getRotation();
			// The simple draw call is used when there is no scale or rotation; otherwise the
			// origin, scale and rotation are applied.
			if (scaleX == 1 && scaleY == 1 && rotation == 0)
				batch.draw(region, x, y, getWidth(), getHeight());
			else {
				batch.draw(region, x, y, getOriginX(), getOriginY(),
						getWidth(), getHeight(), scaleX, scaleY, rotation);
			}
		}
		if(!lock){
		// The font's scale is set to 2 and stays at that value after this draw.
		font.setScale(2.0f);
		// two-digit numbers start further left
		if(level <9){
			// level 0 to 8 shows 1 to 9 at x+30, and level 9 shows "10" at x+14.
			font.draw(batch, "" + (level +1), this.getX()+30,this.getY()+75);
		}else{
			font.draw(batch, "" + (level +1), this.getX()+14,this.getY()+75);
		}
		}
		batch.setColor(old);
	
	}
	
	
}
