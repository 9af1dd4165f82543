/*
 * Posts a feed entry with a fixed message, unlike the app share task, which takes its body from
 * shareText.
 */
package com.telretro.game.mjworld.main;

class ShareMessageTask implements Runnable {
	final GameCore owner;
	ShareMessageTask(GameCore owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.facebookShare.postFeed("麻將天下", "麻將天下", "正在玩Android版「麻將天下」", "http://www.game-site.example/", "http://www.developer.example/75x75icon.png");
	}
}
