// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		// Fixed as constructed; AndEngine's region multiplies by its scale and swaps width and
		// height when rotated.
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}
}
