/*
 * Positive button of the upgrade offer: it checks the credits snapshot and network access before
 * opening registration.
 */
package com.telretro.game.mjworld.main;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.telretro.ad.AdResponse;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    final UpgradeDialogRunnable owner;
    private final int credits;

    UpgradeConfirmListener(UpgradeDialogRunnable owner, int credits) {
        this.owner = owner;
        // This is the balance captured when the offer was built, not a live read.
        this.credits = credits;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Below 50, for example 49, the player sees the shortfall alert and nothing else happens.
        if(credits < 50) {
            new AlertDialog.Builder(
                    owner.owner.activity).setMessage("Credits 不足無法升級，你現時有 " + credits + " Credits")
                    .setPositiveButton("返回", new CloseAlertListener(this)).create().show();
        } else {
            // With 50 or more, registration needs a network, so without one the player is asked to
            // enable data and retry.
            if(AdResponse.isNetworkAvailable(owner.owner.activity)) {
                ((MJWorldAndroidActivity) owner.owner.activity).showRegisterDialog();
            } else {
                new AlertDialog.Builder(
                        owner.owner.activity).setMessage("升級至完全版需要使用到數據傳輸，\n請先開啟上網功能，並重新嘗試，謝謝")
                        .setPositiveButton("返回", new CloseNetworkAlertListener(this)).create().show();
            }
        }
    }
}
