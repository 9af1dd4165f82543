package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's interstitial ad: a type only, as the game never makes one.
 */
public final class InterstitialAd {
}
