/*
 * Shows a level-select screen of two swipeable pages, each a 3x3 grid of level buttons numbered 0
 * to 17. Buttons for locked levels are made untouchable, and clicking a button opens a GameScreen
 * for that level. Escape and Back return to the main screen.
 */
package com.syvilia.panda.run.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.syvilia.panda.run.AbstractStage;
import com.syvilia.panda.run.MainGame;
import com.syvilia.panda.run.TextureMgr;
import com.syvilia.panda.run.actors.LevelButton;
import com.syvilia.panda.run.actors.PagedScrollPane;
import com.syvilia.panda.run.forms.IClickable;
import com.syvilia.panda.run.forms.OnClickListener;
import com.syvilia.panda.run.level.Level;
import com.syvilia.panda.run.level.LevelMgr;

/**
 * 选关界面
 * 
 */
public class LevelScreen extends AbstractScreen implements OnClickListener {

	/**
	 * Set to the most recently built screen at the end of the constructor.
	 */
	public static LevelScreen instance;
	LevelButton levelBtn1;
	LevelButton levelBtn2;
	LevelButton levelBtn3;
	LevelButton levelBtn4;
	LevelButton levelBtn5;
	LevelButton levelBtn6;
	LevelButton levelBtn7;
	LevelButton levelBtn8;
	LevelButton levelBtn9;
	TextureMgr mgr = TextureMgr.getInstance();

	Stage stage = new AbstractStage() {

		@Override
		public boolean keyDown(int keycode) {
			// Escape and Back are consumed here to leave the screen; all other keys go to the base
			// stage.
			if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
				MainGame.instance.setScreen(MainScreen.instance);
			} else {
				return super.keyDown(keycode);
			}
			return true;
		}

	};

	TextureRegion background = mgr.getTexture("bgrun3");

	private Table container = new Table();

	public LevelScreen() {
        stage.addActor(container);
        container.setFillParent(true);
		container.setBackground(new TextureRegionDrawable(background));
		final PagedScrollPane scroll = new PagedScrollPane();

		scroll.setFlingTime(0.1f);
		scroll.setPageSpacing(0);
		scroll.setScrollbarsOnTop(true);
		// c counts 0 to 17 across both pages and sets each button's level index. Lock state is
		// read only here, so levels unlocked later stay disabled until a new LevelScreen is built.
		int c = 0;
		for (int l = 0; l < 2; l++) {
			Table levels = new Table().pad(0, 200, 0, 200);
			levels.defaults().pad(20);
			for (int y = 0; y < 3; y++) {
				levels.row();
				for (int x = 0; x < 3; x++) {
					Level level = LevelMgr.getInstance().getLevel(c);
					LevelButton btn = new LevelButton(c);
					
					levels.add(btn);
					if (level.isLock()) {
						btn.setTouchable(Touchable.disabled);
					}
					btn.setOnClickListener(LevelScreen.this);
					c++;
				}
			}
           scroll.addPage(levels);
		}
		container.add(scroll).expand().fill();
		instance = this;
	}

	@Override
	public void show() {
		super.show();
		// Sends input to this screen's stage so its key handler and buttons respond.
		setInput(stage);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		SpriteBatch batch = stage.getSpriteBatch();
		batch.begin();
		// The background is drawn at x -111 before the stage, whose table draws the same texture
		// as its own background.
		batch.draw(background, -111, 0);

		batch.end();
		stage.act();
		stage.draw();
	}

	@Override
	public void onClick(IClickable button) {
		// Expects the button id to be a decimal, zero-based level index; a non-numeric id makes
		// parseInt throw NumberFormatException.
		int lvl = Integer.parseInt(button.getId());
		MainGame.instance.setScreen(new GameScreen(lvl));
	}

}
