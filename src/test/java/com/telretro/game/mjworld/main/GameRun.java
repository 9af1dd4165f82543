/*
 * Wraps one activity built by Robolectric, with its GameView, so tests can play the game without a
 * device. Every action returns the GameRun, so calls chain. frame() advances the clock and main
 * looper before drawing, and touch() maps design coordinates to pixels with GameView's scale and
 * offsets. The higher-level helpers combine taps and frames to reach a game state. Scale and
 * offsets are GameView statics set when the surface is sized, so the constructor does that before
 * any touch.
 */
package com.telretro.game.mjworld.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.telretro.game.mjworld.ai.Claim;
import com.telretro.game.mjworld.ai.MahjongHandAnalyzer;
import com.telretro.game.mjworld.ai.MahjongTable;
import com.telretro.game.mjworld.ai.RulesTest;
import com.telretro.render.GameView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Random;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * Does the phone's part for a test: starts the activity as Android does, hands GameView a GL10 and
 * a surface, and feeds it frames and touches at design coordinates. Tests run under
 * {@code @Config(qualifiers = "land")}.
 */
class GameRun {
	final ActivityController<MJWorldAndroidActivity> controller;
	final MJWorldAndroidActivity activity;
	final GameContext game;
	final GameView view;
	final GL10 gl;

	GameRun() {
		// 480x320 matches the design size, so by default design and pixel coordinates agree.
		this(quietGl(), 480, 320);
	}

	GameRun(GL10 gl, int width, int height) {
		this.gl = gl;
		// setup() takes the activity through create, start and resume, so gameModel and renderer
		// already exist.
		controller = Robolectric.buildActivity(MJWorldAndroidActivity.class).setup();
		activity = controller.get();
		game = activity.gameModel;
		view = activity.renderer;
		// Created, then changed, in Android's order, so GameView has its scale and offsets before
		// the first frame or touch.
		view.onSurfaceCreated(gl, null);
		view.onSurfaceChanged(gl, width, height);
	}

