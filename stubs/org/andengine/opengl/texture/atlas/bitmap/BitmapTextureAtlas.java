// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** Holds only its size and whether it is loaded. */
public class BitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;
	private boolean mLoaded;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	@Override
	public void load() {
		mLoaded = true;
	}

	@Override
	public void unload() {
		mLoaded = false;
	}
}
