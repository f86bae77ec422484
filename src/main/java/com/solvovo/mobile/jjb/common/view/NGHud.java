/*
 * Keeps at most one NetLoadDialog in the static sDialog. Every show first dismisses the previous
 * dialog, then builds, configures and shows a new one. The dialog is stored only after show
 * succeeds, so sDialog never holds a dialog that failed to appear. The two public show methods
 * differ only in whether a tap outside may close the dialog. These calls touch views, so they
 * belong on the main thread.
 */
package com.solvovo.mobile.jjb.common.view;

import android.app.Activity;
import android.content.Context;

import com.solvovo.mobile.jjb.R;

/**
 * 全局加载提示框（菊花 + 文字）。同一时间只显示一个，再次显示时先关掉旧的；
 * dismiss 在没有显示时也可以安全调用。界面用 NetLoadDialog（style NGHud，layout nghud）。
 */
public class NGHud {
    private static NetLoadDialog sDialog;

    /**
     * Shows the loading HUD with msg. cancelable lets the back key and a tap outside close it.
     */
    public static void showLoadingMessage(Context context, String msg, boolean cancelable) {
        show(context, msg, cancelable, cancelable);
    }

    /**
     * Loading HUD while a bet is being submitted. A tap outside never closes it, so the order
     * cannot be sent twice; cancelable still lets the back key close it.
     */
    public static void betCommitDialog(Context context, String msg, boolean cancelable) {
        show(context, msg, cancelable, false);
    }

    /**
     * Closes the HUD if one is showing; does nothing otherwise.
     */
    public static void dismiss() {
        // The field is cleared before dismissing, so a dismiss that throws still leaves no old
        // dialog behind.
        NetLoadDialog dialog = sDialog;
        sDialog = null;
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // The window may already be gone with its activity.
            e.printStackTrace();
        }
    }

    private static void show(Context context, String msg, boolean cancelable, boolean cancelOnTouchOutside) {
        dismiss();
        if (context == null) {
            return;
        }
        // A dialog needs a live activity window.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            NetLoadDialog dialog = NetLoadDialog.creatDialog(context);
            dialog.setMessage(msg == null ? "" : msg);
            dialog.setImage(context, R.drawable.progress_ng);
            dialog.setCancelable(cancelable);
            // The dialog is configured fully before show, so the cancel rules apply from its first
            // frame.
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            dialog.show();
            sDialog = dialog;
        } catch (Exception e) {
            // e.g. BadTokenException for a context without a window.
            e.printStackTrace();
        }
    }
}
