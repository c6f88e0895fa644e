/*
 * A sprite that shows the level-failed image; display centres it and attaches it to the given
 * scene.
 */
package com.brironix.hulksmash;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** The level failed window. */
public class LevelFailWindow extends Sprite {

    public LevelFailWindow(VertexBufferObjectManager vbom) {
        super(0, 0, ResourcesManager.getInstance().levelfail_region, vbom);
    }

    /** Centres the window on the camera and attaches it to the scene. The state shows nothing more. */
    public void display(int state, Scene scene, Camera camera) {
        // Centring uses half the leftover space: a 300 high window on the 480 high camera gets y
        // 90.
        setPosition((camera.getWidth() - getWidth()) / 2, (camera.getHeight() - getHeight()) / 2);
        scene.attachChild(this);
    }
}
