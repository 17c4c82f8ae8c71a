// Stands in for Google Play Games' entry point. There is no Play Games service here: a client
// never connects, and, as the real service does for a client that is not connected, every
// leaderboard call fails.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
	public static final Leaderboards Leaderboards = new Leaderboards() {
		public Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
			throw notConnected();
		}

		public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			throw notConnected();
		}
	};

	private static IllegalStateException notConnected() {
		return new IllegalStateException("GoogleApiClient is not connected");
	}

	private Games() {
	}
}
