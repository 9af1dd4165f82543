/*
 * Checks AdResponse.fetchAds against a local AdServer, which is started before each test and
 * closed after it. The first test serves a two-ad list where one ad has an unreadable start date,
 * and reads back every parsed field. The second serves a body without the expected list element,
 * then a 503 in place of a good list. Both cases must fail with no ads and no error recorded.
 */
package com.telretro.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;
import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class AdResponseTest {
	private AdServer server;
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		server = new AdServer();
	}

	@After
	public void stopServer() {
		server.close();
	}

	@Test
	public void aGoodListIsReadAndABadDateOnlyRecorded() throws Exception {
		// The second ad's start date is not a date; the list is still read and the problem only
		// lands in errors.
		server.serveList("/ads.xml", server.ad("mahjong", "2020-01-31"), server.ad("poker", "soon"));
		AdResponse response = AdResponse.fetchAds(context, server.url("/ads.xml"));
		assertTrue(response.success);
		assertNull(response.error);
		// version 3 and adTotal 2 come from the pickad element that serveList writes.
		assertEquals(3, response.version);
		assertEquals(2, response.adTotal);
		assertEquals(2, response.ads.size());
		AdItem first = (AdItem) response.ads.get(0);
		assertEquals("mahjong", first.adName);
		assertEquals("http://games.example/mahjong", first.targetUrl);
		assertEquals("mahjong title", first.alertTitleEn);
		assertEquals("玩 mahjong", first.alertMsgCn);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-31"), first.startDate);
		// the picture on the list's own server comes first
		assertEquals(server.url("/mahjong.png"), first.primaryUrl);
		assertEquals("http://elsewhere.example/mahjong.png", first.secondUrl);

		AdItem second = (AdItem) response.ads.get(1);
		assertEquals("poker", second.adName);
		// The unreadable date still leaves a start date set, and its ParseException is the only
		// recorded error.
		assertNotNull(second.startDate);
		assertEquals(1, response.errors.size());
		assertTrue(response.errors.get(0) instanceof ParseException);
	}

	@Test
	public void aListWithoutPickadOrAReplyOtherThan200IsNoList() {
		// The response element has ads but no pickad, so nothing is read and success stays false.
		server.serve("/other.xml", 200, "<response><ads><ad adname=\"x\"/></ads></response>");
		AdResponse response = AdResponse.fetchAds(context, server.url("/other.xml"));
		assertFalse(response.success);
		assertTrue(response.ads.isEmpty());
		assertNull(response.error);

		// The second serve replaces the list at the same path, so the server answers 503 with a
		// short body.
		server.serveList("/gone.xml", server.ad("mahjong", "2020-01-31")).serve("/gone.xml", 503, "busy");
		response = AdResponse.fetchAds(context, server.url("/gone.xml"));
		assertFalse(response.success);
		assertTrue(response.ads.isEmpty());
		assertNull(response.error);
		assertTrue(response.errors.isEmpty());
	}
}
