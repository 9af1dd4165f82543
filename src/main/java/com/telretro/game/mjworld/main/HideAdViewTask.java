package com.telretro.game.mjworld.main;

import android.view.View;

class HideAdViewTask implements Runnable {
	final MahjongGame owner;

	HideAdViewTask(MahjongGame owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MJWorldAndroidActivity.instance.bannerAd.setVisibility(View.GONE);
	}
}
