/*
 * Gives the BaseCountDownTimerView countdown a fixed look by overriding the style hooks the base
 * class reads: white text, the same color for stroke and fill, text size 14 and corner radius 3.
 * Timing and drawing stay entirely in the base class.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solvovo.mobile.jjb.ngps.widget.BaseCountDownTimerView;

/**
 * 房间开奖倒计时（天 时:分:秒），白字橙底的数字块。
 */
public class SecondDownTimerView extends BaseCountDownTimerView {

    public SecondDownTimerView(Context context) {
        super(context);
    }

    public SecondDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecondDownTimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected String getTextColor() {
        return "#FFFFFF";
    }

    @Override
    protected String getStrokeColor() {
        // Matches getBackgroundColor, so the stroke does not show as a separate border.
        return "#FF8A00";
    }

    @Override
    protected String getBackgroundColor() {
        return "#FF8A00";
    }

    @Override
    protected int getTextSize() {
        return 14;
    }

    @Override
    protected int getCornerRadius() {
        return 3;
    }
}
