/*
 * Opens the player name dialog. It is built once around the shared text field and reused on later
 * calls.
 */
package com.telretro.game.mjworld.main;

import android.app.AlertDialog;

class NameDialogTask implements Runnable {
	final GameCore owner;

	NameDialogTask(GameCore owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.nameDialog == null) {
			owner.nameDialog = new AlertDialog.Builder(owner.activity).setView(owner.nameField).setTitle("輸入玩家名稱")
					.setPositiveButton("確定",new NameOkListener(this))
					.setNegativeButton("取消",new NameCancelListener(this)).create();
		}
		// The field is refilled from the first player name on every call, so text left over from a
		// cancelled edit is discarded.
		owner.nameField.setText(owner.playerNames[0]);
		owner.nameDialog.show();
	}
}
