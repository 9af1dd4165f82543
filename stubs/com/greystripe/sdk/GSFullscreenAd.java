/*
 * isAdReady always returns false, and the other methods are empty.
 */
package com.greystripe.sdk;

import android.content.Context;

/**
 * Stand-in for the Greystripe SDK's fullscreen ad. No ad network is reached, so it never has an
 * ad ready, never calls its listeners and display shows nothing.
 */
public class GSFullscreenAd {
	public GSFullscreenAd(Context context) {
	}

	public void addListener(GSAdListener listener) {
	}

	public void fetch() {
	}

	public boolean isAdReady() {
		return false;
	}

	public void display() {
	}
}
