/*
 * Reaches the game's two share points through GameRun and reads what they post from the last log
 * line tagged SessionInfo. SessionInfo.dialog writes that line as "dialog <action> app <appId>",
 * followed by each parameter as key=value.
 */
package com.telretro.game.mjworld.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telretro.game.mjworld.ai.MahjongTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Posts to the social feed, read off the log where the stand-in's feed dialog writes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ShareTest {
	/**
	 * The static flags outlive a single test, so they are set again here, with showButtons also
	 * turned on.
	 */
	@Before
	public void locked() {
		MJWorldAndroidActivity.forceUnlocked = false;
		MJWorldAndroidActivity.purchaseEnabled = true;
		MJWorldAndroidActivity.showButtons = true;
	}

	static String lastFeed() {
		java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SessionInfo");
		// An empty log gives "" rather than letting get throw, so the assertions fail with the
		// empty text as their message.
		return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void theCarouselShareButtonPostsThatThePlayerIsPlaying() {
		// swipeTo(42) runs before button 42 is tapped.
		GameRun run = new GameRun().carousel().swipeTo(42);
		run.tapButton(run.game.carouselRects, 42);
		assertTrue(lastFeed(), lastFeed().startsWith("dialog feed "));
		// The caption must name the game as being played on Android.
		assertTrue(lastFeed(), lastFeed().contains("caption=正在玩Android版「麻將天下」"));
	}

	@Test
	public void aWinSharedFromTheSettlementPostsItsPoints() {
		// The player, seat 0, is stopped at its draw and given the five-dots wait. The next wall
		// tile is set to 13 * 4 + 2 = 54, a 5-dots tile.
		GameRun run = new GameRun().newGame(12, 16, 0).untilDraw(0);
		run.setHand(0, PlayTest.WAITS_ON_FIVE_DOTS);
		MahjongTable table = run.game.table;
		table.wallOrder[table.wallStart] = 13 * 4 + 2;
		// Two frames and a tap through tapRow(17) come before settlement. callerSeat 0 then shows
		// the player as the winner.
		run.frames(2).tapRow(17).framesUntil(6, 60);
		assertEquals(6, run.game.screenState);
		assertEquals(0, table.callerSeat);
		// A tap at (50, 280) on the settlement screen shares, and the caption must carry handTotal
		// as the points won.
		run.frames(3).tap(50, 280);
		assertTrue(lastFeed(), lastFeed().contains("贏得 " + run.game.handTotal + " 分"));
	}
}
