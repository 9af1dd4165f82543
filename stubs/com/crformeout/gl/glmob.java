/*
 * Both methods have empty bodies and ignore their arguments.
 */
package com.crformeout.gl;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Stand-in for the outside ad helper library that sets up interstitial and banner ads. No ad
 * network is reached here, so both calls show nothing.
 */
public class glmob {
	public void interfaceGlMob(InterstitialAd interstitial, Activity activity) {
	}

	public void interfaceGlMobBN(Activity activity) {
	}
}
