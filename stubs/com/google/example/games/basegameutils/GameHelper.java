// Stand-in for the Google Play games service: sign-in, leaderboard and achievements kept in memory.
package com.google.example.games.basegameutils;

import com.google.android.gms.common.api.GoogleApiClient;

import android.app.Activity;

/** Keeps the sign-in state: a sign-in the player begins succeeds at once. */
public class GameHelper {
	public static final int CLIENT_GAMES = 1;

	private final GoogleApiClient mApiClient = new GoogleApiClient();
	private boolean mSignedIn;

	public GameHelper(final Activity pActivity, final int pClientsToUse) {
	}

	public boolean isSignedIn() {
		return mSignedIn;
	}

	public void beginUserInitiatedSignIn() {
		// Succeeds at once, with no connection and no listener callback, unlike the real helper.
		mSignedIn = true;
	}

	public void signOut() {
		mSignedIn = false;
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}
}
