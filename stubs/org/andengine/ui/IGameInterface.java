// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.ui;

import org.andengine.entity.scene.Scene;

/**
 * Holds only the callbacks here; AndEngine's interface also declares the create and populate
 * methods.
 */
public interface IGameInterface {
	interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
