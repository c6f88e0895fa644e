/*
 * Plays real levels from the activity, steering them only with taps at fixed screen points and
 * with time. It checks the level's public fields, private texts and enemy lists. Saved values
 * written before a level starts choose its level number, target, damage and audio. Tap points
 * used: 400, 100 closes a guide or target screen and jumps; 755, 435 attacks; 675, 435 claps; 595,
 * 435 regenerates; 775, 25 pauses; 400, 230 resumes; and 460, 310 leaves for the menu.
 */
package com.brironix.hulksmash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/** A level, played from GameActivity. */
public class LevelTest extends GameDriver {
    private final ResourcesManager resources = ResourcesManager.getInstance();

    @Test
    public void levelSetUp() {
        GameScene game = startGame();
        assertNotNull(game.hulk.getParent());
        assertTrue(text(game, "scoreText").startsWith("Distance"));
        // A fresh save gives a target of 10 and no damage yet.
        assertEquals("Damage: 0/10", text(game, "targetText"));
        assertSame(game, game.attackicon.getParent());
        assertSame(game, game.clapicon.getParent());
        assertSame(game, game.pauseButton.getParent());
        // There is no regenerate icon on level 1; regeneration is tried from level 10 further
        // down.
        assertNull(game.regenicon);
        assertTrue(resources.gameplaymusic.isPlaying());
    }

    @Test
    public void guideShowsOnLevelOneAndHoldsTheEnemiesUntilTapped() {
        GameScene game = startGame();
        idle(1);
        assertTrue(game.isGuideOn);
        // Ten seconds with the guide open leave no helicopter or tank queued or shown.
        idle(10);
        assertTrue(enemies(game, "heliLL").isEmpty());
        assertTrue(enemies(game, "helisToBeAdded").isEmpty());
        assertTrue(enemies(game, "tanksToBeAdded").isEmpty());
        tap(400, 100);
        assertFalse(game.isGuideOn);
        assertNull(game.getChildScene());
    }

    @Test
    public void targetScreenShowsTheTargetFromLevelTwo() {
        // Written before startGame so the level reads them; newProcess has already cleared any
        // earlier SaveManager.
        saved("HL_LEVELID", 2);
        saved("HL_TARGETID", 12);
        GameScene game = startGame();
        idle(1);
        assertTrue(game.isTargetSceneOn);
        assertEquals("12", game.targetneed.getText().toString());
        tap(400, 100);
        assertFalse(game.isTargetSceneOn);
    }

    @Test
    public void firstTapRunsAndJumpsAndLaterTapsJumpOnlyOnTheGround() {
        GameScene game = startPlaying();
        until(() -> game.isOnGround, 2);
        float ground = game.hulk.getY();
        // This tap jumps; 0.3 s later the hulk must be more than 50 px above its ground height.
        tap(400, 100);
        until(() -> !game.isOnGround, 1);
        idle(0.3);
        float rising = game.hulk.getY();
        assertTrue(rising < ground - 50);
        // A tap in the air must not add height: the hulk comes back down and lands within 2 px of
        // the ground height.
        tap(400, 100);
        until(() -> game.isOnGround, 3);
        assertTrue(game.hulk.getY() > rising);
        assertEquals(ground, game.hulk.getY(), 2);
        tap(400, 100);
        idle(0.3);
        assertTrue(game.hulk.getY() < ground - 50);
    }

    @Test
    public void enemiesCrossFromTheRightAndShoot() {
        saved("HL_LEVELID", 5);
        GameScene game = startPlaying();
        until(() -> !enemies(game, "heliLL").isEmpty(), 4);
        AnimatedSprite heli = (AnimatedSprite) enemies(game, "heliLL").get(0);
        // An x over 800 means it entered from beyond the camera's right edge.
        assertTrue(heli.getX() > 800);
        until(() -> !enemies(game, "ufoLL").isEmpty(), 1.2);
        until(() -> !enemies(game, "tankLL").isEmpty(), 1.2);
        until(() -> game.rocket != null, 3);
        // The helicopter crosses the screen and leaves both the screen and its list within 3 s.
        until(() -> heli.getParent() == null, 3);
        assertFalse(enemies(game, "heliLL").contains(heli));
        until(() -> game.bullet != null, 5);
    }

