// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.opengl.texture.region;

/** A sheet of columns by rows tiles, each of the sheet's width / columns by height / rows. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pWidth / pTileColumns, pHeight / pTileRows);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		// AndEngine copies each tile's region; this rebuilds the sheet instead, e.g. a 64-wide
		// tile in 4 columns gives 256.
		return new TiledTextureRegion(getWidth() * mTileColumns, getHeight() * mTileRows, mTileColumns, mTileRows);
	}
}
