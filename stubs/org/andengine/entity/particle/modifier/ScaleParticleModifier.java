// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier implements IParticleModifier {
	/**
	 * Ignored here; AndEngine scales particles over time.
	 */
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
	}
}
