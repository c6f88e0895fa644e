// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;

import org.andengine.entity.IEntity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	/** A box of the entity's size, at its place, with the body at the box's centre. */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float halfWidth = pEntity.getWidth() / 2 / PIXEL_TO_METER_RATIO_DEFAULT;
		final float halfHeight = pEntity.getHeight() / 2 / PIXEL_TO_METER_RATIO_DEFAULT;
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		// Here the body takes no rotation and the entity's own x and y; AndEngine uses its scene
		// centre and turns the body by its rotation.
		bodyDef.position.set(pEntity.getX() / PIXEL_TO_METER_RATIO_DEFAULT + halfWidth, pEntity.getY() / PIXEL_TO_METER_RATIO_DEFAULT + halfHeight);
		final Body body = pPhysicsWorld.createBody(bodyDef);
		final PolygonShape boxShape = new PolygonShape();
		boxShape.setAsBox(halfWidth, halfHeight);
		pFixtureDef.shape = boxShape;
		body.createFixture(pFixtureDef);
		boxShape.dispose();
		return body;
	}
}
