/*
 * Hides the banner with GONE, so it also gives up its layout space; as a Runnable it can be posted
 * to the UI thread.
 */
package com.telretro.game.mjworld.main;

import android.view.View;

class HideAdViewTask implements Runnable {
	final GameContext owner;

	HideAdViewTask(GameContext owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MJWorldAndroidActivity.instance.bannerAd.setVisibility(View.GONE);
	}
}
