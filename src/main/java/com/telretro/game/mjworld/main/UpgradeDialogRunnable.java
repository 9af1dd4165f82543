/*
 * Builds the upgrade offer on the UI thread from the activity's current credits: it has Upgrade
 * and Cancel buttons, plus a free-credits button when the balance is short.
 */
package com.telretro.game.mjworld.main;

import android.app.AlertDialog;

class UpgradeDialogRunnable implements Runnable {
    final GameCore owner;

    UpgradeDialogRunnable(GameCore owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The balance is read once here and passed to the listeners, so every button of this
        // dialog works from the same figure.
        int credits = ((MJWorldAndroidActivity) owner.activity).credits;
        AlertDialog.Builder builder = new AlertDialog.Builder(
                owner.activity).setTitle("免費升級\"麻將天下-完全版\"")
                .setMessage("\"麻將天下-完全版\"刪除了所有遊戲中的橫額廣告。\n你只需 " + 50 + " Credits 就可免費升級至完全版，你現時有 " + credits + " Credits" )
                .setPositiveButton("升級", new UpgradeConfirmListener(this, credits))
                .setNegativeButton("取消", new CancelUpgradeListener(this));
        // The free-credits button appears only below 50, for example at 30; at 50 or more only
        // Upgrade and Cancel are offered.
        if(credits < 50) {
            builder.setNeutralButton("獲取免費 Credits", new FreeCreditsListener(this, credits));
        }

        AlertDialog alert = builder.create();
        alert.show();
    }
}
