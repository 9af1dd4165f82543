/*
 * Runs on the Timer's own thread and reposts the banner show step to the UI thread, where views
 * may be changed.
 */
package com.telretro.game.mjworld.main;

import java.util.TimerTask;

class AdShowTimerTask extends TimerTask {
	final GameContext owner;
	AdShowTimerTask(GameContext owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		MJWorldAndroidActivity.instance.runOnUiThread(new ShowAdViewTask(this));
	}
}
