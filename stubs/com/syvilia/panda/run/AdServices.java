package com.syvilia.panda.run;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the Android build's ad and store services (StartApp interstitials, the
 * cross-promotion ads whose images the dialogs show, the store's rating page), which are not
 * rebuilt here. The images are local files that a user may put beside the game; everything else
 * only logs.
 */
public class AdServices {

	/**
	 * The local file of ad n; absent unless a user puts it there.
	 */
	public static String adName(int n) {
		return "ad" + n + ".png";
	}

	public static void adClick(int n) {
		Gdx.app.log("AdServices", "ad" + n + " clicked");
	}

	public static void showInterstitial() {
		Gdx.app.log("AdServices", "interstitial ad");
	}

	public static void rate() {
		Gdx.app.log("AdServices", "rating page requested");
	}
}
