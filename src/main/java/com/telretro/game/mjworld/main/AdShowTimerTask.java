package com.telretro.game.mjworld.main;

import java.util.TimerTask;

class AdShowTimerTask extends TimerTask {
	final MahjongGame owner;
	AdShowTimerTask(MahjongGame owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		MJWorldAndroidActivity.instance.runOnUiThread(new ShowAdViewTask(this));
	}
}
