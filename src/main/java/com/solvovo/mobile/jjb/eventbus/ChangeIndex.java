/*
 * Carries one int page index on the event bus. The constructor sets it, and the getter and setter
 * read or replace it.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 立即切换首页底部导航页的事件，pageIndex 为目标页序号
 */
public class ChangeIndex implements Serializable{

    private int pageIndex;

    public ChangeIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
