/*
 * Posts a feed entry through the share helper, using the current contents of shareText as the
 * message body.
 */
package com.telretro.game.mjworld.main;

class ShareAppTask implements Runnable {
	final GameCore owner;
	ShareAppTask(GameCore owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.facebookShare.postFeed("麻將天下", "麻將天下", owner.shareText.toString(), "http://www.game-site.example/", "http://www.developer.example/75x75icon.png");
	}
}
