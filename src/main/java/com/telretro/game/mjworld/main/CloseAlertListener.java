/*
 * Closes the alert that UpgradeConfirmListener raises when credits are below 50; dismissing is the
 * whole action and no state changes.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class CloseAlertListener implements DialogInterface.OnClickListener {
    final UpgradeConfirmListener owner;

    CloseAlertListener(UpgradeConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
