/*
 * Shows toasts: toast gives a short one and showToast a long one, and all of them go through show.
 * A null context falls back to BaseApplication.instance, and nothing is shown when no context
 * remains or the message is null or empty.
 */
package com.solvovo.mobile.yplaf.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.solvovo.mobile.yplaf.BaseApplication;

/**
 * 提示工具。空消息不提示；不在主线程调用时转到主线程显示。
 */
public class ViewInject {

    /**
     * 用应用上下文显示短提示
     */
    public static void toast(String msg) {
        toast(BaseApplication.instance, msg);
    }

    /**
     * 显示短提示
     */
    public static void toast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示长提示
     */
    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * 显示长提示，内容为字符串资源
     */
    public static void showToast(Context context, int resId) {
        Context ctx = context != null ? context : BaseApplication.instance;
        if (ctx == null) {
            return;
        }
        // The string resource is resolved here, so the empty-message check in show also covers an
        // empty resource.
        show(ctx, ctx.getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(Context context, final String msg, final int duration) {
        final Context ctx = context != null ? context : BaseApplication.instance;
        if (ctx == null || msg == null || msg.length() == 0) {
            return;
        }
        // On the main thread the toast is shown at once; from any other thread it is posted to the
        // main looper, because a Toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, msg, duration).show();
                }
            });
        }
    }
}
