/*
 * Unit tests for MahjongHandAnalyzer, MahjongTable and HandPlanner, with no Android runtime.
 * hand() turns tile kinds into tile ids and refreshes the analyzer's sorted tiles and counts.
 * score() places such a hand on a fresh table as a self-drawn or discard win and returns
 * buildScoreList's fan ids. The remaining tests set only the table or seat fields each case needs,
 * then drive a phase or a seat's response directly.
 */
package com.telretro.game.mjworld.ai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * The rules the table's jobs rest on: what wins, what a win scores, and how a game moves the title.
 */
public class RulesTest {
	/** The point values GameContext hands the table, by fan id. */
	static final int[] POINTS = { 300, 300, 300, 450, 450, 450, 450, 600, 600, 600, 600, 900, 900, 1200, 1200, 1800, 1800,
			1800, 1800, 2400, 2400, 2400, 2400, 3600, 3600, 3600, 6000, 6000, 6000, 6000, 6000, 12000, 12000, 12000, 18000,
			18000, 18000, 18000, 18000, 18000, 24000, 24000, 24000, 24000, 30000, 30000, 30000, 900 };

	/** A hand of these tile kinds (kind * 4 + copy is the tile id), sorted. */
	public static MahjongHandAnalyzer hand(MahjongHandAnalyzer hand, int... kinds) {
		for (int i = 0; i < kinds.length; ++i) {
			// Repeated kinds get consecutive copies: three 5s become 20, 21 and 22, because each
			// copy is the previous id's copy plus one, and a first occurrence takes copy 0. So at
			// most four of one kind fit.
			hand.handTiles[i] = kinds[i] * 4 + (i > 0 && kinds[i - 1] == kinds[i] ? hand.handTiles[i - 1] % 4 + 1 : 0);
		}
		hand.handSize = kinds.length;
		// Sorting is needed because kinds may come out of order, as with the 4, 4, 4 after the 21
		// in one scored hand.
		MahjongHandAnalyzer.removeAndSort(hand.handTiles, hand.handSize, null, -1);
		// Counts are rebuilt from the sorted tiles so they agree with handTiles before canWin
		// runs.
		hand.updateCounts(hand.handTiles, hand.handSize);
		return hand;
	}

	@Test
	public void canWinFindsSetsSevenPairsAndThirteenOrphans() {
		// 123 456 789 characters, 123 dots, a pair of 5 bamboo
		MahjongHandAnalyzer sets = hand(new MahjongHandAnalyzer(0), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 22, 22);
		// -1 asks about the fourteen tiles already in hand, as opposed to a tile id offered from
		// outside, as in the waiting hand below.
		assertTrue(sets.canWin(-1));
		// results[0] is the first win found; element 1 matches the pair's kind, 22 here and 33 for
		// the orphans.
		assertEquals(22, sets.results[0][1]);
		assertEquals(0, sets.results[0][2]);

		MahjongHandAnalyzer pairs = hand(new MahjongHandAnalyzer(0), 0, 0, 10, 10, 20, 20, 27, 27, 28, 28, 31, 31, 33, 33);
		assertTrue(pairs.canWin(-1));
		// Element 2 tells the shapes apart: 0 for the sets hand, 4 for seven pairs, 3 for thirteen
		// orphans.
		assertEquals(4, pairs.results[0][2]);

		MahjongHandAnalyzer orphans = hand(new MahjongHandAnalyzer(0), 0, 8, 9, 17, 18, 26, 27, 28, 29, 30, 31, 32, 33, 33);
		assertTrue(orphans.canWin(-1));
		assertEquals(3, orphans.results[0][2]);
		assertEquals(33, orphans.results[0][1]);

		// 124 dots leave a gap: no way to use every tile
		assertFalse(hand(new MahjongHandAnalyzer(0), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 22, 22).canWin(-1));
		// four of a kind is not two pairs
		assertFalse(hand(new MahjongHandAnalyzer(0), 0, 0, 0, 0, 10, 10, 20, 20, 27, 27, 28, 28, 31, 31).canWin(-1));

		// thirteen tiles win on the tile that completes them, and only on that one
		MahjongHandAnalyzer waiting = hand(new MahjongHandAnalyzer(0), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 22);
		// The offered tile is copy 3 of kind 22, because copy 0 is already in hand. Kind 23 leaves
		// the single 22 unpaired.
		assertTrue(waiting.canWin(22 * 4 + 3));
		assertFalse(waiting.canWin(23 * 4));
	}

