/*
 * Neutral-button handler of the upgrade offer that tries to play a reward video for free credits.
 */
package com.telretro.game.mjworld.main;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.flurry.android.FlurryAgent;

class FreeCreditsListener implements DialogInterface.OnClickListener {
    final UpgradeDialogRunnable owner;
    private final int credits;

    FreeCreditsListener(UpgradeDialogRunnable owner, int credits) {
        this.owner = owner;
        // This is the balance at the moment the offer was built, so the quota alert shows that
        // figure rather than a live value.
        this.credits = credits;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        com.jirbo.adcolony.l ad = new com.jirbo.adcolony.l();
        // Both conditions must hold for the video to start; otherwise the player gets the quota
        // alert instead.
        boolean available = ad.d() < ad.e() && ad.b();
        if(available) {
            ad.a(null, true);
            // Starting the video is logged at once; the credits themselves are added later by the
            // activity's reward callback, a(boolean, String, int).
            FlurryAgent.logEvent("adcolony_v4vc_ad");
        } else {
            // The message shows the snapshot, for example "你現時有 30 Credits" when the offer was
            // built with 30.
            new AlertDialog.Builder(
                    owner.owner.activity).setMessage("獲取免費 Credits 的配額已經用完，請稍後再試。\n你現時有 " + credits + " Credits")
                    .setPositiveButton("返回", new CreditsLimitListener(this)).create().show();
        }
    }
}
