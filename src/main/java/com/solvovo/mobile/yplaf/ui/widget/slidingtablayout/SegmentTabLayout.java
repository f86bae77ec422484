/*
 * Segmented control built from equal-weight TextViews inside a rounded accent border. setTabData
 * rebuilds the segments from the titles, and clicks go through onTabClick to the listener.
 * updateTabStyles repaints every segment from mCurrentTab, filling the selected one with the
 * accent color and white text.
 */
package com.solvovo.mobile.yplaf.ui.widget.slidingtablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.listener.OnTabSelectListener;

/**
 * 分段选择标签：一排等宽文字，选中段填充主题色、文字变白。
 * 只管标签本身，切页由 OnTabSelectListener 的调用方完成。
 */
public class SegmentTabLayout extends LinearLayout {

    private static final int COLOR_ACCENT = Color.parseColor("#FFB005");

    private OnTabSelectListener mListener;
    private int mCurrentTab = 0;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 各段取最宽标题的宽度，标题不被截断
        setMeasureWithLargestChildEnabled(true);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        border.setStroke(dp(1), COLOR_ACCENT);
        border.setCornerRadius(dp(4));
        setBackground(border);
        // The 1dp padding matches the border width, so segment backgrounds sit inside the stroke
        // instead of covering it.
        int pad = dp(1);
        setPadding(pad, pad, pad, pad);
    }

    /**
     * 设置各段标题（重建全部标签）
     */
    public void setTabData(String[] titles) {
        // Views are removed before the null check, so a null array leaves an empty control.
        removeAllViews();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            // Final copy for the click listener, giving each segment its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(12), dp(5), dp(12), dp(5));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // A selection past the new length resets to 0; for example, segment 3 is selected and then
        // two titles are set.
        if (mCurrentTab >= titles.length) {
            mCurrentTab = 0;
        }
        updateTabStyles();
    }

    /**
     * 选中第 currentTab 段（不回调监听）
     */
    public void setCurrentTab(int currentTab) {
        // Out-of-range values, including any passed before setTabData, are ignored.
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void onTabClick(int position) {
        // Clicking the selected segment reports a reselect and changes nothing.
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        // The segment is restyled before onTabSelect, so the listener runs with the new segment
        // already highlighted.
        setCurrentTab(position);
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : COLOR_ACCENT);
            // Unselected segments are transparent, so the layout's border background shows
            // through.
            tab.setBackgroundColor(selected ? COLOR_ACCENT : Color.TRANSPARENT);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
