// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.particle.modifier;

public class RotationParticleModifier implements IParticleModifier {
	/**
	 * Ignored here; AndEngine turns particles over time.
	 */
	public RotationParticleModifier(final float pFromTime, final float pToTime, final float pFromRotation, final float pToRotation) {
	}
}
