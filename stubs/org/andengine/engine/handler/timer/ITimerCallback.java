// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
