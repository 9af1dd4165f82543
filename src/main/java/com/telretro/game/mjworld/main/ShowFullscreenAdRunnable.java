/*
 * Creates a new fullscreen ad each run, registers GameCore as its listener and fetches it. The ad
 * is shown only when it is already ready; otherwise another fetch is issued and the readiness is
 * printed.
 */
package com.telretro.game.mjworld.main;

import com.flurry.android.FlurryAgent;
import com.greystripe.sdk.GSFullscreenAd;

class ShowFullscreenAdRunnable implements Runnable {
    final GameCore owner;

    ShowFullscreenAdRunnable(GameCore owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The static field is replaced on every run, so only the most recently created ad stays
        // reachable from the activity.
        MJWorldAndroidActivity.fullscreenAd = new GSFullscreenAd(MJWorldAndroidActivity.instance);
        MJWorldAndroidActivity.fullscreenAd.addListener(owner);
        MJWorldAndroidActivity.fullscreenAd.fetch();
        // Readiness is checked right after fetch, so an ad that loads more slowly takes the else
        // branch.
        if (MJWorldAndroidActivity.fullscreenAd != null && MJWorldAndroidActivity.instance != null && MJWorldAndroidActivity.fullscreenAd.isAdReady()) {
            MJWorldAndroidActivity.fullscreenAd.display();
            FlurryAgent.logEvent("gs_ad_show");
        } else {
            if(MJWorldAndroidActivity.fullscreenAd != null) {
                // The second fetch gives a later run a chance to find an ad ready; the printed
                // value shows whether one already is.
                MJWorldAndroidActivity.fullscreenAd.fetch();
                System.out.println("gs_ad_show isAdReady: " + MJWorldAndroidActivity.fullscreenAd.isAdReady());
            }
        }
    }
}
