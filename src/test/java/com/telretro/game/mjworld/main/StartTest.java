/*
 * Starts the activity through GameRun and checks that GameCore.gameState,
 * MJWorldAndroidActivity.game and MJWorldAndroidActivity.instance point at this run's objects. It
 * then checks that one frame from GameView brings GameCore's stateFrames to 1.
 */
package com.telretro.game.mjworld.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class StartTest {
	@Test
	public void theActivityStartsWithItsPartsJoined() {
		GameRun run = new GameRun();
		assertSame(run.game, GameCore.gameState);
		assertSame(run.game.host, MJWorldAndroidActivity.game);
		assertSame(run.activity, MJWorldAndroidActivity.instance);
		assertEquals(1, run.game.screenState);
		run.frame();
		assertEquals("GameView runs GameCore's frame", 1, run.game.stateFrames);
	}
}
