/*
 * Puts a time gate in front of onClick: the elapsedRealtime of each click is compared with the
 * last accepted one, and onNoDoubleClick runs only when at least MIN_CLICK_DELAY_TIME milliseconds
 * have passed.
 */
package com.solvovo.mobile.jjb.common;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：两次点击间隔小于 MIN_CLICK_DELAY_TIME 时忽略后一次
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Example: accepted at 5000 ms, a click at 5600 is dropped and one at 6000 passes; dropped
        // clicks do not move lastClickTime.
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
