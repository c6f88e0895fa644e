// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.opengl.font;

import android.graphics.Paint;

/** Measures text at its size; it has no glyphs to upload. */
public class Font {
	private final Paint mPaint = new Paint();

	Font(final float pSize) {
		mPaint.setTextSize(pSize);
	}

	public void load() {
	}

	public float getLineHeight() {
		// Text size here; AndEngine uses ascent plus descent.
		return mPaint.getTextSize();
	}

	public float measureText(final CharSequence pText) {
		return mPaint.measureText(pText.toString());
	}
}
