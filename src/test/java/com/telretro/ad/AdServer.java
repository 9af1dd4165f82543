/*
 * Serves canned HTTP replies from the JDK's built-in server on a free local port, for tests that
 * fetch ad lists and pictures. Callers register a status and body per path through the chainable
 * serve methods, build list XML with serveList and ad, and pass url(path) to the code under test.
 * handle looks up each request's path in the same map, and close stops the server.
 */
package com.telretro.ad;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * A cross-promotion server on this machine for tests: each path gives a status and a body.
 */
public class AdServer implements HttpHandler {
	private final HttpServer server;
	/**
	 * Maps a path to { status as Integer, body as byte[] }; a later serve for the same path
	 * replaces the earlier reply.
	 */
	private final Map<String, Object[]> replies = new HashMap<String, Object[]>();

	public AdServer() throws IOException {
		// Port 0 lets the system pick a free port, which url reads back from the bound address, so
		// parallel servers never clash over a fixed port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public AdServer serve(String path, int status, byte[] body) {
		replies.put(path, new Object[] { status, body });
		return this;
	}

	public AdServer serve(String path, int status, String body) {
		return serve(path, status, body.getBytes(StandardCharsets.UTF_8));
	}

	/** A list of ads, each given as the attributes of its ad element. */
	public AdServer serveList(String path, String... ads) {
		// adTotal is written from the argument count, so it always matches the number of ad
		// elements appended below.
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><pickad version=\"3\" adTotal=\"")
				.append(ads.length).append("\">");
		for (String ad : ads) {
			xml.append("<ad ").append(ad).append("/>");
		}
		return serve(path, 200, xml.append("</pickad></response>").toString());
	}

	/** A small PNG picture. */
	public AdServer servePicture(String path) throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A blank 20x10 RGB image, written through ImageIO as real PNG bytes.
		ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", png);
		return serve(path, 200, png.toByteArray());
	}

	/** The attributes of one ad whose pictures lie on this server. */
	public String ad(String name, String startDate) {
		// url1 points off this server and url2 to it, so a test can tell which picture URL the
		// parser ranks first; url3 and url4 are empty.
		return "ad_id=\"" + name + "\" adname=\"" + name + "\" startdate=\"" + startDate + "\" enddate=\"2030-12-31\""
				+ " url1=\"http://elsewhere.example/" + name + ".png\" url2=\"" + url("/" + name + ".png") + "\" url3=\"\" url4=\"\""
				+ " targeturl=\"http://games.example/" + name + "\" alert_title_en=\"" + name + " title\" alert_msg_en=\"Play " + name
				+ "\" alert_ok_en=\"Get\" alert_back_en=\"Back\" alert_title_cn=\"" + name + " 標題\" alert_msg_cn=\"玩 " + name
				+ "\" alert_ok_cn=\"下載\" alert_back_cn=\"返回\" adversion=\"1\"";
	}

	public void close() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Object[] reply = replies.get(exchange.getRequestURI().getPath());
		// An unregistered path answers 404 with an empty body. A length of -1 tells HttpExchange
		// there is no body, since 0 would ask for chunked encoding instead.
		byte[] body = reply == null ? new byte[0] : (byte[]) reply[1];
		exchange.sendResponseHeaders(reply == null ? 404 : (Integer) reply[0], body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
