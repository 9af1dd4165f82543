/*
 * Replaces the fullscreen ad with a newly fetched one and displays it only if the new ad already
 * reports ready. Each display is logged and counted in a static tally, which is then copied into
 * the event parameters.
 */
package com.telretro.game.mjworld.main;

import com.flurry.android.FlurryAgent;
import com.greystripe.sdk.GSFullscreenAd;

class ShowFullscreenAdTask implements Runnable {
	final GameContext owner;
	ShowFullscreenAdTask(GameContext owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MJWorldAndroidActivity.fullscreenAd = new GSFullscreenAd(MJWorldAndroidActivity.instance);
		MJWorldAndroidActivity.fullscreenAd.addListener(MJWorldAndroidActivity.game);
		MJWorldAndroidActivity.fullscreenAd.fetch();
		if (MJWorldAndroidActivity.instance != null && MJWorldAndroidActivity.fullscreenAd.isAdReady()) {
			MJWorldAndroidActivity.fullscreenAd.display();
			FlurryAgent.logEvent("gs_ad_show");
			// The count is static, so it keeps growing across GameContext instances; the map
			// stores it as text, so the third show stores "3".
			++GameContext.gsShowCount;
			owner.eventParams.put("GsShowCount", String.valueOf(GameContext.gsShowCount));
		} else {
			if (MJWorldAndroidActivity.fullscreenAd != null)
				MJWorldAndroidActivity.fullscreenAd.fetch();
		}
	}
}
