/*
 * Acts as the listener for a feed dialog and its follow-up request. startShare must come first,
 * because postFeed uses the session and activity that it sets. When the dialog returns a post_id,
 * onComplete asks the runner for that id and hands the result to a logging
 * FacebookRequestListener.
 */
package com.telretro.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.torletor.auth.AuthException;
import com.torletor.auth.AuthListener;
import com.torletor.auth.DialogError;
import com.torletor.auth.RequestListener;
import com.torletor.auth.RequestRunner;
import com.torletor.auth.SessionInfo;
import com.torletor.auth.SessionRestorer;

public class FacebookShare implements AuthListener 
{
	private SessionInfo session;
	private RequestRunner runner;
	private Activity activity; 
	public void startShare(Activity activity, String fid)
	{
		this.activity = activity;
		session = new SessionInfo(fid);
		runner = new RequestRunner(session);
		// Loads any saved session state for this activity into the new session.
		SessionRestorer.restoreSession(session, activity);
	}

	

	public void onComplete(Bundle values) 
	{
		// No post_id in the result means no post was made, so nothing more is requested.
		final String post_id = values.getString("post_id");
		if (post_id != null)
		{
			Log.d("Facebook-Example", "Dialog Success! post_id=" + post_id);
			RequestListener rl = new FacebookRequestListener(this);
			runner.request(post_id, rl);
		}
		else
		{
			Log.d("Facebook-Example", "No wall post made");
		}
	}

	
	
	public void onAuthError(AuthException e) 
	{
		e.printStackTrace();
	}

	
	public void onDialogError(DialogError e) 
	{
		e.printStackTrace();
	}

	
	/**
	 * A cancelled dialog gets no log entry and no follow-up.
	 */
	public void onCancel() 
	{
	}
	
	/**
	 * Puts each argument into the bundle as a string and opens the feed dialog, which reports back
	 * through this object's callbacks.
	 */
	public void postFeed(String description, String name, String caption, String link, String picture)
	{
		Bundle parameters = new Bundle();
		parameters.putString("description", description);
		parameters.putString("name", name);
		parameters.putString("caption", caption);
		parameters.putString("link", link);
		parameters.putString("picture", picture);
		session.dialog(activity, "feed", parameters, this);
	}

}
