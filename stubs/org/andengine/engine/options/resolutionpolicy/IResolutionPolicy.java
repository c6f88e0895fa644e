// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
