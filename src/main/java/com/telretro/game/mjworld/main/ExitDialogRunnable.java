/*
 * Shows the exit confirmation on the UI thread, posted by the activity's onKeyDown when Back is
 * pressed during play.
 */
package com.telretro.game.mjworld.main;

import android.app.AlertDialog;

class ExitDialogRunnable implements Runnable {
    final MJWorldAndroidActivity owner;

    ExitDialogRunnable(MJWorldAndroidActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The dialog is built once and cached on the activity, so later Back presses reuse it with
        // the same two listeners.
        if(owner.exitDialog == null){
            owner.exitDialog = new AlertDialog.Builder(MJWorldAndroidActivity.instance)
                    .setMessage("離開遊戲程序？")
                    .setTitle("離開遊戲程序？")
                    .setPositiveButton("確定", new ExitConfirmListener(this))
                    .setNegativeButton("取消", new ExitCancelListener(this))
                    .create();
        }
        // The flag is set before showing; both ExitConfirmListener and ExitCancelListener clear it
        // again.
        owner.exitRequested = true;
        owner.exitDialog.show();
    }
}
