// Stand-in for the Google Play games service: sign-in, leaderboard and achievements kept in memory.
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.Map;

/** Holds what was submitted through it: the last score for each leaderboard id. */
public class GoogleApiClient {
	/**
	 * The real GoogleApiClient is abstract and exposes no submitted scores.
	 */
	public final Map<String, Long> submittedScores = new HashMap<String, Long>();
}
