/*
 * Nothing ever reaches the listener passed to a(m, boolean).
 */
package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK's rewarded video ad. It answers unpaid: no video is ever ready,
 * the daily reward cap is 0 (d() views so far, e() the cap), and a(m, boolean) plays nothing.
 */
public class l {
	public int d() {
		return 0;
	}

	public int e() {
		return 0;
	}

	public boolean b() {
		return false;
	}

	public void a(m listener, boolean showPrePopup) {
	}
}
