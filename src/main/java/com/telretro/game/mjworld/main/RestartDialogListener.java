/*
 * Handles the button on the upgrade success message: it closes the message first, then asks the
 * activity to restart the app.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class RestartDialogListener implements DialogInterface.OnClickListener {
	final ResultWebViewClient owner;
	RestartDialogListener(ResultWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.activity.restartApp();
	}
}
