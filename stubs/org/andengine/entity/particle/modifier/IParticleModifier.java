// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.particle.modifier;

/** Modifiers are kept by their system; with nothing drawn they need no effect. */
public interface IParticleModifier {
}
