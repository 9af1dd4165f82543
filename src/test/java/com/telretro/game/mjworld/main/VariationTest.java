/*
 * Each test points the A/B library at a list of tests through the VesselHost.SERVER_PROPERTY
 * system property, or leaves it unset. It then starts the game, waits on the flags, and reads what
 * AbTestClient stored in shared preferences. The flags start at the opposite of the expected
 * outcome, so startAndAwait can tell when the answer has arrived.
 */
package com.telretro.game.mjworld.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.garletia.VesselHost;
import com.garletia.rules.AbTestClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starting a locked game asks the A/B library which variation of "test" this device is in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class VariationTest {
	@Before
	public void locked() {
		// This is a static field, so it is set again before each test.
		MJWorldAndroidActivity.forceUnlocked = false;
	}

	@After
	public void noServer() {
		// Clearing the property means a later test, such as withNoServerBothStayOn, starts with no
		// server.
		System.clearProperty(VesselHost.SERVER_PROPERTY);
	}

	/** Starts the game with both flags set to the given value and waits for the answer to change them. */
	static void startAndAwait(boolean before) throws InterruptedException {
		MJWorldAndroidActivity.purchaseEnabled = before;
		MJWorldAndroidActivity.showButtons = before;
		new GameRun();
		// The answer can arrive after GameRun's constructor returns. This loop polls every 20 ms
		// for up to 250 tries, about 5 seconds, and stops once purchaseEnabled differs from
		// before. If the flag never changes, it returns anyway and the assertions fail.
		for (int i = 0; i < 250 && MJWorldAndroidActivity.purchaseEnabled == before; ++i) {
			Thread.sleep(20);
		}
	}

	static SharedPreferences abPreferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(AbTestClient.PREFERENCES, Context.MODE_PRIVATE);
	}

	@Test
	public void variationATurnsPurchasesAndButtonsOffAndIsActivated() throws Exception {
		// A file URI serves as the server address. With the tests listed in
		// stubs/garletia/tests.json, this device is expected to land in variation A of "test".
		System.setProperty(VesselHost.SERVER_PROPERTY, new File("stubs/garletia/tests.json").toURI().toString());
		startAndAwait(true);
		assertFalse(MJWorldAndroidActivity.purchaseEnabled);
		assertFalse(MJWorldAndroidActivity.showButtons);
		// The default "{}" turns a missing record into an empty object, whose getString then
		// throws JSONException and fails the test.
		JSONObject record = new JSONObject(abPreferences().getString(AbTestClient.ACTIVATION_ID, "{}"));
		assertEquals("test", record.getString("name"));
		assertEquals("A", record.getString("variation"));
	}

	@Test
	public void withNoServerBothStayOn() throws Exception {
		// The flags start off here, so the wait ends when the game turns them on with no server
		// set.
		startAndAwait(false);
		assertTrue(MJWorldAndroidActivity.purchaseEnabled);
		assertTrue(MJWorldAndroidActivity.showButtons);
		assertNull(abPreferences().getString(AbTestClient.ACTIVATION_ID, null));
	}

	@Test
	public void aTestWithNoVariationActivatesNothing() throws Exception {
		// The list holds "test" with no variation field. The flags still turn off and the test is
		// stored as current, but no activation is stored.
		File list = File.createTempFile("tests", ".json");
		list.deleteOnExit();
		Files.write(list.toPath(), "[{\"name\":\"test\",\"id\":5}]".getBytes(StandardCharsets.UTF_8));
		System.setProperty(VesselHost.SERVER_PROPERTY, list.toURI().toString());
		startAndAwait(true);
		assertFalse(MJWorldAndroidActivity.purchaseEnabled);
		assertEquals("test", abPreferences().getString(AbTestClient.CURRENT_TEST, null));
		assertNull(abPreferences().getString(AbTestClient.ACTIVATION_ID, null));
	}
}
