/*
 * Draws the player character and keeps its animation and hit state. Running uses an 18-frame
 * looping animation, with separate jump and stop frames. flip mirrors every frame in place to
 * change facing. jump counts jumps and sets the launch values v0 and isUp, which this class does
 * not advance itself. The caller must call act and actTimes each frame, since act here is not the
 * scene2d override. draw also moves the state forward: it counts the blink frames after a worm
 * hit, and it drops the dead hero until it is off screen, then shows FailDialog.
 */
package com.syvilia.panda.run.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvilia.panda.run.TextureMgr;
import com.syvilia.panda.run.screens.GameStage;

public class HeroActor extends Actor {

	/**
	 * Filled from textures "panda0" to "panda17" and used as the run animation frames.
	 */
	TextureRegion[] ltex = new TextureRegion[18];

	private boolean isUp = false;
	private boolean isDown = false;
	public int jumps = 0;

	public float v0;
	/**
	 * Grows through actTimes; once it passes 0.3, jump does nothing further.
	 */
	public float times = 0;

	private float stateTime = 0;

	private boolean finish = true;
	private Animation runAnimation;
	TextureRegion currentFrame;
	/**
	 * 0 means normal, HITWORM means blinking, and DEAD means falling off screen; draw returns it
	 * to 0.
	 */
	public int state = 0;

	public static final int HITWORM = 1;
	public static final int DEAD = 2;
	private int hitFrames = 0;
	private int hitBlinks = 0;

	TextureRegion jumpTex;
	TextureRegion stopTex;

	public boolean stop = false;

	GameStage stage;

	public HeroActor(GameStage stage) {
		this.stage = stage;
		int i;
		jumpTex = TextureMgr.getInstance()
				.getTexture("pandajump");
		stopTex = TextureMgr.getInstance().getTexture(
				"pandastop");
		for (i = 0; i < 18; i++) {
			ltex[i] = TextureMgr.getInstance().getTexture(
					"panda" + i);
		}
		currentFrame = ltex[0];
		// Each frame lasts 0.02 s, so one loop of 18 frames takes 0.36 s.
		runAnimation = new Animation(0.02f, ltex);
		imageWidth = 50;
		imageHeight = 62;
		// This runs before setSize but uses the stored dimensions, so the origin is (25, 31).
		setOrigin(imageWidth / 2, imageHeight / 2);
		setSize(imageWidth, imageHeight);
	}

	/**
	 * The regions are mirrored in place, so two calls restore their original facing; right records
	 * the current side.
	 */
	public void flip(){
		this.right = !this.right;
		for (int i = 0; i < 18; i++) {
			ltex[i].flip(true, false);
		}
		jumpTex.flip(true, false);
		stopTex.flip(true, false);
	}

	public boolean isRight() {
		return this.right;
	}

	public boolean isLeft() {
		return !this.right;
	}

	public void startAni() {
		// This is ignored while rising or falling, so the jump frame is not replaced by a run
		// frame.
		if (isUp || isDown) {
			return;
		}
		finish = false;
		stateTime = 0;
		currentFrame = ltex[0];
	}

	public boolean isAnimationRun() {
		return !finish;
	}

	public void endAni() {
		finish = true;
	}

	public void actTimes() {
		times += Gdx.graphics.getDeltaTime();
	}

	/**
	 * This reads the frame delta from Gdx.graphics and only moves the animation forward while it
	 * is running.
	 */
	public void act() {
		if (!finish) {
			stateTime += Gdx.graphics.getDeltaTime();
			currentFrame = runAnimation.getKeyFrame(stateTime, true);
		}
	}

	float imageWidth, imageHeight;
	boolean right = true;

	public boolean isUp() {
		return isUp;
	}

	public void setUp(boolean isUp) {
		this.isUp = isUp;
	}

	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean isDown) {
		this.isDown = isDown;
		if (isDown) {
			currentFrame = jumpTex;
		}
	}

	public void jump() {
		endAni();
		currentFrame = jumpTex;
		// A jump is allowed only while jumps is 0 or 1, giving at most two, and times is at most
		// 0.3. The jump frame is set even when the jump is refused.
		if (jumps > 1 || times > 0.3) {
			return;
		}
		jumps++;
		v0 = 50;
		isUp = true;

	}

	public void doDownOver() {
		// The stop frame is only kept while isUp or isDown is true; otherwise startAni replaces it
		// at once with the first run frame.
		if (finish) {
			currentFrame = stopTex;
			startAni();
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (state == HITWORM) {
			// blink: 7 frames opaque, 7 frames half transparent, 8 cycles
			hitFrames++;
			if (hitFrames <= 7) {
				if (hitFrames == 7) {
					// A cycle lasts 14 draws and is counted at the 7th, so eight cycles take 112
					// draw calls before the state resets.
					hitBlinks++;
				}
				batch.draw(currentFrame, getX(),getY() - 10, 60, 80);
			}
			if (hitFrames > 7) {
				if (hitFrames == 14) {
					hitFrames = 0;
				}
				// After this draw the alpha is set back to 1 rather than to its earlier value.
				Color c = batch.getColor();
				c.a = 0.5f;
				batch.setColor(c);
				batch.draw(currentFrame, getX(),getY() - 10, 60, 80);
				c.a = 1;
				batch.setColor(c);
			}

			if (hitBlinks == 8) {
				state = 0;
				hitFrames = 0;
				hitBlinks = 0;
			}
		} else if (state == DEAD) {
			hitFrames++;
			// The hero drops 6 units per draw; starting at y = 0, it passes -100 after 17 draws
			// (-102).
			setY(getY() - 6);
			batch.draw(currentFrame, getX(), getY(), 60, 80);
			if(getY()<-100){
				state = 0;
				hitFrames = 0;
				// FailDialog.instance must have been built before this point.
				FailDialog.instance.toFront();
				FailDialog.instance.show();
			}
		} else {
			// The frame is drawn at 60x80 and 10 units lower, not at the actor's 50x62 size.
			batch.draw(currentFrame, getX(), getY() - 10, 60, 80);
		}

	}

}
