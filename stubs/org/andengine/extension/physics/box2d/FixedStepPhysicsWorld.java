// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/** Steps in fixed steps of 1 / stepsPerSecond for the time that has passed. */
public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mStepLength;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mStepLength = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		while (mSecondsElapsedAccumulator >= mStepLength) {
			mWorld.step(mStepLength, 8, 8);
			mSecondsElapsedAccumulator -= mStepLength;
		}
		updateConnectors();
	}
}
