/*
 * A singleton that holds the scene being shown. Every change goes through setScene, which tells
 * the engine and records the scene so that back presses and pauses reach it. The splash is created
 * first and replaced once by the main menu. The loading scene made at that moment is kept for
 * every later start of a level.
 */
package com.brironix.hulksmash;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Moves the game between its scenes: splash, main menu, sub menu, loading and game, and back to
 * the main menu. Each step loads or unloads what the next scene needs through ResourcesManager.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_SUBMENU, SCENE_LOADING, SCENE_GAME
	}

	private BaseScene splashScene;
	private BaseScene loadingScene;
	private BaseScene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public void setScene(BaseScene scene) {
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// Set directly here, because the engine takes the splash through the callback rather than
		// through setScene.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	/** Called once, when the splash has shown. */
	public void createMenuScene() {
		menuSceneCallBack();
		loadingScene = new LoadingScene();
		ResourcesManager.getInstance().unloadSplashScreen();
		// The menu is shown first, so the splash is released only once it is no longer on screen.
		splashScene.disposeScene();
		splashScene = null;
	}

	/**
	 * Shows a new main menu. The menu resources are loaded again, since leaving the menu released
	 * its track.
	 */
	public void menuSceneCallBack() {
		ResourcesManager.getInstance().loadMenuResources();
		setScene(new MainMenuScene());
	}

	public void createSubMenuScene() {
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(new SubMenuScene());
	}

	/** Shows the loading scene while the game's resources load on the next frames. */
	public void loadGameScene() {
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();
		// The 0.1 s delay lets the loading scene draw before loadGameResources blocks the thread.
		// Unregistering makes the load run only once.
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadGameResources();
				setScene(new GameScene());
			}
		}));
	}
}
