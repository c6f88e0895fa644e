// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

/** Alignment only matters to drawing, which the stand-in does not do. */
public class TextOptions {
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
