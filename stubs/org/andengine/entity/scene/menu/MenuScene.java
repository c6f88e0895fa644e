// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/** An item touched down is selected; released under the finger, it is clicked. */
public class MenuScene extends CameraScene {
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		super(pCamera);
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		attachChild(pMenuItem);
		registerTouchArea((Entity) pMenuItem);
	}

	/** The items keep the places that their callers give them. */
	public void buildAnimations() {
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Entity pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final IMenuItem menuItem = (IMenuItem) pTouchArea;
		// No selected item is kept here, so a move or cancel leaves the item as it was; AndEngine
		// selects on move and unselects on cancel.
		if (pSceneTouchEvent.isActionDown()) {
			menuItem.onSelected();
		} else if (pSceneTouchEvent.isActionUp()) {
			menuItem.onUnselected();
			return mOnMenuItemClickListener != null && mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return true;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
