/*
 * Makes a RecyclerView as tall as all of its rows. onMeasure keeps the parent's width spec but
 * replaces the height spec with a very large AT_MOST bound. The list is then never shorter than
 * its content, so it has nothing to scroll inside an outer list.
 */
package com.solvovo.mobile.jjb.common.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌套在列表项里的 RecyclerView：高度按全部子项测量，不自己滚动，全部内容都显示出来。
 */
public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An AT_MOST bound this large lets every row be measured, so the view is as tall as its
        // content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting right by two keeps the size inside the bits a MeasureSpec reserves for it.
        super.onMeasure(widthSpec, expandSpec);
    }
}
