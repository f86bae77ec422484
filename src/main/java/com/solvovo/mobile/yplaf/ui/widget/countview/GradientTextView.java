/*
 * Builds a centered TextView for countdown digits with a rounded, stroked GradientDrawable
 * background. The setters only store values and return the builder. Colors are parsed and dp sizes
 * converted only when build() runs, and each build() makes a new view from the current settings.
 */
package com.solvovo.mobile.yplaf.ui.widget.countview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 倒计时数字块的构造器：设置文字色、边框色、背景色（"#RRGGBB"）、
 * 文字大小（sp）和圆角（dp），build() 生成带圆角描边背景的 TextView。
 */
public class GradientTextView {

    private final Context mContext;
    private String mTextColor = "#FFFFFF";
    /**
     * "#00000000" parses as fully transparent ARGB, so by default neither the border nor the
     * background shows.
     */
    private String mStrokeColor = "#00000000";
    private String mBackgroundColor = "#00000000";
    private float mTextSize = 12;
    private float mStrokeRadius = 0;

    public GradientTextView(Context context) {
        mContext = context;
    }

    public GradientTextView setTextColor(String textColor) {
        mTextColor = textColor;
        return this;
    }

    public GradientTextView setStrokeColor(String strokeColor) {
        mStrokeColor = strokeColor;
        return this;
    }

    public GradientTextView setBackgroundColor(String backgroundColor) {
        mBackgroundColor = backgroundColor;
        return this;
    }

    /**
     * @param textSize 文字大小，单位 sp
     */
    public GradientTextView setTextSize(float textSize) {
        mTextSize = textSize;
        return this;
    }

    /**
     * @param strokeRadius 圆角半径，单位 dp
     */
    public GradientTextView setStrokeRadius(float strokeRadius) {
        mStrokeRadius = strokeRadius;
        return this;
    }

    public TextView build() {
        TextView textView = new TextView(mContext);
        // Color.parseColor throws IllegalArgumentException for a malformed string, so a bad color
        // from any setter fails here and not in the setter.
        textView.setTextColor(Color.parseColor(mTextColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        textView.setGravity(Gravity.CENTER);
        int padding = dp(3);
        textView.setPadding(padding, 0, padding, 0);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(mBackgroundColor));
        // The stroke width is fixed at 1dp; only its color can be configured.
        background.setStroke(dp(1), Color.parseColor(mStrokeColor));
        background.setCornerRadius(dp(mStrokeRadius));
        textView.setBackground(background);
        return textView;
    }

    private int dp(float value) {
        // The result is truncated to int: at density 1.5, dp(3) is 4.5 px and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
