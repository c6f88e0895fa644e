// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
	public HUD() {
		super(null);
		setBackgroundEnabled(false);
	}
}
