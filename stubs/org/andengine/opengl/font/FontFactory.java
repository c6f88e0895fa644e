// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.opengl.font;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

import android.content.res.AssetManager;

/** Opens the font asset, so a missing one fails at once, and gives a font of that size. */
public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		try {
			pAssetManager.open(sAssetBasePath + pAssetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not open the font asset " + sAssetBasePath + pAssetPath, e);
		}
		return new Font(pSize);
	}
}
