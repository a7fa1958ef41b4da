package com.syvilia.panda.run;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.syvilia.panda.run.level.LevelMgr;
import com.syvilia.panda.run.screens.MainScreen;

public class MainGame extends Game {

	public static MainGame instance;

	/**
	 * The number of open levels; only the first is open on a new profile.
	 */
	private static final String LEVEL_KEY = "level";

	private Preferences prefs;

	@Override
	public void create() {
		// Set first so screens built below can reach the game.
		instance = this;
		prefs = Gdx.app.getPreferences("panda-run");
		// Example: a saved 3 opens levels 1 and 2; level 0 is always open.
		int open = prefs.getInteger(LEVEL_KEY, 1);
		for (int i = 1; i < open; i++) {
			LevelMgr.getInstance().unNextlock(i);
		}
		setScreen(new MainScreen());
	}

	/**
	 * Saves how many levels are open; levels unlock one by one, so they are always the first ones.
	 */
	public void writeLevel() {
		// Counts open levels from index 1 up to the first locked one. Example: levels 0 to 4 open
		// gives 5, which create reads back the same way.
		int open = 1;
		while (open < LevelMgr.LEVELS && !LevelMgr.getInstance().isLock(open)) {
			open++;
		}
		prefs.putInteger(LEVEL_KEY, open);
		// Without flush the value may not survive a restart.
		prefs.flush();
	}

	public String ad1Name() {
		return AdServices.adName(1);
	}

	public String ad2Name() {
		return AdServices.adName(2);
	}

	public String ad3Name() {
		return AdServices.adName(3);
	}

	public void ad1() {
		AdServices.adClick(1);
	}

	public void ad2() {
		AdServices.adClick(2);
	}

	public void ad3() {
		AdServices.adClick(3);
	}

	public void showStartAppAd() {
		AdServices.showInterstitial();
	}

	public void rate1() {
		AdServices.rate();
	}
}
