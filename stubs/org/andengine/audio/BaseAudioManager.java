// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.audio;

/** Keeps the master volume that the game sets. */
public class BaseAudioManager {
	private float mMasterVolume = 1;

	public float getMasterVolume() {
		return mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		// Only stored; AndEngine also passes it on to its managed tracks.
		mMasterVolume = pMasterVolume;
	}
}
