// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.engine.camera;

/** Keeps the bounds that the level gives; with no scrolling camera they limit nothing more. */
public class BoundCamera extends Camera {
	private final float[] mBounds = new float[4];

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pMinX, final float pMinY, final float pMaxX, final float pMaxY) {
		mBounds[0] = pMinX;
		mBounds[1] = pMinY;
		mBounds[2] = pMaxX;
		mBounds[3] = pMaxY;
	}
}
