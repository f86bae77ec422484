/*
 * Holds one tab's title and two icon values and returns them unchanged through the CustomTabEntity
 * getters. The fields are public and mutable, so changing them changes what the getters return.
 */
package com.solvovo.mobile.jjb;

import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.listener.CustomTabEntity;

/**
 * 账户页顶部标签的数据：标题、选中图标、未选中图标
 */
public class TabEntity implements CustomTabEntity {
    public String title;
    /**
     * Icon values are returned as given; no resource lookup happens here.
     */
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
