// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.engine.options.resolutionpolicy;

/** Touches map 1:1 onto the camera, so the ratio is only kept. */
public class RatioResolutionPolicy implements IResolutionPolicy {
	/**
	 * Both values are dropped; AndEngine's policy uses their ratio to letterbox the view.
	 */
	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
	}
}
