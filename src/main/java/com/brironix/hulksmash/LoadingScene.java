/*
 * A full-screen background with a centred Loading... text. SceneManager builds it once and reuses
 * it every time the game moves into a level.
 */
package com.brironix.hulksmash;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

/** Shown while the game's resources load. */
public class LoadingScene extends BaseScene {

    @Override
    public void createScene() {
        attachChild(new Sprite(0, 0, resourcesManager.loading_background_region, vbom));
        Text loadingText = new Text(0, 0, resourcesManager.loadingfont, "Loading...", new TextOptions(HorizontalAlign.CENTER), vbom);
        // Positioned after creation, because its width is known only once the text is laid out in
        // its font.
        loadingText.setPosition((camera.getWidth() - loadingText.getWidth()) / 2, (camera.getHeight() - loadingText.getHeight()) / 2);
        attachChild(loadingText);
    }

    /**
     * Back is ignored here, so a press during the load cannot leave the scene.
     */
    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_LOADING;
    }

    @Override
    public void disposeScene() {
    }

    @Override
    public void onIncomingCall() {
    }
}
