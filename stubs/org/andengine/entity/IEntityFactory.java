// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.entity;

public interface IEntityFactory {
	IEntity create(float pX, float pY);
}
