/*
 * Logs the outcome of a request started by FacebookShare. The three exception callbacks write the
 * message and stack trace to the error log, and the completion callback logs the response at debug
 * level; the state argument is ignored throughout.
 */
package com.telretro.facebook;

import android.util.Log;

import com.torletor.auth.RequestListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class FacebookRequestListener implements RequestListener {
	final FacebookShare shareOwner;
	
	public FacebookRequestListener(FacebookShare share) {
		shareOwner = share;
	}
	
	
	public void onFileNotFoundException(FileNotFoundException e, Object state) {
        Log.e("Facebook", e.getMessage());
        e.printStackTrace();
	}

	
	public void onIOException(IOException e, Object state) {
        Log.e("Facebook", e.getMessage());
        e.printStackTrace();
	}

		
	public void onComplete(String response, Object state) {
		// The whole response body goes into the log as it is.
		Log.d("Facebook-Example", "Got response: " + response);
	}

	
	public void onMalformedURLException(MalformedURLException e, Object state) {
        Log.e("Facebook", e.getMessage());
        e.printStackTrace();		
	}

		
}
