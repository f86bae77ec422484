/*
 * Supplies one tab's title and its selected and unselected icons as int values for a tab bar.
 */
package com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.listener;

/**
 * CommonTabLayout 的一个标签：标题和选中/未选中图标。
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
