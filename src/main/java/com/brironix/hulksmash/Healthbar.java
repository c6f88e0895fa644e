/*
 * Draws a horizontal gauge as three rectangles attached in the order frame, back, progress. The
 * progress rectangle is drawn last and covers the back from the left.
 */
package com.brironix.hulksmash;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;

/**
 * A bar of the given size at the given place on an entity: a frame, a back, and a progress part
 * whose width shows the percentage given (100 full).
 */
public class Healthbar {
	private final Rectangle frame;
	private final Rectangle back;
	final Rectangle progress;
	private final float width;

	public Healthbar(IEntity entity, float x, float y, float width, float height) {
		this.width = width;
		// One pixel larger on every side than the back, so it shows as a 1 px border.
		frame = new Rectangle(x - 1, y - 1, width + 2, height + 2, ResourcesManager.getInstance().vbom);
		back = new Rectangle(x, y, width, height, ResourcesManager.getInstance().vbom);
		progress = new Rectangle(x, y, width, height, ResourcesManager.getInstance().vbom);
		entity.attachChild(frame);
		entity.attachChild(back);
		entity.attachChild(progress);
	}

	public void setFrameColor(float red, float green, float blue, float alpha) {
		frame.setColor(red, green, blue, alpha);
	}

	public void setBackColor(float red, float green, float blue, float alpha) {
		back.setColor(red, green, blue, alpha);
	}

	public void setProgressColor(float red, float green, float blue, float alpha) {
		progress.setColor(red, green, blue, alpha);
	}

	public void setProgress(float percent) {
		// Width scales linearly and no limit is applied: on a 100 wide bar, 95 gives 95 and 50
		// gives 50.
		progress.setWidth(width * percent / 100);
	}
}
