// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.opengl.font;

/** Fonts draw nothing here, so there is nothing for the manager to keep. */
public class FontManager {
}
