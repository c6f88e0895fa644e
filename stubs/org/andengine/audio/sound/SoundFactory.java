// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

/** Opens the asset, so a missing one throws the IOException that callers catch. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		// Unlike AndEngine's factory, nothing is loaded into pSoundManager's pool.
		return new Sound();
	}
}
