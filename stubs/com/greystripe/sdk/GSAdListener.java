package com.greystripe.sdk;

/**
 * Stand-in for the Greystripe SDK's ad listener type. The stand-in ad never fetches an ad, so it
 * never calls its listeners.
 */
public interface GSAdListener {
}
