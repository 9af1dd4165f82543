/*
 * Handles the name dialog's cancel button: it releases the game's input lock and closes the dialog
 * without saving the typed text.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class NameCancelListener implements DialogInterface.OnClickListener {
	final NameDialogTask owner;

	NameCancelListener(NameDialogTask owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		GameCore.gameState.inputLocked = false;
		dialog.dismiss();
	}
}
