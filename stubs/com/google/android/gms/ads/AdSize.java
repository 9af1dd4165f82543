/*
 * BANNER is the only instance.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's banner size: only the standard banner the game asks for.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
