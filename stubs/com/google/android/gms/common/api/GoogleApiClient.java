// Stands in for Google Play services' API client, the sign-in behind BaseGameActivity. There is
// no Play Games service here: nobody is ever signed in, and every connect attempt fails.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class GoogleApiClient {
	public interface OnConnectionFailedListener {
		void onConnectionFailed();
	}

	private final OnConnectionFailedListener failedListener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean connecting;

	public GoogleApiClient(OnConnectionFailedListener failedListener) {
		this.failedListener = failedListener;
	}

	public boolean isConnected() {
		return false;
	}

	/**
	 * Starts a connection; as with the real client the outcome comes later, on the main thread.
	 * With no service to reach, the outcome is always a failure.
	 */
	public void connect() {
		if (connecting) {
			return;
		}
		connecting = true;
		handler.post(new Runnable() {
			public void run() {
				connecting = false;
				failedListener.onConnectionFailed();
			}
		});
	}
}
