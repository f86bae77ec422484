/*
 * Drives the verification-code button from an Android CountDownTimer. Each tick disables the view
 * and shows the remaining whole seconds. Both onFinish and initTimer restore the enabled state and
 * the prompt text. The optional colours are applied on every tick and on reset, and a null colour
 * leaves the current colour alone. Start the countdown with CountDownTimer's start and use
 * initTimer to stop it early.
 */
package com.solvovo.mobile.jjb.common.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;

/**
 * 获取短信验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    /** 计时中与可点击时的文字颜色，为空时不改颜色 */
    private String colorDisabled;
    private String colorEnabled;

    /**
     * @param textView          倒计时的按钮
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    /**
     * @param colorDisabled 计时中的文字颜色，如 "#999999"
     * @param colorEnabled  恢复后的文字颜色
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval,
                               String colorDisabled, String colorEnabled) {
        this(textView, millisInFuture, countDownInterval);
        this.colorDisabled = colorDisabled;
        this.colorEnabled = colorEnabled;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setClickable(false);
        // 向上取整，第一下显示 60 而不是 59
        int seconds = (int) ((millisUntilFinished + 999) / 1000);
        mTextView.setText(mTextView.getContext().getString(R.string.vcode_count_down, seconds));
        setColor(colorDisabled);
    }

    @Override
    public void onFinish() {
        resetView();
    }

    /**
     * 停止计时并恢复按钮
     */
    public void initTimer() {
        // Cancelling before resetting stops any further onTick from disabling the button again.
        cancel();
        resetView();
    }

    private void resetView() {
        mTextView.setText(mTextView.getContext().getString(R.string.get_vcode_txt));
        mTextView.setEnabled(true);
        mTextView.setClickable(true);
        setColor(colorEnabled);
    }

    private void setColor(String color) {
        if (color == null) {
            return;
        }
        try {
            mTextView.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
