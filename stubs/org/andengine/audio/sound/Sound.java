// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.audio.sound;

/** A short sound; there is no device to play it on. */
public class Sound {
	Sound() {
	}

	/**
	 * Plays nothing, unlike AndEngine, which plays through a SoundPool.
	 */
	public void play() {
	}
}
