/*
 * Checks that a dialog builds an ad button only for an image in the local folder. With ad1.png
 * present, a FailDialog gets ad1Btn but no ad2Btn; once the file is gone, a SuccDialog gets none.
 */
package com.syvilia.panda.run.actors;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.syvilia.panda.run.TestGame;

import org.junit.Test;

import java.util.concurrent.Callable;

public class AdButtonTest {

	@Test
	public void aDialogBuildsAnAdButtonOnlyForAnAdImageInTheLocalFolder() throws Exception {
		TestGame.run(new Callable<Void>() {
			@Override
			public Void call() {
				FileHandle ad = Gdx.files.local("ad1.png");
				Gdx.files.internal("data/coins.png").copyTo(ad);
				try {
					FailDialog dialog = new FailDialog();
					assertNotNull(dialog.ad1Btn);
					assertNull(dialog.ad2Btn);
				} finally {
					// The file is deleted in finally, so a failed assertion does not leave the
					// image behind.
					ad.delete();
				}
				assertNull(new SuccDialog().ad1Btn);
				return null;
			}
		});
	}
}
