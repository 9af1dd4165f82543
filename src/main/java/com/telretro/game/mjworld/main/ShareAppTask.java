package com.telretro.game.mjworld.main;

class ShareAppTask implements Runnable {
	final GameRenderer owner;
	ShareAppTask(GameRenderer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.licenseManager.share("麻將天下", "麻將天下", owner.textBuilder.toString(), "http://www.game-site.example/", "http://www.developer.example/75x75icon.png");
	}
}
