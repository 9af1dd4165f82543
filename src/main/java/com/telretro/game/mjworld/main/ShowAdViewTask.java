/*
 * The UI-thread step scheduled by the ad timer task makes the banner visible and logs an analytics
 * event for each show.
 */
package com.telretro.game.mjworld.main;

import android.view.View;

import com.flurry.android.FlurryAgent;

class ShowAdViewTask implements Runnable {
	final AdShowTimerTask owner;
	ShowAdViewTask(AdShowTimerTask owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		MJWorldAndroidActivity.instance.bannerAd.setVisibility(View.VISIBLE);
		FlurryAgent.logEvent("adwhirl_ad_show");
	}
}
