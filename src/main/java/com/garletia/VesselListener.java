package com.garletia;

import com.garletia.variation.VariationType;

/**
 * Answer to VesselHost.request: a(type) when no variation can be had, with NOTAVAILABLE, and
 * a(testName, type) with the variation the device is in.
 */
public interface VesselListener {
    void a(VariationType errorType);

    void a(String testName, VariationType variationType);
}
