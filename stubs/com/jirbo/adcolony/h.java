/*
 * a_2.a(h) accepts it but never calls it.
 */
package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK's reward callback: a(success, currency name, amount).
 */
public interface h {
	void a(boolean success, String name, int amount);
}
