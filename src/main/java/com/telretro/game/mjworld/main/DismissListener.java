/*
 * Handles the button on the result page's message popup; pressing it only closes that popup.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final ResultWebViewClient owner;
	DismissListener(ResultWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
