/*
 * Handles a click on a view by dismissing the dialog passed in at construction, and changes no
 * other state.
 */
package com.telretro.game.mjworld.main;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final MJWorldAndroidActivity activity;
	CloseDialogClickListener(MJWorldAndroidActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
