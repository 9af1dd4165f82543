/*
 * Shows the dialog for GameCore's current ad on the UI thread, with OpenLinkListener on the
 * positive button and DeclineListener on the negative one.
 */
package com.telretro.game.mjworld.main;

import android.app.AlertDialog;

class ShowMessageDialogRunnable implements Runnable {
    final GameCore owner;

    ShowMessageDialogRunnable(GameCore owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AlertDialog alert;
        // Reuses a dialog stored for this ad in the adDialogs map; otherwise a new one is built
        // from the ad's texts.
        if (owner.adDialogs.containsKey(owner.currentAd)) {
            alert = (AlertDialog) owner.adDialogs.get(owner.currentAd);
        } else {
            String title, message, ok, cancel;
            // Chinese titles and buttons are picked only when the language code saved in onCreate
            // contains "cn"; any other code gets the English texts.
            if (MJWorldAndroidActivity.language.indexOf("cn") >= 0) {
                title = owner.currentAd.alertTitleCn;
                message = owner.currentAd.alertMsgCn;
                ok = owner.currentAd.alertOkCn;
                cancel = owner.currentAd.alertBackCn;
            } else {
                title = owner.currentAd.alertTitleEn;
                message = owner.currentAd.alertMsgEn;
                ok = owner.currentAd.alertOkEn;
                cancel = owner.currentAd.alertBackEn;
            }
            alert = new AlertDialog.Builder(owner.activity).setMessage(message).setTitle(title)
                    .setPositiveButton(ok, new OpenLinkListener(this))
                    .setNegativeButton(cancel, new DeclineListener(this)).create();
        }
        // The flag is set before show so that GameCore sees the dialog as open; either listener
        // clears it again.
        owner.adDialogShowing = true;
        alert.show();
        // The image click is logged only after the dialog is on screen.
        owner.logClickedImage();
    }
}
