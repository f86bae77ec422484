/*
 * Bottom navigation bar built in code. Each addTab call appends an equal-width cell holding an
 * icon, a title and a hidden red dot, and records it in a ViewHolder at the next index.
 * mCurrentIndex is the one selection state, shared by click handling, the bound ViewPager's page
 * listener and restored state, and every change repaints the tabs through updateTabStyle. Call
 * onRestoreInstanceState first, then addTab for each tab, then setFragmentViewpager, so the
 * restored index reaches both the styles and the pager.
 */
package com.solvovo.mobile.yplaf.ui.widget.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面底部导航栏：每个标签一个图标加标题，右上角可显示红点提示。
 * 点击标签或调用 changePage 会切换绑定的 ViewPager 并回调 OnTabSelectedListener。
 */
public class NavigateTabBar extends LinearLayout {

    /** onRestoreInstanceState 读取的选中下标键 */
    public static final String KEY_CURRENT_TAG = "navigate_tab_bar_current_index";

    private static final int COLOR_NORMAL = Color.parseColor("#9E9E9E");
    private static final int COLOR_SELECTED = Color.parseColor("#FFB005");

    private final List<ViewHolder> mViewHolders = new ArrayList<>();
    private Activity mActivity;
    private ViewPager mViewPager;
    private OnTabSelectedListener mTabSelectListener;
    /**
     * Restored values are not range-checked, so an index past the last tab leaves every tab
     * unselected.
     */
    private int mCurrentIndex = 0;

    public NavigateTabBar(Context context) {
        this(context, null);
    }

    public NavigateTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigateTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * 宿主 Activity
     */
    public void setContext(Activity activity) {
        mActivity = activity;
    }

    /**
     * 从保存的状态里取回选中的标签下标（在 addTab 之前调用）
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentIndex = savedInstanceState.getInt(KEY_CURRENT_TAG, mCurrentIndex);
        }
    }

    /**
     * 添加一个标签，下标按添加顺序从 0 开始
     *
     * @param frameLayoutClass 该标签对应的页面类，页面由 ViewPager 管理时可为 null
     */
    public void addTab(Class<?> frameLayoutClass, TabParam tabParam) {
        final ViewHolder holder = new ViewHolder();
        // The index is taken before the add below, so the first tab gets 0, the second 1, and so
        // on.
        holder.tabIndex = mViewHolders.size();
        holder.fragmentClass = frameLayoutClass;
        holder.pageParam = tabParam;

        // Views are created with the Activity from setContext when it is set, otherwise with the
        // bar's own context.
        Context context = mActivity != null ? mActivity : getContext();
        FrameLayout root = new FrameLayout(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        holder.tabIcon = new ImageView(context);
        content.addView(holder.tabIcon, new LayoutParams(dp(24), dp(24)));
        holder.tabTitle = new TextView(context);
        holder.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        holder.tabTitle.setText(tabParam.title);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = dp(2);
        content.addView(holder.tabTitle, titleLp);
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // 红点：图标右上角，默认隐藏
        holder.tabPrompt = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        holder.tabPrompt.setBackground(dot);
        holder.tabPrompt.setVisibility(GONE);
        FrameLayout.LayoutParams dotLp = new FrameLayout.LayoutParams(dp(8), dp(8),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // FrameLayout adds leftMargin to the centered position, so the 8dp dot spans 10dp to 18dp
        // right of the cell center. It overlaps the right edge of the 24dp icon, which sits 12dp
        // from the center.
        dotLp.leftMargin = dp(14);
        dotLp.topMargin = dp(4);
        root.addView(holder.tabPrompt, dotLp);

        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index captured when the tab was added, so clicks take the same path as
                // programmatic changePage calls, listener callback included.
                changePage(holder.tabIndex);
            }
        });
        holder.rootView = root;
        mViewHolders.add(holder);
        // Zero width with weight 1 gives every tab an equal share of the bar's width.
        addView(root, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // The tab is styled right away, so a tab whose index was restored earlier shows as
        // selected when it is added.
        updateTabStyle(holder);
    }

