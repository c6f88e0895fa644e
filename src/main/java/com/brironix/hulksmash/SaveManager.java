/*
 * Keeps the player's level, target, damage, miles and audio choice both in memory and in private
 * shared preferences, through one lazily created instance. init must run once with a context
 * before any setter, because the setters write through the editor that init creates, and each
 * setter commits immediately.
 */
package com.brironix.hulksmash;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SaveManager {

	private static SaveManager INSTANCE;
	public int		levelid;
	public int		damage;
	public int		miles;
	public int		target;
	/**
	 * These public fields can be written directly, but only the setters persist a change.
	 */
	public int		useAudio;

	Context			con;
	private static final String	PREFS_NAME	= "HULK_USERDATA";
	private static final String	LEVELID		= "HL_LEVELID";
	private static final String	DAMAGE		= "HL_DAMAGEID";
	private static final String	MILES		= "HL_MILESID";
	private static final String	TARGET		= "HL_TARGETID";
	private static final String	AUDIOOPTION	= "HL_AUDIO";

	private SharedPreferences mSettings;
	private SharedPreferences.Editor mEditor;

	/**
	 * Package-private, so code outside the package reaches the object only through getInstance.
	 */
	SaveManager() {
	}

	public static synchronized SaveManager getInstance() {

		// Created on the first call; the method is synchronized so two threads cannot create two
		// instances.
		if (INSTANCE == null) {
			INSTANCE = new SaveManager();
			Log.v("", "Creates a new instance of UserData");
		}

		Log.v("", "returns the instance of UserData");
		return INSTANCE;

	}

	public synchronized void init(Context pContext) {

		// Only the first call reads storage; later calls, with any context, keep the values
		// already in memory. When nothing is stored, the defaults are level 1, target 10, damage
		// 0, miles 0 and audio 1.
		if (mSettings == null) {
			mSettings = pContext.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			mEditor = mSettings.edit();
			levelid = mSettings.getInt(LEVELID, 1);
			target = mSettings.getInt(TARGET, 10);
			damage = mSettings.getInt(DAMAGE, 0);
			miles = mSettings.getInt(MILES, 0);
			useAudio = mSettings.getInt(AUDIOOPTION, 1);

			Log.v("", "Set up initial values for UserData " + levelid);
		}

	}

	public synchronized int getDamage() {
		Log.v("", "Total Damage" + damage);
		return damage;
	}

	public synchronized void setNextDamage(int nextDamage) {
		damage = nextDamage;
		Log.v("", "Set Next Damage" + damage);
		mEditor.putInt(DAMAGE, damage);
		// commit writes synchronously before returning, and every setter below follows this same
		// pattern.
		mEditor.commit();

	}

	public synchronized int getMiles() {
		Log.v("", "Total Miles" + miles);
		return miles;
	}

	public synchronized void setNextMiles(int nextMiles) {
		miles = nextMiles;
		Log.v("", "Set Next Miles" + miles);
		mEditor.putInt(MILES, miles);
		mEditor.commit();

	}

	public synchronized int getTarget() {
		Log.v("", "Current Target" + target);
		return target;
	}

	public synchronized void setNextTarget(int nextTarget) {
		target = nextTarget;
		Log.v("", "Set Next Target" + target);
		mEditor.putInt(TARGET, target);
		mEditor.commit();
	}

	public synchronized int getAudioOption() {
		Log.v("", "Audio preference" + useAudio);
		return useAudio;
	}

	public synchronized void setAudioOption(int nextAudioOption) {

		useAudio = nextAudioOption;
		Log.v("", "Set Audio preference" + useAudio);
		mEditor.putInt(AUDIOOPTION, useAudio);
		mEditor.commit();

	}

	public synchronized int getCurrentLevel() {

		Log.v("", "Current level" + levelid);
		return levelid;

	}

	public synchronized void setNextLevel(int nextLevel) {

		levelid = nextLevel;
		Log.v("", "Set completed level" + levelid);
		mEditor.putInt(LEVELID, levelid);
		mEditor.commit();

	}

}
