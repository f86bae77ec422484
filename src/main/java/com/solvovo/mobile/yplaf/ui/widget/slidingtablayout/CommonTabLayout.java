/*
 * Tab row made of TextViews, one per CustomTabEntity, with the icon drawn as a compound drawable
 * on the side set by mIconGravity. setTabData rebuilds the children. Every setter and selection
 * change reruns updateTabStyles, which reloads each tab's icon and colors from mTabEntities and
 * mCurrentTab. Clicks go through onTabClick, which reports a new selection or a reselect to the
 * listener, while setCurrentTab changes the selection silently.
 */
package com.solvovo.mobile.yplaf.ui.widget.slidingtablayout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.listener.CustomTabEntity;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 图标加文字的等宽标签栏，选中标签换选中图标和主题色文字。
 * 图标尺寸与间距以像素为单位。
 */
public class CommonTabLayout extends LinearLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#FFB005");

    /**
     * Kept parallel to the child views: entry i describes child i.
     */
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private OnTabSelectListener mListener;
    private int mCurrentTab = 0;
    private int mIconGravity = Gravity.TOP;
    /**
     * Icon sizes and margin are in pixels; the constructor sets them to 20dp, 20dp and 2dp,
     * converted once at the current density.
     */
    private float mIconWidth;
    private float mIconHeight;
    private float mIconMargin;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mIconWidth = dp(20);
        mIconHeight = dp(20);
        mIconMargin = dp(2);
    }

    /**
     * 设置标签数据（重建全部标签）
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // 先复制，调用方传入同一个列表时也不受 clear 影响
        ArrayList<CustomTabEntity> entities = tabEntities == null
                ? new ArrayList<CustomTabEntity>() : new ArrayList<>(tabEntities);
        // Old entries and views are fully replaced, never merged.
        mTabEntities.clear();
        mTabEntities.addAll(entities);
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mTabEntities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(4), dp(8), dp(4), dp(8));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Zero width with weight 1 splits the width equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Example: with tab 2 selected, setting two entities makes the selection fall back to 0;
        // with an empty list it is 0 and nothing is drawn.
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabStyles();
    }

    /**
     * 选中第 currentTab 个标签（不回调监听）
     */
    public void setCurrentTab(int currentTab) {
        // Bounded by the child count, so calls made before setTabData are ignored.
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabStyles();
    }

    /**
     * 图标相对文字的位置：Gravity.LEFT / TOP / RIGHT / BOTTOM
     */
    public void setIconGravity(int iconGravity) {
        mIconGravity = iconGravity;
        updateTabStyles();
    }

    public void setIconWidth(float iconWidth) {
        mIconWidth = iconWidth;
        updateTabStyles();
    }

    public void setIconHeight(float iconHeight) {
        mIconHeight = iconHeight;
        updateTabStyles();
    }

    /**
     * 图标与文字的间距
     */
    public void setIconMargin(float iconMargin) {
        mIconMargin = iconMargin;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void onTabClick(int position) {
        // Tapping the selected tab only reports a reselect; the styles stay unchanged.
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        // Selection and restyle happen before onTabSelect, so the listener sees the new tab
        // already selected.
        setCurrentTab(position);
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    private void updateTabStyles() {
        // Stops at the shorter of the children and the entries, so neither is indexed past its
        // end.
        for (int i = 0; i < getChildCount() && i < mTabEntities.size(); i++) {
            TextView tab = (TextView) getChildAt(i);
            CustomTabEntity entity = mTabEntities.get(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            Drawable icon = loadIcon(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            if (icon != null) {
                // setCompoundDrawables uses the drawable's current bounds, so without this the
                // icon would have no size; the 20dp default at density 3 gives 60x60 px.
                icon.setBounds(0, 0, (int) mIconWidth, (int) mIconHeight);
            }
            tab.setCompoundDrawablePadding((int) mIconMargin);
            switch (mIconGravity) {
                case Gravity.LEFT:
                    tab.setCompoundDrawables(icon, null, null, null);
                    break;
                case Gravity.RIGHT:
                    tab.setCompoundDrawables(null, null, icon, null);
                    break;
                case Gravity.BOTTOM:
                    tab.setCompoundDrawables(null, null, null, icon);
                    break;
                // Gravity.TOP and any other value, such as START or END, put the icon above the
                // text.
                default:
                    tab.setCompoundDrawables(null, icon, null, null);
                    break;
            }
        }
    }

    private Drawable loadIcon(int resId) {
        // Zero means no icon; a missing resource also yields null, leaving the tab with text only.
        if (resId == 0) {
            return null;
        }
        try {
            return ContextCompat.getDrawable(getContext(), resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
