/*
 * Positive button of the ad dialog: it logs the click, shuts the game down, opens the current ad's
 * target URL in a browser and finishes the activity.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenLinkListener implements DialogInterface.OnClickListener {
    final ShowMessageDialogRunnable owner;

    OpenLinkListener(ShowMessageDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.logClickOk();
        owner.owner.shutdown();
        // The showing flag is cleared before the browser launches, and finish then ends the game
        // screen for good.
        owner.owner.adDialogShowing = false;
        dialog.dismiss();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.owner.currentAd.targetUrl));
        owner.owner.activity.startActivity(browserIntent);
        owner.owner.activity.finish();
    }
}
