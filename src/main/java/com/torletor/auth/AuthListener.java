/*
 * Callback for an auth flow: success with result values, an auth or dialog error, or cancellation.
 */
package com.torletor.auth;

import android.os.Bundle;

public interface AuthListener {
    public void onComplete(Bundle values);
    
    public void onAuthError(AuthException e);
    
    public void onDialogError(DialogError e);
    
    public void onCancel();
}
