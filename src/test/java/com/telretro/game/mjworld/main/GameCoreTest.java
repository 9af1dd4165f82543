/*
 * Drives the whole activity through GameRun to check flows that GameCore and GameContext own: menu
 * dialogs, saved progress, the full-version offer and exit, scrolling, claim rows and the ad box.
 * Each test starts from the static build switches set in locked() and clears the two server
 * properties afterwards, since statics and system properties outlive a test. click() idles the
 * main looper after each dialog click, so work posted by the click runs before the next assertion.
 */
package com.telretro.game.mjworld.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.garletia.VesselHost;
import com.mahjong.game.mjworld.msn.R;
import com.telretro.ad.AdItem;
import com.telretro.ad.AdServer;
import com.telretro.game.mjworld.ai.Claim;
import com.telretro.game.mjworld.ai.MahjongHandAnalyzer;
import com.telretro.game.mjworld.ai.MahjongTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * GameCore's frame, requests, claim rows, progress and cross-promotion ads, in a locked build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GameCoreTest {
	@Before
	public void locked() {
		// All four are static, so each test resets them: a locked build with purchases and buttons
		// on and no full-screen ad.
		MJWorldAndroidActivity.forceUnlocked = false;
		MJWorldAndroidActivity.purchaseEnabled = true;
		MJWorldAndroidActivity.showButtons = true;
		MJWorldAndroidActivity.fullscreenAd = null;
	}

	@After
	public void noSettings() {
		// Only the ad test sets these, and clearing them keeps later tests on the defaults.
		System.clearProperty(VesselHost.SERVER_PROPERTY);
		System.clearProperty(GameCore.AD_SERVER_PROPERTY);
	}

	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theMenuOpensTheHelpPageAndTheNameDialogAndTheNameIsKept() {
		// Menu taps use design coordinates: 50, 280 opens help, and 300, 280 opens the name
		// dialog.
		GameRun run = new GameRun().menu().tap(50, 280);
		GameCore core = run.game.host;
		assertTrue(core.dialog.isShowing());
		assertEquals("file:///android_asset/info1.html", shadowOf(core.webView).getLastLoadedUrl());
		click(core.dialog, DialogInterface.BUTTON_POSITIVE);
		// Closing help with the positive button clears helpShowing.
		assertFalse(core.helpShowing);

		run.tap(300, 280);
		assertTrue(core.nameDialog.isShowing());
		// inputLocked is set while the name dialog shows and cleared when it closes.
		assertTrue(run.game.inputLocked);
		assertEquals("玩家", core.nameField.getText().toString());
		core.nameField.setText("阿明");
		click(core.nameDialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(run.game.inputLocked);
		assertEquals("阿明", core.playerNames[0]);

		// Destroying the activity and building a fresh GameRun shows the name outlives the
		// activity.
		run.stop();
		assertEquals("阿明", new GameRun().game.host.playerNames[0]);
	}

	@Test
	public void progressSavedAfterAGameIsBackAtTheNextStart() {
		// endGameAhead finishes one game in first place, giving the same remaining 1 and value 50
		// as a first place in RulesTest.
		GameRun run = new GameRun().carousel().endGameAhead();
		assertEquals(1, run.game.planner.getRemaining());
		// Button 40 turns autoPlay on, so the restart below also shows that this setting is saved.
		run.carousel().swipeTo(40).tapButton(run.game.carouselRects, 40);
		assertTrue(run.game.autoPlay);
		run.stop();

		// The new GameRun starts a new activity, which must load the saved planner state and
		// autoPlay.
		GameContext restarted = new GameRun().game;
		assertEquals(1, restarted.planner.getRemaining());
		assertEquals(50, restarted.planner.getValue());
		assertEquals(1, restarted.planner.counters[74]);
		assertTrue(restarted.autoPlay);
	}

	@Test
	public void aLockedBuildOffersTheFullVersionAndAsksBeforeExit() {
		// 43 is the full-version offer. With no credits, accepting it leads only to the shortage
		// message.
		GameRun run = new GameRun().carousel().swipeTo(43);
		run.tapButton(run.game.carouselRects, 43);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("免費升級\"麻將天下-完全版\"", shadowOf(offer).getTitle());
		click(offer, DialogInterface.BUTTON_POSITIVE);
		AlertDialog shortOfCredits = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Credits 不足無法升級，你現時有 0 Credits", shadowOf(shortOfCredits).getMessage());
		click(shortOfCredits, DialogInterface.BUTTON_POSITIVE);

		// with the credits a video gives, the offer opens the registration page over https
		run.activity.a(true, "credits", 50);
		// The same offer now passes the credit check, and its positive button opens a WebView
		// dialog instead of the message.
		run.tapButton(run.game.carouselRects, 43);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		WebView page = (WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView);
		assertEquals("https://games.example/mjworld/register.html", shadowOf(page).getLastLoadedUrl());
		ShadowDialog.getLatestDialog().dismiss();

		// In a locked build, button 39 asks before leaving: the exit dialog shows and
		// exitRequested is set.
		run.swipeTo(39).tapButton(run.game.carouselRects, 39);
		assertTrue(run.activity.exitDialog.isShowing());
		assertTrue(run.activity.exitRequested);
	}

	@Test
	public void aSwipeComesToRestAtAButtonAndADragScrollsTheListByItself() {
		GameRun run = new GameRun().carousel();
		// Three moves of 30 drag the carousel 90, so while held, button 38 sits 90 right of 173.
		float x = 100;
		run.touch(MotionEvent.ACTION_DOWN, x, 100);
		for (int i = 0; i < 3; ++i) {
			run.touch(MotionEvent.ACTION_MOVE, x += 30, 100).frame();
		}
		assertEquals(173 + 90, GameRun.button(run.game.carouselRects, 38).left);
		// After release, the snap runs over frames until snapOffset reaches 0, for at most 20
		// frames. Three more frames then show the rest position holds.
		run.touch(MotionEvent.ACTION_UP, x, 100);
		for (int i = 0; i < 20 && run.game.snapOffset != 0; ++i) {
			run.frame();
		}
		assertEquals(0, run.game.snapOffset);
		assertEquals(173, GameRun.button(run.game.carouselRects, 43).left);
		run.frames(3);
		assertEquals(173, GameRun.button(run.game.carouselRects, 43).left);

		// Button 41 leads, eleven frames and a tap later, to screenState 10.
		run.tapButton(run.game.carouselRects, 41).frames(11).tap(240, 160);
		assertEquals(10, run.game.screenState);
		// A drag of 50 upwards scrolls the list by exactly 50, and later frames add no motion.
		run.touch(MotionEvent.ACTION_DOWN, 240, 200).touch(MotionEvent.ACTION_MOVE, 240, 150).frame();
		assertEquals(50, run.game.scrollPos);
		run.frames(3);
		assertEquals(50, run.game.scrollPos);
	}

	/**
	 * Deals with seat 3 as dealer and has it discard a red dragon that only the player can pung.
	 */
	static GameRun offerPung() {
		// Dealer argument 3 makes seat 3 deal; frames run until a choice is pending.
		GameRun run = new GameRun().newGame(12, 16, 3);
		MahjongTable table = run.game.table;
		while (table.pendingState != -2) {
			run.frame();
		}
		run.setHand(0, 31, 31, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
		// Seats 1 and 2 get kinds 0 to 12, none of them 31, so their pung is impossible.
		run.setHand(1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
		run.setHand(2, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
		// Copy 2 of kind 31, since seat 0 already holds copies 0 and 1.
		table.players[3].handTiles[0] = 31 * 4 + 2;
		// The last candidate becomes the current claim, and its kind is pinned as 18. Setting
		// pendingState to 0 lets frames, five at most, run until claimRows fills.
		table.claimIndex = table.candidateClaims.size() - 1;
		assertEquals(18, ((Claim) table.candidateClaims.get(table.claimIndex)).kind);
		table.pendingState = 0;
		for (int i = 0; i < 5 && run.game.claimRows.isEmpty(); ++i) {
			run.frame();
		}
		return run;
	}

	@Test
	public void thePlayerClaimsThroughAClaimRowOrPassesThroughThePassRow() {
		GameRun run = offerPung();
		// Two rows: action 3 claims the pung and action 30 passes. The claim row must end above y
		// 250, clear of the hand band from 260 to 320.
		assertEquals(2, run.game.claimRows.size());
		assertTrue(run.row(3).top + run.row(3).height < 250);
		run.tapRow(3).frame();
		MahjongHandAnalyzer hand = run.game.table.players[0];
		assertEquals(1, hand.melds.size());
		// The meld's first tile is kind 31 (id >> 2, as ids are kind * 4 + copy). Two tiles left
		// the hand, taking it from 13 to 11.
		assertEquals(31, hand.meldTiles[0] >> 2);
		assertEquals(11, hand.handSize);
		// Next the player chooses a discard, and the claim rows are gone.
		assertTrue(run.playerToChoose());
		assertTrue(run.game.claimRows.isEmpty());

		run = offerPung();
		// Passing lets play go on: three frames later it is seat 0's turn after its draw, with no
		// meld and 14 tiles.
		run.tapRow(30).frames(3);
		hand = run.game.table.players[0];
		assertEquals(0, hand.melds.size());
		assertEquals(0, run.game.table.currentSeat);
		assertEquals(14, hand.handSize);
	}

	@Test
	public void theCrossPromotionListComesFromItsServerAndTheAdBoxOpensItsDialog() throws Exception {
		// A local server stands behind AD_SERVER_PROPERTY, and VesselHost.SERVER_PROPERTY points
		// at a local JSON file.
		AdServer server = new AdServer();
		try {
			server.serveList("/ads.xml", server.ad("mahjong", "2020-01-31"), server.ad("poker", "2020-01-31"))
					.servePicture("/mahjong.png").servePicture("/poker.png");
			System.setProperty(GameCore.AD_SERVER_PROPERTY, server.url("/ads.xml"));
			System.setProperty(VesselHost.SERVER_PROPERTY, new File("stubs/garletia/tests.json").toURI().toString());
			GameRun run = new GameRun();
			// Both loads finish asynchronously, so the test polls each for up to 250 times 20 ms,
			// five seconds.
			for (int i = 0; i < 250 && MJWorldAndroidActivity.purchaseEnabled; ++i) {
				Thread.sleep(20);
			}
			assertFalse("variation A turns purchases off", MJWorldAndroidActivity.purchaseEnabled);
			run.newGame(12, 16, 1);
			GameCore core = run.game.host;
			for (int i = 0; i < 250 && !core.adsLoaded; ++i) {
				Thread.sleep(20);
			}
			assertTrue(core.adsLoaded);
			assertEquals(2, core.adList.ads.size());
			// The first ad is current, and the second's picture has already been fetched into a
			// bitmap.
			assertSame(core.adList.ads.get(0), core.currentAd);
			assertNotNull(((AdItem) core.adList.ads.get(1)).bitmap);

			// After three frames draw the ad box, a tap at 260, 176 opens its dialog with the
			// current ad's English title and message.
			run.frames(3).tap(260, 176);
			AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(ad.isShowing());
			assertEquals("mahjong title", shadowOf(ad).getTitle());
			assertEquals("Play mahjong", shadowOf(ad).getMessage());
			assertTrue(core.adDialogShowing);
			// The negative button closes the dialog and clears adDialogShowing.
			click(ad, DialogInterface.BUTTON_NEGATIVE);
			assertFalse(core.adDialogShowing);
		} finally {
			server.close();
		}
	}
}
