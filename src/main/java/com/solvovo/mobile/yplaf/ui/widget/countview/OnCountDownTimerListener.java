/*
 * One-method callback fired when a countdown reaches its end.
 */
package com.solvovo.mobile.yplaf.ui.widget.countview;

/**
 * 倒计时结束回调
 */
public interface OnCountDownTimerListener {

    void onFinish();
}
