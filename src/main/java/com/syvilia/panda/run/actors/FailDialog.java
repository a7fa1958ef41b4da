/*
 * Shows the level-failed dialog: a background image, one button that closes it and restarts the
 * level through GameScreen.instance.retry, and up to three ad buttons. Every button reports to
 * onClick, which picks the action by comparing the id string each GameButton was built with.
 * MainGame.instance must exist before construction, since the ad image names are read from it.
 * HeroActor reaches the dialog through the static instance when the hero has fallen off, so the
 * dialog must be built before that happens.
 */
package com.syvilia.panda.run.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.syvilia.panda.run.MainGame;
import com.syvilia.panda.run.TextureMgr;
import com.syvilia.panda.run.forms.Dialog;
import com.syvilia.panda.run.forms.GameButton;
import com.syvilia.panda.run.forms.IClickable;
import com.syvilia.panda.run.forms.OnClickListener;
import com.syvilia.panda.run.screens.GameScreen;

public class FailDialog extends Dialog implements OnClickListener {
	public static FailDialog instance;
	private TextureRegion levelfailTex;
	GameButton btn;
	
	GameButton ad1Btn;
	GameButton ad2Btn;
	GameButton ad3Btn;
	
	public FailDialog() {
		TextureMgr texMgr = TextureMgr.getInstance();
		// The background is drawn through drawBackground, beneath the child buttons.
		levelfailTex = texMgr.getTexture("faildialog");
		btn = new GameButton(texMgr.getTexture("faildialogbtn"),
				"faildialogbtn");
		btn.setPosition(200, 80);
		btn.setOnClickListener(this);
		addActor(btn);
		
		// An ad button is created only when its image is found locally; otherwise its field stays
		// null and nothing is added for that slot.
		TextureRegion ad1 = texMgr.getAdImageFromLocal(MainGame.instance.ad1Name());
		if(ad1!=null){
			ad1Btn = new GameButton(ad1,"ad1");
			ad1Btn.setPosition(250, 200);
			ad1Btn.setOnClickListener(this);
			addActor(ad1Btn);
		}
		TextureRegion ad2 = texMgr.getAdImageFromLocal(MainGame.instance.ad2Name());
		if(ad2!=null){
			ad2Btn = new GameButton(ad2,"ad2");
			ad2Btn.setPosition(350, 200);
			ad2Btn.setOnClickListener(this);
			addActor(ad2Btn);
		}
		TextureRegion ad3 = texMgr.getAdImageFromLocal(MainGame.instance.ad3Name());
		if(ad3!=null){
			ad3Btn = new GameButton(ad3,"ad3");
			ad3Btn.setPosition(450, 200);
			ad3Btn.setOnClickListener(this);
			addActor(ad3Btn);
		}
		// Assigned last, so it holds the most recently built dialog.
		instance = this;
	}

	@Override
	protected void drawBackground(SpriteBatch batch, float parentAlpha) {
		super.drawBackground(batch, parentAlpha);
		batch.draw(levelfailTex, getX(), getY());
	}

	@Override
	public void onClick(IClickable button) {
		// The id comparisons are independent ifs, so each click is checked against all four ids.
		if ("faildialogbtn".equals(button.getId())) {
			dismiss();
			// The dialog is dismissed before the retry starts.
			GameScreen.instance.retry();
		}
		if("ad1".equals(button.getId())){
			MainGame.instance.ad1();
		}
		if("ad2".equals(button.getId())){
			MainGame.instance.ad2();
		}
		if("ad3".equals(button.getId())){
			MainGame.instance.ad3();
		}
		
		
	}
}
