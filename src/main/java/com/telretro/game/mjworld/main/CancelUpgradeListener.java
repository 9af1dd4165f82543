/*
 * Negative-button handler for the upgrade offer built by UpgradeDialogRunnable; it only closes the
 * dialog and changes no credits or unlock state.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class CancelUpgradeListener implements DialogInterface.OnClickListener {
    final UpgradeDialogRunnable owner;

    CancelUpgradeListener(UpgradeDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
