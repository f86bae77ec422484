/*
 * A ViewPager whose swipe paging can be switched off by one flag that both touch methods check on
 * every event, while page changes made in code still work.
 */
package com.solvovo.mobile.yplaf.ui.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的 ViewPager；关闭后只能通过 setCurrentItem 切页。
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * False by default, so the pager swipes like a plain ViewPager until setNoScroll(true) is
     * called.
     */
    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param noScroll true 禁止手势滑动
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here also stops the pager from taking touches away from its children
        // while swiping is off, and the short-circuit means super is never reached then.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
