// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
