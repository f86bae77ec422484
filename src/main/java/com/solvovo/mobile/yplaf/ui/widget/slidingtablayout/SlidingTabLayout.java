/*
 * Horizontally scrolling tab strip kept in step with a ViewPager. setViewPager attaches
 * mPageListener, and notifyDataSetChanged builds one TextView per adapter page. From then on, the
 * pager's onPageSelected moves mCurrentTab, restyles the tabs and scrolls the selected one toward
 * the center. dispatchDraw paints the indicator under the selected tab after the children, and
 * mBgMoveIndex separately shades a leading run of tabs gray.
 */
package com.solvovo.mobile.yplaf.ui.widget.slidingtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.listener.OnTabSelectListener;

/**
 * 跟随 ViewPager 的可横向滚动标签栏：标题取自 adapter 的 getPageTitle，
 * 选中标签主题色文字加底部指示线。setBgMoVeIndex 可把前若干个标签标成灰底（已结束）。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#FFB005");
    private static final int COLOR_MOVED_BG = Color.parseColor("#E0E0E0");

    /**
     * The scroll view's single child; every tab lives here, so all tabs scroll together.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private int mCurrentTab = 0;
    /** 下标不大于它的标签显示灰底，-1 表示不标记 */
    private int mBgMoveIndex = -1;

    /**
     * Held in a field so the same instance can be removed when another pager is bound.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabStyles();
            scrollToCurrentTab();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to at least the view width, so a few tabs share the
        // spare space by weight; many tabs keep their natural width and scroll.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    /**
     * 绑定 ViewPager 并按其 adapter 生成标签
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // Unhooks the old pager so its page changes no longer drive this strip.
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(mPageListener);
            mCurrentTab = mViewPager.getCurrentItem();
        }
        notifyDataSetChanged();
    }

    /**
     * 按 adapter 当前的页数和标题重建标签
     */
    public void notifyDataSetChanged() {
        // Cleared first, so a missing pager or adapter leaves no tabs.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            // Single-line, so long titles widen the tab instead of wrapping.
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Read again from the pager so the highlight matches the page actually shown.
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * 切到第 currentTab 页
     *
     * @param smoothScroll 是否平滑滚动
     */
    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        // When the page changes, ViewPager.setCurrentItem also fires mPageListener, which sets the
        // same index and scrolls the tab into view.
        mCurrentTab = currentTab;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab, smoothScroll);
        }
        updateTabStyles();
    }

    /**
     * 把下标 0..index 的标签标成灰底
     */
    public void setBgMoVeIndex(int index) {
        // Example: index 2 shades tabs 0, 1 and 2; the default -1 shades none, because indexes
        // start at 0.
        mBgMoveIndex = index;
        updateTabStyles();
    }

    private void onTabClick(int position) {
        if (mViewPager == null) {
            return;
        }
        // Compares with the pager's page, not mCurrentTab, so a reselect is judged by what is
        // actually displayed.
        if (mViewPager.getCurrentItem() == position) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        // The one-argument setCurrentItem animates the switch; styling and scrolling follow
        // through mPageListener.
        mViewPager.setCurrentItem(position);
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            // The gray shade replaces the background, so a selected tab inside that range is
            // marked only by its text color and indicator.
            tab.setBackgroundColor(i <= mBgMoveIndex ? COLOR_MOVED_BG : Color.TRANSPARENT);
        }
        // Needed because the indicator is drawn in dispatchDraw, not by the tabs.
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            // Aims to center the tab: a 100px tab at left 400 in a 300px view targets 400 - 100 =
            // 300; smoothScrollTo clamps targets outside the scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so the line sits on top of tab backgrounds, the gray shade
        // included.
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // 选中标签底部的指示线
        int height = getHeight();
        // The line is 2dp tall at the bottom edge and inset 10dp from each side of the tab. Tab
        // edges are in container coordinates, which move with the scroll.
        canvas.drawRect(tab.getLeft() + dp(10), height - dp(2), tab.getRight() - dp(10), height,
                mIndicatorPaint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
