/*
 * addTestDevice ignores its id, and build returns an empty request.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad request. No ad is ever loaded, so it keeps nothing.
 */
public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private AdRequest() {
	}

	public static final class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
