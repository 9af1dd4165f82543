/*
 * Turns the result of an A/B test callback into two static feature flags on the main activity,
 * purchaseEnabled and showButtons. If no test is available, both flags are turned on. If a
 * variation arrives, the test is activated first and the flags then follow the variation.
 */
package com.telretro.game.mjworld.main;

import com.garletia.VesselHost;
import com.garletia.VesselListener;
import com.garletia.variation.VariationType;

class AbTestListener implements VesselListener {
	final MJWorldAndroidActivity activity;
	
	AbTestListener(MJWorldAndroidActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onNotAvailable(VariationType errorType) {
        System.out.println("ABTest Not Available");
        // Falling back to enabled means a user with no test assignment still gets purchases and
        // buttons.
        MJWorldAndroidActivity.purchaseEnabled = true;
        MJWorldAndroidActivity.showButtons = true;
    }
    @Override
	public void onVariation(String testName, VariationType variationType) {
        VesselHost.activate(testName);
        // Variation B enables the features; any other variation disables them
        if (variationType == VariationType.B) {
            System.out.println("ABTest B");
            MJWorldAndroidActivity.purchaseEnabled = true;
    		MJWorldAndroidActivity.showButtons = true;
        } else {
            System.out.println("ABTest A");
            MJWorldAndroidActivity.purchaseEnabled = false;
    		MJWorldAndroidActivity.showButtons = false;
        }
    }
}
