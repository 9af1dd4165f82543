/*
 * Closes the alert that UpgradeConfirmListener raises when no network is available; dismissing the
 * dialog is its only effect.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class CloseNetworkAlertListener implements DialogInterface.OnClickListener {
    final UpgradeConfirmListener owner;

    CloseNetworkAlertListener(UpgradeConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
