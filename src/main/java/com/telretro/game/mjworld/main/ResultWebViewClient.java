/*
 * Intercepts navigation in a WebView shown inside a dialog and treats two custom URL prefixes as
 * commands from the page. A result of 1 unlocks the full version and shows a message whose button
 * restarts the app. Any other number shows a failure message. All other URLs load normally.
 */
package com.telretro.game.mjworld.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;

class ResultWebViewClient extends WebViewClient {
    private final Dialog dialog;
    final MJWorldAndroidActivity activity;

    ResultWebViewClient(MJWorldAndroidActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // Handles "dialog://" (show decoded message) and "result://" (registration outcome) pseudo-URLs from the page
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // indexOf matches the prefix anywhere in the URL, and replace removes every copy of it.
        if (url.indexOf("dialog://") != -1) {
            url = url.replace("dialog://", "");
            // URLDecoder.decode turns %XX escapes and plus signs back into the message text.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(URLDecoder.decode(url)).setPositiveButton("返回",new DismissListener(this));
            builder.create().show();
        } else if (url.indexOf("result://") != -1) {
            url = url.replace("result://", "");
            int result = Integer.parseInt(url);
            if (result == 1) {
                // The registration dialog is closed before unlocking, so the success message
                // appears over the activity alone.
                dialog.dismiss();
                activity.unlockFullVersion();
                new AlertDialog.Builder(activity).setMessage("已免費升級至\"麻將天下-完全版\"，遊戲將會重新啟動，\n請盡情暢玩遊戲，多謝你的支持!!").setPositiveButton("返回",new RestartDialogListener(this)).create().show();
            } else {
                new AlertDialog.Builder(activity).setMessage("註冊失敗，註冊伺服器可能正在維護中，\n請稍後再試").setPositiveButton("返回",new RetryDismissListener(this)).create().show();
            }
        } else {
            // Returning false lets the WebView load ordinary URLs itself, while true marks the URL
            // as handled.
            return false;
        }
        return true;
    }
}
