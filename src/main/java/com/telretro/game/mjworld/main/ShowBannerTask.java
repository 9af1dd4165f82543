/*
 * TimerTask runs on the timer's background thread, so it posts ShowBannerRunnable to the UI thread
 * to change the banner there.
 */
package com.telretro.game.mjworld.main;

import java.util.TimerTask;

class ShowBannerTask extends TimerTask {
    final GameCore owner;

    ShowBannerTask(GameCore owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        MJWorldAndroidActivity.instance.runOnUiThread(new ShowBannerRunnable(this));

    }
}
