/*
 * Drives the game's screens. A numbered screen state decides which tick and input handlers run
 * each frame, and changeState resets the per-screen counters, taps and flags before it calls the
 * matching enter method. Touch callbacks record positions, tap counts and drag totals, and the
 * per-screen handlers read these and then clear them. During play (state 5), updateGame hit-tests
 * the on-screen buttons and lets handleTurnFrame either advance the table or take the player's
 * tap. After a frame delay it acts on the state that the table's listener callbacks scheduled.
 * Settlement moves points between the four seats, and checkRoundEnd then picks the next hand or
 * the game-over screen.
 */
package com.telretro.game.mjworld.main;

import android.app.Activity;
import android.os.Build;

import com.flurry.android.FlurryAgent;
import com.telretro.ad.AdItem;
import com.telretro.game.mjworld.ai.ActionListener;
import com.telretro.game.mjworld.ai.Claim;
import com.telretro.game.mjworld.ai.HandPlanner;
import com.telretro.game.mjworld.ai.MahjongHandAnalyzer;
import com.telretro.game.mjworld.ai.MahjongTable;
import com.telretro.render.GameView;
import com.telretro.render.TouchListener;

import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

/**
 * Gets touch events through the TouchListener callbacks and table events through the
 * ActionListener methods. The constructor registers this object on the table through initRects, so
 * both kinds of event come back to this one object.
 */
