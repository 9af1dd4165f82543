package com.torletor.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helper that restores a SessionInfo from the "facebook-session" shared preferences of a context.
 */
public class SessionRestorer {
  public static boolean restoreSession(SessionInfo session, Context context) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
    session.setAccessToken(sharedPreferences.getString("access_token", null));
    session.setAccessExpires(sharedPreferences.getLong("expires_in", 0));
    // Reports SessionInfo's own validity after both fields are set; missing keys give a null token
    // and 0 expiry.
    return session.isSessionValid();
  }
}
