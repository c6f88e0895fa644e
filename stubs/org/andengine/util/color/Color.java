// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.util.color;

public class Color {
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	/**
	 * No getters or setters here, unlike AndEngine's Color, whose channels can be read and
	 * changed.
	 */
	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final float mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public Color(final Color pColor) {
		this(pColor.mRed, pColor.mGreen, pColor.mBlue, pColor.mAlpha);
	}
}