public class GameContext extends TouchListener implements ActionListener {
	/**
	 * Static, so it is shared by every instance. startNewRound increments it on each call and
	 * sends the new value as the Round event parameter.
	 */
	static int roundCount = 0;
	/**
	 * Static count of fullscreen ads shown through startNewRound. It is sent as GsShowCount on
	 * every NextRound event.
	 */
	static int gsShowCount = 0;
	/**
	 * Set only by onTouchUp on the carousel screen (state 3), to a signed step between 12 and 24
	 * in size or to 0. Touch down, touch cancel and releases on other screens reset it to 0.
	 */
	int snapOffset;
	/**
	 * Scroll speed for the point list (state 10). onTouchUp takes it from the last vertical drag
	 * total, and handlePointListInput moves it 5 closer to zero each frame until it reaches 0.
	 */
	int flingVelocity;
	/**
	 * Last non-zero value of totalDragY, and lastDragX does the same for totalDragX. onTouchUp
	 * reads them as the final swipe step, because the totals may already have changed by then.
	 */
	int lastDragY;
	int lastDragX;
	/**
	 * Movement not yet added to the totals. onTouchMove keeps adding to it until it reaches 8 px
	 * either way, and onTouchUp sets it back to 0.
	 */
	int deltaY;
	int deltaX;
	/**
	 * Drag movement summed in steps of 8 px or more. handleCarousel shifts the carousel by
	 * totalDragX each frame, handlePointListInput scrolls by totalDragY, and handleTileTap uses
	 * both to find where a drag began.
	 */
	int totalDragY;
	int totalDragX;
	/**
	 * Written as 1, 2, 3 or 4 by the handlers in this class, for example 3 when a hand reaches the
	 * 3000-point jackpot line and 4 while auto-play is on.
	 */
	int renderMode;
	/**
	 * Toggled by carousel button 40. enterMenuState and enterCarouselState read it to keep render
	 * mode 4 while it is on.
	 */
	boolean autoPlay;
	/**
	 * Request flags raised by the handlers for other code to act on. changeState lowers
	 * wantsNameDialog, inputLocked, wantsHelp and wantsShareWin on each screen change. It does not
	 * touch wantsUpgrade, wantsShare or wantsExit.
	 */
	boolean wantsUpgrade;
	/**
	 * False on entering a screen. On the score and title-change screens, the first tap after 10
	 * frames sets it, and only then do the screen's buttons respond.
	 */
	boolean roundStarted;
	boolean wantsNameDialog;
	/**
	 * While true, updateFrame still counts frames and time but skips the screen handlers.
	 * changeState clears it.
	 */
	boolean inputLocked;
	boolean wantsHelp;
	boolean wantsShareWin;
	int startX;
	int startY;
	/**
	 * Engine object built from the activity. Ad state (adsLoaded, adList, currentAd,
	 * adDialogShowing), menu drawing and resume requests are read from it.
	 */
	GameCore host = null;
	/**
	 * Filled by startNewRound: entry 0 is 0, and entries 1 to 3 are three distinct random values
	 * from 1 to 53.
	 */
	int[] dealtTiles = new int[4];
	/**
	 * -1 means no current touch point. Handlers set it back to -1 after they use a tap, so the
	 * same point is not hit-tested again on the next frame.
	 */
	int touchX = -1;
	int touchY = -1;
	/**
	 * Where the current touch went down. onTouchUp compares it with the release point to tell a
	 * carousel swipe from a tap.
	 */
	int touchDownX = -1;
	int touchDownY = -1;
	/**
	 * 13 entries. Each enter method writes entries 0 to 11 and leaves entry 12 at the false set by
	 * the constructor.
	 */
	boolean[] stateFlags = new boolean[13];
	MahjongTable table = null;
	/**
	 * The constructor sets this to null, and startRound creates a new Vector or clears the old one
	 * before it hands it to newHand.
	 */
	Vector selectedTiles = new Vector();
	/**
	 * Boxed form of the score table, kept only so that scoreValues can be built from it. Each
	 * position holds the points for one entry index that buildScoreList can return.
	 */
	Vector scoreTable = new Vector();
	/**
	 * Unboxed copy of scoreTable with 48 entries, indexed by the values in handFans. Index 0 gives
	 * 300 and index 47 gives 900.
	 */
	int[] scoreValues = null;
	/**
	 * Rectangles on numbered sheets, added in a fixed order. A region's position in the Vector is
	 * its index, so new regions go at the end to keep existing positions unchanged.
	 */
	Vector spriteRects = new Vector();
	/**
	 * Each of these button lists gets a single box in initRects. The six lists from pongRects to
	 * skipRects all use id 6 at slightly different positions.
	 */
	Vector pongRects = new Vector();
	Vector chowRects = new Vector();
	Vector kongRects = new Vector();
	Vector winRects = new Vector();
	Vector riichiRects = new Vector();
	Vector skipRects = new Vector();
	Vector menuRects = new Vector();
	Vector sideRects = new Vector();
	/**
	 * Two in-game buttons: id 22 opens the help panel and id 23 opens the menu (see updateGame).
	 */
	Vector backRects = new Vector();
	/**
	 * Setup screen buttons, ids 12 to 21, that handleSetupTap maps to round sizes, start, back and
	 * stakes.
	 */
	Vector mainButtonRects = new Vector();
	Vector overlayRects = new Vector();
	/**
	 * Ids 24 and 25 are tested only while the help panel shows. 24 closes it, and 25 closes it and
	 * returns to the carousel.
	 */
	Vector resultRects = new Vector();
	/**
	 * Carousel entries whose left edges handleCarousel shifts and wraps each frame. onTouchUp also
	 * reads these edges.
	 */
	Vector carouselRects = new Vector();
	/**
	 * One 187 by 78 box with id 100. updateGame turns a touch inside it into selecting the current
	 * ad.
	 */
	Vector adRects = new Vector();
	/**
	 * One title index per seat. Seat 0 takes its index from the planner, and seats 1 to 3 are
	 * chosen at random by startNewRound.
	 */
	int[] seatTitles = new int[4];
	/**
	 * Per-seat companion to seatTitles: seat 0 takes the planner's remaining count, and the other
	 * seats get 9 for the last title or 0 to 7 otherwise.
	 */
	int[] seatSteps = new int[4];
	/**
	 * Running points per seat. startNewRound resets them to 20000, 25000 or 100000 by game length,
	 * and enterSettlementState adds each hand's deltas.
	 */
	int[] playerScores = new int[4];
	int[] tempScores = new int[4];
	int[] rowOffsets = new int[3];
	/**
	 * Rows hit-tested by handleTileTap. A row's rowId is used as an index into
	 * table.candidateClaims, and its action chooses between pass-like handling (30), no effect
	 * (31) and taking the claim.
	 */
	Vector claimRows = new Vector();
	/**
	 * Current screen number, 1 to 11 or 23. Only changeState writes it, and updateFrame dispatches
	 * on it.
	 */
	int screenState = 0;
	/**
	 * Entry indices into scoreValues for the winning hand. scheduleState fills them and sorts them
	 * by ascending point value.
	 */
	Vector handFans = new Vector();
	/**
	 * Scores from before the last settlement. scoreDeltas keeps the change that settlement
	 * applied.
	 */
	int[] previousScores = new int[4];
	int[] scoreDeltas = new int[4];
	/**
	 * Seeded from the clock at construction, so deals and seat titles differ between runs.
	 */
	Random rng = null;
	/**
	 * Created on the first entry to play in a locked build and then reused. Each entry to state 5
	 * schedules one ad task on it after 1000 ms.
	 */
	private Timer adTimer = null;
	/**
	 * Analytics parameters. The device keys are added once, when the map is still empty, and the
	 * round, ad and density keys are overwritten on each new round.
	 */
	HashMap eventParams = new HashMap();
	/**
	 * True only while updateFrame runs its screen dispatch, so other code can tell it is inside a
	 * frame update.
	 */
	boolean inUpdate = false;
	/**
	 * Ten labels indexed 0 to 9. enterGameOverState picks one by the planner's deficit count.
	 */
	String[] digitLabels = { "\u96f6", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d", };
	/**
	 * Reused empty list that updateGame passes to planner.updateStats when the wall runs out. It
	 * is cleared before each use.
	 */
	private Vector clearList = new Vector();
	/**
	 * Position in host.adList.ads. advanceAdIndex moves it on and wraps it, and updateGame passes
	 * it to host.setCurrentAd when the ad box is touched.
	 */
	public int adIndex = 0;
	/**
	 * Both are cleared when a hand starts and when the ad index moves on. updateGame tests
	 * awaitingAck before it lets a touch select the ad.
	 */
	boolean awaitingResult = false;
	boolean awaitingAck = false;
	/**
	 * Milliseconds since the last screen change, summed from the frame times passed to
	 * updateFrame. tickIntroTimer leaves the intro once this passes 4000.
	 */
	long stateElapsedMs;
	long totalElapsedMs;
	/**
	 * Straight-line distance from press to release, truncated. The point list treats a release
	 * under 20 px as a tap.
	 */
	int dragDistance;
	boolean isReady;
	boolean isPaused;
	boolean stateActive;
	boolean wantsExit;
	boolean showingTiles;
	boolean wantsShare;
	boolean hasDouble;
	boolean wantsDouble;
	/**
	 * Releases not yet handled. onTouchUp increments it, and clearTap sets it back to 0 at least
	 * once per updateFrame.
	 */
	long tapCount;
	boolean isDragging;
	/**
	 * Set to 1 by markPending after settlement, game over, the wall running out and an auto-play
	 * toggle.
	 */
	int pendingAction;
	/**
	 * Set to 2 in the constructor and then to 3 by createPlanner, which initRects calls.
	 */
	int phase;
	int frameCount;
	/**
	 * The human player's seat. It starts at 0 and is compared with table.callerSeat to decide
	 * whether the player won.
	 */
	int playerSeat;
	/**
	 * Hand position under the finger, or -1. handleTurnFrame and handleTileTap reset it so that it
	 * lasts for one frame only.
	 */
	int hoveredTile;
	int hoveredRow;
	int turnIndex;
	/**
	 * Seat whose claims go to handleTileTap for touch input rather than to the AI. The constructor
	 * sets it to 0, the seat whose hand handleTileTap reads.
	 */
	int currentSeat;
	/**
	 * Copied from nextState right after changeState(6), so it holds 9 or 3 while the settlement
	 * screen shows.
	 */
	int pendingMode;
	/**
	 * Code scheduled by a table callback and acted on once delayFrames reaches 0. Codes 9 and 3
	 * lead to settlement, 8 leads to the wall-empty path, and any other code is just cleared. -1
	 * means nothing is pending.
	 */
	int nextState;
	/**
	 * Hands passed with the last scheduled event. caller is the hand the event is about and callee
	 * is the other hand (null for single-hand events).
	 */
	MahjongHandAnalyzer callerHand;
	MahjongHandAnalyzer calleeHand;
	/**
	 * Frames left before updateGame acts on nextState: 49 for code 8, 30 for codes 9 and 3, and 20
	 * for any other code.
	 */
	int delayFrames;
	/**
	 * Set to this object in the constructor and registered on the table by initRects, so table
	 * events arrive at the on... callbacks below.
	 */
	ActionListener listener;
	HandPlanner planner;
	/**
	 * Frames since the last screen change. Several handlers ignore taps until it passes 2 or 10,
	 * so a tap left from the previous screen cannot trigger the new one.
	 */
	int stateFrames;
	/**
	 * Seat passed to table.startRound. enterSetupState picks it at random from 0 to 3.
	 */
	int firstDealer;
	int lastPlayIndex;
	int lastDropIndex;
	/**
	 * Reset to 0 at the start of settlement, by checkRoundEnd, and when the player passes on their
	 * own turn.
	 */
	int turnTimer;
	int idleTicks;
	int spareTicks;
	/**
	 * Set to 30 on entering the intro. The intro ends on elapsed time in tickIntroTimer, not on
	 * this count.
	 */
	int timerFrames;
	boolean soundOn;
	boolean showingMenu;
	boolean showingHelp;
	boolean isDemo;
	int pendingTiles;
	int pendingCount;
	int pendingSeat;
	/**
	 * X of the left edge of the player's first tile. It starts at -1.0, and handleTileTap
	 * hit-tests tiles from this edge.
	 */
	float handLeft;
	/**
	 * Raised to 20 when a winning hand totals 3000 points or more.
	 */
	int jackpotLevel;
	/**
	 * Sum of scoreValues over handFans, computed in scheduleState. Settlement uses it as the
	 * amount won.
	 */
	int handTotal;
	int winAmount;
	/**
	 * Game length chosen on the setup screen, 4 or 8. It sets the starting scores and the round
	 * count at which checkRoundEnd ends the game.
	 */
	int roundSize;
	/**
	 * Stake passed to table.startRound. It starts at 300, the same value as setup button 16, and
	 * buttons 16 to 21 set 300, 600, 900, 1200, 1800 or 3000.
	 */
	int stakeAmount;
	int idleFrames;
	/**
	 * Scroll offset of the point list, kept between 0 and 1387 by handlePointListInput.
	 */
	int scrollPos;
	/**
	 * Reused for the game-over label, with capacity 50. enterGameOverState empties it before each
	 * rebuild.
	 */
	StringBuffer labelBuffer;

	/**
	 * Fields are set before initRects runs at the end, because initRects registers the listener,
	 * creates the planner and enters the intro, all of which need the table and the tables built
	 * here.
	 */
	public GameContext(Activity activity) {
		// The host is created first, because the ad and menu checks in later calls read it.
		this.host = new GameCore(activity);
		this.stateElapsedMs = 0L;
		this.totalElapsedMs = 0L;
		this.dragDistance = 0;
		this.isReady = false;
		this.isPaused = false;
		this.stateActive = false;
		// Clears flags 0 to 12. The enter methods later set only 0 to 11, so flag 12 keeps this
		// false.
		for (int i = 0; i < 13; ++i) {
			this.stateFlags[i] = false;
		}
		// 48 point values in a fixed order. A position in this list is the meaning of an index in
		// handFans, so inserting an entry shifts every index after it.
		this.scoreTable.add(Integer.valueOf(300));
		this.scoreTable.add(Integer.valueOf(300));
		this.scoreTable.add(Integer.valueOf(300));
		this.scoreTable.add(Integer.valueOf(450));
		this.scoreTable.add(Integer.valueOf(450));
		this.scoreTable.add(Integer.valueOf(450));
		this.scoreTable.add(Integer.valueOf(450));
		this.scoreTable.add(Integer.valueOf(600));
		this.scoreTable.add(Integer.valueOf(600));
		this.scoreTable.add(Integer.valueOf(600));
		this.scoreTable.add(Integer.valueOf(600));
		this.scoreTable.add(Integer.valueOf(900));
		this.scoreTable.add(Integer.valueOf(900));
		this.scoreTable.add(Integer.valueOf(1200));
		this.scoreTable.add(Integer.valueOf(1200));
		this.scoreTable.add(Integer.valueOf(1800));
		this.scoreTable.add(Integer.valueOf(1800));
		this.scoreTable.add(Integer.valueOf(1800));
		this.scoreTable.add(Integer.valueOf(1800));
		this.scoreTable.add(Integer.valueOf(2400));
		this.scoreTable.add(Integer.valueOf(2400));
		this.scoreTable.add(Integer.valueOf(2400));
		this.scoreTable.add(Integer.valueOf(2400));
		this.scoreTable.add(Integer.valueOf(3600));
		this.scoreTable.add(Integer.valueOf(3600));
		this.scoreTable.add(Integer.valueOf(3600));
		this.scoreTable.add(Integer.valueOf(6000));
		this.scoreTable.add(Integer.valueOf(6000));
		this.scoreTable.add(Integer.valueOf(6000));
		this.scoreTable.add(Integer.valueOf(6000));
		this.scoreTable.add(Integer.valueOf(6000));
		this.scoreTable.add(Integer.valueOf(12000));
		this.scoreTable.add(Integer.valueOf(12000));
		this.scoreTable.add(Integer.valueOf(12000));
		this.scoreTable.add(Integer.valueOf(18000));
		this.scoreTable.add(Integer.valueOf(18000));
		this.scoreTable.add(Integer.valueOf(18000));
		this.scoreTable.add(Integer.valueOf(18000));
		this.scoreTable.add(Integer.valueOf(18000));
		this.scoreTable.add(Integer.valueOf(18000));
		this.scoreTable.add(Integer.valueOf(24000));
		this.scoreTable.add(Integer.valueOf(24000));
		this.scoreTable.add(Integer.valueOf(24000));
		this.scoreTable.add(Integer.valueOf(24000));
		this.scoreTable.add(Integer.valueOf(30000));
		this.scoreTable.add(Integer.valueOf(30000));
		this.scoreTable.add(Integer.valueOf(30000));
		this.scoreTable.add(Integer.valueOf(900));
		// Unboxes the list once so scoring can index a plain array. Example: an entry index of 3
		// reads scoreValues[3] = 450.
		this.scoreValues = new int[this.scoreTable.size()];
		for (int i = 0; i < this.scoreTable.size(); ++i) {
			this.scoreValues[i] = (Integer)this.scoreTable.get(i);
		}
		// sprite sheet regions: sheet id, x, y, width, height
		this.spriteRects.add(TouchRegion.create((int)1, (float)0.0F, (float)0.0F, (float)480.0F, (float)320.0F));
		// The same full 480 by 320 area of sheet 1 is added twice, so positions 0 and 1 both point
		// to it.
		this.spriteRects.add(TouchRegion.create((int)1, (float)0.0F, (float)0.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)487.0F, (float)7.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)502.0F, (float)7.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)517.0F, (float)7.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)532.0F, (float)7.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)547.0F, (float)7.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)562.0F, (float)7.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)577.0F, (float)7.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)592.0F, (float)7.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)487.0F, (float)22.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)502.0F, (float)22.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)517.0F, (float)22.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)532.0F, (float)22.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)547.0F, (float)22.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)562.0F, (float)22.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)577.0F, (float)22.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)592.0F, (float)22.0F, (float)14.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)487.0F, (float)40.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)487.0F, (float)55.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)487.0F, (float)70.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)487.0F, (float)85.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)487.0F, (float)100.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)487.0F, (float)115.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)487.0F, (float)130.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)487.0F, (float)145.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)502.0F, (float)40.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)502.0F, (float)55.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)502.0F, (float)70.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)502.0F, (float)85.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)502.0F, (float)100.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)502.0F, (float)115.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)502.0F, (float)130.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)502.0F, (float)145.0F, (float)13.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)582.0F, (float)44.0F, (float)1.0F, (float)4.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)584.0F, (float)44.0F, (float)1.0F, (float)4.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)586.0F, (float)44.0F, (float)1.0F, (float)4.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)588.0F, (float)44.0F, (float)1.0F, (float)4.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)590.0F, (float)44.0F, (float)1.0F, (float)4.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)624.0F, (float)7.0F, (float)5.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)630.0F, (float)7.0F, (float)5.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)636.0F, (float)7.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)671.0F, (float)7.0F, (float)18.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)690.0F, (float)7.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)725.0F, (float)7.0F, (float)18.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)744.0F, (float)7.0F, (float)30.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)776.0F, (float)7.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)811.0F, (float)7.0F, (float)31.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)843.0F, (float)7.0F, (float)33.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)877.0F, (float)7.0F, (float)35.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)913.0F, (float)7.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)948.0F, (float)7.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)624.0F, (float)23.0F, (float)51.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)676.0F, (float)23.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)711.0F, (float)23.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)746.0F, (float)23.0F, (float)33.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)780.0F, (float)23.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)815.0F, (float)23.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)850.0F, (float)23.0F, (float)35.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)886.0F, (float)23.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)921.0F, (float)23.0F, (float)51.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)624.0F, (float)39.0F, (float)33.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)658.0F, (float)39.0F, (float)33.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)692.0F, (float)39.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)727.0F, (float)39.0F, (float)32.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)760.0F, (float)39.0F, (float)33.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)794.0F, (float)39.0F, (float)33.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)828.0F, (float)39.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)863.0F, (float)39.0F, (float)33.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)897.0F, (float)39.0F, (float)33.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)931.0F, (float)39.0F, (float)34.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)521.0F, (float)63.0F, (float)106.0F, (float)95.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)661.0F, (float)69.0F, (float)21.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)683.0F, (float)69.0F, (float)20.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)704.0F, (float)69.0F, (float)22.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)727.0F, (float)69.0F, (float)21.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)749.0F, (float)69.0F, (float)22.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)772.0F, (float)69.0F, (float)22.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)795.0F, (float)69.0F, (float)22.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)818.0F, (float)69.0F, (float)21.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)840.0F, (float)69.0F, (float)22.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)863.0F, (float)69.0F, (float)22.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)890.0F, (float)66.0F, (float)125.0F, (float)33.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)661.0F, (float)105.0F, (float)12.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)674.0F, (float)105.0F, (float)11.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)686.0F, (float)105.0F, (float)13.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)700.0F, (float)105.0F, (float)13.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)714.0F, (float)105.0F, (float)13.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)728.0F, (float)105.0F, (float)12.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)741.0F, (float)105.0F, (float)12.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)754.0F, (float)105.0F, (float)11.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)766.0F, (float)105.0F, (float)12.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)779.0F, (float)105.0F, (float)12.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)796.0F, (float)105.0F, (float)11.0F, (float)19.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)808.0F, (float)105.0F, (float)8.0F, (float)19.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)817.0F, (float)105.0F, (float)11.0F, (float)19.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)829.0F, (float)105.0F, (float)10.0F, (float)19.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)840.0F, (float)105.0F, (float)10.0F, (float)19.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)851.0F, (float)105.0F, (float)10.0F, (float)19.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)862.0F, (float)105.0F, (float)10.0F, (float)19.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)873.0F, (float)105.0F, (float)9.0F, (float)19.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)883.0F, (float)105.0F, (float)10.0F, (float)19.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)894.0F, (float)105.0F, (float)11.0F, (float)19.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)918.0F, (float)105.0F, (float)8.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)927.0F, (float)105.0F, (float)5.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)933.0F, (float)105.0F, (float)7.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)941.0F, (float)105.0F, (float)7.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)949.0F, (float)105.0F, (float)7.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)957.0F, (float)105.0F, (float)8.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)966.0F, (float)105.0F, (float)8.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)975.0F, (float)105.0F, (float)6.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)982.0F, (float)105.0F, (float)7.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)990.0F, (float)105.0F, (float)8.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)488.0F, (float)167.0F, (float)141.0F, (float)97.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)494.0F, (float)271.0F, (float)14.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)510.0F, (float)271.0F, (float)14.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)526.0F, (float)271.0F, (float)14.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)542.0F, (float)271.0F, (float)14.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)558.0F, (float)271.0F, (float)14.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)574.0F, (float)271.0F, (float)14.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)590.0F, (float)271.0F, (float)14.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)647.0F, (float)131.0F, (float)180.0F, (float)95.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)829.0F, (float)131.0F, (float)190.0F, (float)96.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)703.0F, (float)229.0F, (float)104.0F, (float)89.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)808.0F, (float)229.0F, (float)107.0F, (float)87.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)916.0F, (float)229.0F, (float)107.0F, (float)96.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)642.0F, (float)237.0F, (float)25.0F, (float)51.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)669.0F, (float)237.0F, (float)25.0F, (float)51.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)5.0F, (float)326.0F, (float)234.0F, (float)98.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)5.0F, (float)426.0F, (float)234.0F, (float)98.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)5.0F, (float)526.0F, (float)234.0F, (float)98.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)5.0F, (float)626.0F, (float)235.0F, (float)100.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)5.0F, (float)728.0F, (float)235.0F, (float)100.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)5.0F, (float)830.0F, (float)235.0F, (float)100.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)7.0F, (float)937.0F, (float)125.0F, (float)80.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)142.0F, (float)939.0F, (float)91.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)142.0F, (float)968.0F, (float)91.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)250.0F, (float)330.0F, (float)297.0F, (float)315.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)549.0F, (float)330.0F, (float)297.0F, (float)315.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)250.0F, (float)647.0F, (float)297.0F, (float)315.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)549.0F, (float)647.0F, (float)297.0F, (float)315.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)561.0F, (float)292.0F, (float)31.0F, (float)31.0F));
		// Sheet 2 entries begin here and run in rows of equal-sized cells. Their order is kept as
		// written, including the places where x values are out of sequence.
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)0.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)480.0F, (float)100.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)511.0F, (float)100.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)542.0F, (float)100.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)573.0F, (float)100.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)604.0F, (float)100.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)635.0F, (float)100.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)666.0F, (float)100.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)697.0F, (float)100.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)728.0F, (float)100.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)480.0F, (float)300.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)511.0F, (float)300.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)542.0F, (float)300.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)573.0F, (float)300.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)604.0F, (float)300.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)635.0F, (float)300.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)666.0F, (float)300.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)697.0F, (float)300.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)728.0F, (float)300.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)480.0F, (float)0.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)511.0F, (float)0.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)542.0F, (float)0.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)573.0F, (float)0.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)604.0F, (float)0.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)635.0F, (float)0.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)666.0F, (float)0.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)697.0F, (float)0.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)728.0F, (float)0.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)480.0F, (float)200.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)511.0F, (float)200.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)542.0F, (float)200.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)573.0F, (float)200.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)604.0F, (float)200.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)635.0F, (float)200.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)666.0F, (float)200.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)697.0F, (float)200.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)728.0F, (float)200.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)480.0F, (float)50.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)511.0F, (float)50.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)542.0F, (float)50.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)573.0F, (float)50.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)604.0F, (float)50.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)635.0F, (float)50.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)666.0F, (float)50.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)697.0F, (float)50.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)728.0F, (float)50.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)480.0F, (float)250.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)511.0F, (float)250.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)542.0F, (float)250.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)573.0F, (float)250.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)604.0F, (float)250.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)635.0F, (float)250.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)666.0F, (float)250.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)697.0F, (float)250.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)728.0F, (float)250.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)480.0F, (float)150.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)511.0F, (float)150.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)542.0F, (float)150.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)573.0F, (float)150.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)635.0F, (float)150.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)604.0F, (float)150.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)666.0F, (float)150.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)480.0F, (float)350.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)511.0F, (float)350.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)542.0F, (float)350.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)573.0F, (float)350.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)635.0F, (float)350.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)604.0F, (float)350.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)666.0F, (float)350.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)697.0F, (float)350.0F, (float)31.0F, (float)50.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)492.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)46.0F, (float)492.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)92.0F, (float)492.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)138.0F, (float)492.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)184.0F, (float)492.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)230.0F, (float)492.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)276.0F, (float)492.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)322.0F, (float)492.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)368.0F, (float)492.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)555.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)46.0F, (float)555.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)92.0F, (float)555.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)138.0F, (float)555.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)184.0F, (float)555.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)230.0F, (float)555.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)276.0F, (float)555.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)322.0F, (float)555.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)368.0F, (float)555.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)618.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)46.0F, (float)618.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)92.0F, (float)618.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)138.0F, (float)618.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)184.0F, (float)618.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)230.0F, (float)618.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)276.0F, (float)618.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)322.0F, (float)618.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)368.0F, (float)618.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)681.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)46.0F, (float)681.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)92.0F, (float)681.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)138.0F, (float)681.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)184.0F, (float)681.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)230.0F, (float)681.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)276.0F, (float)681.0F, (float)46.0F, (float)63.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)322.0F, (float)681.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)338.0F, (float)681.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)354.0F, (float)681.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)375.0F, (float)681.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)353.0F, (float)713.0F, (float)13.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)366.0F, (float)713.0F, (float)13.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)379.0F, (float)713.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)21.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)42.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)63.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)84.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)105.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)126.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)147.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)168.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)189.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)210.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)231.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)252.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)273.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)294.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)315.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)336.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)357.0F, (float)744.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)21.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)42.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)63.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)84.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)105.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)126.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)147.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)168.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)189.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)210.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)231.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)252.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)273.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)294.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)315.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)336.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)357.0F, (float)766.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)21.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)42.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)63.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)84.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)105.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)126.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)147.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)168.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)189.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)210.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)231.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)252.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)273.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)294.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)315.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)336.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)357.0F, (float)788.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)21.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)42.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)63.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)84.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)105.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)126.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)189.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)210.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)231.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)252.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)273.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)294.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)315.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)336.0F, (float)810.0F, (float)21.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)16.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)32.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)48.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)64.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)80.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)96.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)112.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)128.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)144.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)160.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)176.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)192.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)208.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)224.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)240.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)256.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)272.0F, (float)832.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)16.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)32.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)48.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)64.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)80.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)96.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)112.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)128.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)144.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)160.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)176.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)192.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)208.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)224.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)240.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)256.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)272.0F, (float)860.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)16.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)32.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)48.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)64.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)80.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)96.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)112.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)128.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)144.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)160.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)176.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)192.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)208.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)224.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)240.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)256.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)272.0F, (float)888.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)16.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)32.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)48.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)64.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)80.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)96.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)144.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)160.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)176.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)192.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)208.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)224.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)240.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)256.0F, (float)916.0F, (float)16.0F, (float)28.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)289.0F, (float)833.0F, (float)38.0F, (float)69.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)329.0F, (float)833.0F, (float)38.0F, (float)69.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)369.0F, (float)833.0F, (float)38.0F, (float)69.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)289.0F, (float)903.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)301.0F, (float)903.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)313.0F, (float)903.0F, (float)12.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)326.0F, (float)903.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)338.0F, (float)903.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)350.0F, (float)903.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)362.0F, (float)903.0F, (float)10.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)373.0F, (float)903.0F, (float)10.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)384.0F, (float)903.0F, (float)10.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)395.0F, (float)903.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)1.0F, (float)945.0F, (float)302.0F, (float)19.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)1.0F, (float)966.0F, (float)23.0F, (float)31.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)25.0F, (float)966.0F, (float)21.0F, (float)31.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)47.0F, (float)966.0F, (float)24.0F, (float)31.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)72.0F, (float)966.0F, (float)22.0F, (float)31.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)95.0F, (float)966.0F, (float)23.0F, (float)31.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)119.0F, (float)966.0F, (float)21.0F, (float)31.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)141.0F, (float)966.0F, (float)22.0F, (float)31.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)164.0F, (float)966.0F, (float)22.0F, (float)31.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)187.0F, (float)966.0F, (float)22.0F, (float)31.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)210.0F, (float)966.0F, (float)22.0F, (float)31.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)1.0F, (float)999.0F, (float)22.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)24.0F, (float)999.0F, (float)22.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)47.0F, (float)999.0F, (float)23.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)71.0F, (float)999.0F, (float)22.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)94.0F, (float)999.0F, (float)18.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)113.0F, (float)999.0F, (float)22.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)136.0F, (float)999.0F, (float)22.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)159.0F, (float)999.0F, (float)23.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)183.0F, (float)999.0F, (float)22.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)206.0F, (float)999.0F, (float)23.0F, (float)22.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)0.0F, (float)0.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)0.0F, (float)320.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)0.0F, (float)640.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)1.0F, (float)961.0F, (float)44.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)46.0F, (float)961.0F, (float)44.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)91.0F, (float)961.0F, (float)69.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)161.0F, (float)961.0F, (float)45.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)207.0F, (float)961.0F, (float)42.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)250.0F, (float)961.0F, (float)43.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)294.0F, (float)961.0F, (float)138.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)433.0F, (float)961.0F, (float)91.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)1.0F, (float)984.0F, (float)15.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)17.0F, (float)984.0F, (float)15.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)33.0F, (float)984.0F, (float)16.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)50.0F, (float)984.0F, (float)16.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)67.0F, (float)984.0F, (float)15.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)83.0F, (float)984.0F, (float)16.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)100.0F, (float)984.0F, (float)15.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)116.0F, (float)984.0F, (float)14.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)131.0F, (float)984.0F, (float)15.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)147.0F, (float)984.0F, (float)15.0F, (float)21.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)163.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)175.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)187.0F, (float)984.0F, (float)12.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)200.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)212.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)224.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)236.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)248.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)260.0F, (float)984.0F, (float)10.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)271.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)283.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)295.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)307.0F, (float)984.0F, (float)12.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)320.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)332.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)344.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)356.0F, (float)984.0F, (float)10.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)367.0F, (float)984.0F, (float)10.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)378.0F, (float)984.0F, (float)10.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)389.0F, (float)984.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)480.0F, (float)0.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)481.0F, (float)321.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)481.0F, (float)473.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)481.0F, (float)625.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)481.0F, (float)777.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)678.0F, (float)321.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)678.0F, (float)473.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)678.0F, (float)625.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)875.0F, (float)321.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)875.0F, (float)360.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)875.0F, (float)399.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)875.0F, (float)438.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)875.0F, (float)477.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)875.0F, (float)516.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)875.0F, (float)555.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)875.0F, (float)594.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)875.0F, (float)633.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)875.0F, (float)672.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)926.0F, (float)321.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)926.0F, (float)360.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)926.0F, (float)399.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)926.0F, (float)438.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)926.0F, (float)477.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)926.0F, (float)516.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)926.0F, (float)555.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)926.0F, (float)594.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)926.0F, (float)633.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)0.0F, (float)0.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)0.0F, (float)322.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)0.0F, (float)644.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)4.0F, (float)968.0F, (float)49.0F, (float)49.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)54.0F, (float)968.0F, (float)49.0F, (float)49.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)104.0F, (float)968.0F, (float)49.0F, (float)49.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)155.0F, (float)968.0F, (float)318.0F, (float)5.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)482.0F, (float)2.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)482.0F, (float)154.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)482.0F, (float)306.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)482.0F, (float)458.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)482.0F, (float)610.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)482.0F, (float)762.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)679.0F, (float)2.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)679.0F, (float)154.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)679.0F, (float)306.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)679.0F, (float)458.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)679.0F, (float)610.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)679.0F, (float)762.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)2.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)21.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)40.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)59.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)78.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)97.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)116.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)135.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)154.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)173.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)192.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)211.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)230.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)249.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)268.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)287.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)306.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)325.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)344.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)363.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)382.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)401.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)420.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)439.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)458.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)477.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)496.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)515.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)534.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)553.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)572.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)591.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)610.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)629.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)648.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)667.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)686.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)705.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)724.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)743.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)762.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)781.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)800.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)819.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)838.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)857.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)4, (float)877.0F, (float)876.0F, (float)140.0F, (float)18.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)4.0F, (float)5.0F, (float)200.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)205.0F, (float)5.0F, (float)101.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)307.0F, (float)5.0F, (float)202.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)510.0F, (float)5.0F, (float)102.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)613.0F, (float)5.0F, (float)181.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)795.0F, (float)5.0F, (float)202.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)4.0F, (float)91.0F, (float)182.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)187.0F, (float)91.0F, (float)195.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)383.0F, (float)91.0F, (float)202.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)587.0F, (float)91.0F, (float)200.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)790.0F, (float)91.0F, (float)198.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)4.0F, (float)177.0F, (float)301.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)307.0F, (float)177.0F, (float)198.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)507.0F, (float)177.0F, (float)199.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)708.0F, (float)177.0F, (float)200.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)4.0F, (float)263.0F, (float)202.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)209.0F, (float)263.0F, (float)199.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)411.0F, (float)263.0F, (float)202.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)614.0F, (float)263.0F, (float)201.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)4.0F, (float)349.0F, (float)306.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)311.0F, (float)349.0F, (float)98.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)411.0F, (float)349.0F, (float)103.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)516.0F, (float)349.0F, (float)103.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)620.0F, (float)349.0F, (float)86.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)707.0F, (float)349.0F, (float)103.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)811.0F, (float)349.0F, (float)102.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)914.0F, (float)349.0F, (float)104.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)4.0F, (float)435.0F, (float)101.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)106.0F, (float)435.0F, (float)102.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)209.0F, (float)435.0F, (float)106.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)316.0F, (float)435.0F, (float)90.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)407.0F, (float)436.0F, (float)201.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)609.0F, (float)436.0F, (float)102.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)712.0F, (float)436.0F, (float)202.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)915.0F, (float)436.0F, (float)105.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)4.0F, (float)521.0F, (float)181.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)186.0F, (float)521.0F, (float)205.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)392.0F, (float)521.0F, (float)182.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)575.0F, (float)521.0F, (float)198.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)774.0F, (float)521.0F, (float)202.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)4.0F, (float)605.0F, (float)201.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)206.0F, (float)605.0F, (float)200.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)407.0F, (float)605.0F, (float)302.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)710.0F, (float)605.0F, (float)199.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)4.0F, (float)689.0F, (float)199.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)204.0F, (float)689.0F, (float)202.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)407.0F, (float)689.0F, (float)203.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)613.0F, (float)689.0F, (float)199.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)815.0F, (float)689.0F, (float)201.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)4.0F, (float)773.0F, (float)201.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)207.0F, (float)773.0F, (float)306.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)514.0F, (float)773.0F, (float)98.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)613.0F, (float)773.0F, (float)103.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)717.0F, (float)773.0F, (float)103.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)821.0F, (float)773.0F, (float)86.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)908.0F, (float)773.0F, (float)103.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)4.0F, (float)857.0F, (float)103.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)114.0F, (float)857.0F, (float)103.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)225.0F, (float)857.0F, (float)100.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)331.0F, (float)857.0F, (float)101.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)439.0F, (float)857.0F, (float)106.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)5, (float)549.0F, (float)857.0F, (float)90.0F, (float)83.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)1.0F, (float)1.0F, (float)311.0F, (float)290.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)314.0F, (float)1.0F, (float)311.0F, (float)290.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)627.0F, (float)1.0F, (float)311.0F, (float)290.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)1.0F, (float)292.0F, (float)311.0F, (float)290.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)314.0F, (float)292.0F, (float)311.0F, (float)290.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)627.0F, (float)292.0F, (float)311.0F, (float)290.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)1.0F, (float)584.0F, (float)101.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)103.0F, (float)584.0F, (float)50.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)154.0F, (float)584.0F, (float)102.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)257.0F, (float)584.0F, (float)51.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)309.0F, (float)584.0F, (float)87.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)397.0F, (float)584.0F, (float)96.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)494.0F, (float)584.0F, (float)90.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)585.0F, (float)584.0F, (float)94.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)680.0F, (float)584.0F, (float)101.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)782.0F, (float)584.0F, (float)96.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)879.0F, (float)584.0F, (float)99.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)1.0F, (float)627.0F, (float)149.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)151.0F, (float)627.0F, (float)99.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)251.0F, (float)627.0F, (float)97.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)349.0F, (float)627.0F, (float)97.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)447.0F, (float)627.0F, (float)102.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)550.0F, (float)627.0F, (float)100.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)651.0F, (float)627.0F, (float)101.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)753.0F, (float)627.0F, (float)100.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)854.0F, (float)627.0F, (float)154.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)1.0F, (float)670.0F, (float)49.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)51.0F, (float)670.0F, (float)52.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)104.0F, (float)670.0F, (float)51.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)156.0F, (float)670.0F, (float)42.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)199.0F, (float)670.0F, (float)51.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)251.0F, (float)670.0F, (float)51.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)303.0F, (float)670.0F, (float)52.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)356.0F, (float)670.0F, (float)50.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)407.0F, (float)670.0F, (float)51.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)459.0F, (float)670.0F, (float)54.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)514.0F, (float)670.0F, (float)46.0F, (float)42.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)0.0F, (float)0.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)0.0F, (float)320.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)0.0F, (float)640.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)480.0F, (float)0.0F, (float)480.0F, (float)123.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)480.0F, (float)123.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)481.0F, (float)444.0F, (float)236.0F, (float)100.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)481.0F, (float)546.0F, (float)236.0F, (float)100.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)481.0F, (float)648.0F, (float)236.0F, (float)100.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)481.0F, (float)750.0F, (float)236.0F, (float)100.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)719.0F, (float)444.0F, (float)236.0F, (float)100.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)719.0F, (float)546.0F, (float)236.0F, (float)100.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)719.0F, (float)648.0F, (float)236.0F, (float)100.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)480.0F, (float)852.0F, (float)98.0F, (float)48.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)578.0F, (float)852.0F, (float)98.0F, (float)48.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)676.0F, (float)852.0F, (float)98.0F, (float)48.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)480.0F, (float)900.0F, (float)98.0F, (float)48.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)578.0F, (float)900.0F, (float)98.0F, (float)48.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)676.0F, (float)900.0F, (float)98.0F, (float)48.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)777.0F, (float)752.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)777.0F, (float)781.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)777.0F, (float)810.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)777.0F, (float)839.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)777.0F, (float)868.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)777.0F, (float)897.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)777.0F, (float)926.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)7.0F, (float)974.0F, (float)17.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)29.0F, (float)975.0F, (float)13.0F, (float)13.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)48.0F, (float)975.0F, (float)18.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)71.0F, (float)975.0F, (float)17.0F, (float)26.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)89.0F, (float)975.0F, (float)16.0F, (float)26.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)106.0F, (float)975.0F, (float)18.0F, (float)26.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)125.0F, (float)975.0F, (float)16.0F, (float)26.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)142.0F, (float)975.0F, (float)17.0F, (float)26.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)160.0F, (float)975.0F, (float)17.0F, (float)26.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)178.0F, (float)975.0F, (float)16.0F, (float)26.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)195.0F, (float)975.0F, (float)16.0F, (float)26.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)212.0F, (float)975.0F, (float)16.0F, (float)26.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)230.0F, (float)975.0F, (float)16.0F, (float)26.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)0.0F, (float)0.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)0.0F, (float)320.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)1.0F, (float)641.0F, (float)471.0F, (float)206.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)1.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)21.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)41.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)61.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)81.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)101.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)121.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)141.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)161.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)181.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)201.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)221.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)241.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)261.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)281.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)301.0F, (float)849.0F, (float)19.0F, (float)82.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)321.0F, (float)850.0F, (float)211.0F, (float)95.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)1.0F, (float)932.0F, (float)63.0F, (float)85.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)65.0F, (float)932.0F, (float)21.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)87.0F, (float)932.0F, (float)18.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)106.0F, (float)932.0F, (float)21.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)128.0F, (float)932.0F, (float)21.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)150.0F, (float)932.0F, (float)20.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)171.0F, (float)932.0F, (float)20.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)192.0F, (float)932.0F, (float)19.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)212.0F, (float)932.0F, (float)19.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)232.0F, (float)932.0F, (float)20.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)253.0F, (float)932.0F, (float)20.0F, (float)30.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)65.0F, (float)963.0F, (float)126.0F, (float)24.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)65.0F, (float)988.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)77.0F, (float)988.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)89.0F, (float)988.0F, (float)12.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)102.0F, (float)988.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)114.0F, (float)988.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)126.0F, (float)988.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)138.0F, (float)988.0F, (float)10.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)149.0F, (float)988.0F, (float)10.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)160.0F, (float)988.0F, (float)10.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)171.0F, (float)988.0F, (float)11.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)65.0F, (float)1006.0F, (float)9.0F, (float)15.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)75.0F, (float)1006.0F, (float)6.0F, (float)15.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)82.0F, (float)1006.0F, (float)8.0F, (float)15.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)91.0F, (float)1006.0F, (float)9.0F, (float)15.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)101.0F, (float)1006.0F, (float)8.0F, (float)15.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)110.0F, (float)1006.0F, (float)8.0F, (float)15.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)119.0F, (float)1006.0F, (float)9.0F, (float)15.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)129.0F, (float)1006.0F, (float)7.0F, (float)15.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)137.0F, (float)1006.0F, (float)8.0F, (float)15.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)146.0F, (float)1006.0F, (float)8.0F, (float)15.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)183.0F, (float)998.0F, (float)71.0F, (float)23.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)255.0F, (float)998.0F, (float)71.0F, (float)23.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)327.0F, (float)998.0F, (float)71.0F, (float)23.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)399.0F, (float)998.0F, (float)71.0F, (float)23.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)193.0F, (float)969.0F, (float)91.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)285.0F, (float)969.0F, (float)91.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)383.0F, (float)952.0F, (float)43.0F, (float)39.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)480.0F, (float)0.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)481.0F, (float)320.0F, (float)423.0F, (float)281.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)483.0F, (float)605.0F, (float)418.0F, (float)49.0F));
		this.spriteRects.add(TouchRegion.create((int)8, (float)474.0F, (float)656.0F, (float)235.0F, (float)100.0F));
		this.spriteRects.add(TouchRegion.create((int)9, (float)1.0F, (float)1.0F, (float)480.0F, (float)982.0F));
		this.spriteRects.add(TouchRegion.create((int)9, (float)483.0F, (float)1.0F, (float)480.0F, (float)725.0F));
		// From here on, regions for sheets 1, 3, 7 and others are appended after sheet 9, so a
		// sheet's regions are not all in one block of positions.
		this.spriteRects.add(TouchRegion.create((int)1, (float)999.0F, (float)105.0F, (float)8.0F, (float)14.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)855.0F, (float)337.0F, (float)30.0F, (float)23.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)886.0F, (float)337.0F, (float)30.0F, (float)23.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)917.0F, (float)337.0F, (float)30.0F, (float)23.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)857.0F, (float)384.0F, (float)91.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)857.0F, (float)413.0F, (float)91.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)401.0F, (float)984.0F, (float)9.0F, (float)17.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)678.0F, (float)777.0F, (float)196.0F, (float)151.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)926.0F, (float)672.0F, (float)50.0F, (float)38.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)919.0F, (float)754.0F, (float)91.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)919.0F, (float)782.0F, (float)91.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)919.0F, (float)810.0F, (float)91.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)919.0F, (float)838.0F, (float)91.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)919.0F, (float)866.0F, (float)91.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)919.0F, (float)894.0F, (float)91.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)248.0F, (float)961.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)383.0F, (float)961.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)518.0F, (float)961.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)653.0F, (float)961.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)248.0F, (float)990.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)383.0F, (float)990.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)518.0F, (float)990.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)10, (float)0.0F, (float)0.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)10, (float)0.0F, (float)28.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)10, (float)0.0F, (float)56.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)10, (float)0.0F, (float)84.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)10, (float)0.0F, (float)112.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)10, (float)0.0F, (float)140.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)11, (float)0.0F, (float)0.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)0, (float)0.0F, (float)0.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)6, (float)1.0F, (float)715.0F, (float)359.0F, (float)247.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)0.0F, (float)0.0F, (float)480.0F, (float)320.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)1.0F, (float)321.0F, (float)54.0F, (float)56.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)56.0F, (float)321.0F, (float)50.0F, (float)56.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)107.0F, (float)321.0F, (float)52.0F, (float)56.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)160.0F, (float)321.0F, (float)56.0F, (float)56.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)217.0F, (float)321.0F, (float)51.0F, (float)56.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)269.0F, (float)321.0F, (float)12.0F, (float)56.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)282.0F, (float)321.0F, (float)39.0F, (float)56.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)322.0F, (float)321.0F, (float)38.0F, (float)56.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)361.0F, (float)321.0F, (float)39.0F, (float)56.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)1.0F, (float)378.0F, (float)234.0F, (float)98.0F));
		this.spriteRects.add(TouchRegion.create((int)7, (float)654.0F, (float)990.0F, (float)351.0F, (float)20.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)236.0F, (float)378.0F, (float)74.0F, (float)20.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)314.0F, (float)139.0F, (float)20.0F, (float)16.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)314.0F, (float)159.0F, (float)20.0F, (float)16.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)314.0F, (float)177.0F, (float)20.0F, (float)16.0F));
		this.spriteRects.add(TouchRegion.create((int)1, (float)314.0F, (float)195.0F, (float)20.0F, (float)16.0F));
		this.spriteRects.add(TouchRegion.create((int)12, (float)0.0F, (float)0.0F, (float)250.0F, (float)250.0F));
		this.spriteRects.add(TouchRegion.create((int)12, (float)250.0F, (float)0.0F, (float)250.0F, (float)250.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)640.0F, (float)967.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)3, (float)640.0F, (float)995.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)10, (float)0.0F, (float)196.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)10, (float)0.0F, (float)168.0F, (float)134.0F, (float)27.0F));
		this.spriteRects.add(TouchRegion.create((int)2, (float)450.0F, (float)680.0F, (float)320.0F, (float)50.0F));
		// Request flags for exit, tile display, share and the double option all start lowered.
		this.wantsExit = false;
		this.showingTiles = false;
		this.wantsShare = false;
		this.hasDouble = false;
		this.wantsDouble = false;
		this.wantsShare = false;
		this.tapCount = 0L;
		this.touchX = -1;
		this.touchY = -1;
		this.isDragging = false;
		this.pendingAction = 0;
		// Provisional value. createPlanner, reached from initRects, sets phase to 3.
		this.phase = 2;
		// A fresh table is made here, but the listener is not registered on it until initRects.
		this.table = new MahjongTable();
		this.frameCount = 0;
		this.playerSeat = 0;
		this.hoveredTile = 0;
		this.hoveredRow = 0;
		this.turnIndex = 0;
		this.currentSeat = 0;
		// -1 marks that no settlement mode or scheduled state is pending yet.
		this.pendingMode = -1;
		this.nextState = -1;
		this.callerHand = null;
		this.calleeHand = null;
		this.delayFrames = 0;
		this.listener = this;
		this.planner = null;
		this.stateFrames = 0;
		this.firstDealer = 0;
		this.lastPlayIndex = -1;
		this.lastDropIndex = -1;
		this.turnTimer = 0;
		this.idleTicks = 0;
		this.spareTicks = 0;
		this.timerFrames = 0;
		this.screenState = 0;
		this.soundOn = true;
		this.showingMenu = false;
		this.showingHelp = false;
		this.isDemo = false;
		this.pendingTiles = 0;
		this.pendingCount = 0;
		this.pendingSeat = 0;
		// Set to -1 until the table layout gives a real left edge for the player's hand.
		this.handLeft = -1.0f;
		this.jackpotLevel = 0;
		this.handTotal = 0;
		this.winAmount = 0;
		this.roundSize = 0;
		// 300 matches the stake for setup button 16.
		this.stakeAmount = 300;
		this.idleFrames = 0;
		this.scrollPos = 0;
		// A clock seed gives a different sequence on each launch. The same seed would repeat deals
		// and seat titles.
		this.rng = new Random(System.currentTimeMillis());
		// Starts null on purpose. startRound creates the Vector on the first hand.
		this.selectedTiles = null;
		this.labelBuffer = new StringBuffer(50);
		// Must run last: it enters state 1 through changeState, which uses the host, the table and
		// the newly created planner.
		this.initRects();
	}

	/**
	 * Enters the score screen (state 8). Like the other enter methods, it writes all twelve flags
	 * so that no flag from the previous screen stays set.
	 */
	public void enterScoreState() {
		this.stateActive = true;
		this.stateFlags[0] = false;
		this.stateFlags[1] = false;
		this.stateFlags[2] = false;
		this.stateFlags[3] = true;
		this.stateFlags[4] = true;
		this.stateFlags[5] = false;
		this.stateFlags[6] = true;
		this.stateFlags[7] = false;
		this.stateFlags[8] = false;
		this.stateFlags[9] = false;
		this.stateFlags[10] = false;
		this.stateFlags[11] = false;
	}

	public void enterTitleChangeState() {
		this.stateActive = true;
		this.stateFlags[0] = false;
		this.stateFlags[1] = false;
		this.stateFlags[2] = false;
		this.stateFlags[3] = true;
		this.stateFlags[4] = false;
		this.stateFlags[5] = true;
		this.stateFlags[6] = true;
		this.stateFlags[7] = false;
		this.stateFlags[8] = false;
		this.stateFlags[9] = false;
		this.stateFlags[10] = false;
		this.stateFlags[11] = false;
	}

	/**
	 * Point list screen (state 10). Scrolling starts at the top each time the screen is entered.
	 */
	public void enterPointListState() {
		this.stateActive = true;
		this.stateFlags[0] = false;
		this.stateFlags[1] = false;
		this.stateFlags[2] = false;
		this.stateFlags[3] = false;
		this.stateFlags[4] = false;
		this.stateFlags[5] = false;
		this.stateFlags[6] = false;
		this.stateFlags[7] = false;
		this.stateFlags[8] = true;
		this.stateFlags[9] = true;
		this.stateFlags[10] = false;
		this.stateFlags[11] = false;
		// Resets the scroll so that a leftover offset from an earlier visit does not open the list
		// part-way down.
		this.scrollPos = 0;
	}

	/**
	 * Records screen (state 11), reached from the carousel and from the score screen.
	 */
	public void enterRecordsState() {
		this.stateActive = true;
		this.stateFlags[0] = false;
		this.stateFlags[1] = false;
		this.stateFlags[2] = true;
		this.stateFlags[3] = true;
		this.stateFlags[4] = false;
		this.stateFlags[5] = false;
		this.stateFlags[6] = false;
		this.stateFlags[7] = false;
		this.stateFlags[8] = true;
		this.stateFlags[9] = false;
		this.stateFlags[10] = false;
		this.stateFlags[11] = false;
	}

	/**
	 * No per-frame work for the score screen; handleScoreInput does all of it.
	 */
	public void tickScoreState() {
	}

	public void tickTitleChangeState() {
	}

	public void tickPointListState() {
	}

	public void tickRecordsState() {
	}

	/**
	 * Two steps. First it waits for a tap after 10 frames to arm the buttons, or leaves for state
	 * 9 when the planner reports movedDown or movedUp. Once armed, taps hit three fixed boxes.
	 */
	public void handleScoreInput() {
		if (!this.roundStarted) {
			// Taps within the first 10 frames are ignored and then cleared at the end of the
			// method.
			if (this.tapCount > 0L && this.stateFrames > 10) {
				if (!this.planner.movedDown && !this.planner.movedUp) {
					this.roundStarted = true;
				} else {
					this.changeState(9);
				}
			}
		} else if (this.tapCount > 0L) {
			// Upgrade box x 173 to 306 and y 262.5 to 289.5. It works only in a locked build with
			// purchases off, and otherwise a tap there falls through to the other boxes.
			if (this.touchX >= 173 && this.touchX < 307 && this.touchY >= 262.5f && this.touchY <= 289.5f && !MJWorldAndroidActivity.unlocked
					&& !MJWorldAndroidActivity.purchaseEnabled) {
				this.wantsUpgrade = true;
			} else if (this.touchX >= 100 && this.touchX < 240 && this.touchY >= 140 && this.touchY <= 240) {
				this.changeState(11);
			} else if (this.touchX >= 240 && this.touchX < 380 && this.touchY >= 140 && this.touchY <= 240) {
				this.startNewRound();
				this.changeState(5);
			}
		}
		this.clearTap();
	}

	/**
	 * Same layout and steps as handleScoreInput, except that the first tap after 10 frames always
	 * arms the buttons. A tap that hits no box here is still dropped by the clearTap at the end of
	 * updateFrame.
	 */
	public void handleTitleChangeInput() {
		if (!this.roundStarted) {
			if (this.tapCount > 0L && this.stateFrames > 10) {
				this.roundStarted = true;
			}
		} else if (this.tapCount > 0L) {
			if (this.touchX >= 173 && this.touchX < 307 && this.touchY >= 262.5f && this.touchY <= 289.5f && !MJWorldAndroidActivity.unlocked
					&& !MJWorldAndroidActivity.purchaseEnabled) {
				this.wantsUpgrade = true;
				this.clearTap();
			} else if (this.touchX >= 100 && this.touchX < 240 && this.touchY >= 140 && this.touchY <= 240) {
				this.changeState(11);
			} else if (this.touchX >= 240 && this.touchX < 380 && this.touchY >= 140 && this.touchY <= 240) {
				this.startNewRound();
				this.changeState(5);
			}
		}
	}

	/**
	 * While any drag total is non-zero it scrolls by the total. Otherwise it coasts on
	 * flingVelocity. Example: a fling of 12 scrolls 12, then 7, then 2, and then stops at 0, 21 px
	 * in all.
	 */
	public void handlePointListInput() {
		if (this.totalDragY != 0) {
			// Dragging down (positive total) moves scrollPos toward 0, the top of the list.
			this.scrollPos -= this.totalDragY;
			if (this.scrollPos < 0) {
				this.scrollPos = 0;
			} else if (this.scrollPos > 1387) {
				this.scrollPos = 1387;
			}
		} else if (this.flingVelocity != 0) {
			this.scrollPos -= this.flingVelocity;
			// Values from -4 to 4 cannot step by 5 without crossing zero, so they go straight to
			// 0.
			if (this.flingVelocity >= 5) {
				this.flingVelocity -= 5;
			} else if (this.flingVelocity <= -5) {
				this.flingVelocity += 5;
			} else {
				this.flingVelocity = 0;
			}
			if (this.scrollPos < 0) {
				this.scrollPos = 0;
			} else if (this.scrollPos > 1387) {
				this.scrollPos = 1387;
			}
		}
		// A release that moved less than 20 px counts as a tap and returns to the carousel. A
		// longer one counts only as a scroll.
		if (this.tapCount > 0L && this.dragDistance < 20) {
			this.changeState(3);
		}
		this.clearTap();
	}

	/**
	 * Any tap after the first 10 frames goes to the point list (state 10).
	 */
	public void handleRecordsInput() {
		if (this.tapCount > 0L && this.stateFrames > 10) {
			this.changeState(10);
		}
		this.clearTap();
	}

	public void clearTap() {
		this.tapCount = 0L;
	}

	/**
	 * Euclidean distance between (a, b) and (c, d). Example: (0, 0) and (3, 4) give 5.
	 */
	public float distanceBetween(float a, float b, float c, float d) {
		float dx = a - c;
		float dy = b - d;
		return (float)Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Flips the sign of a negative random value so that callers can use % for a non-negative
	 * index.
	 */
	public int nextRandomNonNegative() {
		int v = this.rng.nextInt();
		if (v < 0) {
			return v * -1;
		}
		return v;
	}

	/**
	 * Returns a value from min to max - 1. Example: randomInRange(1, 54) gives 1 to 53. When max
	 * equals min, the % by zero throws ArithmeticException.
	 */
	public int randomInRange(int min, int max) {
		return this.nextRandomNonNegative() % (max - min) + min;
	}

	/**
	 * Returns the id of the first box containing the point, with edges inclusive, or -1. When
	 * boxes overlap, the earlier one in the Vector wins, and an id can be -1 only by coincidence
	 * with the miss value.
	 */
	public int findButtonId(Vector v, float posX, float posY) {
		for (int i = 0; i < v.size(); ++i) {
			ButtonSpot bs = (ButtonSpot)v.get(i);
			if (bs.left <= posX && bs.left + bs.width >= posX && bs.top <= posY && bs.top + bs.height >= posY) {
				return bs.buttonId;
			}
		}
		return -1;
	}

	/**
	 * Starts a gesture: the press point becomes both the current point and the origin for drag
	 * distance and swipe direction, and any snap or fling from the last gesture stops.
	 */
	@Override
	public void onTouchDown(float posX, float posY) {
		this.touchX = (int)posX;
		this.touchY = (int)posY;
		this.touchDownX = this.touchX;
		this.touchDownY = this.touchY;
		this.startX = this.touchX;
		this.startY = this.touchY;
		this.isDragging = true;
		this.snapOffset = 0;
		this.flingVelocity = 0;
	}

	/**
	 * Deals a new hand inside the current game. changeState(5) calls it with -1, so each hand gets
	 * a random seed.
	 */
	public void startRound(int seed) {
		this.stateActive = true;
		this.stateFlags[0] = false;
		this.stateFlags[1] = true;
		this.stateFlags[2] = true;
		this.stateFlags[3] = true;
		this.stateFlags[4] = false;
		this.stateFlags[5] = false;
		this.stateFlags[6] = false;
		this.stateFlags[7] = false;
		this.stateFlags[8] = false;
		this.stateFlags[9] = false;
		this.stateFlags[10] = false;
		this.stateFlags[11] = false;
		// A seed of 0 or less asks for a random seed of at least 1000000. Example: a random 5321
		// becomes 1005321, while 2000000 stays as it is. A positive seed is used as given.
		if (seed <= 0) {
			this.table.seed = this.nextRandomNonNegative();
			if (this.table.seed < 0) {
				this.table.seed *= -1;
			}
			if (this.table.seed < 1000000) {
				this.table.seed += 1000000;
			}
		} else {
			this.table.seed = seed;
		}
		this.hoveredTile = -1;
		this.lastPlayIndex = -1;
		// newHand gets an empty Vector, either the previous one cleared or a new one on the first
		// hand.
		if (this.selectedTiles != null) {
			this.selectedTiles.clear();
		} else {
			this.selectedTiles = new Vector();
		}
		// The new hand starts from table.lastCallSeat, taken from the table itself.
		this.table.newHand(this.table.lastCallSeat, this.selectedTiles);
		this.awaitingResult = false;
		this.awaitingAck = false;
		// Drops any touch from the previous screen so it is not read as the first move of the new
		// hand.
		this.touchX = -1;
		this.touchY = -1;
	}

	/**
	 * Records the event and the hands, then sets the delay before updateGame acts on it. For a win
	 * (codes 9 and 3) it also builds and totals the score list here, so settlement can use
	 * handTotal 30 frames later.
	 */
	public void scheduleState(int nextState, MahjongHandAnalyzer caller, MahjongHandAnalyzer callee) {
		this.nextState = nextState;
		this.callerHand = caller;
		this.calleeHand = callee;
		// Code 8 waits 49 frames and computes no score, because no seat has won.
		if (this.nextState == 8) {
			this.delayFrames = 49;
			this.lastDropIndex = -1;
		} else if (this.nextState == 9 || this.nextState == 3) {
			this.lastDropIndex = -1;
			this.delayFrames = 30;
			// Score entry indices for the winning seat. Each is an index into scoreValues.
			this.handFans = this.table.buildScoreList(this.table.callerSeat);
			this.handTotal = 0;
			this.winAmount = 0;
			// Orders handFans by ascending point value. v1 tracks the smallest value seen at
			// position i. Example: values 600, 300, 450 become 300, 600, 450 on the first pass and
			// 300, 450, 600 on the second.
			for (int i = 0; i < this.handFans.size(); ++i) {
				int v1 = this.scoreValues[((Integer)this.handFans.get(i)).intValue()];
				for (int j = i + 1; j < this.handFans.size(); ++j) {
					int v2 = this.scoreValues[((Integer)this.handFans.get(j)).intValue()];
					if (v2 < v1) {
						int tmp = (Integer)this.handFans.get(i);
						this.handFans.set(i, this.handFans.get(j));
						this.handFans.set(j, tmp);
					} else {
						v2 = v1;
					}
					v1 = v2;
				}
			}
			// Sums the points of all listed entries. Example: 300 + 450 + 600 gives handTotal
			// 1350.
			for (int i = 0; i < this.handFans.size(); ++i) {
				int v = (Integer)this.handFans.get(i);
				this.handTotal += this.scoreValues[v];
			}
			// A total of 3000 or more raises the jackpot level to 20 and switches to render mode
			// 3. Example: 600 + 900 + 1800 = 3300 qualifies.
			if (this.handTotal >= 3000) {
				this.jackpotLevel = 20;
				this.renderMode = 3;
			}
		} else {
			// Every other code, such as pung (1), chow (0), kong (2) or flower (10), only pauses
			// 20 frames and is then cleared without a screen change.
			this.lastDropIndex = -1;
			this.delayFrames = 20;
		}
	}

	/**
	 * Runs once per play frame. When the table's drawType is 0, it either resolves the current
	 * claim or lets the table advance its own phase.
	 */
	public void handleTurnFrame(long cpuMs) {
		++this.frameCount;
		this.hoveredTile = -1;
		if (this.table.drawType == 0) {
			// pendingState -2 means the table waits for a choice on a claim. Any other value lets
			// processPhase move the table on.
			if (this.table.pendingState == -2) {
				// The claim index must fall inside candidateClaims. If it does not, the frame does
				// nothing, so the table keeps waiting.
				if (!this.table.candidateClaims.isEmpty() && this.table.candidateClaims.size() > this.table.claimIndex && this.table.claimIndex >= 0) {
					Claim claim = (Claim)this.table.candidateClaims.get(this.table.claimIndex);
					// Claims for seats other than currentSeat are decided by that seat's own
					// analyzer: kinds 16 and 6 use selectDefault, and the rest depend on whether
					// it is that seat's own turn.
					if (claim.seat != this.currentSeat) {
						if (claim.kind == 16 || claim.kind == 6) {
							this.table.players[claim.seat].selectDefault();
						} else if (this.table.currentSeat == claim.seat) {
							this.table.players[claim.seat].chooseDiscard();
						} else {
							this.table.players[claim.seat].chooseResponse();
						}
					} else {
						// The human seat's claim waits for touch input. handleTileTap sets
						// pendingState when the player decides.
						this.handleTileTap();
					}
				}
			} else {
				this.table.processPhase();
			}
		}
	}

	/**
	 * A discard changes only the render mode and schedules no transition.
	 */
	@Override
	public void onDiscard(MahjongTable table, MahjongHandAnalyzer hand) {
		this.renderMode = 2;
	}

	/**
	 * Pung schedules code 1 with the claiming hand and the other hand. Like chow, kong and flower,
	 * it only adds a 20-frame pause.
	 */
	@Override
	public void onPung(MahjongTable table, MahjongHandAnalyzer hand, MahjongHandAnalyzer other) {
		this.scheduleState(1, hand, other);
	}

	/**
	 * Same test as findButtonId for ScoreRow entries, returning rowId.
	 */
	public int findRowId(Vector v, float posX, float posY) {
		for (int i = 0; i < v.size(); ++i) {
			ScoreRow row = (ScoreRow)v.get(i);
			if (row.left <= posX && row.left + row.width >= posX && row.top <= posY && row.top + row.height >= posY) {
				return row.rowId;
			}
		}
		return -1;
	}

	/**
	 * Starts a new game. It logs the round, shows or fetches a fullscreen ad in locked builds,
	 * assigns seat titles, starts the table round and resets all four scores to the starting
	 * amount for the chosen length.
	 */
	public void startNewRound() {
		++roundCount;
		// Device parameters do not change while the app runs, so they are added only on the first
		// call, when the map is still empty.
		if (this.eventParams.size() == 0) {
			this.eventParams.put("ScreenSize", String.valueOf(GameView.screenSize));
			if (Build.BRAND != null) {
				this.eventParams.put("Brand", String.valueOf(Build.BRAND));
			}
			if (Build.MODEL != null) {
				this.eventParams.put("Model", String.valueOf(Build.MODEL));
			}
			if (Build.DEVICE != null) {
				this.eventParams.put("Device", String.valueOf(Build.DEVICE));
			}
			if (MJWorldAndroidActivity.language != null) {
				this.eventParams.put("locale", MJWorldAndroidActivity.language);
			}
		}
		// These keys change between rounds and are overwritten on each call.
		this.eventParams.put("Round", String.valueOf(roundCount));
		this.eventParams.put("showBannerAds", String.valueOf("N/A"));
		this.eventParams.put("GsShowCount", String.valueOf(gsShowCount));
		this.eventParams.put("density", String.valueOf(MJWorldAndroidActivity.density));
		// Ads run only in builds that are neither unlocked nor purchase-enabled.
		if (!MJWorldAndroidActivity.unlocked && !MJWorldAndroidActivity.purchaseEnabled) {
			// With no ad object yet, creation happens on the UI thread. A ready ad is displayed
			// and counted, and an ad that is not ready is asked to fetch.
			if (MJWorldAndroidActivity.fullscreenAd == null) {
				this.host.activity.runOnUiThread(new ShowFullscreenAdTask(this));
			} else if (MJWorldAndroidActivity.instance != null && MJWorldAndroidActivity.fullscreenAd.isAdReady()) {
				MJWorldAndroidActivity.fullscreenAd.display();
				System.out.println("gs_ad_show");
				FlurryAgent.logEvent("gs_ad_show");
				++gsShowCount;
				this.eventParams.put("GsShowCount", String.valueOf(gsShowCount));
			} else if (MJWorldAndroidActivity.fullscreenAd != null) {
				MJWorldAndroidActivity.fullscreenAd.fetch();
				System.out.println("gs_ad_show isAdReady: " + MJWorldAndroidActivity.fullscreenAd.isAdReady());
			}
		}
		// Sent on each new game, with the parameters as updated above, including any show-count
		// increase from this call.
		FlurryAgent.logEvent("NextRound", this.eventParams);
		// Loads ads once per host in locked builds. host.adsLoaded is also the gate in
		// advanceAdIndex.
		if (!this.host.adsLoaded && !MJWorldAndroidActivity.unlocked && !MJWorldAndroidActivity.purchaseEnabled) {
			this.host.loadAds();
		}
		// Seat 0 shows the player's own title from the planner. indexOfTitle returns 0 when the
		// title is not in the list.
		this.seatTitles[0] = this.indexOfTitle(this.planner.getTitle());
		this.seatSteps[0] = this.planner.getRemaining();
		// Seats 1 to 3 get a random title index. The last title in the list is paired with a step
		// count of 9, and any other title with 0 to 7.
		this.seatTitles[1] = this.nextRandomNonNegative() % this.planner.titles.length;
		if (this.seatTitles[1] == this.planner.titles.length - 1) {
			this.seatSteps[1] = 9;
		} else {
			this.seatSteps[1] = this.nextRandomNonNegative() % 8;
		}
		this.seatTitles[2] = this.nextRandomNonNegative() % this.planner.titles.length;
		if (this.seatTitles[2] == this.planner.titles.length - 1) {
			this.seatSteps[2] = 9;
		} else {
			this.seatSteps[2] = this.nextRandomNonNegative() % 8;
		}
		this.seatTitles[3] = this.nextRandomNonNegative() % this.planner.titles.length;
		if (this.seatTitles[3] == this.planner.titles.length - 1) {
			this.seatSteps[3] = 9;
		} else {
			this.seatSteps[3] = this.nextRandomNonNegative() % 8;
		}
		// The table round must be set up before changeState(5) deals the first hand through
		// startRound.
		this.table.startRound(this.stakeAmount, this.firstDealer, this.scoreValues, false);
		this.renderMode = 1;
		// Starting points by game length: 4 rounds give 20000 each, 8 rounds give 25000 each, and
		// any other value gives 100000.
		for (int i = 0; i < 4; ++i) {
			if (this.roundSize == 4) {
				this.playerScores[i] = 20000;
			} else if (this.roundSize == 8) {
				this.playerScores[i] = 25000;
			} else {
				this.playerScores[i] = 100000;
			}
		}
		// Entry 0 is fixed at 0, and the loops redraw until entries 1 to 3 are pairwise distinct
		// in 1 to 53.
		this.dealtTiles[0] = 0;
		this.dealtTiles[1] = this.randomInRange(1, 54);
		do {
			this.dealtTiles[2] = this.randomInRange(1, 54);
		} while (this.dealtTiles[1] == this.dealtTiles[2]);
		do {
			this.dealtTiles[3] = this.randomInRange(1, 54);
		} while (this.dealtTiles[3] == this.dealtTiles[1] || this.dealtTiles[3] == this.dealtTiles[2]);
	}

	/**
	 * Ends a gesture: counts a tap and measures the straight-line move from the press point. On
	 * the list and carousel screens it also turns the last drag step into motion.
	 */
	@Override
	public void onTouchUp(float posX, float posY) {
		this.touchX = (int)posX;
		this.touchY = (int)posY;
		// Every release counts as a tap, even after a long drag. Handlers that need a true tap
		// also check dragDistance or the screen position.
		++this.tapCount;
		// Example: press at (100, 100) and release at (106, 108) give dragDistance 10, which the
		// point list still takes as a tap.
		this.dragDistance = (int)this.distanceBetween(this.startX, this.startY, this.touchX, this.touchY);
		this.isDragging = false;
		// Only the scrolling list (state 10) and the carousel (state 3) use the release for
		// motion. Every other screen cancels any snap.
		if (this.screenState == 10) {
			// The last drag step becomes the fling speed, and handlePointListInput decays it by 5
			// per frame.
			this.flingVelocity = this.lastDragY;
		} else if (this.screenState == 3) {
			// Positive when the finger moved left. At least 10 px either way counts as a swipe.
			float dragX = this.touchDownX - this.touchX;
			// A snap already in progress is not replaced by a new release.
			if (this.snapOffset == 0) {
				if (dragX >= 10.0f || dragX <= -10.0f) {
					// a real swipe: scroll the carousel by the last drag step, kept within 12..24
					if (this.lastDragX > 0) {
						if (this.lastDragX > 24) {
							this.snapOffset = 24;
						} else if (this.lastDragX < 12) {
							this.snapOffset = 12;
						} else {
							this.snapOffset = this.lastDragX;
						}
					} else if (this.lastDragX < 0) {
						if (this.lastDragX < -24) {
							this.snapOffset = -24;
						} else if (this.lastDragX > -12) {
							this.snapOffset = -12;
						} else {
							this.snapOffset = this.lastDragX;
						}
					}
				} else {
					// For a short release, snapOffset takes the value of snapDelta, which starts
					// at 0. It stays 0 when an entry sits exactly at x 173, the left edge of the
					// first visible entry in initRects.
					int minDiff = 0;
					int snapDelta = 0;
					for (int i = 0; i < this.carouselRects.size(); ++i) {
						int left = ((ButtonSpot)this.carouselRects.get(i)).left;
						int newLeft = this.snapOffset + left;
						if (left == 173) {
							snapDelta = 0;
							break;
						}
						if (left < 173 && newLeft >= 173) {
							int diff = 173 - left;
							int absDiff = diff;
							if (diff < 0) {
								absDiff = diff * -1;
							}
							if (absDiff < minDiff) {
								snapDelta = diff;
								minDiff = absDiff;
							}
						}
					}
					this.snapOffset = snapDelta;
				}
			}
		} else {
			// Other screens have no snapping, so any leftover offset is cleared.
			this.snapOffset = 0;
		}
		// Drops movement that never reached the 8 px step, so it is not added to the next gesture.
		this.deltaX = 0;
		this.deltaY = 0;
	}

	/**
	 * Single entry point for screen changes. It resets the per-screen counters and request flags,
	 * runs the enter method for next, and only then records next as the screen.
	 */
	public void changeState(int next) {
		// Leaving play moves the ad rotation on. Play-to-play changes do not, which is why
		// updateGame advances it itself in that case.
		if (this.screenState == 5 && next != 5) {
			this.advanceAdIndex();
		}
		// In locked builds, the ad view is hidden on each screen change, on the UI thread, because
		// views belong to that thread.
		if (MJWorldAndroidActivity.instance != null && !MJWorldAndroidActivity.unlocked && !MJWorldAndroidActivity.purchaseEnabled) {
			MJWorldAndroidActivity.instance.runOnUiThread(new HideAdViewTask(this));
		}
		// The counters restart so the new screen's delays (more than 2 or 10 frames, more than
		// 4000 ms) count from its entry.
		this.stateFrames = 0;
		this.stateElapsedMs = 0L;
		this.clearTap();
		this.roundStarted = false;
		this.wantsNameDialog = false;
		this.inputLocked = false;
		this.wantsHelp = false;
		this.wantsShareWin = false;
		// Items belonging to the old screen are dropped from the shared GameCore list.
		GameCore.stateItems.clear();
		switch (next) {
			case 1: {
				this.enterIntroState();
				break;
			}
			case 2: {
				this.enterMenuState();
				break;
			}
			case 3: {
				this.enterCarouselState();
				break;
			}
			case 4: {
				this.enterSetupState();
				break;
			}
			case 5: {
				// Schedules one ad task 1000 ms after entering play. The timer is created once and
				// reused.
				if (MJWorldAndroidActivity.instance != null && !MJWorldAndroidActivity.unlocked && !MJWorldAndroidActivity.purchaseEnabled) {
					if (this.adTimer == null) {
						this.adTimer = new Timer();
					}
					this.adTimer.schedule(new AdShowTimerTask(this), 1000L);
				}
				// -1 asks startRound for a random seed.
				this.startRound(-1);
				break;
			}
			case 6: {
				this.enterSettlementState();
				break;
			}
			case 7: {
				this.enterGameOverState();
				break;
			}
			case 8: {
				this.enterScoreState();
				break;
			}
			case 9: {
				this.enterTitleChangeState();
				break;
			}
			case 10: {
				this.enterPointListState();
				break;
			}
			case 11: {
				this.enterRecordsState();
				break;
			}
			// Code 23 only raises wantsExit. It still becomes screenState, and updateFrame has no
			// handler for it.
			case 23: {
				this.wantsExit = true;
				break;
			}
			// An unknown code returns after the resets above, so counters and flags are cleared,
			// but screenState stays as it was and no page view is logged.
			default: {
				return;
			}
		}
		// Set after the enter method, so enter methods and code they call still see the old screen
		// number.
		this.screenState = next;
		FlurryAgent.onPageView();
	}

	/**
	 * Per-frame driver. It advances the timers and runs the current screen's tick and input
	 * handlers in a fixed order, and drops any tap left over at the end.
	 */
	public void updateFrame(long cpuMs) {
		// Nothing runs while the host is paused or before the activity instance exists. Frame time
		// is not counted then either.
		if (!GameCore.paused && MJWorldAndroidActivity.instance != null) {
			// only runs in landscape
			if (MJWorldAndroidActivity.instance.getResources().getConfiguration().orientation == 1) {
				return;
			}
			this.inUpdate = true;
			++this.stateFrames;
			this.stateElapsedMs += cpuMs;
			this.totalElapsedMs += cpuMs;
			// Timers keep counting while paused or locked, but no handler runs, so delays that
			// test stateFrames can expire during a lock.
			if (!this.isPaused && !this.inputLocked) {
				switch (this.screenState) {
					case 1: {
						this.tickIntroTimer();
						this.updateIntro();
						break;
					}
					case 2: {
						this.tickMenu();
						this.handleMenuTap();
						break;
					}
					case 3: {
						this.tickCarousel();
						this.handleCarousel();
						break;
					}
					case 4: {
						this.tickSetup();
						this.handleSetupTap();
						break;
					}
					case 5: {
						this.updateGame(cpuMs);
						break;
					}
					// Settlement handles input before its tick, while the other screens tick
					// first.
					case 6: {
						this.handleSettlementTap();
						this.tickSettlement();
						break;
					}
					case 7: {
						this.tickGameOver();
						this.handleGameOverTap();
						break;
					}
					case 8: {
						this.tickScoreState();
						this.handleScoreInput();
						break;
					}
					case 9: {
						this.tickTitleChangeState();
						this.handleTitleChangeInput();
						break;
					}
					case 10: {
						this.tickPointListState();
						this.handlePointListInput();
						break;
					}
					case 11: {
						this.tickRecordsState();
						this.handleRecordsInput();
						break;
					}
				}
			}
			// Any tap that no handler used this frame is dropped, so a tap cannot carry over to a
			// later frame or screen.
			this.clearTap();
			this.inUpdate = false;
		}
	}

	/**
	 * A flower schedules code 10 with only the drawing hand, which gives just the 20-frame pause.
	 */
	@Override
	public void onFlower(MahjongTable table, MahjongHandAnalyzer hand) {
		this.scheduleState(10, hand, null);
	}

	/**
	 * A chow schedules code 0, which gives the 20-frame pause and no screen change.
	 */
	@Override
	public void onChow(MahjongTable table, MahjongHandAnalyzer hand, MahjongHandAnalyzer other) {
		this.scheduleState(0, hand, other);
	}

	/**
	 * Returns 0 both for a title at position 0 and for a title that is absent, so callers cannot
	 * tell the two apart.
	 */
	public int indexOfTitle(int title) {
		for (int i = 0; i < this.planner.titles.length; ++i) {
			if (this.planner.titles[i] != title) continue;
			return i;
		}
		return 0;
	}

	/**
	 * Returns the first matching row itself, in the same order as findRowId, or null.
	 */
	public ScoreRow findRow(Vector v, float posX, float posY) {
		for (int i = 0; i < v.size(); ++i) {
			ScoreRow row = (ScoreRow)v.get(i);
			if (row.left <= posX && row.left + row.width >= posX && row.top <= posY && row.top + row.height >= posY) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Builds the button rectangles once, so the carousel layout follows the unlocked flag as it
	 * stands at construction. The method then registers this object on the table, creates the
	 * planner and enters the intro. It must run last, because the states use the planner.
	 */
	public void initRects() {
		this.rowOffsets[0] = 77;
		this.rowOffsets[1] = 203;
		this.rowOffsets[2] = 331;
		ButtonSpot bs = ButtonSpot.create(12, 125, 190, 100, 36);
		this.mainButtonRects.add(bs);
		bs = ButtonSpot.create(13, 257, 190, 100, 36);
		this.mainButtonRects.add(bs);
		bs = ButtonSpot.create(14, 314, 268, 106, 40);
		this.mainButtonRects.add(bs);
		bs = ButtonSpot.create(15, 60, 268, 106, 40);
		this.mainButtonRects.add(bs);
		bs = ButtonSpot.create(16, 90, 87, 98, 48);
		this.mainButtonRects.add(bs);
		bs = ButtonSpot.create(17, 191, 87, 98, 48);
		this.mainButtonRects.add(bs);
		bs = ButtonSpot.create(18, 292, 87, 98, 48);
		this.mainButtonRects.add(bs);
		bs = ButtonSpot.create(19, 90, 137, 98, 48);
		this.mainButtonRects.add(bs);
		bs = ButtonSpot.create(20, 191, 137, 98, 48);
		this.mainButtonRects.add(bs);
		bs = ButtonSpot.create(21, 292, 137, 98, 48);
		this.mainButtonRects.add(bs);
		bs = ButtonSpot.create(22, 8, 16, 28, 31);
		this.backRects.add(bs);
		bs = ButtonSpot.create(23, 8, 190, 28, 55);
		this.backRects.add(bs);
		bs = ButtonSpot.create(24, 79, 240, 99, 35);
		this.resultRects.add(bs);
		bs = ButtonSpot.create(25, 351, 240, 99, 35);
		this.resultRects.add(bs);
		// Carousel entries sit 240 px apart and the carousel wraps them at 1200 or 1440 in
		// handleCarousel. The first entry starts past the right edge.
		if (MJWorldAndroidActivity.unlocked) {
			bs = ButtonSpot.create(40, 1133, 220, 140, 67);
			this.carouselRects.add(bs);
			bs = ButtonSpot.create(38, 173, 220, 140, 67);
			this.carouselRects.add(bs);
			bs = ButtonSpot.create(41, 413, 220, 140, 67);
			this.carouselRects.add(bs);
			bs = ButtonSpot.create(42, 653, 220, 140, 67);
			this.carouselRects.add(bs);
			bs = ButtonSpot.create(39, 893, 220, 140, 67);
			this.carouselRects.add(bs);
		} else {
			bs = ButtonSpot.create(40, 1373, 220, 140, 67);
			this.carouselRects.add(bs);
			bs = ButtonSpot.create(43, 173, 220, 140, 67);
			this.carouselRects.add(bs);
			bs = ButtonSpot.create(38, 413, 220, 140, 67);
			this.carouselRects.add(bs);
			bs = ButtonSpot.create(41, 653, 220, 140, 67);
			this.carouselRects.add(bs);
			bs = ButtonSpot.create(42, 893, 220, 140, 67);
			this.carouselRects.add(bs);
			bs = ButtonSpot.create(39, 1133, 220, 140, 67);
			this.carouselRects.add(bs);
		}
		bs = ButtonSpot.create(100, 167, 137, 187, 78);
		this.adRects.add(bs);
		bs = ButtonSpot.create(6, 234, 188, 52, 17);
		this.pongRects.add(bs);
		bs = ButtonSpot.create(6, 255, 209, 52, 17);
		this.chowRects.add(bs);
		bs = ButtonSpot.create(6, 249, 205, 52, 17);
		this.kongRects.add(bs);
		bs = ButtonSpot.create(6, 249, 205, 52, 17);
		this.winRects.add(bs);
		bs = ButtonSpot.create(6, 129, 192, 64, 23);
		this.riichiRects.add(bs);
		bs = ButtonSpot.create(6, 129, 191, 64, 23);
		this.skipRects.add(bs);
		bs = ButtonSpot.create(7, 249, 211, 61, 17);
		this.menuRects.add(bs);
		bs = ButtonSpot.create(8, 10, 211, 61, 17);
		this.menuRects.add(bs);
		bs = ButtonSpot.create(7, 46, 217, 61, 17);
		this.sideRects.add(bs);
		bs = ButtonSpot.create(8, 199, 217, 61, 17);
		this.sideRects.add(bs);
		bs = ButtonSpot.create(9, 305, 0, 15, 28);
		this.sideRects.add(bs);
		bs = ButtonSpot.create(10, 305, 212, 15, 28);
		this.sideRects.add(bs);
		bs = ButtonSpot.create(11, 305, 28, 15, 184);
		this.sideRects.add(bs);
		this.table.addListener(this.listener);
		this.createPlanner();
		this.changeState(1);
	}

	/**
	 * A self-drawn win schedules code 9 with no other hand, and settlement then charges the other
	 * three seats.
	 */
	@Override
	public void onSelfDrawnWin(MahjongTable table, MahjongHandAnalyzer hand) {
		this.scheduleState(9, hand, null);
	}

	/**
	 * A kong schedules code 2, which gives only the 20-frame pause.
	 */
	@Override
	public void onKong(MahjongTable table, MahjongHandAnalyzer hand, MahjongHandAnalyzer other) {
		this.scheduleState(2, hand, other);
	}

	/**
	 * Tracks a drag. Small moves build up in deltaX and deltaY, and once a move reaches 8 px it is
	 * added to the totals. Example: three 3 px moves make 9 on the third, and 9 goes into
	 * totalDragY.
	 */
	@Override
	public void onTouchMove(float posX, float posY) {
		// The previous point comes from touchX and touchY, so the step is measured from wherever
		// those were last set, which includes the -1 reset after a used tap.
		float prevX = this.touchX;
		float prevY = this.touchY;
		this.touchX = (int)posX;
		this.touchY = (int)posY;
		this.isDragging = true;
		this.deltaY += (int)(this.touchY - prevY);
		this.deltaX += (int)(this.touchX - prevX);
		// movement is accumulated into the drag totals in steps of at least 8 pixels
		if (this.deltaY >= 8 || this.deltaY <= -8) {
			this.totalDragY += this.deltaY;
			this.deltaY = 0;
		}
		if (this.deltaX >= 8 || this.deltaX <= -8) {
			this.totalDragX += this.deltaX;
			this.deltaX = 0;
		}
		// The last non-zero totals are kept separately, so onTouchUp still has a swipe step if a
		// total is zero by then.
		if (this.totalDragX != 0) {
			this.lastDragX = this.totalDragX;
		}
		if (this.totalDragY != 0) {
			this.lastDragY = this.totalDragY;
		}
	}

	/**
	 * Play-screen frame. Order matters: overlay buttons take the tap first, handleTurnFrame then
	 * sees what is left, and only after the delay has run out does the scheduled event take
	 * effect.
	 */
	public void updateGame(long cpuMs) {
		// While an ad dialog shows, nothing runs, not even the delay countdown.
		if (this.host.adDialogShowing) {
			return;
		}
		// A resume request uses up one frame, dropping the touch point, so a touch from before the
		// pause does not act on the table.
		if (this.host.resumeRequested) {
			this.touchX = -1;
			this.touchY = -1;
			this.host.resumeRequested = false;
			return;
		}
		// When the ad box (id 100) sits under the touch point and no menu is drawn, the
		// touch is used up to select the ad at adIndex. This happens only for locked builds
		// without purchases.
		if (!this.host.drawingMenu && !this.awaitingAck && this.findButtonId(this.adRects, this.touchX, this.touchY) == 100 && !MJWorldAndroidActivity.unlocked && !MJWorldAndroidActivity.purchaseEnabled) {
			this.touchX = -1;
			this.touchY = -1;
			this.host.setCurrentAd(this.adIndex);
		}
		// Taps go to overlays first. An open menu closes on any tap, the help panel tests its two
		// buttons, and otherwise the two corner buttons may open help or the menu.
		if (this.tapCount > 0L) {
			if (this.showingMenu) {
				this.showingMenu = false;
				this.tapCount = 0L;
			} else if (this.showingHelp) {
				int spriteId = this.findButtonId(this.resultRects, this.touchX, this.touchY);
				if (spriteId != -1) {
					if (spriteId == 24) {
						this.showingHelp = false;
					} else if (spriteId == 25) {
						this.showingHelp = false;
						// Leaving mid-game through help 25 restarts the planner with null scores,
						// and the game returns to the carousel.
						this.planner.play(this.playerSeat, null, this.roundSize);
						this.changeState(3);
					}
				}
				this.tapCount = 0L;
			} else {
				int buttonId = this.findButtonId(this.backRects, this.touchX, this.touchY);
				if (buttonId != -1) {
					if (buttonId == 22) {
						this.showingHelp = true;
					} else if (buttonId == 23) {
						this.showingMenu = true;
					}
					// The tap is cleared only when it hit a corner button. Otherwise it stays for
					// handleTileTap in this same frame.
					this.tapCount = 0L;
				}
			}
		}
		// Table phase 0 forces render mode 2 each frame.
		if (this.table.phase == 0) {
			this.renderMode = 2;
		}
		// Runs even while a scheduled event is counting down, so the table can keep playing during
		// the pause.
		this.handleTurnFrame(cpuMs);
		// One frame of the delay passes per call, and the event waits until the count is 0.
		if (this.delayFrames > 0) {
			--this.delayFrames;
			return;
		}
		// States 9 and 3 go through the deal panel (6). pendingMode and turnTimer are set after
		// changeState, so enterSettlementState still sees the old values.
		if (this.nextState == 9 || this.nextState == 3) {
			this.changeState(6);
			this.pendingMode = this.nextState;
			this.turnTimer = 0;
		} else if (this.nextState == 8) {
			// The wall ran out with no winner. Stats get an empty list and zero points, and
			// checkRoundEnd then starts the next hand or ends the game.
			this.clearList.clear();
			this.planner.updateStats(true, this.clearList, 0, -1, -1, this.playerSeat, this.playerScores);
			this.markPending();
			this.checkRoundEnd();
			// Leaving for state 7, changeState has moved the ad index on already.
			if (this.screenState == 5) {
				this.advanceAdIndex();
			}
		}
		// Clears the event once handled. For codes other than 9, 3 and 8, clearing it is all that
		// happens.
		this.nextState = -1;
	}

	/**
	 * An empty wall schedules code 8, which gets the longest pause of 49 frames.
	 */
	@Override
	public void onWallEmpty(MahjongTable table, MahjongHandAnalyzer hand) {
		this.scheduleState(8, hand, null);
	}

	/**
	 * A win on another seat's discard schedules code 3. Settlement then charges
	 * table.previousSeat.
	 */
	@Override
	public void onHu(MahjongTable table, MahjongHandAnalyzer hand, MahjongHandAnalyzer other) {
		this.scheduleState(3, hand, other);
	}

	/**
	 * Any earlier planner is dropped in favour of a new HandPlanner, and phase becomes 3.
	 */
	public void createPlanner() {
		if (this.planner != null) {
			this.planner = null;
		}
		this.planner = new HandPlanner();
		this.phase = 3;
	}

	/**
	 * A cancelled gesture stops dragging and any snap or fling. Unlike a release, it does not
	 * count a tap.
	 */
	@Override
	public void onTouchCancel(float posX, float posY) {
		this.touchX = (int)posX;
		this.touchY = (int)posY;
		this.isDragging = false;
		this.snapOffset = 0;
		this.flingVelocity = 0;
	}

	/**
	 * Sets pendingAction to 1. It is called after settlement, at game over, when the wall runs out
	 * and when auto-play is toggled.
	 */
	public void markPending() {
		this.pendingAction = 1;
	}

	/**
	 * Turns the player's touches into a decision while the table waits (pendingState -2). A drag
	 * upward from the hand row picks a tile, and a tap picks a tile in the hand row or a claim row
	 * above it.
	 */
	public void handleTileTap() {
		int hitIdx = this.findRowId(this.claimRows, this.touchX, this.touchY);
		ScoreRow hit = null;
		if (hitIdx != -1) {
			// findRow and findRowId test the same rectangles in the same order, so hit is
			// the row whose rowId is hitIdx. hit stays null when nothing was hit, which is why
			// every later read of hit.action first checks hitIdx.
			hit = this.findRow(this.claimRows, this.touchX, this.touchY);
		}
		// No input is taken while an ad dialog covers the table.
		if (this.host.adDialogShowing) {
			return;
		}
		// If the table is not waiting for a choice, the hover state and tap are cleared so a stale
		// touch cannot act later.
		if (this.table.pendingState != -2) {
			this.hoveredTile = -1;
			this.hoveredRow = -1;
			this.clearTap();
			return;
		}
		// Tiles are read from seat 0's analyzer, the same seat that handleTurnFrame routes here.
		MahjongHandAnalyzer hand = this.table.players[0];
		Claim claim = null;
		boolean hasClaim = false;
		this.hoveredTile = -1;
		// hitIdx is a rowId from claimRows, but here it indexes candidateClaims. Each claim row's
		// rowId must therefore equal the position of its claim in candidateClaims, or a tap picks
		// the wrong claim.
		if (hitIdx != -1 && hitIdx < this.table.candidateClaims.size()) {
			claim = (Claim)this.table.candidateClaims.get(hitIdx);
			hasClaim = true;
		}
		// Without a tap, only an active drag counts. A plain hover with no drag does nothing.
		if (this.tapCount <= 0L) {
			if (!this.isDragging) {
				return;
			}
			// dragging a hand tile upwards discards it
			float liveY = this.touchY - this.totalDragY;
			float liveX = this.touchX - this.totalDragX;
			// liveX and liveY take the drag totals off the current point, giving roughly where the
			// drag began. The drag must start in the hand row, at y 260 or more.
			if (liveY < 260.0f) {
				return;
			}
			this.hoveredTile = -1;
			// Each claim of kind 18 can take the dragged tile. If several exist, the last one's
			// index ends up in claimIndex.
			for (int idx = 0; idx < this.table.candidateClaims.size(); ++idx) {
				if (((Claim)this.table.candidateClaims.get(idx)).kind != 18) continue;
				// handLeft is the x of the left edge of the first tile, and each tile is 31 px
				// wide.
				float left = this.handLeft;
				int tile = 0;
				while (tile < hand.handSize - 1) {
					if (liveX >= left && liveX <= left + 31.0f) {
						this.hoveredTile = tile;
						break;
					}
					left += 31.0f;
					++tile;
				}
				if (this.hoveredTile == -1) {
					// A 5 px gap sits before the last tile when handSize % 3 == 2, and that tile's
					// hit zone is 62 px wide, not 31. Example: handLeft 20 and handSize 14 give
					// tiles 0 to 12 over x 20 to 423. The loop ends with left 423, the gap moves
					// it to 428, and the last tile takes x from 428 to 490, both ends exclusive.
					if (hand.handSize % 3 == 2) {
						left += 5.0f;
					}
					if (liveX > left && liveX < left + 31.0f + 31.0f) {
						this.hoveredTile = tile;
					}
				}
				// The choice is made only after dragging up by more than 10 px over a hand tile.
				// Example: totalDragY of -15 over tile 3 commits handIndices[3].
				if (this.totalDragY >= -10.0f || this.hoveredTile < 0) continue;
				this.table.pendingState = hand.handIndices[this.hoveredTile];
				this.table.claimIndex = idx;
			}
			return;
		}
		// Tap band for the hand: 250 < y < 320. A y from 250 to 259 can hover a tile but then
		// falls through to the claim-row tests below, because those need y under 260.
		if (this.touchY > 270.0f - 10.0f - 10.0f && this.touchY < 270.0f + 50.0f) {
			int tile;
			float left = this.handLeft;
			// Same tile layout as in the drag path: 31 px tiles from handLeft, with the gap and
			// the wider last tile handled below.
			for (tile = 0; tile < hand.handSize - 1; ++tile) {
				if (this.touchX >= left && this.touchX <= left + 31.0f) {
					this.hoveredTile = tile;
					break;
				}
				left += 31.0f;
			}
			if (this.hoveredTile == -1) {
				if (hand.handSize % 3 == 2) {
					left += 5.0f;
				}
				if (this.touchX > left && this.touchX < left + 31.0f + 31.0f) {
					this.hoveredTile = tile;
				}
			}
		}
		// The tap is used up from here on, whatever the outcome.
		this.clearTap();
		// A tap in the hand row commits the hovered tile to every kind-18 claim in turn, so the
		// last such claim wins. A tap that hits no tile changes nothing.
		if (this.touchY >= 260) {
			for (int idx = 0; idx < this.table.candidateClaims.size(); ++idx) {
				if (((Claim)this.table.candidateClaims.get(idx)).kind != 18 || this.hoveredTile < 0) continue;
				this.table.pendingState = hand.handIndices[this.hoveredTile];
				this.table.claimIndex = idx;
			}
		} else if (hitIdx != -1 && hit.action == 30) {
			if (this.table.currentSeat == 0) {
				this.table.singleCandidate = true;
				this.turnTimer = 0;
			} else {
				this.table.pendingState = -1;
			}
		} else if ((hitIdx == -1 || hit.action != 31) && hasClaim) {
			this.table.pendingState = claim.tile;
			this.table.claimIndex = hitIdx;
		}
		// The touch point goes back to -1, so the same tap is not hit-tested again next frame.
		this.hoveredTile = -1;
		this.touchX = -1;
		this.touchY = -1;
	}

	/**
	 * Intro screen (state 1), the first screen entered from initRects. tickIntroTimer moves on to
	 * the menu after 4 seconds.
	 */
	public void enterIntroState() {
		this.stateActive = true;
		this.stateFlags[0] = true;
		this.stateFlags[1] = false;
		this.stateFlags[2] = false;
		this.stateFlags[3] = false;
		this.stateFlags[4] = false;
		this.stateFlags[5] = false;
		this.stateFlags[6] = false;
		this.stateFlags[7] = false;
		this.stateFlags[8] = false;
		this.stateFlags[9] = false;
		this.stateFlags[10] = false;
		this.stateFlags[11] = true;
		this.timerFrames = 30;
	}

	public void enterMenuState() {
		// Text caches are cleared on each return to the menu, before the flags for it are set.
		this.host.clearTextCaches();
		this.stateActive = true;
		this.stateFlags[0] = false;
		this.stateFlags[1] = false;
		this.stateFlags[2] = true;
		this.stateFlags[3] = false;
		this.stateFlags[4] = false;
		this.stateFlags[5] = false;
		this.stateFlags[6] = false;
		this.stateFlags[7] = true;
		this.stateFlags[8] = false;
		this.stateFlags[9] = false;
		this.stateFlags[10] = true;
		this.stateFlags[11] = false;
		// Auto-play keeps its render mode 4 when returning to the menu.
		if (this.autoPlay) {
			this.renderMode = 4;
		}
		// The fullscreen ad is created once, on the UI thread, in locked builds. startNewRound
		// later shows or fetches it.
		if (MJWorldAndroidActivity.fullscreenAd == null && this.host != null && !MJWorldAndroidActivity.unlocked && !MJWorldAndroidActivity.purchaseEnabled) {
			this.host.activity.runOnUiThread(new CreateFullscreenAdTask(this));
		}
	}

	/**
	 * The carousel (state 3) uses the same flags as the menu. Auto-play switches to render mode 4.
	 */
	public void enterCarouselState() {
		this.stateActive = true;
		this.stateFlags[0] = false;
		this.stateFlags[1] = false;
		this.stateFlags[2] = true;
		this.stateFlags[3] = false;
		this.stateFlags[4] = false;
		this.stateFlags[5] = false;
		this.stateFlags[6] = false;
		this.stateFlags[7] = true;
		this.stateFlags[8] = false;
		this.stateFlags[9] = false;
		this.stateFlags[10] = true;
		this.stateFlags[11] = false;
		if (this.autoPlay) {
			this.renderMode = 4;
		}
	}

	/**
	 * Restarts the planner with the current scores. For a title value from 40 to 69, it builds a
	 * label from the planner's deficit count.
	 */
	public void enterGameOverState() {
		this.stateActive = true;
		this.stateFlags[0] = false;
		this.stateFlags[1] = false;
		this.stateFlags[2] = false;
		this.stateFlags[3] = true;
		this.stateFlags[4] = true;
		this.stateFlags[5] = false;
		this.stateFlags[6] = false;
		this.stateFlags[7] = false;
		this.stateFlags[8] = true;
		this.stateFlags[9] = false;
		this.stateFlags[10] = false;
		this.stateFlags[11] = false;
		// Passes the final scores so the planner can work out the title that is read next.
		this.planner.play(this.playerSeat, this.playerScores, this.roundSize);
		int title = this.planner.getTitle();
		// Only titles from 40 to 69 get the extra label. For other titles, the buffer keeps its
		// previous text.
		if (title >= 40 && title < 70) {
			int leftTiles = this.planner.getDeficit();
			// Empties the reused buffer so labels from earlier games do not pile up.
			if (this.labelBuffer.length() > 0) {
				this.labelBuffer.delete(0, this.labelBuffer.length());
			}
			String digit = null;
			// A count outside 0 to 9 leaves digit null, and StringBuffer.append of a null String
			// appends the four characters null.
			if (leftTiles >= 0 && leftTiles < 10) {
				digit = this.digitLabels[leftTiles];
			}
			this.labelBuffer.append("\u9918\u4e0b\u4ee4\u724c\uff1a");
			this.labelBuffer.append(digit);
			this.labelBuffer.append("\u500b");
		}
		// Sets pendingAction to 1, as after a settlement.
		this.markPending();
	}

	/**
	 * Sets the default game length of 4 rounds and a random first dealer from 0 to 3 before the
	 * setup screen lets the player change them.
	 */
	public void enterSetupState() {
		this.stateActive = true;
		this.stateFlags[0] = false;
		this.stateFlags[1] = false;
		this.stateFlags[2] = false;
		this.stateFlags[3] = true;
		this.stateFlags[4] = false;
		this.stateFlags[5] = false;
		this.stateFlags[6] = false;
		this.stateFlags[7] = true;
		this.stateFlags[8] = false;
		this.stateFlags[9] = false;
		this.stateFlags[10] = false;
		this.stateFlags[11] = false;
		this.roundSize = 4;
		// The first dealer is drawn each time setup is entered, even if the player backs out and
		// returns.
		this.firstDealer = this.nextRandomNonNegative() % 4;
	}

	/**
	 * Settles the hand onto playerScores and passes the sorted score list, the amount and the
	 * seats to the planner's stats.
	 */
	public void enterSettlementState() {
		this.stateActive = true;
		this.stateFlags[0] = false;
		this.stateFlags[1] = false;
		this.stateFlags[2] = true;
		this.stateFlags[3] = true;
		this.stateFlags[4] = true;
		this.stateFlags[5] = false;
		this.stateFlags[6] = false;
		this.stateFlags[7] = false;
		this.stateFlags[8] = false;
		this.stateFlags[9] = false;
		this.stateFlags[10] = false;
		this.stateFlags[11] = false;
		// Clears all four deltas, so seats not involved in this hand get 0.
		for (int i = 0; i < 4; ++i) {
			this.scoreDeltas[i] = 0;
		}
		// previousSeat below 0 marks a self-drawn win. Example: seat 1 wins 900, so the deltas are
		// -300, +900, -300, -300.
		if (this.table.previousSeat < 0) {
			// self-drawn win: the other three seats share the payment
			this.winAmount = this.handTotal;
			this.scoreDeltas[this.table.callerSeat] = this.winAmount;
			this.scoreDeltas[(this.table.callerSeat + 1) % 4] = this.winAmount / -3;
			this.scoreDeltas[(this.table.callerSeat + 2) % 4] = this.winAmount / -3;
			this.scoreDeltas[(this.table.callerSeat + 3) % 4] = this.winAmount / -3;
		} else {
			this.winAmount = this.handTotal;
			this.scoreDeltas[this.table.callerSeat] = this.winAmount;
			this.scoreDeltas[this.table.previousSeat] = this.winAmount * -1;
		}
		// Old scores are kept before the deltas are added, so the change can be shown next to the
		// new total.
		for (int i = 0; i < 4; ++i) {
			this.previousScores[i] = this.playerScores[i];
			this.playerScores[i] = this.playerScores[i] + this.scoreDeltas[i];
		}
		// Stats get the sorted entry list from scheduleState along with the amount, the winner,
		// the payer and the new scores.
		this.planner.updateStats(false, this.handFans, this.winAmount, this.table.callerSeat, this.table.previousSeat, this.playerSeat, this.playerScores);
		this.markPending();
	}

	/**
	 * No per-frame work in the intro besides tickIntroTimer, which runs just before this.
	 */
	public void updateIntro() {
	}

	/**
	 * The bottom band (y 250 or more) splits at x = 105 into the name dialog on the right and help
	 * on the left. A tap anywhere above it goes to state 3.
	 */
	public void handleMenuTap() {
		if (this.tapCount > 0L) {
			if (this.touchY >= 250) {
				if (this.touchX >= 105) {
					this.wantsNameDialog = true;
				} else {
					this.wantsHelp = true;
				}
			} else {
				this.changeState(3);
			}
			// The tap is cleared on the menu even when it opened the name dialog or help, so it is
			// not reused next frame.
			this.clearTap();
		}
	}

	/**
	 * Moves the carousel by the horizontal drag and acts on taps. The tap target is found before
	 * the move, so a tap hits the entries where they were last drawn.
	 */
	public void handleCarousel() {
		int spriteId = this.findButtonId(this.carouselRects, this.touchX, this.touchY);
		// Wrap width: 5 entries times 240 px in unlocked builds, or 6 entries times 240 px
		// otherwise. Example: unlocked, left 1133 plus a drag of 100 gives 1233, which wraps to
		// 33.
		int limit = MJWorldAndroidActivity.unlocked ? 1200 : 1440;
		int delta = this.totalDragX;
		// move the carousel and wrap entries around its total width
		for (int i = 0; i < this.carouselRects.size(); ++i) {
			ButtonSpot bs = (ButtonSpot)this.carouselRects.get(i);
			bs.left += delta;
			if (bs.left >= limit) {
				bs.left -= limit;
				continue;
			}
			if (bs.left < 0) {
				bs.left += limit;
				continue;
			}
		}
		// Any release counts here, including the end of a swipe, and it acts on the entry under
		// the release point.
		if (this.tapCount > 0L) {
			// Entry 43 exists only in the locked layout, and it raises the upgrade request.
			if (spriteId == 43) {
				this.wantsUpgrade = true;
			} else if (spriteId == 38) {
				// With the double option available, entry 38 switches to render mode 1 and raises
				// wantsDouble in place of opening setup.
				if (this.hasDouble) {
					this.renderMode = 1;
					this.wantsDouble = true;
				} else {
					this.changeState(4);
				}
			} else if (spriteId == 40) {
				// Auto-play is a toggle. Each press flips it and sets planner counter 90 to 1 or 0
				// to match, along with renderMode 4 or 1.
				this.autoPlay = !this.autoPlay;
				if (this.autoPlay) {
					this.planner.setCounter(90, 1);
					this.renderMode = 4;
				} else {
					this.planner.setCounter(90, 0);
					this.renderMode = 1;
				}
				this.markPending();
			} else if (spriteId == 39) {
				this.wantsExit = true;
			} else if (spriteId == 42) {
				this.wantsShare = true;
			} else if (spriteId == 41) {
				this.changeState(11);
			}
		}
		this.clearTap();
	}

	/**
	 * Any tap on the game-over screen moves on to the score screen (state 8), with no frame delay.
	 */
	public void handleGameOverTap() {
		if (this.tapCount > 0L) {
			this.changeState(8);
		}
		this.clearTap();
	}

	/**
	 * Maps the setup buttons. Length and stake buttons only change the settings, 14 starts a game
	 * and 15 goes back to the carousel.
	 */
	public void handleSetupTap() {
		int spriteId = -1;
		// Without a tap, spriteId stays -1, which matches no case, so nothing changes.
		if (this.tapCount > 0L) {
			spriteId = this.findButtonId(this.mainButtonRects, this.touchX, this.touchY);
			this.clearTap();
		}
		switch (spriteId) {
			case 12: {
				this.roundSize = 4;
				break;
			}
			case 13: {
				this.roundSize = 8;
				break;
			}
			// The game starts from here with the length and stake currently chosen.
			case 14: {
				this.startNewRound();
				this.changeState(5);
				break;
			}
			case 15: {
				this.changeState(3);
				break;
			}
			// Stakes for buttons 16 to 21, in order: 300, 600, 900, 1200, 1800, 3000.
			case 16: {
				this.stakeAmount = 300;
				break;
			}
			case 17: {
				this.stakeAmount = 600;
				break;
			}
			case 18: {
				this.stakeAmount = 900;
				break;
			}
			case 19: {
				this.stakeAmount = 1200;
				break;
			}
			case 20: {
				this.stakeAmount = 1800;
				break;
			}
			case 21: {
				this.stakeAmount = 3000;
				break;
			}
		}
	}

	/**
	 * Settlement has no per-frame tick. handleSettlementTap, run just before this, does its work.
	 */
	public void tickSettlement() {
	}

	/**
	 * Holds the intro for its full length. Taps are discarded, so they cannot skip it.
	 */
	public void tickIntroTimer() {
		this.idleFrames = 0;
		this.clearTap();
		// More than 4000 ms on the intro moves on to the menu (state 2).
		if (this.stateElapsedMs > 4000L) {
			this.changeState(2);
		}
	}

	public void tickMenu() {
	}

	public void tickCarousel() {
	}

	public void tickGameOver() {
	}

	public void tickSetup() {
	}

	/**
	 * Steps to the next ad and wraps at the end of the list. Example: with 3 ads, index 2 goes to
	 * 3 and then wraps to 0.
	 */
	public void advanceAdIndex() {
		if (this.host.adsLoaded) {
			// Nothing happens until the host reports that ads are loaded.
			++this.adIndex;
			try {
				this.awaitingResult = false;
				this.awaitingAck = false;
				// An empty list makes the % divide by zero. The catch then reports the error and
				// resets the index to 0.
				this.adIndex %= this.host.adList.ads.size();
				this.host.currentAd = (AdItem)this.host.adList.ads.get(this.adIndex);
			} catch (Exception e) {
				e.printStackTrace();
				String errAll = e.toString() + " " + e.getMessage();
				// The error text is cut to at most 200 characters before it is sent.
				FlurryAgent.onError("MS001", errAll.length() > 200 ? errAll.substring(0, 200) : errAll, this.getClass().getName());
				this.adIndex = 0;
			}
		}
	}

	/**
	 * Decides what follows a hand: game over when the played rounds reach the game length or any
	 * seat has gone below zero, and otherwise the next hand.
	 */
	public void checkRoundEnd() {
		// The turn timer restarts for whichever screen comes next.
		this.turnTimer = 0;
		int minScore = 0;
		// Stops at the first negative score. Example: scores 20000, -300, 18000, 22000 give
		// minScore -300.
		for (int i = 0; i < 4; ++i) {
			if (this.playerScores[i] >= 0) continue;
			minScore = this.playerScores[i];
			break;
		}
		// Example: roundCount 3 of 4 with no negative score deals again (state 5). A negative
		// score ends the game even in round 1.
		if (this.table.roundCount >= this.roundSize || minScore < 0) {
			this.changeState(7);
		} else {
			this.changeState(5);
		}
	}

	/**
	 * Taps in the first 2 frames are ignored. When the winner is the player, a tap in the
	 * lower-left box (x 0 to 109, y 255 to 315) sets wantsShareWin, and any other tap ends the
	 * hand.
	 */
	public void handleSettlementTap() {
		// A tap is used only after 2 frames on this screen. Earlier taps are still cleared, in the
		// else branch.
		if (this.tapCount > 0L && this.stateFrames > 2) {
			this.clearTap();
			// The share box applies only when the player's seat won. For other winners the same
			// tap simply ends the hand.
			if (this.table.callerSeat == this.playerSeat && this.touchX >= 0 && this.touchX < 110 && this.touchY >= 255 && this.touchY <= 315) {
				this.wantsShareWin = true;
			} else {
				this.checkRoundEnd();
			}
		} else {
			// Clears taps that arrive too early and repeats the no-op clear on frames with no tap.
			this.clearTap();
		}
	}
}
