/*
 * Holds, in one static instance, the context and key that VesselHost.activate passes to
 * ActivationTask. While instance is null, activate skips its work.
 */
package com.garletia;

import android.content.Context;

/**
 * What VesselSetup.init keeps for the library: the app's context and key, and a listener told of
 * each new activation (none unless the app sets one).
 */
final class AbTestHost {
  static AbTestHost instance;

  final Context context;
  final String appKey;
  Listener listener;

  interface Listener {
    void notifyChanged();
  }

  AbTestHost(Context context, String appKey) {
    this.context = context;
    this.appKey = appKey;
  }
}
