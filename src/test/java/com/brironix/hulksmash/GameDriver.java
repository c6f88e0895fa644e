/*
 * Base for tests that run the real GameActivity under Robolectric and reach the game only through
 * its inputs: taps in screen coordinates, the back key and the passing of main-looper time. Saved
 * progress is set or read in the same preferences file the game uses. A reflection reset of
 * SaveManager before each test makes every test start like a fresh process. Helpers read private
 * fields by name so tests can check texts and enemy lists.
 */
package com.brironix.hulksmash;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays the game as a player would: GameActivity started by Robolectric, taps, back, time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameDriver {
    ActivityController<GameActivity> controller;
    GameActivity activity;

    /** A new process starts with no SaveManager yet. */
    @Before
    public void newProcess() {
        try {
            // Clears the static singleton so that no SaveManager state carries over from the
            // previous test.
            Field instance = SaveManager.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void saved(String key, int value) {
        // commit writes at once, so the game sees the value when it next loads.
        RuntimeEnvironment.getApplication().getSharedPreferences("HULK_USERDATA", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    static int saved(String key) {
        // Returns -1 when the key has never been written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("HULK_USERDATA", Context.MODE_PRIVATE).getInt(key, -1);
    }

    /** Starts the app and waits past the splash for the main menu. */
    MainMenuScene startMenu() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        // Three seconds cover the 2 s splash timer, after which the main menu is current.
        idle(3);
        return (MainMenuScene) scene();
    }

    /** Main menu, Play, sub menu, Play, loading, the level. */
    GameScene startGame() {
        startMenu();
        tap(680, 350);
        // The second tap lands on the sub menu's Play button, placed at 300, 130. The 0.3 s wait
        // then covers the 0.1 s loading timer.
        tap(400, 160);
        idle(0.3);
        return (GameScene) scene();
    }

    /** Starts a level and closes its guide or target screen. */
    GameScene startPlaying() {
        GameScene game = startGame();
        // The guide or target screen becomes the level's child scene a little after the level
        // starts.
        until(() -> game.getChildScene() != null, 2);
        tap(400, 100);
        return game;
    }

    static BaseScene scene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Down then up at one point, because the buttons act on release.
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Lets frames pass until the condition holds. */
    static void until(BooleanSupplier condition, double maxSeconds) {
        // Polls every 16 ms, about one frame at 60 fps. With maxSeconds 1, the condition gets 64
        // checks before the test fails.
        for (double waited = 0; !condition.getAsBoolean(); waited += 0.016) {
            if (waited > maxSeconds) {
                fail("not within " + maxSeconds + " s");
            }
            idle(0.016);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // Looks only in the object's own runtime class, not in its superclasses.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(GameScene game, String name) {
        return GameDriver.<Text>field(game, name).getText().toString();
    }

    static List<?> enemies(GameScene game, String list) {
        return field(game, list);
    }
}
