/*
 * Drives GameActivity under Robolectric through helpers inherited from GameDriver (startMenu, tap,
 * back, idle, scene, saved) to check start-up, the main menu's icons and the sub menu. Each test
 * starts the activity and taps fixed screen points. It then reads back the current scene type, the
 * regions and menu track held by ResourcesManager, the saved HL_AUDIO value, the engine's master
 * volumes and the intents the activity started.
 */
package com.brironix.hulksmash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start, the main menu and the sub menu, played from GameActivity. */
public class MenuTest extends GameDriver {
    /**
     * The assertions read the regions and track that the running game loads into and unloads from
     * this shared instance.
     */
    private final ResourcesManager resources = ResourcesManager.getInstance();

    @Test
    public void startShowsTheSplashThenTheMainMenu() {
        // Built by hand rather than with startMenu, so the splash scene can be seen before the
        // menu replaces it.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        assertEquals(SceneManager.SceneType.SCENE_SPLASH, scene().getSceneType());
        assertNotNull(resources.splash_region);
        // After idle(3) the menu must have replaced the splash, dropping the splash region and
        // loading the menu background.
        idle(3);
        assertEquals(SceneManager.SceneType.SCENE_MENU, scene().getSceneType());
        assertNull(resources.splash_region);
        assertNotNull(resources.menu_background_region);
        assertTrue(resources.mainmenumusic.isPlaying());
        // 1 is the sound-on state that goes with the playing track.
        assertEquals(1, SaveManager.getInstance().getAudioOption());
    }

    @Test
    public void musicIconTurnsSoundOffAndOn() {
        MainMenuScene menu = startMenu();
        // (632, 282) is the music icon; sound off dims it to alpha 0.2, saves 0 and zeroes both
        // master volumes.
        tap(632, 282);
        assertEquals(0.2f, menu.music.getAlpha(), 0);
        assertEquals(0, saved("HL_AUDIO"));
        assertEquals(0, activity.getEngine().getMusicManager().getMasterVolume(), 0);
        assertEquals(0, activity.getEngine().getSoundManager().getMasterVolume(), 0);
        // Stopped here, so that the next tap is seen to play it again.
        resources.mainmenumusic.stop();
        // A second tap reverses every effect: alpha 1, HL_AUDIO 1, both volumes 1 and the track
        // playing.
        tap(632, 282);
        assertEquals(1f, menu.music.getAlpha(), 0);
        assertTrue(resources.mainmenumusic.isPlaying());
        assertEquals(1, saved("HL_AUDIO"));
        assertEquals(1, activity.getEngine().getMusicManager().getMasterVolume(), 0);
        assertEquals(1, activity.getEngine().getSoundManager().getMasterVolume(), 0);
    }

    @Test
    public void startWithSoundOffSavedIsSilentAndTheFirstTapTurnsItOn() {
        // Saved before the activity starts, so the menu comes up with sound off.
        saved("HL_AUDIO", 0);
        MainMenuScene menu = startMenu();
        assertFalse(resources.mainmenumusic.isPlaying());
        assertEquals(0.2f, menu.music.getAlpha(), 0);
        tap(632, 282);
        assertTrue(resources.mainmenumusic.isPlaying());
        assertEquals(1, saved("HL_AUDIO"));
    }

    @Test
    public void infoPageOpensAndBackClosesItThenLeavesTheApp() {
        MainMenuScene menu = startMenu();
        // (30, 30) opens the info page; the first back only hides it.
        tap(30, 30);
        assertTrue(menu.infoSprite.isVisible());
        back();
        assertFalse(menu.infoSprite.isVisible());
        // With the page closed, back ends the process through System.exit(0); a manager that
        // refuses exit turns that into a catchable SecurityException, so the test JVM survives.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other check passes, including the restore in the finally block.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back();
            // fail throws an AssertionError, which the catch below does not take, so a back that
            // returns normally fails the test.
            fail("back with the info page closed must leave the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void ratingIconOpensTheStorePage() {
        startMenu();
        // (770, 30) is the rating icon.
        tap(770, 30);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.brironix.hulksmash", intent.getDataString());
    }

    @Test
    public void googleIconSignsInThenOut() {
        startMenu();
        // (752, 282) signs in when signed out and out when signed in.
        tap(752, 282);
        assertTrue(activity.getGameHelper().isSignedIn());
        tap(752, 282);
        assertFalse(activity.getGameHelper().isSignedIn());
    }

    @Test
    public void playReleasesTheMenuTrackAndOpensTheSubMenu() {
        startMenu();
        // (680, 350) is Play; leaving the main menu must release its track.
        tap(680, 350);
        assertFalse(resources.mainmenumusic.isPlaying());
        assertTrue(resources.mainmenumusic.isReleased());
        assertEquals(SceneManager.SceneType.SCENE_SUBMENU, scene().getSceneType());
    }

    @Test
    public void subMenuGamesScreensNeedSignInAndBackReturnsToThePlayingMenu() {
        startMenu();
        tap(680, 350);
        tap(400, 240);
        // getNextStartedActivity hands out started intents one at a time, so null means the tap at
        // (400, 240) started nothing and signed in instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getGameHelper().isSignedIn());
        tap(400, 240);
        Intent leaderboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.leaderboard_highscore), leaderboard.getStringExtra("leaderboardId"));
        tap(400, 320);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivity().getAction());
        // A released track cannot play, so the playing track after back must be a newly loaded
        // one.
        back();
        assertEquals(SceneManager.SceneType.SCENE_MENU, scene().getSceneType());
        assertTrue(resources.mainmenumusic.isPlaying());
    }

    @Test
    public void subMenuPlayOpensTheGameThroughTheLoadingScreen() {
        startMenu();
        tap(680, 350);
        // (400, 160) is the sub menu's Play; the loading scene comes first and the game scene must
        // follow within idle(0.3).
        tap(400, 160);
        assertEquals(SceneManager.SceneType.SCENE_LOADING, scene().getSceneType());
        idle(0.3);
        assertEquals(SceneManager.SceneType.SCENE_GAME, scene().getSceneType());
    }
}
