/*
 * Runs on the GL thread as GameView's layer and shares the static GameContext and stateItems with
 * the rest of the game. Each update advances the context by one frame and posts its one-shot
 * request flags to the UI thread as tasks. It then rebuilds the claim buttons and redraws the
 * screen. Each text string is rendered once per colour and size into a power-of-two texture and
 * reused until the surface is lost or clearTextCaches queues it for deletion. Progress lives in
 * one Properties file that initResources reads and saveProgress writes. Ads load on a worker
 * thread and appear once adsLoaded is set.
 */
package com.telretro.game.mjworld.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.webkit.WebView;
import android.widget.EditText;

import com.flurry.android.FlurryAgent;
import com.greystripe.sdk.GSAdListener;
import com.telretro.ad.AdItem;
import com.telretro.ad.AdResponse;
import com.telretro.facebook.FacebookShare;
import com.telretro.game.mjworld.ai.Claim;
import com.telretro.game.mjworld.ai.MahjongHandAnalyzer;
import com.telretro.game.mjworld.ai.MahjongTable;
import com.telretro.render.GameView;
import com.telretro.render.GlLayer;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * The layer GameView runs each frame. update drives GameContext.updateFrame, then acts once on each
 * request GameContext leaves in its fields, lays out the claim rows of a hand and draws the screen.
 * It also hosts the game's dialogs, keeps the player's progress and reads the cross-promotion ads.
 * Every screen is drawn with plain rectangles and text labels, in the 480x320 design space that
 * GameView.scale, offsetX and offsetY map onto the screen.
 */
public class GameCore extends GlLayer implements GSAdListener {
	/** A system property that names another cross-promotion list than the activity's serverUrl. */
	public static final String AD_SERVER_PROPERTY = "mjworld.adserver";
	/**
	 * App-private file in java.util.Properties format, holding the keys name and counters.
	 */
	static final String PROGRESS_FILE = "mjprogress";

	/**
	 * Shared by every GameCore; update and draw do nothing while it is null.
	 */
	static GameContext gameState = null;
	static boolean paused = false;
	/** What the current screen keeps: its fixed text lines. changeState clears it. */
	static Vector stateItems = new Vector();

	final Activity activity;
	/** The help page and its view. */
	AlertDialog dialog = null;
	WebView webView = null;
	boolean helpShowing = false;
	/** The player's name dialog and its field. */
	AlertDialog nameDialog = null;
	EditText nameField = null;
	/**
	 * Seat labels indexed by seat 0 to 3; only entry 0 is saved and restored, under the key name.
	 */
	String[] playerNames = { "玩家", "下家", "對家", "上家" };
	FacebookShare facebookShare = null;
	/**
	 * Reused for every win share; handleRequests empties and refills it just before it posts
	 * ShareAppTask.
	 */
	StringBuffer shareText = new StringBuffer();
	HashMap adDialogs = new HashMap();
	boolean adDialogShowing = false;
	boolean resumeRequested = false;
	boolean drawingMenu = false;
	/**
	 * Volatile because loadAds sets it on a worker thread after adList and currentAd, so a
	 * GL-thread reader that sees true also sees both.
	 */
	volatile boolean adsLoaded = false;
	AdResponse adList = null;
	AdItem currentAd = null;

	/**
	 * Colours are packed as 0xAARRGGBB, the byte order that rect unpacks.
	 */
	private static final int TABLE = 0xFF1E5B3A;
	private static final int PANEL = 0xFF0F3323;
	private static final int BUTTON = 0xFF2E6FB5;
	private static final int CHOSEN = 0xFFE0A526;
	private static final int TILE = 0xFFF4EEDC;
	private static final int RAISED = 0xFFFFE082;
	private static final int CLAIM = 0xFFC0392B;
	private static final int PASS = 0xFF7F8C8D;
	private static final int AD = 0xFF6A3D9A;
	private static final int SHADE = 0xCC000000;
	private static final int LIGHT = 0xFFFFFFFF;
	private static final int DARK = 0xFF202020;
	/**
	 * Indexed by tile kind / 9 for kinds 0 to 26; kinds 27 and up take their name from HONORS.
	 */
	private static final String[] SUITS = { "萬", "筒", "索" };
	private static final String[] HONORS = { "東", "南", "西", "北", "中", "發", "白" };

	/** Label textures by what they show; each entry is { texture, u, v, width, height }. */
	private final HashMap labels = new HashMap();
	/**
	 * Texture ids that render deletes at the start of its next call; clearTextCaches only queues
	 * ids here and makes no GL call.
	 */
	private final Vector deadTextures = new Vector();
	/**
	 * Each buffer holds four x,y pairs, one per corner of a strip quad, and is overwritten for
	 * every quad drawn.
	 */
	private final FloatBuffer vertices = floats();
	private final FloatBuffer texCoords = floats();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GameCore(Activity activity) {
		this.activity = activity;
	}

