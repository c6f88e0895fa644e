// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager {
}
