/*
 * l.a(m, boolean) takes it and calls neither method.
 */
package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK's video listener: a() when a video starts, b() when it ends.
 */
public interface m {
	void a();

	void b();
}