	/** A table whose seat 1 has won with these tiles, the last one taken as the discard unless self-drawn. */
	static Vector score(boolean selfDrawn, int... kinds) {
		// Each call builds its own table, so nothing carries over between the hands scored in one
		// test.
		MahjongTable table = new MahjongTable();
		table.startRound(300, 0, POINTS, false);
		table.newHand(-1, new Vector());
		MahjongHandAnalyzer player = table.players[1];
		player.discardCount = 3;
		table.discardCount = 9;
		if (selfDrawn) {
			// Self-drawn: all fourteen tiles go into the hand, the turn is seat 1's own, and the
			// win is committed from the hand itself.
			hand(player, kinds);
			table.currentSeat = 1;
			assertTrue(player.canWin(-1));
			player.commitHand();
		} else {
			// On a discard, the hand gets thirteen tiles and seat 2 is to move. The last kind, as
			// copy 3, is put on top of the pile at discardCount - 1, index 8.
			hand(player, Arrays.copyOf(kinds, kinds.length - 1));
			table.currentSeat = 2;
			table.discardPile[table.discardCount - 1] = kinds[kinds.length - 1] * 4 + 3;
			assertTrue(player.canWin(kinds[kinds.length - 1] * 4 + 3));
			player.declareWithTile(1);
		}
		return table.buildScoreList(1);
	}

	/**
	 * Each expected list is compared in order with the returned Vector, so a change in the order
	 * buildScoreList adds fans also fails these checks.
	 */
	@Test
	public void buildScoreListScoresKnownWinningHands() {
		// all runs with 123 456 789 in one suit, concealed, self-drawn
		assertEquals(Arrays.asList(0, 21, 2, 1), score(true, 0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 22, 22));
		// one suit only, won on a discard: no self-drawn fan
		assertEquals(Arrays.asList(0, 21, 26, 1), score(false, 0, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 4));
		// one suit with honours and a dragon pung
		assertEquals(Arrays.asList(21, 16, 2, 6, 1), score(true, 0, 1, 2, 3, 4, 5, 6, 7, 8, 31, 31, 31, 27, 27));
		// the same run in the three suits, and no terminal or honour at all
		assertEquals(Arrays.asList(17, 2, 3, 1), score(true, 1, 2, 3, 10, 11, 12, 19, 20, 21, 4, 4, 4, 13, 13));
		// seven pairs with honours
		assertEquals(Arrays.asList(22, 2, 1), score(true, 0, 0, 10, 10, 20, 20, 27, 27, 28, 28, 31, 31, 33, 33));
		// thirteen orphans
		assertTrue(score(true, 0, 8, 9, 17, 18, 26, 27, 28, 29, 30, 31, 32, 33, 33).contains(41));
		// pungs of 8 and 9 characters and 1 dot are not three in a row
		assertFalse(score(false, 7, 7, 7, 8, 8, 8, 9, 9, 9, 20, 21, 22, 31, 31).contains(30));
		// terminal sets with an East pair are mixed, not pure, terminals
		Vector outside = score(false, 0, 1, 2, 6, 7, 8, 9, 9, 9, 17, 17, 17, 27, 27);
		assertTrue(outside.contains(18));
		assertFalse(outside.contains(20));
	}

