// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.audio.music;

/** Keeps a track's state; there is no device to play it on. A released track cannot play again. */
public class Music {
	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private boolean mReleased;

	Music() {
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isReleased() {
		return mReleased;
	}

	public void play() {
		if (mReleased) {
			// AndEngine throws its MusicReleasedException here, not an IllegalStateException.
			throw new IllegalStateException("This music has been released.");
		}
		mPlaying = true;
		mPaused = false;
	}

	public void pause() {
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	public void resume() {
		if (mPaused) {
			mPlaying = true;
			mPaused = false;
		}
	}

	public void stop() {
		mPlaying = false;
		mPaused = false;
	}

	public void release() {
		stop();
		mReleased = true;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}
}
