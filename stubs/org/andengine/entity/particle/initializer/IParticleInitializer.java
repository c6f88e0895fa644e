// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.particle.initializer;

/** Initializers are kept by their system; with nothing drawn they need no effect. */
public interface IParticleInitializer {
}
