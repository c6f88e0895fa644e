// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/** The orientation comes from the manifest and the policy maps 1:1: only the camera is used. */
public class EngineOptions {
	private final Camera mCamera;

	/**
	 * pFullscreen, pScreenOrientation and pResolutionPolicy are dropped, where AndEngine's
	 * EngineOptions keeps all four.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
