// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier implements IParticleModifier {
	/**
	 * Ignored here; AndEngine fades particle alpha.
	 */
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
	}
}
