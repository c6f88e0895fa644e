/*
 * Follows the engine's start-up sequence: engine options, then resources, then the splash scene,
 * then populating, where a one-shot timer swaps the splash for the main menu. ResourcesManager and
 * SaveManager are prepared before any scene exists, because every BaseScene reads them when
 * constructed. Back presses and pauses are passed to whichever scene SceneManager reports as
 * current. The GameHelper built here serves sign-in and the games screens.
 */
package com.brironix.hulksmash;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import android.view.KeyEvent;

import com.google.example.games.basegameutils.GameHelper;

/**
 * Starts the game: an 800 x 480 camera, the shared managers, the splash scene and, after a short
 * timer, the main menu. Back goes to the current scene, and so does leaving the app, as a call.
 */
public class GameActivity extends BaseGameActivity {

	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	private static final float SPLASH_SECONDS = 2f;

	private BoundCamera camera;
	private GameHelper gameHelper;

	@Override
	public EngineOptions onCreateEngineOptions() {
		gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		camera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Fullscreen and locked to landscape; the ratio policy keeps the 800:480 (5:3) shape on
		// any screen by scaling the camera rather than stretching it.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		SaveManager.getInstance().init(this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Unregistering inside the callback makes the 2 s timer fire only once, so the menu is
		// built only once.
		mEngine.registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true consumes the key, so back never finishes the activity by itself.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** The app going to the background, as on an incoming call, is handled by the scene. */
	@Override
	protected void onPause() {
		super.onPause();
		// Runs after super.onPause on every pause, not only on calls.
		SceneManager.getInstance().getCurrentScene().onIncomingCall();
	}

	public GameHelper getGameHelper() {
		return gameHelper;
	}
}
