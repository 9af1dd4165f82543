/*
 * All four overloads are empty, so a(h) keeps no listener.
 */
package com.jirbo.adcolony;

import android.app.Activity;

/**
 * Stand-in for the AdColony video-ad SDK's entry point, under the names the game calls: a(Activity,
 * String, String, String) configures, a(h) adds the reward listener, a() pauses and a(Activity)
 * resumes. No ad server is reached, so no video plays and the listener is never rewarded.
 */
public final class a_2 {
	private a_2() {
	}

	public static void a(Activity activity, String clientOptions, String appId, String zoneId) {
	}

	public static void a(h listener) {
	}

	public static void a() {
	}

	public static void a(Activity activity) {
	}
}
