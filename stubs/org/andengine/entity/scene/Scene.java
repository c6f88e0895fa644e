// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * A touch goes first to the child scene, then to the touch areas, topmost first, then to the
 * scene touch listener. A child scene set with modal update is the only part that updates.
 */
public class Scene extends Entity {
	private final List<Entity> mTouchAreas = new ArrayList<Entity>();
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	private ParallaxBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private IOnSceneTouchListener mOnSceneTouchListener;

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			if (mBackground != null && mBackgroundEnabled) {
				mBackground.onUpdate(pSecondsElapsed);
			}
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = mChildScene;
		if (childScene != null && (childScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		final List<Entity> touchAreas = new ArrayList<Entity>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final Entity touchArea = touchAreas.get(i);
			final float[] bounds = touchArea.getSceneBounds();
			final float x = pSceneTouchEvent.getX();
			final float y = pSceneTouchEvent.getY();
			// This stub tests the point against the four numbers from getSceneBounds and takes
			// offsets from the first two as local coordinates; AndEngine asks the area's own
			// contains and converts through its transform, which also covers rotation and scale.
			if (x >= bounds[0] && x <= bounds[2] && y >= bounds[1] && y <= bounds[3]
					&& onAreaTouched(pSceneTouchEvent, touchArea, x - bounds[0], y - bounds[1])) {
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Entity pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	public void registerTouchArea(final Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final Entity pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setBackground(final ParallaxBackground pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(final Scene pChildScene) {
		setChildScene(pChildScene, false, false, false);
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}
}
