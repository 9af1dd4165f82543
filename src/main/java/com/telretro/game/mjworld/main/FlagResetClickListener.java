/*
 * Dismiss handler for a dialog built by InfoDialogTask: it clears the owner's helpShowing flag and
 * then closes the dialog.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class FlagResetClickListener implements DialogInterface.OnClickListener {
    final InfoDialogTask owner;

    FlagResetClickListener(InfoDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.helpShowing = false;
        dialog.dismiss();
    }
}
