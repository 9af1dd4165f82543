/*
 * NOTAVAILABLE is what VesselHost.request passes to onNotAvailable.
 */
package com.garletia.variation;

/**
 * The variations of an A/B test, and NOTAVAILABLE when a device is in none.
 */
public enum VariationType {
    A,
    B,
    NOTAVAILABLE
}
