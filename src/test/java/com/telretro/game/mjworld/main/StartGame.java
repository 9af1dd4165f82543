/*
 * Runs at most 100 frames, stopping once state 2 shows, and prints a line each time the screen
 * state changes.
 */
package com.telretro.game.mjworld.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The game's start here, where Robolectric is the phone: starts the activity in landscape, gives
 * GameView a GL10 that draws nothing and runs frames until the menu shows, printing each screen
 * state it reaches. The README's start command runs it by name; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class StartGame {
	@Test
	public void start() {
		GameRun run = new GameRun();
		// -1 matches no state, so the state at frame 0 is always printed.
		int shown = -1;
		for (int frame = 0; frame < 100 && shown != 2; ++frame) {
			if (run.game.screenState != shown) {
				shown = run.game.screenState;
				System.out.println("screen state " + shown + " at frame " + frame);
			}
			run.frame();
		}
	}
}