	/** A GL10 that does nothing, as the phone's driver would draw. */
	static GL10 quietGl() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				return null;
			}
		});
	}

	void stop() {
		controller.pause().stop().destroy();
	}

	GameRun frame() {
		// Each frame advances Robolectric's clock by 100 ms and runs due main-looper work before
		// drawing, so timed state moves on between frames.
		SystemClock.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		view.onDrawFrame(gl);
		return this;
	}

	GameRun frames(int count) {
		for (int i = 0; i < count; ++i) {
			frame();
		}
		return this;
	}

	GameRun framesUntil(int state, int most) {
		for (int i = 0; i < most && game.screenState != state; ++i) {
			frame();
		}
		return this;
	}

	GameRun touch(int action, float x, float y) {
		float scale = GameView.scale;
		// Pixel = offset + design * scale, the inverse of what DrawTest's recorder applies.
		MotionEvent event = MotionEvent.obtain(0, 0, action, GameView.offsetX + x * scale, GameView.offsetY + y * scale, 0);
		view.onTouchEvent(event);
		event.recycle();
		return this;
	}

	/** A tap at design coordinates, then a frame to act on it. */
	GameRun tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		return frame();
	}

	GameRun tapButton(Vector rects, int id) {
		ButtonSpot bs = button(rects, id);
		// Taps the centre of the button's rectangle.
		return tap(bs.left + bs.width / 2f, bs.top + bs.height / 2f);
	}

	static ButtonSpot button(Vector rects, int id) {
		for (int i = 0; i < rects.size(); ++i) {
			if (((ButtonSpot) rects.get(i)).buttonId == id) {
				return (ButtonSpot) rects.get(i);
			}
		}
		throw new AssertionError("no button " + id);
	}

	/** The menu, past the intro's four seconds, with frames from then on as fast as they run. */
	GameRun menu() {
		game.changeState(2);
		view.setFrameRate(1000);
		return frame();
	}

	GameRun carousel() {
		// The carousel opens from the menu at 240, 100.
		return menu().tap(240, 100);
	}

	/**
	 * Drags the carousel right, above its buttons, in steps of 24 until the button is 24 short of
	 * x 173, and lets go: the snap brings it to rest there.
	 */
	GameRun swipeTo(int id) {
		float x = 20;
		touch(MotionEvent.ACTION_DOWN, x, 100);
		// The gap is taken modulo the carousel's full width, 1440 locked and 1200 unlocked, since
		// buttons wrap round. A button at 125 gives 48; one step of 24 brings it to 149, and the
		// gap of 24 stops the loop.
		while (Math.floorMod(173 - button(game.carouselRects, id).left, MJWorldAndroidActivity.unlocked ? 1200 : 1440) != 24) {
			x += 24;
			touch(MotionEvent.ACTION_MOVE, x, 100);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x, 100);
		return frames(2);
	}

	/** A new game from the setup screen, with a known deal and the given dealer seat. */
	GameRun newGame(int roundsButton, int stakeButton, int dealer) {
		carousel().tapButton(game.carouselRects, 38);
		// Dealer and seed are set once the setup screen is open and before button 14 starts the
		// game, so the deal uses them.
		game.firstDealer = dealer;
		game.rng = new Random(7);
		return tapButton(game.mainButtonRects, roundsButton).tapButton(game.mainButtonRects, stakeButton)
				.tapButton(game.mainButtonRects, 14);
	}

	boolean playerToChoose() {
		MahjongTable table = game.table;
		// The choice is the player's when one is pending (-2) and the current claim belongs to
		// seat 0.
		return table.pendingState == -2 && table.claimIndex < table.candidateClaims.size()
				&& ((Claim) table.candidateClaims.get(table.claimIndex)).seat == 0;
	}


	/** Frames until the player is to discard, passing every claim offered before. */
	GameRun untilPlayerDiscards() {
		MahjongTable table = game.table;
		// For at most 2000 steps: a choice off seat 0's turn is a claim on another seat's discard
		// and is passed through row 30. One on seat 0's turn is its discard, where the loop stops.
		for (int i = 0; i < 2000 && !(playerToChoose() && table.currentSeat == 0); ++i) {
			if (playerToChoose()) {
				tapRow(30);
			} else {
				frame();
			}
		}
		return this;
	}

	/** Frames until the seat is about to draw from the wall. */
	GameRun untilDraw(int seat) {
		MahjongTable table = game.table;
		// Stops at phase 1 on the seat's turn with no choice pending. The player's own turns are
		// answered with a tap at 10, 290 and claims with the pass row.
		for (int i = 0; i < 2000 && !(table.phase == 1 && table.currentSeat == seat && table.pendingState != -2); ++i) {
			if (playerToChoose()) {
				if (table.currentSeat == 0) {
					tap(10, 290);
				} else {
					tapRow(30);
				}
			} else {
				frame();
			}
		}
		return this;
	}

	/** Gives the seat a sorted hand of these tile kinds (kind * 4 + copy is the tile id). */
	void setHand(int seat, int... kinds) {
		// handIndices is refilled by fillIdentity once the new tiles are in place.
		MahjongHandAnalyzer.fillIdentity(RulesTest.hand(game.table.players[seat], kinds).handIndices);
	}

	/** The player's hand tile at display slot p, in the middle of its face. */
	GameRun tapTile(int p) {
		// Slots are 31 wide from handLeft: +15 is the middle of the face, and y 290 lies in the
		// hand's band from 260 to 320.
		return tap(game.handLeft + 31 * p + 15, 290);
	}

	ScoreRow row(int action) {
		for (int i = 0; i < game.claimRows.size(); ++i) {
			// Rows are found by action; 30 is the pass row that untilPlayerDiscards taps.
			if (((ScoreRow) game.claimRows.get(i)).action == action) {
				return (ScoreRow) game.claimRows.get(i);
			}
		}
		throw new AssertionError("no claim row " + action);
	}

	GameRun tapRow(int action) {
		ScoreRow row = row(action);
		return tap(row.left + row.width / 2f, row.top + row.height / 2f);
	}

	/**
	 * From the carousel, plays a four-round game to its end with the player ahead: the last round
	 * runs the wall dry.
	 */
	GameRun endGameAhead() {
		// Starts a game with rounds button 12 and plays until seat 1 is about to draw, so the
		// table can be changed between turns.
		tapButton(game.carouselRects, 38).tapButton(game.mainButtonRects, 12).tapButton(game.mainButtonRects, 14).untilDraw(1);
		MahjongTable table = game.table;
		// Marks the last round and puts the player ahead. wallEnd one below wallStart leaves
		// nothing to draw, so the game should reach screenState 7 within 60 frames.
		table.roundCount = 4;
		game.playerScores[0] = 30000;
		table.wallEnd = table.wallStart - 1;
		return framesUntil(7, 60);
	}
}