	private static FloatBuffer floats() {
		// Eight 4-byte floats in native byte order, in a direct buffer that GL can read as a
		// client array.
		return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	@Override
	public void update(GL10 gl, long elapsed) {
		// Read once into a local, so the whole frame uses one context even if gameState is
		// reassigned meanwhile.
		GameContext state = gameState;
		if (state == null) {
			return;
		}
		// A running snap moves the carousel through handleCarousel, as a drag step would.
		boolean snapping = state.screenState == 3 && state.snapOffset != 0;
		if (snapping) {
			// Example: snapOffset 40 with a button at left 150 gives a step of 23, so updateFrame
			// moves that button exactly onto 173.
			state.totalDragX = snapStep(state);
		}
		state.updateFrame(elapsed);
		// The drag totals hold the last step of a drag only.
		state.totalDragX = 0;
		state.totalDragY = 0;
		// The screen is tested again because updateFrame may have changed it; the snap stops only
		// when a button sits exactly at 173 after this frame's move.
		if (snapping && state.screenState == 3 && findButtonAt(state, 173)) {
			state.snapOffset = 0;
		}
		// Requests are handled before drawing, so a flag raised in this frame's updateFrame is
		// posted in the same frame.
		handleRequests(state);
		layoutClaimRows(state);
		// Recomputed each frame: true while the hand screen shows its pause or menu overlay.
		drawingMenu = state.screenState == 5 && (state.showingHelp || state.showingMenu);
		render(gl, state);
	}

	@Override
	public void draw(GL10 gl, int frameCount) {
		// A new surface has lost every texture.
		labels.clear();
		// Ids queued for deletion belonged to the lost context too, so they are dropped instead of
		// deleted.
		deadTextures.clear();
		if (gameState != null) {
			render(gl, gameState);
		}
	}

	/**
	 * The carousel's step this frame: snapOffset, cut short so that a button stops at x 173.
	 */
	private int snapStep(GameContext state) {
		int step = state.snapOffset;
		for (int i = 0; i < state.carouselRects.size(); ++i) {
			int toRest = 173 - ((ButtonSpot) state.carouselRects.get(i)).left;
			// Keeps the step's direction and shortens it to the nearest rest distance strictly
			// inside it. A button already at 173 gives 0 and is not a stop, and a step of 0 comes
			// back unchanged.
			if (step > 0 ? toRest > 0 && toRest < step : toRest < 0 && toRest > step) {
				step = toRest;
			}
		}
		return step;
	}

	private boolean findButtonAt(GameContext state, int left) {
		for (int i = 0; i < state.carouselRects.size(); ++i) {
			// Only an exact match counts, so a button that passes 173 without stopping there does
			// not end the snap.
			if (((ButtonSpot) state.carouselRects.get(i)).left == left) {
				return true;
			}
		}
		return false;
	}

	private void handleRequests(GameContext state) {
		// Each flag is cleared before its task is posted, so a request acts once although update
		// runs every frame; the tasks run later on the UI thread.
		if (state.wantsHelp) {
			state.wantsHelp = false;
			activity.runOnUiThread(new InfoDialogTask(this));
		}
		if (state.wantsNameDialog) {
			state.wantsNameDialog = false;
			// Input is locked while the name dialog is up; this method never unlocks it.
			state.inputLocked = true;
			activity.runOnUiThread(new NameDialogTask(this));
		}
		if (state.wantsUpgrade) {
			state.wantsUpgrade = false;
			activity.runOnUiThread(new UpgradeDialogRunnable(this));
		}
		if (state.wantsExit) {
			state.wantsExit = false;
			activity.runOnUiThread(new ExitDialogRunnable((MJWorldAndroidActivity) activity));
		}
		if (state.wantsShare) {
			state.wantsShare = false;
			activity.runOnUiThread(new ShareMessageTask(this));
		}
		if (state.wantsShareWin) {
			state.wantsShareWin = false;
			// The buffer is emptied first because it is reused for every share; handTotal goes in
			// as the points won and playerScores[0] as the new total.
			shareText.setLength(0);
			shareText.append("我在「麻將天下」食糊，贏得 ").append(state.handTotal).append(" 分，現有 ")
					.append(state.playerScores[0]).append(" 分");
			activity.runOnUiThread(new ShareAppTask(this));
		}
		// Only action 1, a save, is handled here; other values are left as they are.
		if (state.pendingAction == 1) {
			saveProgress();
			state.pendingAction = 0;
		}
	}

	/**
	 * While the table waits for seat 0 to choose among several claims, each claim but the plain
	 * discard gets a row whose rowId is its index in candidateClaims, and one more row passes.
	 */
	private void layoutClaimRows(GameContext state) {
		// Cleared on every frame, so rows exist only while the test below holds.
		state.claimRows.clear();
		MahjongTable table = state.table;
		// The bounds checks keep the get from failing when claimIndex is -1 or past the list. Rows
		// appear only when the claim in focus belongs to seat 0 and there is more than one
		// candidate.
		if (state.screenState != 5 || table.pendingState != -2 || table.singleCandidate || table.claimIndex < 0
				|| table.claimIndex >= table.candidateClaims.size()
				|| ((Claim) table.candidateClaims.get(table.claimIndex)).seat != 0) {
			return;
		}
		// Rows are 22 high, 24 apart, in a column at x 370. For candidates of a chow, a pung and a
		// discard, the chow row sits at top 10, the pung row at 34 and the pass row at 58, with
		// rowId 3.
		int top = 10;
		for (int i = 0; i < table.candidateClaims.size(); ++i) {
			int kind = ((Claim) table.candidateClaims.get(i)).kind;
			if (kind != 18) {
				state.claimRows.add(ScoreRow.create(i, kind, 370, top, 100, 22));
				top += 24;
			}
		}
		// Action 30 lies outside claim kinds 0 to 18, which lets drawHand tell the pass row apart;
		// its rowId is the list size, one past the last claim.
		state.claimRows.add(ScoreRow.create(table.candidateClaims.size(), 30, 370, top, 100, 22));
	}

	/**
	 * Restores the player's name and HandPlanner's counters, starts the share service and lets the
	 * activity lay out its buttons for the restored title.
	 */
	public void initResources() {
		Properties progress = new Properties();
		try {
			InputStream in = activity.openFileInput(PROGRESS_FILE);
			progress.load(in);
			in.close();
			playerNames[0] = progress.getProperty("name", playerNames[0]);
			// Without a counters entry, parseInt rejects the lone piece that split returns and the
			// catch skips the restore. The name has already been read by then.
			String[] values = progress.getProperty("counters", "").split(",");
			int[] counters = new int[values.length];
			for (int i = 0; i < values.length; ++i) {
				counters[i] = Integer.parseInt(values[i]);
			}
			// Counters are applied only if restoreCounters accepts them; counter 90 then carries
			// the autoplay setting, with 1 meaning on.
			if (gameState.planner.restoreCounters(counters, 0, counters.length)) {
				gameState.autoPlay = gameState.planner.getCounter(90) == 1;
			}
		} catch (Exception e) {
			// no progress saved yet
		}
		// Runs whether or not progress loaded, because the catch above takes every failure.
		facebookShare = new FacebookShare();
		facebookShare.startShare(activity, "");
		((MJWorldAndroidActivity) activity).setupGameButtons();
	}

	/**
	 * Saves the player's name and HandPlanner's counters, the way the activity keeps its credits.
	 */
	void saveProgress() {
		int[] counters = new int[gameState.planner.counters.length];
		// The copy is sized to the planner's own array and written comma-joined, for example 3, 0
		// and 7 as "3,0,7", the form initResources splits.
		gameState.planner.copyCounters(counters, 0, counters.length);
		StringBuffer values = new StringBuffer();
		for (int i = 0; i < counters.length; ++i) {
			values.append(i == 0 ? "" : ",").append(counters[i]);
		}
		Properties progress = new Properties();
		progress.setProperty("name", playerNames[0]);
		progress.setProperty("counters", values.toString());
		try {
			// In MODE_PRIVATE the file is truncated, so each save replaces it whole; failures are
			// printed and not rethrown.
			OutputStream out = activity.openFileOutput(PROGRESS_FILE, Context.MODE_PRIVATE);
			progress.store(out, "mj progress");
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void savePlayerName() {
		// The name shares one file with the counters, so saving it rewrites both.
		saveProgress();
	}

	public void shutdown() {
		saveProgress();
	}

	/**
	 * Reads the cross-promotion list off the GL thread, then each item's picture.
	 */
	public void loadAds() {
		final String url = System.getProperty(AD_SERVER_PROPERTY, ((MJWorldAndroidActivity) activity).serverUrl);
		new Thread(new Runnable() {
			@Override
			public void run() {
				AdResponse response = AdResponse.fetchAds(activity, url);
				// Only a successful response is kept; otherwise adsLoaded stays false and
				// drawAdBox shows its placeholder.
				if (response.success) {
					for (int i = 0; i < response.ads.size(); ++i) {
						((AdItem) response.ads.get(i)).loadImage();
					}
					adList = response;
					currentAd = (AdItem) response.ads.get(0);
					// Set last, after adList and currentAd, so any reader that checks this flag
					// first finds both already filled.
					adsLoaded = true;
				}
			}
		}).start();
	}

	void setCurrentAd(int index) {
		// Ignored until the list has loaded; index must lie within adList.ads.
		if (adsLoaded) {
			currentAd = (AdItem) adList.ads.get(index);
			activity.runOnUiThread(new ShowMessageDialogRunnable(this));
		}
	}

	void logClickedImage() {
		logAdEvent("ad_image_clicked");
	}

	void logClickOk() {
		logAdEvent("ad_ok_clicked");
	}

	void logClickBack() {
		logAdEvent("ad_back_clicked");
	}

	private void logAdEvent(String event) {
		HashMap parameters = new HashMap();
		// Tags the event with the ad now shown, so currentAd must already be set by loadAds or
		// setCurrentAd.
		parameters.put("ad", currentAd.adName);
		FlurryAgent.logEvent(event, parameters);
	}

	/**
	 * Drops every label texture; the next frame deletes them.
	 */
	public void clearTextCaches() {
		for (Iterator it = labels.values().iterator(); it.hasNext();) {
			// label[0] holds the texture id as a float and is cast back to int. The id is queued
			// because only render makes GL calls.
			deadTextures.add(Integer.valueOf((int) ((float[]) it.next())[0]));
		}
		labels.clear();
	}

	// ---- drawing ----

	private void render(GL10 gl, GameContext state) {
		// Deletes the queued textures first, in the thread that holds the GL context, before this
		// frame makes any new labels.
		if (!deadTextures.isEmpty()) {
			int[] ids = new int[deadTextures.size()];
			for (int i = 0; i < ids.length; ++i) {
				ids[i] = ((Integer) deadTextures.get(i)).intValue();
			}
			gl.glDeleteTextures(ids.length, ids, 0);
			deadTextures.clear();
		}
		gl.glClearColor(0f, 0f, 0f, 1f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		// quad already works out screen pixels itself, so no model transform is applied.
		gl.glLoadIdentity();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		// Every screen starts from the table colour over the whole design area; a state with no
		// case below shows only this colour.
		rect(gl, 0, 0, GameView.DESIGN_WIDTH, GameView.DESIGN_HEIGHT, TABLE);
		switch (state.screenState) {
			case 1:
				centred(gl, "麻將天下", 240, 130, 36, LIGHT);
				centred(gl, "載入中…", 240, 200, 12, LIGHT);
				break;
			case 2:
				button(gl, 0, 0, GameView.DESIGN_WIDTH, 250, TABLE, "點擊開始", 20);
				centred(gl, "麻將天下", 240, 60, 36, LIGHT);
				button(gl, 0, 250, 105, 70, BUTTON, "說明", 16);
				button(gl, 106, 250, 374, 70, PANEL, "玩家：" + playerNames[0] + "（更改名稱）", 14);
				break;
			case 3:
				drawCarousel(gl, state);
				break;
			case 4:
				drawSetup(gl, state);
				break;
			case 5:
				drawHand(gl, state);
				break;
			case 6:
				drawLines(gl, settlementLines(state), 60, 20, 16);
				// The share button appears only when the player's own seat is the winner named by
				// callerSeat.
				if (state.table.callerSeat == state.playerSeat) {
					button(gl, 0, 255, 110, 61, BUTTON, "分享", 16);
				}
				text(gl, "點擊繼續", 380, 295, 12, LIGHT);
				break;
			case 7:
				drawLines(gl, gameOverLines(state), 60, 20, 16);
				text(gl, "點擊繼續", 380, 295, 12, LIGHT);
				break;
			case 8:
			case 9:
				drawScoreScreen(gl, state);
				break;
			case 10:
				drawPointList(gl, state);
				button(gl, 370, 290, 110, 30, PANEL, "點擊返回", 12);
				break;
			case 11:
				drawLines(gl, recordLines(state), 40, 14, 14);
				text(gl, "點擊繼續", 380, 295, 12, LIGHT);
				break;
		}
	}

	private void drawCarousel(GL10 gl, GameContext state) {
		centred(gl, "麻將天下", 240, 60, 32, LIGHT);
		centred(gl, "左右滑動選擇", 240, 130, 12, LIGHT);
		for (int i = 0; i < state.carouselRects.size(); ++i) {
			ButtonSpot bs = (ButtonSpot) state.carouselRects.get(i);
			// Buttons lying wholly outside the 480-wide design area are skipped; partly visible
			// ones are still drawn.
			if (bs.left >= GameView.DESIGN_WIDTH || bs.left + bs.width <= 0) {
				continue;
			}
			String word;
			int color = BUTTON;
			// Ids 38 to 42 have fixed labels; any other id shows the full-version label.
			switch (bs.buttonId) {
				case 38: word = "新遊戲"; break;
				case 39: word = "離開"; break;
				case 40:
					word = state.autoPlay ? "自動：開" : "自動：關";
					color = state.autoPlay ? CHOSEN : BUTTON;
					break;
				case 41: word = "紀錄"; break;
				case 42: word = "分享"; break;
				default: word = "完全版"; break;
			}
			button(gl, bs.left, bs.top, bs.width, bs.height, color, word, 18);
		}
	}

	private void drawSetup(GL10 gl, GameContext state) {
		centred(gl, "遊戲設定", 240, 40, 24, LIGHT);
		// words is indexed by buttonId - 12, so ids run 12 to 21. Ids 12 and 13 pick 4 or 8
		// rounds, 14 starts, 15 goes back, and 16 to 21 are stakes; id 18 shows 900 and is
		// highlighted while stakeAmount is 900.
		String[] words = { "四圈", "八圈", "開始", "返回", "300", "600", "900", "1200", "1800", "3000" };
		int[] stakes = { 300, 600, 900, 1200, 1800, 3000 };
		for (int i = 0; i < state.mainButtonRects.size(); ++i) {
			ButtonSpot bs = (ButtonSpot) state.mainButtonRects.get(i);
			int id = bs.buttonId;
			boolean chosen = id == 12 && state.roundSize == 4 || id == 13 && state.roundSize == 8
					|| id >= 16 && state.stakeAmount == stakes[id - 16];
			button(gl, bs.left, bs.top, bs.width, bs.height, chosen ? CHOSEN : BUTTON, words[id - 12], 16);
		}
	}

	private void drawHand(GL10 gl, GameContext state) {
		MahjongTable table = state.table;
		MahjongHandAnalyzer hand = table.players[0];
		// The opponents' panels: seat 2 across the top with 14 discards a line, and seats 3 and 1
		// on the left and right with 5.
		drawSeat(gl, state, 2, 45, 2, 315, 42, 14);
		drawSeat(gl, state, 3, 45, 48, 118, 86, 5);
		drawSeat(gl, state, 1, 242, 48, 118, 86, 5);
		rect(gl, 167, 48, 71, 86, PANEL);
		text(gl, "輪到：" + playerNames[table.currentSeat], 170, 52, 9, LIGHT);
		text(gl, "剩餘：" + table.remainingTiles(), 170, 66, 9, LIGHT);
		if (table.discardCount > 0) {
			text(gl, "打出：" + tileName(table.discardPile[table.discardCount - 1]), 170, 80, 9, LIGHT);
		}
		// The ad box appears only when the game is neither unlocked nor purchasable, and adRects
		// must then hold at least one spot.
		if (!MJWorldAndroidActivity.unlocked && !MJWorldAndroidActivity.purchaseEnabled) {
			drawAdBox(gl, (ButtonSpot) state.adRects.get(0));
		}
		text(gl, playerNames[0] + "  " + state.playerScores[0] + " 分  副露：" + tiles(hand.meldTiles, hand.meldTileCount), 45, 216, 9, LIGHT);
		Vector discards = lines(hand.discardTiles, hand.discardCount, 14);
		// At most two lines of 14 fit, so only the first 28 of the player's discards are shown.
		for (int i = 0; i < discards.size() && i < 2; ++i) {
			text(gl, (String) discards.get(i), 45, 228 + i * 11, 9, LIGHT);
		}
		// The tiles lie where handleTileTap looks for them: 31 px each from x = handLeft, the
		// last of a 3n+2 hand 5 px apart.
		float left = state.handLeft;
		for (int p = 0; p < hand.handSize; ++p) {
			// Example: a 14-tile hand, which is 3n+2, puts its last tile at handLeft + 13 * 31 +
			// 5; a 13-tile hand has no gap.
			if (p == hand.handSize - 1 && hand.handSize % 3 == 2) {
				left += 5;
			}
			boolean hovered = p == state.hoveredTile;
			float top = hovered ? 250 : 260;
			rect(gl, left + 1, top, 29, 58, hovered ? RAISED : TILE);
			// Tiles are drawn in the order handIndices gives, not in handTiles order.
			String name = tileName(hand.handTiles[hand.handIndices[p]]);
			// The first character of the name goes on the upper line and the rest on the lower.
			centred(gl, name.substring(0, 1), left + 15.5f, top + 18, 13, DARK);
			centred(gl, name.substring(1), left + 15.5f, top + 40, 13, DARK);
			left += 31;
		}
		for (int i = 0; i < state.claimRows.size(); ++i) {
			ScoreRow row = (ScoreRow) state.claimRows.get(i);
			// The pass row is matched by action 30; every other row finds its claim by rowId, the
			// candidate index stored by layoutClaimRows.
			String word = row.action == 30 ? "過" : claimWord((Claim) table.candidateClaims.get(row.rowId));
			button(gl, row.left, row.top, row.width, row.height, row.action == 30 ? PASS : CLAIM, word, 11);
		}
		// backRects must hold help then menu, and resultRects resume then quit.
		ButtonSpot help = (ButtonSpot) state.backRects.get(0);
		ButtonSpot menu = (ButtonSpot) state.backRects.get(1);
		button(gl, help.left, help.top, help.width, help.height, BUTTON, "說明", 10);
		button(gl, menu.left, menu.top, menu.width, menu.height, BUTTON, "選單", 10);
		// showingHelp takes precedence over showingMenu when both are set; either overlay first
		// shades the whole screen.
		if (state.showingHelp) {
			rect(gl, 0, 0, GameView.DESIGN_WIDTH, GameView.DESIGN_HEIGHT, SHADE);
			centred(gl, "暫停", 240, 120, 24, LIGHT);
			ButtonSpot resume = (ButtonSpot) state.resultRects.get(0);
			ButtonSpot quit = (ButtonSpot) state.resultRects.get(1);
			button(gl, resume.left, resume.top, resume.width, resume.height, BUTTON, "繼續", 14);
			button(gl, quit.left, quit.top, quit.width, quit.height, CLAIM, "離開", 14);
		} else if (state.showingMenu) {
			rect(gl, 0, 0, GameView.DESIGN_WIDTH, GameView.DESIGN_HEIGHT, SHADE);
			centred(gl, "第 " + table.roundCount + " 局，共 " + state.roundSize + " 局，底分 " + state.stakeAmount, 240, 130, 16, LIGHT);
			centred(gl, "點擊任何地方關閉", 240, 170, 12, LIGHT);
		}
	}

	private void drawSeat(GL10 gl, GameContext state, int seat, float x, float y, float w, float h, int perLine) {
		MahjongHandAnalyzer hand = state.table.players[seat];
		rect(gl, x, y, w, h, PANEL);
		text(gl, playerNames[seat] + "  " + hand.handSize + " 張  " + state.playerScores[seat] + " 分", x + 3, y + 3, 9, LIGHT);
		Vector discards = lines(hand.discardTiles, hand.discardCount, perLine);
		// Lines stop before one would start past the panel: with h 86 the tops 16 to 82 fit, so 7
		// lines; with h 42 only 3 fit.
		for (int i = 0; i < discards.size() && 16 + i * 11 < h; ++i) {
			text(gl, (String) discards.get(i), x + 3, y + 16 + i * 11, 9, LIGHT);
		}
	}

	private void drawAdBox(GL10 gl, ButtonSpot box) {
		// adsLoaded is checked first, so currentAd is only read once loadAds has set it; until the
		// picture exists, a labelled box stands in.
		if (adsLoaded && currentAd.bitmap != null) {
			picture(gl, currentAd, box.left, box.top, box.width, box.height);
		} else {
			button(gl, box.left, box.top, box.width, box.height, AD, adsLoaded ? currentAd.adName : "廣告", 14);
		}
	}

	private void drawScoreScreen(GL10 gl, GameContext state) {
		// Built once per screen; screen 9 adds a line on whether the title moved.
		if (stateItems.isEmpty()) {
			stateItems.add(titleLine(state));
			if (state.screenState == 9) {
				stateItems.add(state.planner.movedDown ? "稱號下降了" : state.planner.movedUp ? "稱號上升了" : "稱號不變");
			}
		}
		drawLines(gl, stateItems, 60, 30, 16);
		if (!state.roundStarted) {
			centred(gl, "點擊畫面", 240, 120, 12, LIGHT);
		}
		button(gl, 100, 140, 140, 100, BUTTON, "紀錄", 18);
		button(gl, 240, 140, 140, 100, CHOSEN, "再玩一局", 18);
		if (!MJWorldAndroidActivity.unlocked && !MJWorldAndroidActivity.purchaseEnabled) {
			button(gl, 173, 263, 134, 27, AD, "升級完全版", 12);
		}
	}

	private void drawPointList(GL10 gl, GameContext state) {
		for (int i = 0; i < state.scoreValues.length; ++i) {
			// Entries are 35 apart and shifted up by scrollPos; for scrollPos 100 the third entry
			// sits at y -16 and is still drawn, being above -35.
			int y = 14 + i * 35 - state.scrollPos;
			if (y > -35 && y < GameView.DESIGN_HEIGHT) {
				text(gl, "第 " + (i + 1) + " 項：" + state.scoreValues[i] + " 分", 60, y, 16, LIGHT);
			}
		}
	}

	private Vector settlementLines(GameContext state) {
		if (stateItems.isEmpty()) {
			MahjongTable table = state.table;
			// previousSeat below 0 gives the self-drawn wording; otherwise previousSeat names the
			// seat whose discard was taken.
			String how = table.previousSeat < 0 ? " 自摸" : " 食 " + playerNames[table.previousSeat] + " 出銃";
			stateItems.add(playerNames[table.callerSeat] + how);
			stateItems.add("番數分：" + state.handTotal);
			for (int i = 0; i < 4; ++i) {
				// Positive deltas get an explicit plus sign, as in +120; zero and negative values
				// print unchanged, as in -40.
				stateItems.add(playerNames[i] + "  " + (state.scoreDeltas[i] > 0 ? "+" : "") + state.scoreDeltas[i] + "  →  "
						+ state.playerScores[i]);
			}
		}
		return stateItems;
	}

	private Vector gameOverLines(GameContext state) {
		if (stateItems.isEmpty()) {
			stateItems.add("遊戲結束");
			for (int i = 0; i < 4; ++i) {
				stateItems.add(playerNames[i] + "  " + state.playerScores[i] + " 分");
			}
			stateItems.add(titleLine(state));
			if (state.labelBuffer.length() > 0) {
				stateItems.add(state.labelBuffer.toString());
			}
		}
		return stateItems;
	}

	private Vector recordLines(GameContext state) {
		if (stateItems.isEmpty()) {
			// The values are fixed slots of the planner's counters, the same array that
			// saveProgress writes.
			int[] c = state.planner.counters;
			stateItems.add(titleLine(state));
			stateItems.add("已玩 " + c[72] + " 局，完成 " + c[73] + " 場");
			stateItems.add("食糊 " + c[68] + "，放銃 " + c[70] + "，被自摸 " + c[71] + "，流局 " + c[69]);
			stateItems.add("名次：第一 " + c[74] + "，第二 " + c[75] + "，第三 " + c[76] + "，第四 " + c[77]);
			stateItems.add("食糊時分數合計：" + c[67]);
		}
		return stateItems;
	}

	private String titleLine(GameContext state) {
		int title = state.planner.getTitle();
		return "稱號：第 " + state.indexOfTitle(title) + " 級（" + title + "），進度 " + state.planner.getRemaining() + "/9";
	}

	private void drawLines(GL10 gl, Vector lines, float x, float y, float size) {
		for (int i = 0; i < lines.size(); ++i) {
			// Lines are spaced at 1.8 times the size, so at size 16 each line starts 28.8 units
			// below the one before.
			text(gl, (String) lines.get(i), x, y + i * size * 1.8f, size, LIGHT);
		}
	}

	private String claimWord(Claim claim) {
		// tile >> 2 gives the tile kind, so ids 0 to 3 are all kind 0, ids 4 to 7 kind 1, and so
		// on.
		int kind = claim.tile >> 2;
		switch (claim.kind) {
			case 0:
			case 1:
			case 2:
				// The discard is the high, middle or low tile of the run.
				int low = kind % 9 + 1 - 2 + claim.kind;
				// Example: kind 4 is rank 5. Claim kind 0 then gives low 3 and digits 3, 4 and 5,
				// while claim kind 2 gives 5, 6 and 7.
				return "上 " + gameState.digitLabels[low] + gameState.digitLabels[low + 1] + gameState.digitLabels[low + 2]
						+ SUITS[kind / 9];
			case 3:
				return "碰 " + tileName(claim.tile);
			case 5:
			case 16:
			case 17:
				return "食糊";
			// Every other kind, such as 4 or 7 to 15, lands here; kind 18 never does, because
			// layoutClaimRows gives it no row.
			default:
				return "槓";
		}
	}

	/**
	 * A tile's rank and suit, or its honour; ids from 200 on are discards another seat claimed.
	 */
	private String tileName(int tile) {
		// Example: id 110 gives kind 27, HONORS[0]; id 310 gives the same, since % 200 strips the
		// claimed offset first.
		int kind = (tile % 200) >> 2;
		return kind >= 27 ? HONORS[kind - 27] + "字" : gameState.digitLabels[kind % 9 + 1] + SUITS[kind / 9];
	}

	private String tiles(int[] tiles, int count) {
		StringBuffer names = new StringBuffer();
		for (int i = 0; i < count; ++i) {
			names.append(i == 0 ? "" : " ").append(tileName(tiles[i]));
		}
		return names.toString();
	}

	private Vector lines(int[] tiles, int count, int perLine) {
		Vector lines = new Vector();
		// Splits into chunks of perLine: 30 discards at 14 a line give lines of 14, 14 and 2.
		for (int i = 0; i < count; i += perLine) {
			int[] line = new int[Math.min(perLine, count - i)];
			System.arraycopy(tiles, i, line, 0, line.length);
			lines.add(tiles(line, line.length));
		}
		return lines;
	}

	private void rect(GL10 gl, float x, float y, float w, float h, int color) {
		gl.glDisable(GL10.GL_TEXTURE_2D);
		// >>> keeps the alpha byte positive; >> would sign-extend 0xFF into -1.
		gl.glColor4f((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, (color >>> 24) / 255f);
		quad(gl, x, y, w, h);
	}

	private void button(GL10 gl, float x, float y, float w, float h, int color, String word, float size) {
		rect(gl, x, y, w, h, color);
		// Text is dark on the gold and tile fills and white on every other fill.
		centred(gl, word, x + w / 2, y + h / 2, size, color == CHOSEN || color == TILE ? DARK : LIGHT);
	}

	private void centred(GL10 gl, String s, float centreX, float centreY, float size, int color) {
		float[] label = label(gl, s, size, color);
		// Label sizes are already in design units, so subtracting half of each centres the text on
		// the point.
		textured(gl, label, centreX - label[3] / 2, centreY - label[4] / 2, label[3], label[4]);
	}

	private void text(GL10 gl, String s, float x, float y, float size, int color) {
		float[] label = label(gl, s, size, color);
		textured(gl, label, x, y, label[3], label[4]);
	}

	private void picture(GL10 gl, AdItem ad, float x, float y, float w, float h) {
		// Keyed by the AdItem itself. The picture is scaled into a 256x128 power-of-two bitmap and
		// uploaded once; u and v are 1 because the content fills the whole texture.
		float[] label = (float[]) labels.get(ad);
		if (label == null) {
			Bitmap bitmap = Bitmap.createBitmap(256, 128, Bitmap.Config.ARGB_8888);
			new Canvas(bitmap).drawBitmap(ad.bitmap, null, new Rect(0, 0, 256, 128), null);
			label = upload(gl, bitmap, 1f, 1f, w, h);
			labels.put(ad, label);
		}
		textured(gl, label, x, y, w, h);
	}

	private void textured(GL10 gl, float[] label, float x, float y, float w, float h) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, (int) label[0]);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Corners follow quad's order: top-left, bottom-left, top-right, bottom-right. u and v
		// stop where the content ends inside the texture.
		texCoords.put(0, 0f).put(1, 0f).put(2, 0f).put(3, label[2]).put(4, label[1]).put(5, 0f).put(6, label[1]).put(7, label[2]);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		// White, so the texture's own colours show unchanged under GL's default modulate mode.
		gl.glColor4f(1f, 1f, 1f, 1f);
		quad(gl, x, y, w, h);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	/**
	 * Two triangles over the design-space rectangle, mapped to screen pixels.
	 */
	private void quad(GL10 gl, float x, float y, float w, float h) {
		// Example: with scale 2 and offsetX 10, design x 100 maps to pixel 210.
		float left = GameView.offsetX + x * GameView.scale;
		float top = GameView.offsetY + y * GameView.scale;
		float right = left + w * GameView.scale;
		float bottom = top + h * GameView.scale;
		// Left-top, left-bottom, right-top, right-bottom, so the strip forms two triangles that
		// cover the rectangle.
		vertices.put(0, left).put(1, top).put(2, left).put(3, bottom).put(4, right).put(5, top).put(6, right).put(7, bottom);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	/**
	 * The text drawn into a bitmap at screen resolution and uploaded as a texture, kept by what it
	 * shows until clearTextCaches.
	 */
	private float[] label(GL10 gl, String s, float size, int color) {
		// Colour, size and text all go into the key, so the same text at another size or colour
		// gets its own texture.
		String key = color + "/" + size + "/" + s;
		float[] label = (float[]) labels.get(key);
		if (label == null) {
			// Rendered at screen scale so the text stays sharp; the width and height returned are
			// divided back into design units.
			paint.setTextSize(size * GameView.scale);
			paint.setColor(color);
			Paint.FontMetrics metrics = paint.getFontMetrics();
			int width = Math.max(1, (int) Math.ceil(paint.measureText(s)));
			int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
			// Rounds up to a power of two: width 100 gives highestOneBit(199), which is 128, and
			// width 128 stays 128.
			int textureWidth = Integer.highestOneBit(width * 2 - 1);
			int textureHeight = Integer.highestOneBit(height * 2 - 1);
			Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
			// The baseline is placed at -ascent, so the tops of the tallest glyphs start at row 0.
			new Canvas(bitmap).drawText(s, 0, -metrics.ascent, paint);
			label = upload(gl, bitmap, width / (float) textureWidth, height / (float) textureHeight,
					width / GameView.scale, height / GameView.scale);
			labels.put(key, label);
		}
		return label;
	}

	private float[] upload(GL10 gl, Bitmap bitmap, float u, float v, float width, float height) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] argb = new int[w * h];
		bitmap.getPixels(argb, 0, w, 0, 0, w, h);
		// The bitmap is recycled here, so callers must not use it after upload.
		bitmap.recycle();
		ByteBuffer rgba = ByteBuffer.allocateDirect(w * h * 4);
		for (int i = 0; i < argb.length; ++i) {
			// Reorders Android's ARGB ints into the R, G, B, A bytes that GL_RGBA with
			// GL_UNSIGNED_BYTE reads.
			rgba.put((byte) (argb[i] >> 16)).put((byte) (argb[i] >> 8)).put((byte) argb[i]).put((byte) (argb[i] >>> 24));
		}
		// Rewinds the buffer so glTexImage2D reads from the first byte.
		rgba.position(0);
		int[] texture = new int[1];
		gl.glGenTextures(1, texture, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, w, h, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, rgba);
		// The id is stored as a float beside u, v and the design-unit size, the layout every entry
		// in labels uses.
		return new float[] { texture[0], u, v, width, height };
	}
}
