/*
 * Session calls ignore their context and API key, and only event and error text reach the log.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics SDK, which can't be reached here. Each call writes its event
 * to android.util.Log under the tag "FlurryAgent" and sends nothing.
 */
public final class FlurryAgent {
	static final String TAG = "FlurryAgent";

	private FlurryAgent() {
	}

	public static void logEvent(String event) {
		Log.i(TAG, "event " + event);
	}

	public static void logEvent(String event, Map parameters) {
		Log.i(TAG, "event " + event + " " + parameters);
	}

	public static void onPageView() {
		Log.i(TAG, "page view");
	}

	public static void onError(String errorId, String message, String errorClass) {
		Log.i(TAG, "error " + errorId + " " + message + " " + errorClass);
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session start");
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session end");
	}
}
