// Stand-in for the Google Play games service: sign-in, leaderboard and achievements kept in memory.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

import android.content.Intent;

public final class Games {
	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Achievements Achievements = new Achievements();

	public static final class Leaderboards {
		public void submitScore(final GoogleApiClient pApiClient, final String pLeaderboardId, final long pScore) {
			// Only records the score in the client's map; the real call sends it to the games
			// service.
			pApiClient.submittedScores.put(pLeaderboardId, pScore);
		}

		public Intent getLeaderboardIntent(final GoogleApiClient pApiClient, final String pLeaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboardId", pLeaderboardId);
		}
	}

	public static final class Achievements {
		public Intent getAchievementsIntent(final GoogleApiClient pApiClient) {
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}
}