    /** Waits for the first tank to come within reach of the hulk, and smashes it. */
    private AnimatedSprite smashTank(GameScene game) {
        until(() -> !enemies(game, "tankLL").isEmpty(), 7);
        AnimatedSprite tank = (AnimatedSprite) enemies(game, "tankLL").get(0);
        // Waits until the tank's left edge is within 30 px of the hulk's right edge before
        // attacking.
        until(() -> tank.getX() < game.hulk.getX() + game.hulk.getWidth() + 30, 7);
        tap(755, 435);
        until(() -> tank.getParent() == null, 1);
        return tank;
    }

    @Test
    public void attackOnTheGroundSmashesATank() {
        GameScene game = startPlaying();
        smashTank(game);
        // One smashed tank counts as one damage towards the target of 10.
        assertEquals("Damage: 1/10", text(game, "targetText"));
    }

    @Test
    public void clapInTheAirDestroysAHelicopter() {
        GameScene game = startPlaying();
        // Jumps so that the hulk is at the top of its jump as a helicopter passes it, and claps
        // while they touch; a missed one is followed by the next.
        until(() -> {
            for (Object each : enemies(game, "heliLL")) {
                AnimatedSprite heli = (AnimatedSprite) each;
                if (!game.isOnGround && game.hulk.collidesWith(heli)) {
                    tap(675, 435);
                } else if (game.isOnGround && heli.getX() - game.hulk.getX() < 450 && heli.getX() > game.hulk.getX()) {
                    tap(400, 100);
                }
            }
            return text(game, "targetText").equals("Damage: 1/10");
        }, 30);
    }

    @Test
    public void hitsTakeHealthAndZeroFailsTheLevel() {
        GameScene game = startPlaying();
        until(() -> game.hulkhealth < 100, 8);
        // One hit costs 5 health. The bar's progress width also reads 95, so the bar is 100 wide
        // and 100 * 95 / 100 = 95.
        assertEquals(95, game.hulkhealth, 0);
        assertEquals(95, game.hulkhb.progress.getWidth(), 0);
        // Health 5 means the next hit brings it to 0.
        game.hulkhealth = 5;
        until(() -> game.isLevelFail, 10);
        assertEquals(0, game.hulkhealth, 0);
        assertNull(game.hulk.getParent());
        // Tile 19 is the fallen frame of the hulk's sheet.
        assertEquals(19, game.hulk.getCurrentTileIndex());
        assertSame(game, game.levelfail.getParent());
        // With spawning stopped, the enemies left all cross off the screen and none follow.
        idle(12);
        assertTrue(enemies(game, "heliLL").isEmpty());
        assertTrue(enemies(game, "tankLL").isEmpty());
        back();
        assertEquals(SceneManager.SceneType.SCENE_MENU, scene().getSceneType());
    }

    @Test
    public void reachingTheTargetCompletesTheLevelAndSavesTheNext() {
        // Target 1 makes the first smashed tank complete the level; damage 7 and miles 100 let the
        // saved totals be checked.
        saved("HL_TARGETID", 1);
        saved("HL_DAMAGEID", 7);
        saved("HL_MILESID", 100);
        GameScene game = startPlaying();
        activity.getGameHelper().beginUserInitiatedSignIn();
        smashTank(game);
        assertTrue(game.isLevelComplete);
        assertSame(game, game.levelcomplete.getParent());
        // Level 1 becomes 2, the target goes from 1 to 3, and damage 7 becomes 8.
        assertEquals(2, saved("HL_LEVELID"));
        assertEquals(3, saved("HL_TARGETID"));
        assertEquals(8, saved("HL_DAMAGEID"));
        assertEquals("Level: 1", GameDriver.<Text>field(game.levelcomplete, "levelText").getText().toString());
        assertEquals("Damage: 1", GameDriver.<Text>field(game.levelcomplete, "damageText").getText().toString());
        // The shown distance is the miles added during this level: the saved total minus the 100
        // written before it started.
        assertEquals("Distance: " + (saved("HL_MILESID") - 100) + " ML", GameDriver.<Text>field(game.levelcomplete, "distanceText").getText().toString());
        // The saved damage total of 8 is the score submitted to the highscore leaderboard.
        assertEquals(Long.valueOf(8), activity.getGameHelper().getApiClient().submittedScores.get(activity.getString(R.string.leaderboard_highscore)));
        back();
        assertEquals(SceneManager.SceneType.SCENE_MENU, scene().getSceneType());
    }

