// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.opengl.util;

public class GLState {
	/** Nothing is drawn, so there is nothing to dither. */
	public void enableDither() {
	}
}
