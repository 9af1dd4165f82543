/*
 * Runnable that sets the experiment as the client's current test, resolves an activation id for
 * it, and, when that id is non-empty, saves it and tells the host's listener; any exception is
 * logged and dropped.
 */
package com.garletia;

import android.text.TextUtils;
import android.util.Log;

import com.garletia.rules.AbTestClient;
import com.garletia.rules.ActivationResolver;
import com.garletia.rules.Experiment;

final class ActivationTask implements Runnable {
  final AbTestHost host;
  final Experiment request;
  final String testName;

  ActivationTask(AbTestHost host, Experiment request, String testName) {
    this.host = host;
    this.request = request;
    this.testName = testName;
  }

  @Override
  public final void run() {
    try {
      AbTestClient client = AbTestClient.getInstance(host.context);
      client.setCurrentTest(request.getName());
      String activationId = ActivationResolver.resolve(this.request);

      // A null or empty id means no activation, so nothing is saved and the listener is not
      // called.
      if (!TextUtils.isEmpty(activationId)) {
        Log.d("VesselSDK", testName + " is now activated");
        if (!TextUtils.isEmpty(activationId)) {
          client.saveActivationId(activationId);
          if (host.listener != null) {
            host.listener.notifyChanged();
          }
        }
      }
    } catch (Exception activationException) {
      Log.e("VesselSDK", "Failed to activate test");
    }
  }
}
