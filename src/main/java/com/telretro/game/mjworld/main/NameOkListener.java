/*
 * Handles the name dialog's OK button: it copies the field text into the first player slot and
 * saves it, then unlocks input and closes the dialog.
 */
package com.telretro.game.mjworld.main;

import android.content.DialogInterface;

class NameOkListener implements DialogInterface.OnClickListener {
	final NameDialogTask owner;
	
	NameOkListener(NameDialogTask owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.playerNames[0] = owner.owner.nameField.getText().toString();
		owner.owner.savePlayerName();
		GameCore.gameState.inputLocked = false;
		dialog.dismiss();
	}
}
