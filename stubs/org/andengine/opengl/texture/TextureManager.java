// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.opengl.texture;

/** Textures hold only their sizes here, so there is nothing for the manager to keep. */
public class TextureManager {
}
