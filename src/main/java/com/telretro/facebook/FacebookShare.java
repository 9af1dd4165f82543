package com.telretro.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.torletor.auth.a_2;
import com.torletor.auth.c;
import com.torletor.auth.d;
import com.torletor.auth.e;
import com.torletor.auth.f;
import com.torletor.auth.g;
import com.torletor.auth.j;

public class FacebookShare implements f 
{
	private e session;
	private a_2 runner;
	private Activity activity; 
	/**
	 * Must be called before postFeed, which uses the session and activity stored here.
	 */
	public void startShare(Activity activity, String fid)
	{
		this.activity = activity;
		session = new e(fid);
		runner = new a_2(session);
		j.a(session, activity);
	}

	

	public void a(Bundle values) 
	{
		// Without post_id, only a log line is written and runner is not called.
		final String post_id = values.getString("post_id");
		if (post_id != null)
		{
			Log.d("Facebook-Example", "Dialog Success! post_id=" + post_id);
			c rl = new FacebookRequestListener(this);
			runner.a(post_id, rl);
		}
		else
		{
			Log.d("Facebook-Example", "No wall post made");
		}
	}

	
	
	public void a(d e) 
	{
		e.printStackTrace();
	}

	
	public void a(g e) 
	{
		e.printStackTrace();
	}

	
	public void a() 
	{
	}
	
	/**
	 * Each argument is stored as given under the key of the same name.
	 */
	public void postFeed(String description, String name, String caption, String link, String picture)
	{
		Bundle parameters = new Bundle();
		parameters.putString("description", description);
		parameters.putString("name", name);
		parameters.putString("caption", caption);
		parameters.putString("link", link);
		parameters.putString("picture", picture);
		session.a(activity, "feed", parameters, this);
	}

}