    /**
     * 绑定页面容器，并切到当前选中的标签
     */
    public void setFragmentViewpager(ViewPager viewPager) {
        mViewPager = viewPager;
        if (mViewPager == null) {
            // With a null pager, changePage still restyles and notifies but switches no page.
            return;
        }
        // Jumps only when an adapter exists and holds the index; for example, index 3 with 3 pages
        // leaves the pager alone.
        if (mViewPager.getAdapter() != null && mCurrentIndex < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(mCurrentIndex, false);
        }
        // 页面被别处切换时同步标签样式（不回调监听）
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions without a tab are ignored. The equality check skips events caused by
                // changePage, which sets mCurrentIndex before it moves the pager.
                if (position != mCurrentIndex && position < mViewHolders.size()) {
                    mCurrentIndex = position;
                    updateAllTabStyles();
                }
            }
        });
    }

    public void setTabSelectListener(OnTabSelectedListener tabSelectListener) {
        mTabSelectListener = tabSelectListener;
    }

    /**
     * 切到第 index 个标签：更新样式、切换 ViewPager，并回调监听
     */
    public void changePage(int index) {
        // Out-of-range indexes are ignored, with no restyle and no callback.
        if (index < 0 || index >= mViewHolders.size()) {
            return;
        }
        // Assigned before setCurrentItem, so the page listener sees no change and does not repaint
        // a second time.
        mCurrentIndex = index;
        updateAllTabStyles();
        // The check avoids re-setting a page that is already shown; false switches without the
        // slide animation.
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
        // The listener fires even when the index was already selected, so tapping the current tab
        // notifies again.
        if (mTabSelectListener != null) {
            mTabSelectListener.onTabSelected(mViewHolders.get(index));
        }
    }

    /**
     * 显示第 position 个标签的红点
     */
    public void showTabpromptPosition(int position) {
        if (position >= 0 && position < mViewHolders.size()) {
            mViewHolders.get(position).tabPrompt.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏第 position 个标签的红点
     */
    public void dismissTabpromptPosition(int position) {
        if (position >= 0 && position < mViewHolders.size()) {
            mViewHolders.get(position).tabPrompt.setVisibility(GONE);
        }
    }

    private void updateAllTabStyles() {
        for (ViewHolder holder : mViewHolders) {
            updateTabStyle(holder);
        }
    }

    private void updateTabStyle(ViewHolder holder) {
        boolean selected = holder.tabIndex == mCurrentIndex;
        holder.tabTitle.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        // The drawable is reloaded on every restyle; a null result clears the icon, but the
        // ImageView keeps its 24dp slot.
        holder.tabIcon.setImageDrawable(loadIcon(selected
                ? holder.pageParam.iconSelectedResId : holder.pageParam.iconResId));
        holder.rootView.setSelected(selected);
    }

    /**
     * 无效的图标 id（如 1）不显示图标，只留出位置
     */
    private Drawable loadIcon(int resId) {
        // Zero is treated as no icon and skips the resource lookup.
        if (resId == 0) {
            return null;
        }
        try {
            // A missing resource throws Resources.NotFoundException, which becomes null instead of
            // a crash.
            return ContextCompat.getDrawable(getContext(), resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private int dp(float value) {
        // Rounds toward zero: for example, dp(2) at density 1.75 is 3.5 px and becomes 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 标签参数：未选中图标、选中图标、标题
     */
    public static class TabParam {
        public int iconResId;
        public int iconSelectedResId;
        public String title;

        public TabParam(int iconResId, int iconSelectedResId, String title) {
            this.iconResId = iconResId;
            this.iconSelectedResId = iconSelectedResId;
            this.title = title;
        }
    }

    /**
     * 一个标签的视图
     */
    public static class ViewHolder {
        /**
         * Zero-based position, fixed when the tab is added and used by the click handler.
         */
        public int tabIndex;
        public TextView tabTitle;
        public ImageView tabIcon;
        /** 红点提示 */
        public View tabPrompt;
        public View rootView;
        public TabParam pageParam;
        public Class<?> fragmentClass;
    }

    public interface OnTabSelectedListener {
        /**
         * Called from changePage on every tab change, reselection included; it is not called when
         * the page is swiped.
         */
        void onTabSelected(ViewHolder holder);
    }
}
