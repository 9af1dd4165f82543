/*
 * Builds a new fullscreen ad bound to the activity, replacing any ad the static field held before.
 * It registers the game object as the ad's listener before fetching, so callbacks from the fetch
 * can reach it.
 */
package com.telretro.game.mjworld.main;

import com.greystripe.sdk.GSFullscreenAd;

class CreateFullscreenAdTask implements Runnable {
	final GameContext owner;
	CreateFullscreenAdTask(GameContext owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MJWorldAndroidActivity.fullscreenAd = new GSFullscreenAd(MJWorldAndroidActivity.instance);
		MJWorldAndroidActivity.fullscreenAd.addListener(MJWorldAndroidActivity.game);
		MJWorldAndroidActivity.fullscreenAd.fetch();
	}
}
