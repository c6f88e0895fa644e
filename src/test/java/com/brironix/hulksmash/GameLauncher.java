/*
 * Not an assertion test: it starts GameActivity, prints the current scene type, advances the main
 * looper and prints it again. A run therefore shows whether the splash gave way to the menu.
 */
package com.brironix.hulksmash;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game the way Android does, with Robolectric as the host, lets the engine tick for
 * -Dseconds (default 3) and prints the scene that shows. Run: mvn test -Dtest=GameLauncher -Dseconds=3
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    @Test
    public void launch() {
        Robolectric.buildActivity(GameActivity.class).setup();
        System.out.println("Showing: " + SceneManager.getInstance().getCurrentScene().getSceneType());
        // Long.getLong reads the seconds system property and falls back to 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 3)));
        System.out.println("After " + Long.getLong("seconds", 3) + " s: " + SceneManager.getInstance().getCurrentScene().getSceneType());
    }
}
