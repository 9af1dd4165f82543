/*
 * Checks that what a frame draws lines up with where touches land, by giving GameView a GL10 proxy
 * that records each quad's bounding box. The proxy tracks whether texturing is on and which vertex
 * buffer is current. On each draw it converts the buffer's vertices from screen pixels back to
 * design coordinates. The tests then search the recorded quads for the hand tiles and the visible
 * carousel buttons.
 */
package com.telretro.game.mjworld.main;

import static org.junit.Assert.assertTrue;

import com.telretro.game.mjworld.ai.MahjongHandAnalyzer;
import com.telretro.render.GameView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * What a frame draws, read off a GL10 that records each quad: plain (a rectangle) or textured (a
 * label), in design coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class DrawTest {
	/**
	 * Filled by the proxy on each draw; tests clear it just before the frame they inspect, so
	 * set-up frames are not counted.
	 */
	final List<float[]> quads = new ArrayList<float[]>();
	/**
	 * The last GL_TEXTURE_2D enable or disable, stamped onto each quad when it is drawn.
	 */
	private boolean textured;
	private FloatBuffer vertices;

	/** Records { textured ? 1 : 0, left, top, right, bottom } for each glDrawArrays. */
	GL10 recordingGl() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				String name = method.getName();
				// Only the texture switch matters; other capabilities are toggled without touching
				// textured.
				if ((name.equals("glEnable") || name.equals("glDisable")) && (Integer) args[0] == GL10.GL_TEXTURE_2D) {
					textured = name.equals("glEnable");
				} else if (name.equals("glVertexPointer")) {
					// Argument 3 is the vertex buffer, kept so glDrawArrays can read the vertices
					// it draws as x, y pairs.
					vertices = (FloatBuffer) args[3];
				} else if (name.equals("glDrawArrays")) {
					// Bounds start at the extreme floats so the first vertex sets all four.
					float[] quad = { textured ? 1 : 0, Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
					// Only the first four vertices are read, from index 0, so each draw is taken
					// as one quad whatever first and count say.
					for (int i = 0; i < 4; ++i) {
						// Undoes the mapping pixel = offset + design * scale, the same mapping
						// GameRun.touch applies forwards.
						float x = (vertices.get(2 * i) - GameView.offsetX) / GameView.scale;
						float y = (vertices.get(2 * i + 1) - GameView.offsetY) / GameView.scale;
						quad[1] = Math.min(quad[1], x);
						quad[2] = Math.min(quad[2], y);
						quad[3] = Math.max(quad[3], x);
						quad[4] = Math.max(quad[4], y);
					}
					quads.add(quad);
				}
				return null;
			}
		});
	}

	boolean drawnWithin(boolean label, float left, float top, float right, float bottom) {
		for (float[] q : quads) {
			// label picks textured or plain quads. The quad must lie within the box, with 0.01 of
			// slack for float rounding.
			if ((q[0] == 1) == label && q[1] >= left - 0.01f && q[2] >= top - 0.01f && q[3] <= right + 0.01f && q[4] <= bottom + 0.01f) {
				return true;
			}
		}
		return false;
	}

	boolean drawnAt(float left, float top, float right, float bottom) {
		for (float[] q : quads) {
			// Plain quads only, matched on all four edges to within 0.01.
			if (q[0] == 0 && Math.abs(q[1] - left) < 0.01f && Math.abs(q[2] - top) < 0.01f && Math.abs(q[3] - right) < 0.01f
					&& Math.abs(q[4] - bottom) < 0.01f) {
				return true;
			}
		}
		return false;
	}

	@Before
	public void locked() {
		// forceUnlocked is static, so every test resets it rather than inherit what an earlier
		// test left.
		MJWorldAndroidActivity.forceUnlocked = false;
	}

	@Test
	public void aHandFrameDrawsEachTileWhereATapTakesIt() {
		// 800x480 scales the design space by 1.5 and centres it 40 px from the left
		GameRun run = new GameRun(recordingGl(), 800, 480).newGame(12, 16, 0).untilPlayerDiscards();
		quads.clear();
		run.frame();
		MahjongHandAnalyzer hand = run.game.table.players[0];
		// handLeft is slot 0's left edge in design units, and each slot is 31 wide, as in
		// GameRun.tapTile.
		float left = run.game.handLeft;
		for (int p = 0; p < hand.handSize; ++p) {
			float right = left + 31;
			// The last tile stands 5 apart and is checked against a box 62 wide. With handLeft 100
			// and 14 tiles, it is sought between 508 and 570.
			if (p == hand.handSize - 1) {
				left += 5;
				right = left + 62;
			}
			// Both a plain tile face and a textured name must lie in the band from y 260 to 320,
			// whose middle, 290, is where tapTile taps.
			assertTrue("tile " + p, drawnWithin(false, left, 260, right, 320));
			assertTrue("tile name " + p, drawnWithin(true, left, 260, right, 320));
			left += 31;
		}
	}

	@Test
	public void aCarouselFrameDrawsItsButtonsWhereTheyAre() {
		GameRun run = new GameRun(recordingGl(), 800, 480).carousel();
		// Pressed and moved 60 without lifting, so the frame is drawn mid-drag.
		run.touch(android.view.MotionEvent.ACTION_DOWN, 100, 100).touch(android.view.MotionEvent.ACTION_MOVE, 160, 100);
		quads.clear();
		run.frame();
		int shown = 0;
		for (int i = 0; i < run.game.carouselRects.size(); ++i) {
			ButtonSpot bs = (ButtonSpot) run.game.carouselRects.get(i);
			// Only buttons overlapping the 480-wide design screen are expected in the frame.
			if (bs.left < 480 && bs.left + bs.width > 0) {
				++shown;
				assertTrue("button " + bs.buttonId, drawnAt(bs.left, bs.top, bs.left + bs.width, bs.top + bs.height));
				assertTrue("word of " + bs.buttonId, drawnWithin(true, bs.left, bs.top, bs.left + bs.width, bs.top + bs.height));
			}
		}
		// At least two buttons must be on screen, so the loop cannot pass by checking nothing.
		assertTrue(shown >= 2);
	}
}
