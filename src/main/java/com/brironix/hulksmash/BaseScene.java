/*
 * Base for every scene: it copies the engine, activity, camera and buffer manager from the
 * ResourcesManager singleton and builds the scene's content at once. SceneManager tracks the
 * current scene, and GameActivity routes back presses and pauses to it.
 */
package com.brironix.hulksmash;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The scenes' common base. The constructor takes the shared objects from ResourcesManager and then
 * calls createScene, before the subclass's own field initialisers run.
 */
public abstract class BaseScene extends Scene {
    protected Engine engine;
    protected GameActivity activity;
    protected ResourcesManager resourcesManager;
    protected VertexBufferObjectManager vbom;
    protected BoundCamera camera;

    public BaseScene() {
        // Requires GameActivity.onCreateResources to have called ResourcesManager.prepareManager
        // first, since every field here comes from it.
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        createScene();
    }

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();

    public abstract void onIncomingCall();
}
