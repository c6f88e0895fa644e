// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Moves one value linearly over the duration, ends exactly on the target and tells the listener. */
public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	protected final float mDuration;
	protected final float mFromValue;
	protected final float mToValue;
	protected final IEntityModifierListener mEntityModifierListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEntityModifierListener pEntityModifierListener) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEntityModifierListener = pEntityModifierListener;
	}

	protected abstract void onSetValue(IEntity pEntity, float pValue);

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (mFinished) {
			return;
		}
		if (!mStarted) {
			mStarted = true;
			if (mEntityModifierListener != null) {
				mEntityModifierListener.onModifierStarted(this, pEntity);
			}
		}
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		// There is no reset here, so a finished modifier stays finished; the library's modifiers
		// can be reset to run again.
		mFinished = mSecondsElapsed >= mDuration;
		onSetValue(pEntity, mFinished ? mToValue : mFromValue + (mToValue - mFromValue) * mSecondsElapsed / mDuration);
		if (mFinished && mEntityModifierListener != null) {
			mEntityModifierListener.onModifierFinished(this, pEntity);
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}
}
