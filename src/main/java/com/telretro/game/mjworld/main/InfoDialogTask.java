/*
 * Shows the help dialog, a WebView that loads a bundled HTML page. The dialog and the WebView are
 * created on the first call and reused after that.
 */
package com.telretro.game.mjworld.main;

import android.app.AlertDialog;
import android.webkit.WebView;

class InfoDialogTask implements Runnable {
	final GameCore owner;

	InfoDialogTask(GameCore owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.dialog == null) {
			owner.webView = new WebView(owner.activity);
			owner.dialog = new AlertDialog.Builder(owner.activity).setView(owner.webView).setPositiveButton("返回",new FlagResetClickListener(this))
					.create();
		}
		// The page is reloaded on every call, so a reused WebView always starts from the info
		// page.
		owner.webView.loadUrl("file:///android_asset/info1.html");
		owner.helpShowing = true;
		owner.dialog.show();
	}
}
