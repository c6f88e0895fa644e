// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	private final float mX;
	private final float mY;

	public PointParticleEmitter(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}
}
