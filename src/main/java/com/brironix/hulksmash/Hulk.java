/*
 * Binds the player sprite to a dynamic Box2D box body whose position, but not rotation, is copied
 * back onto the sprite each step. Jumping sets only the body's vertical speed, and gravity brings
 * it down. Animation methods pick tile ranges of the sheet. Attack and clap set a flag that stays
 * true until their one-shot animation ends and setRunning clears it. Subclasses supply onDie,
 * which is called while the sprite is below the camera.
 */
package com.brironix.hulksmash;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The player. Its body keeps its place across the screen while enemies and the background move;
 * only jumping moves it, up into the flyers' band and back down. Tiles of the 10 x 4 sheet: run
 * 0-7, attack 10-15, fallen 19, clap 20-25, jump 30-31, regenerate 32-38.
 */
public abstract class Hulk extends AnimatedSprite {
    // Upward speed in metres a second: about 180 pixels high at the top of the jump.
    private static final float JUMP_SPEED = 10.5f;
    /**
     * Each array's length must equal the tile range it animates: 8 for 0-7, 6 for 10-15 and 20-25,
     * 2 for 30-31, and 7 for 32-38.
     */
    private static final long[] RUN_FRAMES = {100, 100, 100, 100, 100, 100, 100, 100};
    private static final long[] MOVE_FRAMES = {100, 100, 100, 100, 100, 100};
    private static final long[] JUMP_FRAMES = {200, 200};
    private static final long[] REGEN_FRAMES = {150, 150, 150, 150, 150, 150, 150};

    public boolean isAttacking = false;
    public boolean isClapping = false;

    private final Body body;
    private final Camera camera;

    // Attack and clap play once; when they end the hulk runs again.
    private final IAnimationListener moveListener = new IAnimationListener() {
        @Override
        public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
        }

        @Override
        public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
        }

        @Override
        public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
        }

        @Override
        public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
            setRunning();
        }
    };

    public Hulk(float pX, float pY, VertexBufferObjectManager vbo, Camera camera, PhysicsWorld physicsWorld) {
        super(pX, pY, ResourcesManager.getInstance().hulk_region, vbo);
        this.camera = camera;
        // Density, elasticity and friction are all 0. Fixed rotation keeps the box upright, and
        // the user data lets other code recognise this body by the string hulk.
        body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0, 0, 0));
        body.setUserData("hulk");
        body.setFixedRotation(true);
        // Updates position only; the last flag, false, leaves the sprite's rotation untouched.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
    }

    public abstract void onDie();

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // The check repeats on every update while the sprite's y exceeds the camera height, for
        // example y 481 on the 480 high camera.
        if (getY() > camera.getHeight()) {
            onDie();
        }
    }

    /** Also ends an attack or clap that is still playing. */
    public void setRunning() {
        isAttacking = false;
        isClapping = false;
        animate(RUN_FRAMES, 0, 7, true, null);
    }

    public void jump() {
        // Keeps the horizontal speed and replaces the vertical one; negative is up because y grows
        // downwards.
        body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, -JUMP_SPEED));
    }

    public void jumpAnim() {
        animate(JUMP_FRAMES, 30, 31, true, null);
    }

    public void attackAnim() {
        isAttacking = true;
        animate(MOVE_FRAMES, 10, 15, false, moveListener);
    }

    public void clapAnim() {
        isClapping = true;
        animate(MOVE_FRAMES, 20, 25, false, moveListener);
    }

    public void regenAnim() {
        animate(REGEN_FRAMES, 32, 38, true, null);
    }
}