	@Test
	public void playMovesTheTitleUpForAFirstPlaceAndDownForALast() {
		HandPlanner planner = new HandPlanner();
		// first of four in a four-round game: (30000 - 20000) / 100 + 50 = 150, one step of 100
		planner.play(0, new int[] { 30000, 20000, 15000, 15000 }, 4);
		assertTrue(planner.movedUp);
		assertFalse(planner.movedDown);
		assertEquals(0, planner.getTitle());
		assertEquals(1, planner.getRemaining());
		// The 150 pays one step of 100, and the 50 left over is kept as value.
		assertEquals(50, planner.getValue());

		// nine steps fill the rank and roll over to the next one
		planner.setRemaining(8);
		planner.play(0, new int[] { 30000, 20000, 15000, 15000 }, 4);
		// With 8 remaining, one more step makes nine: title carries from 0 to 10 and remaining
		// resets to 0.
		assertEquals(10, planner.getTitle());
		assertEquals(0, planner.getRemaining());

		// last place: (10000 - 20000) / 100 - 50 = -150 drops back a rank, refilled to 8, and pays
		// one more step
		planner.setValue(0);
		planner.play(0, new int[] { 10000, 30000, 20000, 20000 }, 4);
		assertTrue(planner.movedDown);
		assertFalse(planner.movedUp);
		assertEquals(0, planner.getTitle());
		assertEquals(7, planner.getRemaining());
		assertEquals(50, planner.getValue());
		// After two first places and one last place, counters 74 to 77 hold 2, 0, 0, 1: one slot
		// per finishing place.
		assertArrayEquals(new int[] { 2, 0, 0, 1 }, Arrays.copyOfRange(planner.counters, 74, 78));

		// from 70 on, a last place below zero drops a step and clears the bonus
		planner.setTitle(70);
		planner.setRemaining(3);
		planner.setBonus(2);
		planner.play(0, new int[] { -1000, 40000, 30000, 20000 }, 4);
		// Remaining falls from 3 to 2 with no change of title.
		assertEquals(2, planner.getRemaining());
		assertEquals(0, planner.getBonus());
	}

	@Test
	public void aFlowerIsSetAsideAndADeclinedKongRobberyDrawsFromTheKongEnd() {
		MahjongTable table = new MahjongTable();
		table.startRound(300, 0, POINTS, false);
		table.newHand(-1, new Vector());
		MahjongHandAnalyzer seat = table.players[1];
		// The tile placed at wallStart is the next drawn; drawTile sets it into flowers instead of
		// the hand, so handSize stays 0.
		table.wallOrder[table.wallStart] = 136;
		seat.drawTile(false);
		assertEquals(1, seat.flowerCount);
		assertEquals(136, seat.flowers[0]);
		assertEquals(0, seat.handSize);

		// seat 2 could rob seat 1's kong and passes
		hand(seat, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
		table.currentSeat = 1;
		table.phase = 4;
		table.candidateClaims.add(new Claim(2, 16, 5 * 4));
		table.pendingState = -1;
		// The first processPhase settles the passed claim and keeps the turn with seat 1. kongEnd
		// is read after that call and before the second, which must draw from wallEnd rather than
		// wallStart.
		table.processPhase();
		assertEquals(1, table.currentSeat);
		int kongEnd = table.wallOrder[table.wallEnd];
		table.processPhase();
		assertEquals(kongEnd, seat.lastTile);
	}

	@Test
	public void aComputerSeatTakesAChowInTheSuitOfItsMelds() {
		// Suits 1 and 2 are tried. base is the suit's first kind and other the next suit's first
		// kind, wrapping from 2 to 0: suit 1 gives 9 and 18, suit 2 gives 18 and 0.
		for (int suit = 1; suit < 3; ++suit) {
			MahjongTable table = new MahjongTable();
			table.startRound(300, 0, POINTS, false);
			table.newHand(-1, new Vector());
			MahjongHandAnalyzer seat = table.players[1];
			int base = suit * 9;
			int other = (suit + 1) % 3 * 9;
			// a shown chow of 1-2-3 and a hand mostly in the same suit
			for (int i = 0; i < 3; ++i) {
				seat.meldTiles[i] = (base + i) * 4;
			}
			seat.meldTileCount = 3;
			seat.melds.add(Integer.valueOf(0));
			// Ten hand tiles plus the three shown make thirteen: 4, 5, 7, 7, 8 of the suit, a 1
			// and a 5 of the next suit, and three honours.
			hand(seat, base + 3, base + 4, base + 6, base + 6, base + 7, other, other + 4, 27, 27, 28);
			// a 6 to go between the 5 and the 7 in hand
			table.candidateClaims.add(new Claim(1, 1, (base + 5) * 4));
			// -2 is the same pending-choice value GameRun.playerToChoose tests. After
			// chooseResponse, pendingState holds the claimed tile's id and claimIndex points at
			// the chow claim.
			table.pendingState = -2;
			seat.chooseResponse();
			assertEquals("suit " + suit, (base + 5) * 4, table.pendingState);
			assertEquals(0, table.claimIndex);
		}
	}
}
