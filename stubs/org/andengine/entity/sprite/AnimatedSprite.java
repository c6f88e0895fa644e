// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Steps through the tiles of its region, one frame duration (in milliseconds) a tile. */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop;
	private IAnimationListener mAnimationListener;
	private int mFrame;
	private float mFrameMillis;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	/** Loops over every tile. */
	public void animate(final long pFrameDurationEach) {
		final long[] frameDurations = new long[mTileCount];
		Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, 0, mTileCount - 1, true, null);
	}

	/** Plays the tiles first to last, one duration each, and tells the listener. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop, final IAnimationListener pAnimationListener) {
		mFrameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
		mFirstTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mFrame = 0;
		mFrameMillis = 0;
		mCurrentTileIndex = pFirstTileIndex;
		mAnimationRunning = true;
		if (pAnimationListener != null) {
			pAnimationListener.onAnimationStarted(this, pLoop ? -1 : 1);
		}
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** Stops any animation on that tile. */
	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mAnimationRunning = false;
		mCurrentTileIndex = pCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameMillis += pSecondsElapsed * 1000;
		// This stub never calls onAnimationFrameChanged or onAnimationLoopFinished; AndEngine
		// calls them on each tile change and each completed loop.
		while (mAnimationRunning && mFrameMillis >= mFrameDurations[mFrame]) {
			mFrameMillis -= mFrameDurations[mFrame];
			if (mFrame + 1 < mFrameDurations.length) {
				mFrame++;
			} else if (mLoop) {
				mFrame = 0;
			} else {
				mAnimationRunning = false;
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationFinished(this);
				}
				return;
			}
			mCurrentTileIndex = mFirstTileIndex + mFrame;
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
