/*
 * Shows the centred splash sprite; disposeScene detaches it once SceneManager has moved on to the
 * menu.
 */
package com.brironix.hulksmash;

import org.andengine.entity.sprite.Sprite;

/** The splash image, centred on the camera, shown while the menu resources wait their turn. */
public class SplashScene extends BaseScene {
    private Sprite splash;

    @Override
    public void createScene() {
        splash = new Sprite(0, 0, resourcesManager.splash_region, vbom);
        // Centred: on the 800 x 480 camera, a 400 x 200 image lands at 200, 140.
        splash.setPosition((camera.getWidth() - splash.getWidth()) / 2, (camera.getHeight() - splash.getHeight()) / 2);
        attachChild(splash);
    }

    /**
     * Back is ignored during the splash.
     */
    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void disposeScene() {
        splash.detachSelf();
    }

    @Override
    public void onIncomingCall() {
    }
}
