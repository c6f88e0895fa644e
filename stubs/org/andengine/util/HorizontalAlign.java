// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
