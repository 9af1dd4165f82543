/*
 * Makes the banner ad, created hidden in onCreate, visible and logs a Flurry event; it must run on
 * the UI thread because it changes a view.
 */
package com.telretro.game.mjworld.main;

import android.view.View;

import com.flurry.android.FlurryAgent;

class ShowBannerRunnable implements Runnable {
    final ShowBannerTask owner;

    ShowBannerRunnable(ShowBannerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MJWorldAndroidActivity.instance.bannerAd.setVisibility(View.VISIBLE);
        FlurryAgent.logEvent("admob_mediation_ad_show");
    }
}
