/*
 * Cancel button of the exit dialog: it clears exitRequested, which ExitDialogRunnable set before
 * showing the dialog, then closes it so play continues.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final ExitDialogRunnable owner;

    ExitCancelListener(ExitDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.exitRequested = false;
        dialog.dismiss();
    }
}
