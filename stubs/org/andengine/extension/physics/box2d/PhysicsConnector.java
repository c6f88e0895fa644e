// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.extension.physics.box2d;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/** Keeps an entity centred on its body, at 32 pixels a metre, and turned with it if asked. */
public class PhysicsConnector {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private final IEntity mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final IEntity pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public IEntity getShape() {
		return mShape;
	}

	public Body getBody() {
		return mBody;
	}

	void update() {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			mShape.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getWidth() / 2, position.y * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) {
			((Entity) mShape).setRotation((float) Math.toDegrees(mBody.getAngle()));
		}
	}
}
