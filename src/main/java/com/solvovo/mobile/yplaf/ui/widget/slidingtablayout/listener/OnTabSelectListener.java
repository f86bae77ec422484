/*
 * Callback for tab taps that gets the tab's position, split by whether that tab was already the
 * current one.
 */
package com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.listener;

/**
 * 标签点击监听：点中新标签回调 onTabSelect，再次点中当前标签回调 onTabReselect。
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
