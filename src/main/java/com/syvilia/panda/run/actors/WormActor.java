/*
 * Enemy worm that is not a scene2d actor; it keeps its own position, hit box and state. Each call
 * to draw first advances the fall using a simple gravity step, then walks left or right while on
 * the ground, turning round when the side probe is blocked. Finally it refreshes the hit box and
 * renders the frame. stop freezes the worm on its first frame, after which draw only renders it.
 * hit tests a point against the hit box set by the latest move.
 */
package com.syvilia.panda.run.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.syvilia.panda.run.CelltionUtil;
import com.syvilia.panda.run.TextureMgr;
import com.syvilia.panda.run.WormCelltionUtil;

public class WormActor {

	/**
	 * The worm is drawn at 80x80; dx trims the hit box on each side and dy trims its top.
	 */
	private int w = 80;
	private int h = 80;
	private float x = 0;
	private float y = 0;
	private int dx = 13;
	private int dy = 40;
	/**
	 * The hit box holds, in order, left, right, bottom and top.
	 */
	private float[] hitBox = new float[4];
	private boolean right = false;
	private TextureRegion[] tex = new TextureRegion[4];
	private Animation runAnimation;
	private float stateTime = 0;

	private static final int RUNNING = 1;
	private static final int JUMP = 2;
	private static final int STOP = 3;
	private int state = RUNNING;

	private float moveStep = 4;
	private float s = 0;
	private float t = 0.2f;
	private float g = 9.8f;
	public float v0;
	public WormActor(int worm) {
		int i = 0;
		// This local shadows the field s, and i - s keeps the array index between 0 and 3. Any
		// worm value other than 1 loads "feind01" to "feind04".
		int s = 0;
		
		// worm type 1 uses frames feind05..feind08
		if (worm == 1) {
			i = 4;
			s = 4;
		}
		for (; i < s + 4; i++) {
			tex[i - s] = new TextureRegion(TextureMgr.getInstance()
					.getTexture("feind0" + (i + 1)));
		}

		runAnimation = new Animation(0.1f, tex);
	}

	public void stop() {
		// In STOP state, draw skips movement and only renders this frame.
		currentFrame = tex[0];
		state = STOP;
	}

	private TextureRegion currentFrame;

	public void flip() {
		this.right = !this.right;
		for (int i = 0; i < 4; i++) {
			tex[i].flip(true, false);
		}
	}

	public boolean isRight() {
		return this.right;
	}

	public boolean isLeft() {
		return !this.right;
	}

	public int getW() {
		return w;
	}

	public int getH() {
		return h;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		updateHitBox();
	}

	private void updateHitBox() {
		// For example, x = 100 and y = 50 give the box [113, 167, 50, 90].
		hitBox[0] = x+dx;
		hitBox[1] = x + getW()-dx;
		hitBox[2] = y;
		hitBox[3] = y + getH() - dy;
	}

	public boolean hit(float x, float y) {
		// All four bounds are inclusive.
		return (x >= hitBox[0] && x <= hitBox[1] && y >= hitBox[2] && y <= hitBox[3]);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void draw(SpriteBatch batch) {
		if(state == STOP){
			updateHitBox();
			batch.draw(currentFrame, x, y, w, h);
		}else{
			// With t = 0.2 and v0 = 0, the fall is 0.196 and v0 becomes 1.96, so each call falls
			// further than the one before.
			s = v0*t+g*t*t/2;
			v0 += g*t;
			moveStep = s;
		boolean checkDown = WormCelltionUtil.checkDown(getX(), getY(), getW(),
				getH(), moveStep);
		// If the full step is blocked, the step is shortened by 1 at a time while it is above 1
		// and checked again.
		while(!checkDown && moveStep>1){
			moveStep--;
			checkDown = CelltionUtil.checkDown(getX(), getY(), getW(), getH(),
					moveStep);
		}
		if(checkDown){
			y -= moveStep;
			state = JUMP;
			currentFrame = tex[0];
		}else{
			// Landing clears the fall speed, and the animation timer restarts only when the worm
			// enters RUNNING.
			v0 = 0;
			if(state!=RUNNING){
				state = RUNNING;
				stateTime = 0;
			}
		}
		
		if(state == RUNNING){
			// check right and left
			if (right) {
				// The probe box is shifted 15 units and narrowed by 2*dx; when it is blocked, the
				// worm flips and reverses direction instead of moving.
				boolean checkRight = WormCelltionUtil.checkRight(x - 15, y, w
						- dx * 2, h - dy, 2);
				if (checkRight) {
					x += 1.5;
				} else {
					flip();
					right = false;
				}

			} else {
				boolean checkLeft = WormCelltionUtil.checkLeft(x + 15, y, w
						- dx * 2, h - dy, 2);
				if (checkLeft) {
					x -= 1.5;
				} else {
					flip();
					right = true;
				}
			}
			// The frame delta drives the 0.1 s-per-frame walk animation.
			stateTime += Gdx.graphics.getDeltaTime();
			currentFrame = runAnimation.getKeyFrame(stateTime, true);
		}
		
		// The hit box is refreshed after the move so that hit tests use the new position.
		updateHitBox();
		batch.draw(currentFrame, x, y, w, h);
		
		}
	}

}
