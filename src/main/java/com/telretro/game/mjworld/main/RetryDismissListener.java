/*
 * Handles the button on the registration failure message. It only closes that message, so the
 * registration dialog stays open for another try.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class RetryDismissListener implements DialogInterface.OnClickListener {
	final ResultWebViewClient owner;

	RetryDismissListener(ResultWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
