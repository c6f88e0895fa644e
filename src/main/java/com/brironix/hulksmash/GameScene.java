/*
 * Runs one level of a side-scrolling game in which a physics-driven hulk runs along a ground strip
 * while helicopters, tanks and UFOs cross from the right. createScene reads saved progress and
 * builds the background, HUD, physics world, ground, level entities and on-screen buttons. It then
 * starts repeating engine timers that spawn enemies into holding lists. A per-frame update handler
 * scans the live enemy lists for overlaps with the hulk, which either count toward the level's
 * damage target or cost health, and then merges in the holding lists. Reaching the target saves
 * the next level's progress and shows the complete window; health at zero shows the fail window.
 * Shared flags for pause, overlays, ground contact and regeneration gate spawning, input and
 * damage across the timers, touch handlers and contact listener.
 */
package com.brironix.hulksmash;

import android.hardware.SensorManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.google.android.gms.games.Games;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.SAXUtils;
import org.andengine.util.color.Color;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.andengine.util.modifier.IModifier;
import org.xml.sax.Attributes;

/**
 * Scene for a single level; it also takes raw screen touches, which start the run and make the
 * hulk jump.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {
    /**
     * Element and attribute names read from the level XML: an "entity" element gives x, y and a
     * type that selects between the hulk and a platform.
     */
    private static final String TAG_ENTITY = "entity";
    private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
    private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
    private static final String TAG_ENTITY_ATTRIBUTE_WIDTH = "width";
    private static final String TAG_ENTITY_ATTRIBUTE_HEIGHT = "height";
    private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
    private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM = "platform";
    private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HULK = "hulk";
    /**
     * Shows "Damage: done/target" in the HUD and is rewritten by addToTarget.
     */
    private Text targetText;
    Sprite levelObject;
    private CameraScene mPauseScene;
    private CameraScene mGuideScene;
    private CameraScene mTargetScene;
    private HUD gameHUD;
    /**
     * Distance shown in the HUD, derived from the hulk's frame count as count/10, and added to the
     * saved total when the level is completed.
     */
    int miles=0;
    private Text scoreText;
    /**
     * Frames the hulk has updated since the scene started; it drives distance, the seconds counter
     * and the one-time intro overlay at frame 20.
     */
    int count = 0;
    int sec=0;
    private int score = 0;
    /**
     * Enemies destroyed so far; the level is complete on the frame this equals target.
     */
    private int targetdone = 0;
    /**
     * The spawn timers read these flags. The timers are registered on the engine rather than the
     * scene, so they keep ticking while the scene ignores updates and rely on these checks to stop
     * spawning.
     */
    Boolean isPaused = false;
    Boolean isGuideOn = false;
    Boolean isTargetSceneOn = false;
    /**
     * Set by platform overlap and by ground contact, and cleared when a contact ends. Attack needs
     * it true, clap needs it false, and every jump after the first needs it true.
     */
    Boolean isOnGround = false;
    /**
     * Allows one rocket per helicopter spawn cycle: the heli timer clears it and the first
     * helicopter to pass the hulk's x sets it.
     */
    Boolean rocketcreated = false;
    TimerHandler heliTimerHandler, tankTimerHandler, ufoTimerHandler;
    /**
     * Live enemy lists scanned each frame, plus holding lists that the spawn methods fill. The
     * update handler merges the holding lists only after its scans, so the live lists change only
     * through their own iterators while they are being walked.
     */
    private LinkedList heliLL, tankLL, ufoLL, tanksToBeAdded, helisToBeAdded, ufosToBeAdded;
    private boolean firstTouch = false;
    private PhysicsWorld physicsWorld;
    Sprite bullet;
    Sprite health, attackicon, clapicon, pauseButton;
    Text targetneed;
    AnimatedSprite regenicon;
    int audioOption;
    Sprite distanceback;
    Sprite damageback;
    Sprite rocket;
    Sprite guidescene;
    Sprite targetscene;
    Sprite _heli;
    Sprite _tank;
    Sprite _ufo;
    /**
     * Each of these is reassigned to a fresh iterator at the start of its scan in the update
     * handler.
     */
    Iterator<AnimatedSprite> helis = heliLL.iterator();
    Iterator<AnimatedSprite> tanks = tankLL.iterator();
    Iterator<AnimatedSprite> ufos = ufoLL.iterator();
    int ufoCount = 1;
    /**
     * Same per-cycle gate as rocketcreated, but for UFO bullets; the UFO timer clears it.
     */
    Boolean bulletcreated = false;
    /**
     * Hulk health on a 0 to 100 scale. Each hit subtracts 5 and regeneration adds 0.5 per hulk
     * frame, so the value always stays on a 0.5 grid. The health bar is given this value directly.
     */
    float hulkhealth = 100;
    Boolean isLevelComplete = false;
    Boolean isLevelFail = false;
    Hulk hulk;
    LevelCompleteWindow levelcomplete;
    LevelFailWindow levelfail;
    /**
     * The regen button responds only after its 13-second icon animation ends. While isHulkRegening
     * is set, damage is skipped and jumping, attack and clap are refused until health is back at
     * 100.
     */
    Boolean isRegenButtonEnabled = false;
    Boolean isHulkRegening = false;
    Body pbody, rbody;
    Healthbar hulkhb;
    /**
     * Number of kills needed for this level, from SaveManager; completing a level stores target+2
     * for the next one.
     */
    private int target;
    /**
     * Totals carried in from earlier levels; the completion path stores these plus this level's
     * miles and target.
     */
    public int savedMiles;
    public int savedDamage;
    private int currLevel;

    @Override
    public void createScene() {

        // Saved progress has to be read first, because the HUD text, enemy speeds and which
        // buttons and timers exist all depend on currLevel and target.
        audioOption = SaveManager.getInstance().getAudioOption();
        savedMiles = SaveManager.getInstance().getMiles();
        savedDamage = SaveManager.getInstance().getDamage();
        currLevel = SaveManager.getInstance().getCurrentLevel();

        // Both result windows are built up front; the hit handlers only call display on them.
        levelfail = new LevelFailWindow(vbom);
        levelcomplete = new LevelCompleteWindow(vbom);

        // The lists must exist before the timers and the update handler start, since both use them
        // from the first frames.
        heliLL = new LinkedList();
        helisToBeAdded = new LinkedList();

        // Audio option 1 starts the looping gameplay music unless it is already playing, option 0
        // stops it, and any other value leaves it as it is.
        if (audioOption == 1) {
            if (!resourcesManager.gameplaymusic.isPlaying()) {
                playMusic();
            }
        } else if (audioOption == 0) {
            resourcesManager.gameplaymusic.stop();
        }

        tankLL = new LinkedList();
        tanksToBeAdded = new LinkedList();

        ufoLL = new LinkedList();
        ufosToBeAdded = new LinkedList();

        target = SaveManager.getInstance().getTarget();

        // Order matters here. createHUD builds gameHUD before createTargetHUD attaches to it, and
        // createPhysics builds the world before createWalls and loadLevel put bodies in it.
        // loadLevel also creates the hulk that the update handler and button handlers use.
        createBackground();
        createHUD();
        createTargetHUD();
        createPhysics();
        createWalls();
        loadLevel(1);
        hulkHealthBar();
        createAttack();
        createClap();
        // The regen button exists from level 10 and UFOs from level 5; helicopters and tanks spawn
        // on every level.
        if (currLevel >= 10) {
            createRegen();
        }

        // setPause builds pauseButton, which the level-end paths later unregister so the game
        // can't be paused over a result window.
        setPause();
        setOnSceneTouchListener(this);

        createHeliSpawnTimeHandler();
        createTankSpawnTimeHandler();
        if(currLevel>=5)
        {
            createUfoSpawnTimeHandler();
        }

        // Per-frame detector, registered on the scene so it stops whenever the scene ignores
        // updates. For each enemy list it removes sprites that have left the screen on the left,
        // resolves overlaps with the hulk, and fires one projectile when an enemy passes the hulk.
        // The holding lists are merged last.
        IUpdateHandler detect = new IUpdateHandler() {

            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {

                //checking for collision with helicopter
                helis = heliLL.iterator();
                while (helis.hasNext()) {
                    _heli = helis.next();
                    // A sprite counts as off screen once its x is at or below minus its width,
                    // which is exactly where its MoveXModifier ends.
                    if (_heli.getX() <= -_heli.getWidth()) {
                        removeAnimatedSprite(_heli, helis);
                    }
                    // Only a clapping hulk destroys a helicopter; an overlap without a clap does
                    // nothing here, so the helicopter's only way to do damage is its rocket.
                    if (hulk.collidesWith(_heli)) {
                        if (hulk.isClapping) {

                            resourcesManager.heliexplo.play();
                            addToTarget(1);

                            try {
                                // The explosion is attached to the helicopter's parent, the scene,
                                // so it outlives the helicopter removed just after; any exception
                                // while building it is swallowed and the kill still counts.
                                createHeliExplosion(_heli.getX(), _heli.getY(), _heli.getParent());
                            }catch(Exception e){

                            }

                            removeAnimatedSprite(_heli, helis);
                            // Each kill adds exactly 1, so this equality is true on the single
                            // frame that reaches target; later kills move targetdone past it.
                            if (targetdone == target) {

                                try {
                                    // Leaderboard submission is posted to the Android UI thread
                                    // and sends targetdone plus savedDamage, only when the player
                                    // is signed in to Google Play Games.
                                    resourcesManager.activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resourcesManager.activity.getGameHelper().isSignedIn()) {
                                                Games.Leaderboards.submitScore(resourcesManager.activity.getGameHelper().getApiClient(),
                                                        activity.getString(R.string.leaderboard_highscore), (targetdone+savedDamage));
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                //display level complete window
                                unregisterTouchArea(pauseButton);
                                // From here on, health changes in the hit handlers are skipped and
                                // the back key returns to the menu.
                                isLevelComplete = true;
                                levelcomplete.display(GameScene.this, camera,currLevel,targetdone,miles);
                                // Worked example: level 3 with target 7, 40 miles this run and
                                // saved totals of 100 miles and 30 damage stores level 4, target
                                // 9, 140 miles and 37 damage.
                                SaveManager.getInstance().setNextLevel(currLevel+1);
                                SaveManager.getInstance().setNextTarget(target+2);
                                SaveManager.getInstance().setNextMiles(savedMiles+miles);
                                SaveManager.getInstance().setNextDamage(savedDamage+target);
                                // Stopping the three spawn timers ends new arrivals; enemies
                                // already on screen keep moving and are still scanned.
                                engine.unregisterUpdateHandler(heliTimerHandler);
                                engine.unregisterUpdateHandler(tankTimerHandler);
                                engine.unregisterUpdateHandler(ufoTimerHandler);

                            }

                        }
                    }
                    // Fires a rocket from the first helicopter that reaches or passes the hulk's x
                    // since the last helicopter spawn.
                    if (_heli.getX() <= hulk.getX()) {
                        if (!rocketcreated) {
                            createRocket(_heli.getX(), _heli.getY());
                            rocketcreated = true;
                        }
                    }

                }//checking for collision with ufo
                // UFO handling mirrors the helicopter path: a clap destroys one, and one bullet is
                // allowed per spawn cycle.
                ufos = ufoLL.iterator();
                while (ufos.hasNext()) {
                    _ufo = ufos.next();
                    if (_ufo.getX() <= -_ufo.getWidth()) {
                        removeAnimatedSprite(_ufo, ufos);
                    }
                    if (hulk.collidesWith(_ufo)) {
                        if (hulk.isClapping) {

                            resourcesManager.heliexplo.play();
                            addToTarget(1);
                            try {
                                createHeliExplosion(_ufo.getX(), _ufo.getY(), _ufo.getParent());
                            }catch(Exception e){

                            }
                            removeAnimatedSprite(_ufo, ufos);
                            if (targetdone == target) {
                                try {
                                    resourcesManager.activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resourcesManager.activity.getGameHelper().isSignedIn()) {
                                                Games.Leaderboards.submitScore(resourcesManager.activity.getGameHelper().getApiClient(),
                                                        activity.getString(R.string.leaderboard_highscore), (targetdone+savedDamage));
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //display level complete window
                                unregisterTouchArea(pauseButton);
                                isLevelComplete = true;
                                levelcomplete.display(GameScene.this, camera,currLevel,targetdone,miles);
                                SaveManager.getInstance().setNextLevel(currLevel+1);
                                SaveManager.getInstance().setNextTarget(target+2);
                                SaveManager.getInstance().setNextMiles(savedMiles+miles);
                                SaveManager.getInstance().setNextDamage(savedDamage+target);
                                engine.unregisterUpdateHandler(heliTimerHandler);
                                engine.unregisterUpdateHandler(tankTimerHandler);
                                engine.unregisterUpdateHandler(ufoTimerHandler);

                            }

                        }
                    }

                    if (_ufo.getX() <= hulk.getX()) {
                        if (!bulletcreated) {
                            // The bullet starts 75 to the right of and 20 below the UFO's top-left
                            // corner.
                            createBullet((_ufo.getX() + 75), (_ufo.getY() + 20));
                            bulletcreated = true;
                        }
                    }
                }//checking for collision with tank


                tanks = tankLL.iterator();
                while (tanks.hasNext()) {
                    _tank = tanks.next();
                    if (_tank.getX() <= -_tank.getWidth()) {
                        removeAnimatedSprite(_tank, tanks);
                    }
                    // Tanks are the ground threat. An attacking hulk destroys them and scores;
                    // otherwise the tank explodes against the hulk, is removed and costs 5 health.
                    if (hulk.collidesWith(_tank)) {

                        if (hulk.isAttacking) {

                            resourcesManager.tankcrashsound.play();
                            addToTarget(1);
                            try {
                                createTankAttackExplosion(_tank.getX(), _tank.getY(), _tank.getParent());
                            }catch(Exception e){

                            }
                            removeAnimatedSprite(_tank, tanks);
                            if (targetdone == target) {
                                try {
                                    resourcesManager.activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resourcesManager.activity.getGameHelper().isSignedIn()) {
                                                Games.Leaderboards.submitScore(resourcesManager.activity.getGameHelper().getApiClient(),
                                                        activity.getString(R.string.leaderboard_highscore), (targetdone+savedDamage));
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                //display level complete window
                                unregisterTouchArea(pauseButton);
                                isLevelComplete = true;
                                levelcomplete.display(GameScene.this, camera,currLevel,targetdone,miles);
                                SaveManager.getInstance().setNextLevel(currLevel+1);
                                SaveManager.getInstance().setNextTarget(target+2);
                                SaveManager.getInstance().setNextMiles(savedMiles+miles);
                                SaveManager.getInstance().setNextDamage(savedDamage+target);
                                engine.unregisterUpdateHandler(heliTimerHandler);
                                engine.unregisterUpdateHandler(tankTimerHandler);
                                engine.unregisterUpdateHandler(ufoTimerHandler);

                            }


                        } else {

                            try {
                                // Blood bursts near the hulk's body, 50 right and 75 down from its
                                // corner.
                                createBloodExplosion(hulk.getX() + 50, hulk.getY() + 75, hulk.getParent());
                            } catch (Exception e) {

                            }
                            resourcesManager.hulkwoundedsound.play();
                            // After completion or during regeneration health stays the same, but
                            // the blood, sound, explosion and tank removal still happen.
                            if (!isLevelComplete && !isHulkRegening) {
                                hulkhealth = hulkhealth - 5;
                            }
                            try {
                                createTankExplosion(_tank.getX(), _tank.getY(), _tank.getParent());
                            } catch (Exception e) {

                            }
                            removeAnimatedSprite(_tank, tanks);
                            hulkhb.setProgress(hulkhealth);

                            // The fail branch runs only when health equals exactly 0. It removes
                            // the hulk's body and sprite, shows the fail window and stops
                            // spawning, then sets tile 19 on the detached hulk sprite.
                            if (hulkhealth == 0) {

                                removeObject(hulk);
                                unregisterTouchArea(pauseButton);
                                isLevelFail = true;
                                levelfail.display(1, GameScene.this, camera);
                                engine.unregisterUpdateHandler(heliTimerHandler);
                                engine.unregisterUpdateHandler(tankTimerHandler);
                                engine.unregisterUpdateHandler(ufoTimerHandler);
                                hulk.setCurrentTileIndex(19);

                            }
                        }
                    }


                }

                // Enemies the timers spawned since the previous frame join the live lists here and
                // are first scanned on the next frame.
                heliLL.addAll(helisToBeAdded);
                helisToBeAdded.clear();
                tankLL.addAll(tanksToBeAdded);
                tanksToBeAdded.clear();
                ufoLL.addAll(ufosToBeAdded);
                ufosToBeAdded.clear();

            }
        };
        registerUpdateHandler(detect);

    }

    /**
     * play, resume and setLooping together start or continue the gameplay track and keep it
     * looping.
     */
    public void playMusic() {
        resourcesManager.gameplaymusic.play();
        resourcesManager.gameplaymusic.resume();
        resourcesManager.gameplaymusic.setLooping(true);
    }

    /**
     * Unregisters the sprite's physics connector before destroying its body, so the body no longer
     * drives the sprite, then detaches the sprite. It expects a connector to be registered for the
     * sprite in this physics world.
     */
    private void removeObject(Sprite obj) {
        final PhysicsConnector physicsConnector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(obj);
        physicsWorld.unregisterPhysicsConnector(physicsConnector);
        physicsWorld.destroyBody(physicsConnector.getBody());
        unregisterTouchArea(obj);
        detachChild(obj);
    }

    public void hulkHealthBar() {
        // The health icon sits at y 430, the same height as the ground strip; the bar is built
        // around it and starts full and green.
        health = new Sprite(0, 430, resourcesManager.healthicon_region, vbom);
        hulkhb = new Healthbar(health, 50, 25, 100, 5);
        hulkhb.setBackColor(0f, 0f, 0f, 0f);
        hulkhb.setFrameColor(0.0f, 0.0f, 0.0f, 0.2f);
        hulkhb.setProgressColor(0f, 1f, 0f, 1.0f);
        hulkhb.setProgress(100f);

        attachChild(health);
    }

    /**
     * Spawns a helicopter at x 900 and a random y: rand.nextInt(150)+50 gives 50 to 199.
     */
    public void addHeli() {
        Random rand = new Random();
        int x = 900;
        int minY = 50;
        int maxY = 200;
        int rangeY = maxY - minY;
        int y = rand.nextInt(rangeY) + minY;
        // Each helicopter gets its own deep copy of the tiled region, so its animation frame does
        // not follow the other helicopters.
        AnimatedSprite heli = new AnimatedSprite(x, y, resourcesManager.heli_region.deepCopy(), vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is switched on before each enemy is drawn to soften colour banding.
                pGLState.enableDither();
            }
        };
        attachChild(heli);

        // Culling skips drawing while the sprite is outside the camera, as it is at spawn x 900.
        heli.setCullingEnabled(true);

        heli.animate(2);

        int minDuration = 0;
        int maxDuration = 0;

        // Crossing time in whole seconds is nextInt(max-min)+min, which gives min up to max-1.
        // Levels 1 to 9 give 2 or 3 seconds, level 60 and up always gives 1, so helicopters speed
        // up with the level.
        if (currLevel >= 1 && currLevel < 10) {
            minDuration = 2;
            maxDuration = 4;
        }

        if (currLevel >= 10 && currLevel < 30) {
            minDuration = 1;
            maxDuration = 4;
        }

        if (currLevel >= 30 && currLevel < 60) {
            minDuration = 1;
            maxDuration = 3;
        }

        if (currLevel >= 60) {
            minDuration = 1;
            maxDuration = 2;
        }

        int rangeDuration = maxDuration - minDuration;
        int actualDuration = rand.nextInt(rangeDuration) + minDuration;
        // Moves from x 900 to minus the sprite's width, where the detector removes it.
        MoveXModifier mod = new MoveXModifier(actualDuration, heli.getX(), -heli.getWidth());
        heli.registerEntityModifier(mod.deepCopy());

        // The helicopter goes into the holding list rather than heliLL, so the live list only
        // grows between scans.
        helisToBeAdded.add(heli);
    }

    /**
     * Every 4 seconds, unless paused or an overlay is up, plays the helicopter sound, spawns one
     * helicopter and re-arms the rocket gate. Because it is registered on the engine, the
     * completion, failure and dispose paths each unregister it.
     */
    private void createHeliSpawnTimeHandler() {
        float mEffectSpawnDelay = 4f;
        heliTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                if (!isPaused && !isGuideOn && !isTargetSceneOn) {
                    resourcesManager.helisound.play();
                    addHeli();
                    rocketcreated = false;
                }

            }
        });

        engine.registerUpdateHandler(heliTimerHandler);
    }

    /**
     * Tanks always spawn at x 900, y 360 on the ground line, and rand only sets their speed.
     * Levels 1 to 19 give 3 to 6 seconds per crossing; level 80 and up gives 2 or 3.
     */
    public void addTank() {
        Random rand = new Random();
        int x = 900;
        int y = 360;
        AnimatedSprite tank = new AnimatedSprite(x, y, resourcesManager.tank_region.deepCopy(), vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        attachChild(tank);

        tank.setCullingEnabled(true);

        tank.animate(2);

        int minDuration = 0;
        int maxDuration = 0;

        if (currLevel >= 1 && currLevel < 20) {
            minDuration = 3;
            maxDuration = 7;
        }

        if (currLevel >= 20 && currLevel < 50) {
            minDuration = 2;
            maxDuration = 7;
        }

        if (currLevel >= 50 && currLevel < 80) {
            minDuration = 2;
            maxDuration = 6;
        }

        if (currLevel >= 80) {
            minDuration = 2;
            maxDuration = 4;
        }

        int rangeDuration = maxDuration - minDuration;
        int actualDuration = rand.nextInt(rangeDuration) + minDuration;
        MoveXModifier mod = new MoveXModifier(actualDuration, tank.getX(), -tank.getWidth());
        tank.registerEntityModifier(mod.deepCopy());

        tanksToBeAdded.add(tank);
    }

    /**
     * Every 6 seconds a tank spawns, under the same pause and overlay checks as helicopters.
     */
    private void createTankSpawnTimeHandler() {
        float mEffectSpawnDelay = 6f;
        tankTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                if (!isPaused && !isGuideOn && !isTargetSceneOn) {
                    addTank();
                }

            }
        });

        engine.registerUpdateHandler(tankTimerHandler);
    }

    /**
     * Same spawn pattern as helicopters, drawn at 0.8 scale. The speed ranges start at level 5,
     * the level from which createScene creates the UFO timer; levels 5 to 14 give 4 to 7 seconds.
     */
    public void addUfo() {
        Random rand = new Random();
        int x = 900;
        int minY = 50;
        int maxY = 200;
        int rangeY = maxY - minY;
        int y = rand.nextInt(rangeY) + minY;
        AnimatedSprite ufo = new AnimatedSprite(x, y, resourcesManager.ufo_region.deepCopy(), vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        attachChild(ufo);

        ufo.setCullingEnabled(true);

        ufo.animate(2);

        int minDuration = 0;
        int maxDuration = 0;

        if (currLevel >= 5 && currLevel < 15) {
            minDuration = 4;
            maxDuration = 8;
        }

        if (currLevel >= 15 && currLevel < 40) {
            minDuration = 3;
            maxDuration = 8;
        }

        if (currLevel >= 40 && currLevel < 100) {
            minDuration = 2;
            maxDuration = 7;
        }

        if (currLevel >= 100) {
            minDuration = 2;
            maxDuration = 4;
        }

        int rangeDuration = maxDuration - minDuration;
        int actualDuration = rand.nextInt(rangeDuration) + minDuration;

        // Both listener callbacks are empty; removal is left to the detector's off-screen check.
        IEntityModifier.IEntityModifierListener moveXListener = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

            }
        };
        MoveXModifier mod = new MoveXModifier(actualDuration, ufo.getX(), -ufo.getWidth(), moveXListener);
        ufo.registerEntityModifier(mod.deepCopy());
        ufo.setScale(0.8f);
        ufosToBeAdded.add(ufo);
    }

    /**
     * Every 5 seconds, only from level 5, plays the UFO sound, spawns a UFO and re-arms the bullet
     * gate.
     */
    private void createUfoSpawnTimeHandler() {
        float mEffectSpawnDelay = 5f;
        ufoTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                if (!isPaused && !isGuideOn && !isTargetSceneOn) {
                    resourcesManager.ufosound.play();
                    addUfo();
                    bulletcreated = false;
                }

            }
        });

        engine.registerUpdateHandler(ufoTimerHandler);
    }

    /**
     * The iterator drops the sprite from its list at once, while the detach is posted to the
     * update thread so the scene's children don't change mid-pass. The iterator passed in must be
     * the one whose last next() returned _sprite.
     */
    public void removeAnimatedSprite(Sprite _sprite, Iterator it) {
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                detachChild(_sprite);

            }
        });
        it.remove();
    }

    /**
     * Posted detach for sprites that aren't kept in a list, such as bullets and rockets.
     */
    public void removeSprite(Sprite _sprite) {
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                detachChild(_sprite);
            }
        });
    }

    /**
     * The back key only leaves the game once a result window is up; during play nothing here
     * reacts to it.
     */
    @Override
    public void onBackKeyPressed() {
        if (isLevelComplete) {
            resourcesManager.gameplaymusic.stop();
            disposeScene();
            SceneManager.getInstance().menuSceneCallBack();
        }
        if (isLevelFail) {
            resourcesManager.gameplaymusic.stop();
            disposeScene();
            SceneManager.getInstance().menuSceneCallBack();
        }


    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    /**
     * Clears the HUD from the camera and unregisters the engine-level spawn timers, which would
     * otherwise keep firing into the discarded scene.
     */
    @Override
    public void disposeScene() {
        //whatever need to be removed
        camera.setHUD(null);
        engine.unregisterUpdateHandler(heliTimerHandler);
        engine.unregisterUpdateHandler(tankTimerHandler);
        engine.unregisterUpdateHandler(ufoTimerHandler);

    }

    private void createBackground() {
        // Black background that auto-scrolls at 10 units per second. Each layer's factor
        // multiplies that rate: the front layer at -8 moves fastest, then mountains at -5 and the
        // middle at -2, and the back layer at 0 stays still.
        final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 10);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 480 - resourcesManager.mParallaxLayerBack.getHeight(), resourcesManager.mParallaxLayerBack, vbom)));
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-2.0f, new Sprite(0, 80, resourcesManager.mParallaxLayerMid, vbom)));
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, new Sprite(0, 220, resourcesManager.mParallaxLayerMountain, vbom)));
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-8.0f, new Sprite(0, 480 - resourcesManager.mParallaxLayerFront.getHeight(), resourcesManager.mParallaxLayerFront, vbom)));
        setBackground(autoParallaxBackground);
    }

    /**
     * The ground is an invisible static box 800 wide and 15 tall at y 430, with zero density,
     * elasticity and friction. Its body is tagged "ground", the tag the contact listener checks.
     */
    private void createWalls() {
        final FixtureDef WALL_FIX = PhysicsFactory.createFixtureDef(0, 0, 0);

        final Rectangle ground = new Rectangle(0, 430, 800, 15, engine.getVertexBufferObjectManager()) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);

            }
        };
        ground.setColor(new Color(Color.TRANSPARENT));
        PhysicsFactory.createBoxBody(physicsWorld, ground, BodyDef.BodyType.StaticBody, WALL_FIX).setUserData("ground");
        attachChild(ground);
        ground.setCullingEnabled(true);
        ground.setUserData("ground");
    }

    /**
     * Shot fired by a UFO at the hulk. Each frame it checks for overlap with the hulk; a hit
     * bleeds, explodes and costs 5 health, with the same fail handling as a tank hit.
     */
    public void createBullet(float x, float y) {
        bullet = new Sprite(x, y, resourcesManager.bulletTextureRegion, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (hulk.collidesWith(this)) {
                    try {
                        createBloodExplosion(hulk.getX() + 25, hulk.getY() + 25, hulk.getParent());
                    } catch (Exception e) {

                    }

                    resourcesManager.hulkwoundedsound.play();
                    if (!isLevelComplete && !isHulkRegening) {
                        hulkhealth = hulkhealth - 5;
                    }
                    // Stops further updates so the same bullet can't hit again before its posted
                    // detach runs.
                    setIgnoreUpdate(true);
                    removeSprite(this);
                    try {
                        createExplosion(hulk.getX() + 25, hulk.getY() + 25, hulk.getParent());
                    } catch (Exception e) {

                    }
                    hulkhb.setProgress(hulkhealth);

                    if (hulkhealth == 0) {

                        removeObject(hulk);
                        unregisterTouchArea(pauseButton);
                        isLevelFail = true;
                        levelfail.display(1, GameScene.this, camera);
                        engine.unregisterUpdateHandler(heliTimerHandler);
                        engine.unregisterUpdateHandler(tankTimerHandler);
                        engine.unregisterUpdateHandler(ufoTimerHandler);
                        hulk.setCurrentTileIndex(19);

                    }
                } else if (getEntityModifierCount() == 0) {
                    // Finished modifiers unregister themselves, so a count of zero means both
                    // moves ended without a hit.
                    removeSprite(this);
                }
            }
        };
        // Both moves take 1 second. The target is y 300 and the hulk's x plus 50 as it was at
        // launch, so a moving hulk can avoid it; a bullet that ends its move without a hit is
        // removed.
        bullet.registerEntityModifier(new MoveYModifier(1f, y, 300));
        bullet.registerEntityModifier(new MoveXModifier(1f, x, (hulk.getX()+50)));
        bullet.setUserData("bullet");
        bullet.setCullingEnabled(true);
        bullet.setScale(0.9f);
        attachChild(bullet);

    }

    /**
     * Rocket fired from a helicopter. It uses the same one-second flight and hit handling as the
     * bullet, but starts at the helicopter's own position and is drawn at 0.7 scale.
     */
    public void createRocket(float x, float y) {

        rocket = new Sprite(x, y, resourcesManager.rocket_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (hulk.collidesWith(this)) {

                    try {
                        createBloodExplosion(hulk.getX() + 25, hulk.getY() + 25, hulk.getParent());
                    } catch (Exception e) {

                    }
                    resourcesManager.hulkwoundedsound.play();
                    if (!isLevelComplete && !isHulkRegening) {
                        hulkhealth = hulkhealth - 5;
                    }
                    setIgnoreUpdate(true);
                    removeSprite(this);

                    try {
                        createExplosion(hulk.getX() + 25, hulk.getY() + 25, hulk.getParent());
                    } catch (Exception e) {

                    }
                    hulkhb.setProgress(hulkhealth);

                    if (hulkhealth == 0) {
                        removeObject(hulk);
                        unregisterTouchArea(pauseButton);
                        isLevelFail = true;
                        levelfail.display(1, GameScene.this, camera);
                        engine.unregisterUpdateHandler(heliTimerHandler);
                        engine.unregisterUpdateHandler(tankTimerHandler);
                        engine.unregisterUpdateHandler(ufoTimerHandler);
                        hulk.setCurrentTileIndex(19);

                    }
                } else if (getEntityModifierCount() == 0) {
                    removeSprite(this);
                }
            }
        };
        rocket.registerEntityModifier(new MoveYModifier(1f, y, 300));
        rocket.registerEntityModifier(new MoveXModifier(1f, x, (hulk.getX()+50)));
        rocket.setUserData("rocket");
        rocket.setCullingEnabled(true);
        rocket.setScale(0.7f);
        attachChild(rocket);

    }
    /**
     * Short fire burst: a point emitter spawns up to 2 sprites at (posX, posY) with a random
     * velocity of -50 to 50 on each axis. They fade over the first 1.2 seconds (0.6 of 2) while
     * growing from 1 to 2.5 times. After 2 seconds a one-shot timer on the target detaches the
     * system and unregisters itself.
     */
    private void createExplosion(float posX, float posY, final IEntity target) {
        final int mNumPart = 2;
        final int mTimePart = 2;

        final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);

        final IEntityFactory recFact = new IEntityFactory() {
            @Override
            public IEntity create(float pX, float pY) {
                final Sprite fire = new Sprite(posX, posY, resourcesManager.heliexplo_region, vbom) {
                    @Override
                    protected void preDraw(GLState pGLState, Camera pCamera) {
                        super.preDraw(pGLState, pCamera);
                        pGLState.enableDither();
                    }
                };
                return fire;
            }
        };

        // At 500 particles per second the cap of mNumPart is reached almost at once, so each
        // effect is one short burst.
        final ParticleSystem particleSystem = new ParticleSystem(recFact, particleEmitter, 500, 500, mNumPart);

        particleSystem.addParticleInitializer(new VelocityParticleInitializer(-50, 50, -50, 50));
        particleSystem.addParticleModifier(new AlphaParticleModifier(0, 0.6f * mTimePart, 1, 0));

        particleSystem.addParticleModifier(new ScaleParticleModifier(0, mTimePart, 1, 2.5f));

        // The system is attached to the given parent, normally the scene, so the effect stays
        // after the enemy sprite is removed.
        target.attachChild(particleSystem);

        target.registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.detachSelf();
                target.sortChildren();
                target.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }


/**
 * A single crack sprite that fades over 0.6 seconds and is detached after 1 second.
 */
private void createLandCrack(float posX, float posY, final IEntity target) {
    final int mNumPart = 1;
    final float mTimePart = 1f;

    final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);

    final IEntityFactory recFact = new IEntityFactory() {
        @Override
        public IEntity create(float pX, float pY) {
            final Sprite crack = new Sprite(posX, posY, resourcesManager.landcrackTextureRegion, vbom) {
                @Override
                protected void preDraw(GLState pGLState, Camera pCamera) {
                    super.preDraw(pGLState, pCamera);
                    pGLState.enableDither();
                }
            };
            return crack;
        }
    };

    final ParticleSystem particleSystem = new ParticleSystem(recFact, particleEmitter, 500, 500, mNumPart);

    particleSystem.addParticleInitializer(new VelocityParticleInitializer(-50, 50, -50, 50));
    particleSystem.addParticleModifier(new AlphaParticleModifier(0, 0.6f * mTimePart, 1, 0));

    target.attachChild(particleSystem);

    target.registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {
        @Override
        public void onTimePassed(final TimerHandler pTimerHandler) {
            particleSystem.detachSelf();
            target.sortChildren();
            target.unregisterUpdateHandler(pTimerHandler);
        }
    }));
}

    /**
     * Kill effect for helicopters and UFOs: 4 particles that fade over 1.2 seconds, spin a full
     * turn and grow to 5.5 times over 2 seconds.
     */
    private void createHeliExplosion(float posX, float posY, final IEntity target) {
        final int mNumPart = 4;
        final int mTimePart = 2;

        final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);

        final IEntityFactory recFact = new IEntityFactory() {
            @Override
            public IEntity create(float pX, float pY) {
                final Sprite fire = new Sprite(posX, posY, resourcesManager.heliattackexplo_region, vbom) {
                    @Override
                    protected void preDraw(GLState pGLState, Camera pCamera) {
                        super.preDraw(pGLState, pCamera);
                        pGLState.enableDither();
                    }
                };
                return fire;
            }
        };

        final ParticleSystem particleSystem = new ParticleSystem(recFact, particleEmitter, 500, 500, mNumPart);

        particleSystem.addParticleInitializer(new VelocityParticleInitializer(-50, 50, -50, 50));
        particleSystem.addParticleModifier(new AlphaParticleModifier(0, 0.6f * mTimePart, 1, 0));
        particleSystem.addParticleModifier(new RotationParticleModifier(0, mTimePart, 0, 360));

        particleSystem.addParticleModifier(new ScaleParticleModifier(0, mTimePart, 1, 5.5f));

        target.attachChild(particleSystem);

        target.registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.detachSelf();
                target.sortChildren();
                target.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }

    /**
     * Blood on the hulk: 10 particles that fade and spin but keep their size.
     */
    private void createBloodExplosion(float posX, float posY, final IEntity target) {
        final int mNumPart = 10;
        final int mTimePart = 2;

        final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);

        final IEntityFactory recFact = new IEntityFactory() {
            @Override
            public IEntity create(float pX, float pY) {
                final Sprite blood = new Sprite(posX, posY, resourcesManager.blood_region, vbom) {
                    @Override
                    protected void preDraw(GLState pGLState, Camera pCamera) {
                        super.preDraw(pGLState, pCamera);
                        pGLState.enableDither();
                    }
                };
                return blood;
            }
        };

        final ParticleSystem particleSystem = new ParticleSystem(recFact, particleEmitter, 500, 500, mNumPart);

        particleSystem.addParticleInitializer(new VelocityParticleInitializer(-50, 50, -50, 50));
        particleSystem.addParticleModifier(new AlphaParticleModifier(0, 0.6f * mTimePart, 1, 0));
        particleSystem.addParticleModifier(new RotationParticleModifier(0, mTimePart, 0, 360));

        target.attachChild(particleSystem);

        target.registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.detachSelf();
                target.sortChildren();
                target.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }

    /**
     * Burst when a tank hits a hulk that isn't attacking: 2 fire particles that only fade, using
     * the helicopter explosion image.
     */
    private void createTankExplosion(float posX, float posY, final IEntity tanker) {
        final int mNumPart = 2;
        final int mTimePart = 2;

        final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);

        final IEntityFactory recFact = new IEntityFactory() {
            @Override
            public IEntity create(float pX, float pY) {
                final Sprite tankfire = new Sprite(posX, posY, resourcesManager.heliexplo_region, vbom) {
                    @Override
                    protected void preDraw(GLState pGLState, Camera pCamera) {
                        super.preDraw(pGLState, pCamera);
                        pGLState.enableDither();
                    }
                };
                return tankfire;
            }
        };

        final ParticleSystem particleSystem = new ParticleSystem(recFact, particleEmitter, 500, 500, mNumPart);

        particleSystem.addParticleInitializer(new VelocityParticleInitializer(-50, 50, -50, 50));
        particleSystem.addParticleModifier(new AlphaParticleModifier(0, 0.6f * mTimePart, 1, 0));

        tanker.attachChild(particleSystem);

        tanker.registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.detachSelf();
                tanker.sortChildren();
                tanker.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }

    /**
     * Tank kill effect: 4 particles that spin and grow from half size to 3.5 times.
     */
    private void createTankAttackExplosion(float posX, float posY, final IEntity tanker) {
        final int mNumPart = 4;
        final int mTimePart = 2;

        final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);

        final IEntityFactory recFact = new IEntityFactory() {
            @Override
            public IEntity create(float pX, float pY) {
                final Sprite tankfire = new Sprite(posX, posY, resourcesManager.tankexplo_region, vbom) {
                    @Override
                    protected void preDraw(GLState pGLState, Camera pCamera) {
                        super.preDraw(pGLState, pCamera);
                        pGLState.enableDither();
                    }
                };
                return tankfire;
            }
        };

        final ParticleSystem particleSystem = new ParticleSystem(recFact, particleEmitter, 500, 500, mNumPart);

        particleSystem.addParticleInitializer(new VelocityParticleInitializer(-50, 50, -50, 50));
        particleSystem.addParticleModifier(new AlphaParticleModifier(0, 0.6f * mTimePart, 1, 0));
        particleSystem.addParticleModifier(new RotationParticleModifier(0, mTimePart, 0, 360));

        particleSystem.addParticleModifier(new ScaleParticleModifier(0, mTimePart, 0.5f, 3.5f));

        tanker.attachChild(particleSystem);

        tanker.registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.detachSelf();
                tanker.sortChildren();
                tanker.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }

    /**
     * The HUD is set on the camera, so the distance panel stays fixed on screen while the scene
     * scrolls.
     */
    private void createHUD() {
        gameHUD = new HUD();
        distanceback = new Sprite(0, 0, resourcesManager.damageback_region, vbom);
        // text for score
        scoreText = new Text(3, 15, resourcesManager.scorefont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        // The Text was built from a 17-character string, which sets its capacity; "Distance " plus
        // digits plus "ML" fits up to 6 digits of miles.
        scoreText.setText(("Distance: " + 0));
        distanceback.attachChild(scoreText);
        gameHUD.attachChild(distanceback);
        camera.setHUD(gameHUD);

    }

    private void createTargetHUD() {
        damageback = new Sprite(200, 0, resourcesManager.damageback_region, vbom);
        // text for damage
        targetText = new Text(3, 15, resourcesManager.scorefont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        // For a target of 7 this reads "Damage: 0/7".
        targetText.setText("Damage: " + 0 + "/" + target + "");
        damageback.attachChild(targetText);
        gameHUD.attachChild(damageback);

    }

    /**
     * Adds to score and shows it under the Distance label.
     */
    private void addToScore(int amount) {
        score += amount;
        scoreText.setText("Distance: " + score);

    }

    /**
     * Adds kills and rewrites the damage text, e.g. "Damage: 3/7".
     */
    private void addToTarget(int amount) {
        targetdone += amount;
        targetText.setText("Damage: " + targetdone + "/" + target + "");
    }

    /**
     * Fixed 60 steps per second with Earth gravity on positive y, which points down the screen.
     * The world is registered on the scene, so physics freezes whenever the scene ignores updates.
     */
    private void createPhysics() {
        //gravity
        physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, SensorManager.GRAVITY_EARTH), false);

        physicsWorld.setContactListener(contactListener());
        registerUpdateHandler(physicsWorld);
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // The first touch anywhere starts the run and jumps even in mid-air. Later touches jump
        // only while grounded and not regenerating; returning false leaves the event unconsumed.
        if (pSceneTouchEvent.isActionDown()) {
            if (!firstTouch) {
                hulk.setRunning();
                hulk.jump();
                firstTouch = true;
            } else {
                if (isOnGround && !isHulkRegening) {
                    hulk.jump();

                }
            }

        }
        return false;


    }

    /**
     * Attack button at (720, 400). A press grows the icon to 1.2 over 0.2 seconds and starts the
     * attack only when the hulk is grounded, not already attacking and not regenerating; a release
     * shrinks the icon back.
     */
    public void createAttack() {
        //creating sprite

        attackicon = new Sprite(720, 400, resourcesManager.attackicon_region, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    registerEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.2f));
                    if (isOnGround && !hulk.isAttacking && !isHulkRegening) {
                        hulk.attackAnim();
                    }
                } else if (pSceneTouchEvent.isActionUp()) {

                    registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1.0f));
                }
                // Returning true consumes the touch, so the press doesn't also reach
                // onSceneTouchEvent and make the hulk jump.
                return true;

            }
        };
        attachChild(attackicon);
        registerTouchArea(attackicon);

    }

    /**
     * Clap button at (640, 400); it starts a clap only in the air, the only move that destroys
     * helicopters and UFOs.
     */
    public void createClap() {
        //creating sprite

        clapicon = new Sprite(640, 400, resourcesManager.clapicon_region, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    registerEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.2f));
                    if (!isOnGround && !hulk.isClapping && !isHulkRegening) {
                        hulk.clapAnim();
                    }
                } else if (pSceneTouchEvent.isActionUp()) {

                    registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1.0f));

                }
                return true;

            }
        };
        attachChild(clapicon);
        registerTouchArea(clapicon);

    }

    /**
     * Regen button at (560, 400), built only from level 10. regenAnim disables it at creation. A
     * release while enabled plays the sound, restarts the cooldown and starts regeneration, which
     * the hulk's update ends at health 100.
     */
    public void createRegen() {
        //creating sprite

        regenicon = new AnimatedSprite(560, 400, resourcesManager.regenicon_region, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    if (isRegenButtonEnabled) {
                        registerEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.2f));
                    }
                } else if (pSceneTouchEvent.isActionUp()) {
                    if (isRegenButtonEnabled) {
                        resourcesManager.regensound.play();
                        registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1.0f));
                        regenAnim();
                        hulk.regenAnim();
                        isHulkRegening = true;
                    }
                }
                return true;

            }
        };
        regenAnim();

        attachChild(regenicon);
        registerTouchArea(regenicon);

    }

    public void regenAnim() {
        // Animate sprite once
        long[] PLAYER_ANIMATE = new long[]{1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000};
        // Plays frames 0 to 12 once at 1000 ms each, so the button is off for 13 seconds after
        // creation and after each use. The listener clears isRegenButtonEnabled when the animation
        // starts and sets it when it finishes.
        regenicon.animate(PLAYER_ANIMATE, 0, 12, false, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
                isRegenButtonEnabled = false;
            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                isRegenButtonEnabled = true;
            }
        });

    }

    /**
     * Loads a level file from the asset folder level/. createScene always passes 1, so level/1.lvl
     * is used at every level and difficulty comes from currLevel. An IOException is only printed.
     */
    public void loadLevel(int levelID) {
        final LevelLoader levelLoader = new LevelLoader();
        levelLoader.setAssetBasePath("level/");

        // Platform fixture: density 0, elasticity 0.01, friction 0.5.
        final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.01f, 0.5f);

        // Root element: its width and height become the camera bounds, and returning the scene
        // lets it serve as the root of the loaded entities.
        levelLoader.registerEntityLoader("level", new IEntityLoader() {
            @Override
            public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
                final int width = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_WIDTH);
                final int height = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_HEIGHT);

                camera.setBounds(0, 0, width, height);

                return GameScene.this;
            }
        });

        levelLoader.registerEntityLoader(TAG_ENTITY, new IEntityLoader() {
            @Override
            public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
                final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_X);
                final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_Y);
                final String type = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_TYPE);

                // The hulk subclass adds per-frame game logic: distance, the seconds counter, the
                // intro overlay and health regeneration.
                if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HULK)) {
                    hulk = new Hulk(x, y, vbom, camera, physicsWorld) {
                        @Override
                        protected void preDraw(GLState pGLState, Camera pCamera) {
                            super.preDraw(pGLState, pCamera);
                            pGLState.enableDither();
                        }

                        @Override
                        protected void onManagedUpdate(final float pSecondsElapsed) {
                            super.onManagedUpdate(pSecondsElapsed);

                            hulk.setUserData("hulk");

                            // counting frames, every 60 frames counts as one second
                            count++;
                            if(count%60==0)
                            {
                                sec++;
                            }
                            // show the tutorial on level 1, otherwise the target screen
                            if (count == 20) {

                                // The count passes 20 only once, so the overlay appears once: the
                                // guide on level 1, the target screen on later levels. Both stop
                                // spawning until tapped away.
                                if (currLevel == 1) {
                                    setGuideScene();
                                } else if (currLevel > 1)

                                    setTargetScene();
                            }

                            // For example, count 600 gives 60 miles.
                            miles = count/10;
                            scoreText.setText("Distance " + String.valueOf(miles) + "ML");

                            //regenerating hulk's health
                            if (hulkhealth < 100 && isHulkRegening) {
                                // At 0.5 per frame, health at 50 takes 100 frames to reach 100.
                                hulkhealth = hulkhealth + 0.5f;
                                hulkhb.setProgress(hulkhealth);

                                // Health stays on a 0.5 grid, so the float additions land exactly
                                // on 100, where regeneration stops and running resumes.
                                if (hulkhealth == 100) {
                                    isHulkRegening = false;
                                    hulk.setRunning();
                                }
                            }

                        }

                        @Override
                        public void onDie() {

                        }
                    };
                    levelObject = hulk;
                } else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM)) {
                    // Platform sprite that marks the hulk grounded whenever their bounds overlap,
                    // separately from physics contacts.
                    levelObject = new Sprite(x, y, resourcesManager.platform_region, vbom) {
                        @Override
                        protected void onManagedUpdate(final float pSecondsElapsed) {
                            super.onManagedUpdate(pSecondsElapsed);
                            if (hulk.collidesWith(this)) {
                                isOnGround = true;
                            }
                        }
                    };
                    // Static body tagged "platform"; its connector copies position to the sprite
                    // but not rotation.
                    pbody = PhysicsFactory.createBoxBody(physicsWorld, levelObject, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
                    pbody.setUserData("platform");
                    physicsWorld.registerPhysicsConnector(new PhysicsConnector(levelObject, pbody, true, false));
                }
                levelObject.setCullingEnabled(true);
                return levelObject;
            }
        });


        try {
            levelLoader.loadLevelFromAsset(activity.getAssets(), "level/" + levelID + ".lvl");
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the world's contact listener; only beginContact and endContact act, and they read
     * body user data to set isOnGround and the hulk's animation.
     */
    public ContactListener contactListener() {
        ContactListener contactListener = new ContactListener() {
            @Override
            public void beginContact(Contact contact) {


                final Fixture x1 = contact.getFixtureA();
                final Fixture x2 = contact.getFixtureB();

                // The test looks at fixture B's body for "hulk" and fixture A's body for "ground".
                // A match marks the hulk grounded and, unless it is regenerating, sets it running.
                if (x2.getBody().getUserData().equals("hulk") || x1.getBody().getUserData().equals("ground")) {
                    if (!isHulkRegening) {
                        hulk.setRunning();
                    }
                    isOnGround = true;
                }


            }

            @Override
            public void endContact(Contact contact) {
                final Fixture x1 = contact.getFixtureA();
                final Fixture x2 = contact.getFixtureB();

                // The same test on separation marks the hulk airborne and switches it to its jump
                // animation.
                if (x2.getBody().getUserData().equals("hulk") || x1.getBody().getUserData().equals("ground")) {
                    isOnGround = false;
                    hulk.jumpAnim();
                }
            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {

            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {

            }
        };
        return contactListener;
    }

    /**
     * Builds the pause overlay with resume and end buttons, plus the pause button at (750, 0). The
     * overlay is a child scene drawn over the game with no background of its own.
     */
    public void setPause() {
        mPauseScene = new CameraScene(camera);

        final Sprite resumeSprite = createResumeSprite(300, 200, resourcesManager.resumeTextureRegion);
        final Sprite endgameSprite = createEndGameSprite(360, 280, resourcesManager.endgameTextureRegion);
        mPauseScene.registerTouchArea(resumeSprite);
        mPauseScene.registerTouchArea(endgameSprite);
        mPauseScene.attachChild(resumeSprite);
        mPauseScene.attachChild(endgameSprite);
        mPauseScene.setBackgroundEnabled(false);

        pauseButton = new Sprite(750, 0, resourcesManager.mPausedTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {

                    pauseButton.registerEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.2f));
                } else if (pSceneTouchEvent.isActionUp()) {

                    pauseButton.registerEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.0f));

                    // Toggle. Pausing freezes the current scene's updates and shows the overlay as
                    // a child scene that blocks updates and touches to the game; unpausing clears
                    // it and restores updates.
                    if (isPaused) {
                        isPaused = false;
                        clearChildScene();
                        SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);

                    } else {
                        isPaused = true;
                        SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(true);
                        setChildScene(mPauseScene, false, true, true);
                        resourcesManager.gameplaymusic.pause();
                        Log.d("paused", "done");
                    }
                }
                return true;
            }
        };
        attachChild(pauseButton);
        registerTouchArea(pauseButton);
    }

    /**
     * Resume button inside the overlay. On touch-down it unpauses, resumes the music and restores
     * updates; if the game isn't paused, it pauses instead.
     */
    private Sprite createResumeSprite(float pX, float pY, ITextureRegion button) {
        Sprite resumeButton = new Sprite(pX, pY, button, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:


                        if (isPaused) {
                            isPaused = false;
                            clearChildScene();
                            resourcesManager.gameplaymusic.resume();
                            SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);

                        } else {
                            isPaused = true;
                            SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(true);
                            setChildScene(mPauseScene, false, true, true);
                            Log.d("paused", "done");
                        }
                        break;
                }
                return true;
            }
        };
        return resumeButton;
    }

    /**
     * End button: stops the music, hands control to the menu through SceneManager, then
     * unregisters this scene's timers and HUD.
     */
    private Sprite createEndGameSprite(float pX, float pY, ITextureRegion button) {
        Sprite endButton = new Sprite(pX, pY, button, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:

                        resourcesManager.gameplaymusic.stop();
                        SceneManager.getInstance().menuSceneCallBack();
                        disposeScene();
                        break;
                }
                return true;
            }
        };
        return endButton;
    }

    /**
     * Tutorial overlay: a full-screen sprite in a modal child scene. isGuideOn stops spawning
     * while it is up, and touch-up closes it and restores updates.
     */
    public void setGuideScene() {
        mGuideScene = new CameraScene(camera);
        guidescene = new Sprite(0, 0, resourcesManager.guideTextureRegion, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {

                    guidescene.registerEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.2f));
                }
                if (pSceneTouchEvent.isActionUp()) {
                    guidescene.registerEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.0f));
                    isGuideOn = false;
                    clearChildScene();
                    SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);
                }

                return true;

            }
        };

        isGuideOn = true;
        mGuideScene.registerTouchArea(guidescene);
        mGuideScene.attachChild(guidescene);
        mGuideScene.setBackgroundEnabled(false);
        setChildScene(mGuideScene, false, true, true);
    }

    /**
     * Target overlay: works like the guide, and also shows the number of kills needed at (500,
     * 230).
     */
    public void setTargetScene() {
        mTargetScene = new CameraScene(camera);
        targetscene = new Sprite(0, 0, resourcesManager.targetTextureRegion, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {

                    targetscene.registerEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.2f));
                }
                if (pSceneTouchEvent.isActionUp()) {
                    targetscene.registerEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.0f));
                    isTargetSceneOn = false;
                    clearChildScene();
                    SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);
                }

                return true;

            }
        };
        // Built from a 17-character string for capacity, then set to the target number alone.
        targetneed = new Text(500, 230, resourcesManager.levelfont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        targetneed.setText(String.valueOf(target));


        isTargetSceneOn = true;
        mTargetScene.registerTouchArea(targetscene);
        mTargetScene.attachChild(targetscene);
        mTargetScene.attachChild(targetneed);
        mTargetScene.setBackgroundEnabled(false);
        setChildScene(mTargetScene, false, true, true);
    }

    /**
     * On an incoming call, pauses the game the same way as the pause button unless it is already
     * paused; any exception is swallowed.
     */
    @Override
    public void onIncomingCall() {
        if (!isPaused) {
            try {
                isPaused = true;
                SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(true);
                setChildScene(mPauseScene, false, true, true);
                resourcesManager.gameplaymusic.pause();
                Log.d("paused", "done");
            } catch (Exception ex) {

            }
        }
    }

}
