// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration, pFromY, pToY, null);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pY) {
		pEntity.setPosition(pEntity.getX(), pY);
	}

	@Override
	public MoveYModifier deepCopy() {
		return new MoveYModifier(mDuration, mFromValue, mToValue);
	}
}
