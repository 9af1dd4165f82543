/*
 * Wraps the app-private preferences file named PREFERENCES. Each setter writes one string key and
 * commits it before returning.
 */
package com.garletia.rules;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the current test and its activation record in the app's SharedPreferences.
 */
public final class AbTestClient {
    public static final String PREFERENCES = "garletia";
    public static final String CURRENT_TEST = "current_test";
    public static final String ACTIVATION_ID = "activation_id";

    private final SharedPreferences preferences;

    private AbTestClient(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new client on every call, but every client reads and writes the same preferences
     * file, so they all share that state.
     */
    public static AbTestClient getInstance(Context context) {
        return new AbTestClient(context);
    }

    public void setCurrentTest(String testName) {
        // commit writes to storage before it returns; its boolean result is ignored.
        preferences.edit().putString(CURRENT_TEST, testName).commit();
    }

    public void saveActivationId(String activationId) {
        preferences.edit().putString(ACTIVATION_ID, activationId).commit();
    }
}
