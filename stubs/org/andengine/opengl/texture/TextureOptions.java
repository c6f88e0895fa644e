// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.opengl.texture;

/** Filtering only matters to drawing. */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
