package com.syvilia.panda.run;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

/**
 * Loads each image once; the regions are shared by everyone who asks for the same name.
 */
public class TextureMgr {

	private static TextureMgr instance;

	/**
	 * Keyed by file type and path, so an internal and a local file with the same path are cached
	 * apart.
	 */
	private HashMap<String, TextureRegion> regions = new HashMap<String, TextureRegion>();

	public static TextureMgr getInstance() {
		if (instance == null) {
			instance = new TextureMgr();
		}
		return instance;
	}

	/**
	 * The name has no extension and is looked up under data/ in the internal files.
	 */
	public TextureRegion getTexture(String name) {
		return load(Gdx.files.internal("data/" + name + ".png"));
	}

	/**
	 * An image from the game's local folder, or null when there is none.
	 */
	public TextureRegion getAdImageFromLocal(String name) {
		// The cache is only reached if the file exists now. Once loaded, the same region comes
		// back even if the file has changed since.
		if (name == null || !Gdx.files.local(name).exists()) {
			return null;
		}
		return load(Gdx.files.local(name));
	}

	private TextureRegion load(FileHandle file) {
		String key = file.type() + ":" + file.path();
		TextureRegion region = regions.get(key);
		if (region == null) {
			// The texture is kept for the whole run and never disposed here.
			region = new TextureRegion(new Texture(file));
			regions.put(key, region);
		}
		return region;
	}
}
