// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.engine.camera;

/** The camera never scrolls here, so the bounds that the level gives limit nothing. */
public class BoundCamera extends Camera {
	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * Dropped; AndEngine's BoundCamera clamps its centre to these.
	 */
	public void setBounds(final float pMinX, final float pMinY, final float pMaxX, final float pMaxY) {
	}
}
