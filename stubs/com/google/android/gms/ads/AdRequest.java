// Stands in for Google Mobile Ads' ad request and its builder. With no ad network behind it, a
// request carries nothing: test devices matter only to a real network.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public Builder() {
		}

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
