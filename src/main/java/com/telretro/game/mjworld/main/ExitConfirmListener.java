/*
 * Confirm button of the exit dialog: it shuts the game down, clears the exit flag and ends the
 * app's process.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ExitDialogRunnable owner;

    ExitConfirmListener(ExitDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // game is static and onDestroy sets it to null, so shutdown is called only while a game
        // instance is live.
        if(MJWorldAndroidActivity.game != null) {
            MJWorldAndroidActivity.game.shutdown();
        }
        owner.owner.exitRequested = false;
        android.os.Process.killProcess(android.os.Process.myPid());
        dialog.dismiss();
    }
}
