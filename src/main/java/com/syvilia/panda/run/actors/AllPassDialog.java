/*
 * Shows the dialog for the all-clear case: a background image, one button that closes it and sends
 * the game to the main screen, and up to three ad buttons. Every button reports to onClick, which
 * picks the action by comparing the id string each GameButton was built with. MainGame.instance
 * must exist before construction, since the ad image names are read from it, and the constructor
 * then publishes itself in the static instance for other code to reach.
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
import com.syvilia.panda.run.screens.MainScreen;

public class AllPassDialog extends Dialog implements OnClickListener {
	/**
	 * Set as the last step of the constructor, so it holds whichever dialog was built most
	 * recently.
	 */
	public static AllPassDialog instance;
	private TextureRegion allPassTex;
	GameButton btn;
	
	GameButton ad1Btn;
	GameButton ad2Btn;
	GameButton ad3Btn;
	
	public AllPassDialog() {
		TextureMgr texMgr = TextureMgr.getInstance();
		allPassTex = texMgr.getTexture("allpassdialog");
		btn = new GameButton(texMgr.getTexture("allpassdialogbtn"),
				"allpassdialogbtn");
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
		instance = this;
		
	}

	@Override
	protected void drawBackground(SpriteBatch batch, float parentAlpha) {
		super.drawBackground(batch, parentAlpha);
		batch.draw(allPassTex, getX(), getY());
	}

	@Override
	public void onClick(IClickable button) {
		// These ids must match the strings given to the GameButton constructors above, or the
		// click does nothing.
		if ("allpassdialogbtn".equals(button.getId())) {
			dismiss();
			// The dialog is dismissed first, then the screen is switched.
			MainGame.instance.setScreen(MainScreen.instance);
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