    @Test
    public void pauseFreezesTheLevelAndItsMusicUntilResumed() {
        GameScene game = startPlaying();
        tap(775, 25);
        assertTrue(game.isPaused);
        assertFalse(resources.gameplaymusic.isPlaying());
        int count = game.count;
        idle(10);
        // While paused, the level's counter and spawning stand still for 10 s.
        assertEquals(count, game.count);
        assertTrue(enemies(game, "heliLL").isEmpty());
        assertTrue(enemies(game, "helisToBeAdded").isEmpty());
        tap(400, 230);
        assertFalse(game.isPaused);
        assertTrue(resources.gameplaymusic.isPlaying());
        idle(1);
        assertTrue(game.count > count);
        Music track = resources.gameplaymusic;
        tap(775, 25);
        tap(460, 310);
        assertEquals(SceneManager.SceneType.SCENE_MENU, scene().getSceneType());
        // The menu loads the music anew; the level's track is released, not left behind.
        assertTrue(track.isReleased());
    }

    @Test
    public void goingToTheBackgroundPausesTheLevel() {
        GameScene game = startPlaying();
        // controller.pause runs onPause, which reaches the level through onIncomingCall and opens
        // its pause screen.
        controller.pause();
        assertTrue(game.isPaused);
        assertNotNull(game.getChildScene());
        assertFalse(resources.gameplaymusic.isPlaying());
        // Resuming the activity does not resume the level: the counter stays put until the player
        // taps resume.
        controller.resume();
        int count = game.count;
        idle(1);
        assertEquals(count, game.count);
    }

    @Test
    public void regenerationFromLevelTenFillsThenRestoresHealth() {
        saved("HL_LEVELID", 10);
        // Audio option 0 keeps the level's music off.
        saved("HL_AUDIO", 0);
        GameScene game = startPlaying();
        assertFalse(resources.gameplaymusic.isPlaying());
        game.hulkhealth = 50;
        // A tap at the start does nothing; the button becomes usable between 12 and 13.5 s into
        // the level.
        tap(595, 435);
        assertFalse(game.isHulkRegening);
        idle(12);
        assertFalse(game.isRegenButtonEnabled);
        idle(1.5);
        assertTrue(game.isRegenButtonEnabled);
        game.hulkhealth = 50;
        tap(595, 435);
        assertTrue(game.isHulkRegening);
        // One regeneration fills health from 50 to 100 within 3 s, and the bar follows.
        until(() -> !game.isHulkRegening, 3);
        assertEquals(100, game.hulkhealth, 0);
        assertEquals(100, game.hulkhb.progress.getWidth(), 0);
    }

    @Test
    public void noDamageIsTakenWhileRegenerating() {
        GameScene game = startPlaying();
        // With the flag forced on, a whole tank passes without costing health.
        game.isHulkRegening = true;
        until(() -> !enemies(game, "tankLL").isEmpty(), 7);
        Object tank = enemies(game, "tankLL").get(0);
        until(() -> !enemies(game, "tankLL").contains(tank), 7);
        assertEquals(100, game.hulkhealth, 0);
    }

    @Test
    public void distanceCountsUpAsTheLevelRuns() {
        GameScene game = startPlaying();
        idle(2);
        String first = text(game, "scoreText");
        idle(2);
        assertEquals("Distance " + game.miles + "ML", text(game, "scoreText"));
        // Strips all non-digits from the earlier text so the numbers can be compared.
        assertTrue(game.miles > Integer.parseInt(first.replaceAll("\\D", "")));
    }

    @Test
    public void progressSurvivesARestart() {
        saved("HL_TARGETID", 1);
        GameScene game = startPlaying();
        smashTank(game);
        int miles = saved("HL_MILESID");
        back();
        // On the main menu, this tap turns audio off. The restarted process must show it as option
        // 0 and a music button at alpha 0.2.
        tap(632, 282);
        // Destroying the activity and clearing SaveManager act like the app being killed, so the
        // values below are read back from preferences.
        controller.pause().stop().destroy();
        newProcess();
        MainMenuScene menu = startMenu();
        assertEquals(0.2f, menu.music.getAlpha(), 0);
        SaveManager save = SaveManager.getInstance();
        assertEquals(2, save.getCurrentLevel());
        assertEquals(3, save.getTarget());
        assertEquals(1, save.getDamage());
        assertEquals(miles, save.getMiles());
        assertEquals(0, save.getAudioOption());
    }
}
