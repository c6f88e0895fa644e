// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.util.modifier;

public interface IModifier<T> {
	void onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
