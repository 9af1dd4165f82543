/*
 * Drives the game through GameRun, which starts the activity and feeds it frames, taps and
 * touches, then checks GameCore's screen state, the MahjongTable and the scores. By the
 * assertions, screen state 1 is the intro, 2 the menu, 3 the carousel, 4 setup, 5 the table in
 * play, 6 settlement, and 7 to 11 the screens after a game ends. Each test builds its own GameRun,
 * but the activity's static flags carry over from test to test, so locked() sets them before each
 * one.
 */
package com.telretro.game.mjworld.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telretro.game.mjworld.ai.MahjongHandAnalyzer;
import com.telretro.game.mjworld.ai.MahjongTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The game's jobs, each through the activity as the program starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class PlayTest {
	// 123 456 789 characters, 123 dots and a single 5 dots: waits on 5 dots (kind 13).
	static final int[] WAITS_ON_FIVE_DOTS = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13 };

	/**
	 * Static fields outlive a single test, so each test starts the same way: not force-unlocked,
	 * with purchases enabled.
	 */
	@Before
	public void locked() {
		MJWorldAndroidActivity.forceUnlocked = false;
		MJWorldAndroidActivity.purchaseEnabled = true;
	}

	@Test
	public void introGivesWayToMenuThenCarouselThenSetup() {
		GameRun run = new GameRun();
		// The intro must still show after 39 frames, and the menu, state 2, must follow within a
		// few more.
		assertEquals(1, run.game.screenState);
		run.frames(39);
		assertEquals(1, run.game.screenState);
		run.framesUntil(2, 3);
		assertEquals(2, run.game.screenState);
		run.view.setFrameRate(1000);
		run.tap(240, 100);
		assertEquals(3, run.game.screenState);
		// Button 38 of carouselRects must lead to setup, state 4.
		run.tapButton(run.game.carouselRects, 38);
		assertEquals(4, run.game.screenState);
	}

	@Test
	public void setupStartsEightRoundsAtTheChosenStakeAndDeals() {
		// The other tests call newGame(12, 16, 0), which starts every seat at 20000. These
		// arguments give 25000 each, 8 rounds, a minRonFan of 900 and seat 2 as dealer.
		GameRun run = new GameRun().newGame(13, 18, 2);
		assertEquals(5, run.game.screenState);
		assertEquals(8, run.game.roundSize);
		assertEquals(900, run.game.table.minRonFan);
		assertArrayEquals(new int[] { 25000, 25000, 25000, 25000 }, run.game.playerScores);
		MahjongTable table = run.game.table;
		// Frames run while table.phase is 0. Once it changes, the hands must be dealt.
		while (table.phase == 0) {
			run.frame();
		}
		assertEquals(2, table.dealerSeat);
		for (int seat = 0; seat < 4; ++seat) {
			// The dealer, seat 2, starts with 14 tiles, and the other seats with 13.
			assertEquals(seat == 2 ? 14 : 13, table.players[seat].handSize);
		}

		// each new game draws the computer seats' titles afresh, each at a step of 0 or more
		for (int game = 0; game < 4; ++game) {
			run.game.startNewRound();
			for (int seat = 1; seat < 4; ++seat) {
				assertTrue("seat " + seat + "'s step", run.game.seatSteps[seat] >= 0);
			}
		}
	}

	@Test
	public void computerSeatsDiscardAndThePlayerDiscardsByTapAndByDrag() {
		// When untilPlayerDiscards stops, seats 1 to 3 have each discarded at least once and the
		// player holds 14 tiles.
		GameRun run = new GameRun().newGame(12, 16, 1).untilPlayerDiscards();
		MahjongTable table = run.game.table;
		MahjongHandAnalyzer hand = table.players[0];
		for (int seat = 1; seat < 4; ++seat) {
			assertTrue("seat " + seat + " discarded", table.players[seat].discardCount > 0);
		}
		assertEquals(14, hand.handSize);
		// handIndices maps a position in the shown hand to a slot in handTiles, so this reads the
		// fourth tile shown, the one that tapTile(3) taps.
		int tapped = hand.handTiles[hand.handIndices[3]];
		run.tapTile(3).frame();
		assertEquals(1, hand.discardCount);
		// The comparison is modulo 200, so any multiple of 200 added to a stored discard is
		// ignored.
		assertEquals(tapped, hand.discardTiles[0] % 200);

		run.untilPlayerDiscards();
		int dragged = hand.handTiles[hand.handIndices[5]];
		// Taking tiles as 31 pixels wide from handLeft, x lands 15 pixels into the sixth tile:
		// handLeft + 155 + 15 = handLeft + 170.
		float x = run.game.handLeft + 31 * 5 + 15;
		// A press at y 300, a move up to 280 and a release there, with a frame after each, must
		// discard that tile.
		run.touch(android.view.MotionEvent.ACTION_DOWN, x, 300).touch(android.view.MotionEvent.ACTION_MOVE, x, 280).frame();
		run.touch(android.view.MotionEvent.ACTION_UP, x, 280).frame();
		assertEquals(2, hand.discardCount);
		assertEquals(dragged, hand.discardTiles[1] % 200);

		// A tap near the top-left corner opens help. A tap at (400, 257) then returns to the
		// carousel, state 3.
		run.tap(20, 30);
		assertTrue(run.game.showingHelp);
		run.tap(400, 257);
		assertEquals(3, run.game.screenState);
	}

	@Test
	public void aWinByDiscardIsPaidByTheDiscarder() {
		GameRun run = new GameRun().newGame(12, 16, 0).untilPlayerDiscards();
		run.setHand(1, WAITS_ON_FIVE_DOTS);
		// Seat 1 now waits on 5 dots. 13 * 4 + 3 = 55 puts a 5-dots tile, kind 13, in the player's
		// first shown slot, so tapping it discards seat 1's winning tile.
		run.game.table.players[0].handTiles[run.game.table.players[0].handIndices[0]] = 13 * 4 + 3;
		run.tapTile(0).framesUntil(6, 60);
		assertEquals(6, run.game.screenState);
		int total = run.game.handTotal;
		assertTrue(total >= 300);
		// Only the discarder pays. With a 300-point hand the deltas are -300, +300, 0, 0 and the
		// scores become 19700, 20300, 20000, 20000.
		assertArrayEquals(new int[] { -total, total, 0, 0 }, run.game.scoreDeltas);
		assertArrayEquals(new int[] { 20000 - total, 20000 + total, 20000, 20000 }, run.game.playerScores);
	}

	@Test
	public void aSelfDrawnWinIsPaidByTheOtherThree() {
		// The run stops at seat 2's draw, and that seat's hand is then set to the five-dots wait.
		GameRun run = new GameRun().newGame(12, 16, 0).untilDraw(2);
		run.setHand(2, WAITS_ON_FIVE_DOTS);
		MahjongTable table = run.game.table;
		// wallOrder[wallStart] is taken as the next tile drawn. 13 * 4 + 2 = 54 makes it 5 dots,
		// so seat 2 draws its winning tile.
		table.wallOrder[table.wallStart] = 13 * 4 + 2;
		run.framesUntil(6, 60);
		assertEquals(6, run.game.screenState);
		// The winning tile was drawn, not discarded, so previousSeat is expected to be -1.
		assertEquals(-1, table.previousSeat);
		// The other three seats each pay a third, rounded down by integer division. A 900-point
		// hand gives -300 to seats 0, 1 and 3 and +900 to seat 2.
		int share = run.game.handTotal / 3;
		assertArrayEquals(new int[] { -share, -share, run.game.handTotal, -share }, run.game.scoreDeltas);
	}

	@Test
	public void aWallRunDryPaysNothingAndDealsTheNextHand() {
		GameRun run = new GameRun().newGame(12, 16, 0).untilDraw(3);
		MahjongTable table = run.game.table;
		// Setting wallEnd below wallStart leaves the wall empty, so the next frame must end the
		// hand with drawType 3.
		table.wallEnd = table.wallStart - 1;
		run.frame();
		assertEquals(3, table.drawType);
		// After 55 frames the next hand is dealt: roundCount is 2, drawType is back to 0 and no
		// score has moved.
		run.frames(55);
		assertEquals(5, run.game.screenState);
		assertEquals(2, table.roundCount);
		assertEquals(0, table.drawType);
		assertArrayEquals(new int[] { 20000, 20000, 20000, 20000 }, run.game.playerScores);
	}

	@Test
	public void aGameEndsMovesTheTitleAndLeadsToRecordsAndANewGame() {
		// Finishing a game from the carousel reaches state 7, with the planner's getRemaining() at
		// 1 and movedUp set.
		GameRun run = new GameRun().carousel().endGameAhead();
		assertEquals(7, run.game.screenState);
		assertEquals(1, run.game.planner.getRemaining());
		assertTrue(run.game.planner.movedUp);
		// The screens then run 7, 8 and 9. On 9, a tap at (240, 100) followed by one at (170, 190)
		// opens 11, whose tap leads to 10 and then back to the carousel. A few frames pass before
		// each tap.
		run.frames(3).tap(240, 160);
		assertEquals(8, run.game.screenState);
		run.frames(11).tap(240, 160);
		assertEquals(9, run.game.screenState);
		run.frames(11).tap(240, 100).tap(170, 190);
		assertEquals(11, run.game.screenState);
		run.frames(11).tap(240, 160);
		assertEquals(10, run.game.screenState);
		run.tap(240, 160);
		assertEquals(3, run.game.screenState);

		run.carousel().endGameAhead();
		// A second finished game must bring getRemaining() above 1.
		int reached = run.game.planner.getRemaining();
		assertTrue("a second game carries the title on", reached > 1);
		// This time (310, 190) is chosen on state 9, which starts a new game at state 5 with every
		// score at 20000.
		run.frames(3).tap(240, 160).frames(11).tap(240, 160).frames(11).tap(240, 100).tap(310, 190);
		assertEquals(5, run.game.screenState);
		assertArrayEquals(new int[] { 20000, 20000, 20000, 20000 }, run.game.playerScores);
		assertEquals("the title stays as the new game starts", reached, run.game.planner.getRemaining());
	}
}
