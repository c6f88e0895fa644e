// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer implements IParticleInitializer {
	/**
	 * Velocities are ignored here; AndEngine applies them.
	 */
	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
	}
}
