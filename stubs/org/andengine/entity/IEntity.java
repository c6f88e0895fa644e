// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity {
	void attachChild(IEntity pEntity);

	void sortChildren();

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	void unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	void setScale(float pScale);
}
