// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Changes only linearly, unlike the library's MoveXModifier, which also takes an ease function.
 */
public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		this(pDuration, pFromX, pToX, null);
	}

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pFromX, pToX, pEntityModifierListener);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pX) {
		pEntity.setPosition(pX, pEntity.getY());
	}

	@Override
	public MoveXModifier deepCopy() {
		return new MoveXModifier(mDuration, mFromValue, mToValue, mEntityModifierListener);
	}
}
