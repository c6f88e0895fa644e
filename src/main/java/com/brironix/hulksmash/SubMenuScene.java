/*
 * Builds a background and three image buttons stacked at x 300 and y 130, 210 and 290, each
 * running its action when the finger lifts. The two games-service buttons hand their work to the
 * Android UI thread. There, the GameHelper from GameActivity either starts sign-in or opens the
 * leaderboard or achievements screen.
 */
package com.brironix.hulksmash;

import android.content.Intent;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Play starts the game through the loading scene. The leaderboard and achievements buttons open
 * those screens of the games service when signed in, and begin sign-in otherwise.
 */
public class SubMenuScene extends BaseScene {
    /**
     * Request code passed with both games-service screens.
     */
    private static final int REQUEST_GAMES_SCREEN = 1;

    @Override
    public void createScene() {
        attachChild(new Sprite(0, 0, resourcesManager.submenu_background_region, vbom));
        createButton(300, 130, resourcesManager.subplay_region, new Runnable() {
            public void run() {
                SceneManager.getInstance().loadGameScene();
            }
        });
        createButton(300, 210, resourcesManager.leader_region, new Runnable() {
            public void run() {
                openGamesScreen(true);
            }
        });
        createButton(300, 290, resourcesManager.achieve_region, new Runnable() {
            public void run() {
                openGamesScreen(false);
            }
        });
    }

    /** Press grows the button and release shrinks it back and runs its action. */
    private void createButton(float x, float y, ITextureRegion region, final Runnable action) {
        // Down scales the button from 1 to 1.2 over 0.2 s, and up scales it back. The action fires
        // only on up, so a press alone does nothing. Returning true claims every touch on the
        // button.
        Sprite button = new Sprite(x, y, region, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    this.registerEntityModifier(new ScaleModifier(.2f, 1f, 1.2f));
                } else if (pSceneTouchEvent.isActionUp()) {
                    this.registerEntityModifier(new ScaleModifier(.2f, 1.2f, 1f));
                    action.run();
                }
                return true;
            }
        };
        attachChild(button);
        // Without this registration, the scene would not deliver touches to onAreaTouched.
        registerTouchArea(button);
    }

    private void openGamesScreen(final boolean leaderboard) {
        // Moved to the UI thread because sign-in and starting an activity are Android UI work, not
        // engine work.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                GameHelper gameHelper = activity.getGameHelper();
                if (!gameHelper.isSignedIn()) {
                    gameHelper.beginUserInitiatedSignIn();
                    return;
                }
                // The leaderboard id comes from the leaderboard_highscore string resource.
                Intent intent = leaderboard
                        ? Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), activity.getString(R.string.leaderboard_highscore))
                        : Games.Achievements.getAchievementsIntent(gameHelper.getApiClient());
                activity.startActivityForResult(intent, REQUEST_GAMES_SCREEN);
            }
        });
    }

    @Override
    public void onBackKeyPressed() {
        // Back builds a fresh main menu, reloading the menu resources, instead of reusing an old
        // one.
        SceneManager.getInstance().menuSceneCallBack();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SUBMENU;
    }

    @Override
    public void disposeScene() {
    }

    @Override
    public void onIncomingCall() {
    }
}
