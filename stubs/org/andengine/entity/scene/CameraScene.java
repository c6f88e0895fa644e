// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/** A scene laid over the camera's view; with a 1:1 camera its coordinates are the screen's. */
public class CameraScene extends Scene {
	protected final Camera mCamera;

	public CameraScene(final Camera pCamera) {
		mCamera = pCamera;
	}
}
