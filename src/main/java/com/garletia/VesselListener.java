/*
 * Callback for VesselHost.request; both methods run on the worker thread that request starts,
 * never on the caller's thread.
 */
package com.garletia;

import com.garletia.variation.VariationType;

/**
 * Answer to VesselHost.request: onNotAvailable(type) with NOTAVAILABLE when no variation can be
 * had, and onVariation(testName, type) with the variation the device is in.
 */
public interface VesselListener {
    void onNotAvailable(VariationType errorType);

    void onVariation(String testName, VariationType variationType);
}
