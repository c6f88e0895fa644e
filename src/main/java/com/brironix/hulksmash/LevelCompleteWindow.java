/*
 * A sprite window holding three text lines at x 40 and y 60, 120 and 180 within it. display fills
 * the lines, centres the window on the camera and adds it to the scene.
 */
package com.brironix.hulksmash;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/** The level complete window with the level, the damage done and the distance run. */
public class LevelCompleteWindow extends Sprite {
    private final Text levelText;
    private final Text damageText;
    private final Text distanceText;

    public LevelCompleteWindow(VertexBufferObjectManager vbom) {
        super(0, 0, ResourcesManager.getInstance().levelcomplete_window_region, vbom);
        levelText = createText(60, vbom);
        damageText = createText(120, vbom);
        distanceText = createText(180, vbom);
    }

    private Text createText(float y, VertexBufferObjectManager vbom) {
        // The placeholder only reserves character capacity; display replaces it.
        Text text = new Text(40, y, ResourcesManager.getInstance().levelresultfont, "Distance: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        attachChild(text);
        return text;
    }

    /** Centres the window on the camera and attaches it to the scene. */
    public void display(Scene scene, Camera camera, int level, int damage, int distance) {
        levelText.setText("Level: " + level);
        damageText.setText("Damage: " + damage);
        distanceText.setText("Distance: " + distance + " ML");
        // For example, a 400 wide window on the 800 wide camera lands at x 200.
        setPosition((camera.getWidth() - getWidth()) / 2, (camera.getHeight() - getHeight()) / 2);
        scene.attachChild(this);
    }
}
