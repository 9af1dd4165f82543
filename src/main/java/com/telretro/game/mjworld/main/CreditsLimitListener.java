/*
 * Closes the alert that FreeCreditsListener shows when a free-credits video cannot be played; it
 * only dismisses the dialog.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class CreditsLimitListener implements DialogInterface.OnClickListener {
    final FreeCreditsListener owner;

    CreditsLimitListener(FreeCreditsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
