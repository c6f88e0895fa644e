// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

/** Once updated, makes its particles at the emitter's point, up to its maximum, and attaches them. */
public class ParticleSystem extends Entity {
	private final IEntityFactory mEntityFactory;
	private final PointParticleEmitter mParticleEmitter;
	private final int mParticlesMaximum;
	private final List<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final List<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	private int mParticlesAlive;

	public ParticleSystem(final IEntityFactory pEntityFactory, final PointParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum) {
		mEntityFactory = pEntityFactory;
		mParticleEmitter = pParticleEmitter;
		mParticlesMaximum = pParticlesMaximum;
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		mParticleModifiers.add(pParticleModifier);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// This stub ignores both rate bounds, makes every particle on the first update, and never
		// runs initializers or modifiers; AndEngine spawns at a rate between them and applies
		// both.
		for (; mParticlesAlive < mParticlesMaximum; mParticlesAlive++) {
			attachChild(mEntityFactory.create(mParticleEmitter.getX(), mParticleEmitter.getY()));
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
