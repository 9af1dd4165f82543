/*
 * Stores the context and key in AbTestHost.instance; a later init replaces that instance along
 * with any listener on it.
 */
package com.garletia;

import android.content.Context;

/**
 * Entry point of the A/B library: init is called once as the app starts.
 */
public final class VesselSetup {
  private VesselSetup() {
  }

  public static void init(Context context, String appKey) {
    AbTestHost.instance = new AbTestHost(context, appKey);
  }
}
