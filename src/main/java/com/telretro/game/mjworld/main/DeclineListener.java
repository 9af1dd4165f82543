/*
 * Runs when the player turns down the ad dialog from ShowMessageDialogRunnable: it clears the
 * showing flag and asks GameCore to resume.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class DeclineListener implements DialogInterface.OnClickListener {
    final ShowMessageDialogRunnable owner;

    DeclineListener(ShowMessageDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.adDialogShowing = false;
        owner.owner.resumeRequested = true;
        // The shared game state is flagged as awaiting acknowledgement before the back click is
        // logged and the dialog is closed.
        GameCore.gameState.awaitingAck = true;
        owner.owner.logClickBack();
        dialog.dismiss();
    }
}
