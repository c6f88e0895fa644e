// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.opengl.texture.region;

/** Width and height are those of one tile. */
public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();

	ITiledTextureRegion deepCopy();
}
