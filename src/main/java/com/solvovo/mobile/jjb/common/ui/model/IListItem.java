/*
 * Contract each list row model exposes: top spacing in dp and whether the row responds to clicks.
 */
package com.solvovo.mobile.jjb.common.ui.model;

public interface IListItem {

    /**
     * 获取与前一个Item顶部的间距要求, 单位dp.
     */
    public int getMarginTop();
    
    /**
     * Item是否响应点击事件.
     */
    public boolean isClickable();
    
    /**
     * 设置Item是否响应点击事件.
     * 默认是true(响应)
     */
    public void setClickable(boolean clickable);
    
    
}
