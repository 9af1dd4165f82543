/*
 * Describes one on-screen button: an id plus a rectangle given as its left/top corner and its
 * width and height, in integer units.
 */
package com.telretro.game.mjworld.main;

public class ButtonSpot {
	int buttonId;
	int left;
	int top;
	int width;
	int height;

	/**
	 * The constructor is private, so instances come only from create, which fills every field in
	 * one call.
	 */
	private ButtonSpot() {

	}
	
	public static ButtonSpot create(int buttonId, int left, int top, int width, int height) {
		ButtonSpot bs = new ButtonSpot();
		bs.buttonId = buttonId;
		bs.left = left;
		bs.top = top;
		bs.width = width;
		bs.height = height;
		
		return bs;
	}
}
