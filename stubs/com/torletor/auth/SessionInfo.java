/*
 * ShareTest reads back the dialog's log lines. A null parameters Bundle throws a
 * NullPointerException, and onCancel runs before dialog returns.
 */
package com.torletor.auth;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Part of the stand-in for the social service's SDK, which can't be reached here. The session's
 * access token and expiry work for real; the dialog opens nothing: it writes its action and
 * parameters to the log under the tag "SessionInfo" and answers onCancel, as a user who closes it
 * would.
 */
public class SessionInfo {
    private final String appId;
    private String accessToken = null;
    private long accessExpires = 0;

    public SessionInfo(String appId) {
        this.appId = appId;
    }

    public void setAccessToken(String token) {
        this.accessToken = token;
    }

    /**
     * Expiry time in milliseconds since the epoch; 0 means the token does not expire.
     */
    public void setAccessExpires(long time) {
        this.accessExpires = time;
    }

    public boolean isSessionValid() {
        return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }

    public void dialog(Context context, String action, Bundle parameters, AuthListener listener) {
        StringBuilder text = new StringBuilder("dialog ").append(action).append(" app ").append(appId);
        for (String key : parameters.keySet()) {
            text.append(' ').append(key).append('=').append(parameters.get(key));
        }
        Log.i("SessionInfo", text.toString());
        listener.onCancel();
    }
}
