package com.common.basegame;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A libGDX activity with Play Games sign-in: it owns the API client, and reports the outcome of a
 * sign-in to onSignInSucceeded or onSignInFailed on the main thread.
 */
public abstract class BaseGameActivity extends AndroidApplication {

	private final GoogleApiClient apiClient = new GoogleApiClient(
			new GoogleApiClient.OnConnectionFailedListener() {
				public void onConnectionFailed() {
					onSignInFailed();
				}
			});

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	/** Signs in at the player's request; if already signed in, reports success at once. */
	public void beginUserInitiatedSignIn() {
		if (apiClient.isConnected()) {
			onSignInSucceeded();
		} else {
			apiClient.connect();
		}
	}
}
