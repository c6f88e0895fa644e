// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.opengl.vbo;

/** Holds no buffers: nothing is drawn. */
public class VertexBufferObjectManager {
}
