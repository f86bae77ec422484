/*
 * Serializable page of news items together with the total page count, both stored as given.
 */
package com.solvovo.mobile.jjb.mian.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: NewsInfo
 * 新闻/公告分页数据，pageCount 为总页数文本。
 */
public class NewsInfo implements Serializable {
    /**
     * This is text, so parse it before comparing it with a page index; for example
     * Integer.parseInt("3") gives 3.
     */
    private String pageCount;
    private List<NewsBean> list;

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public List<NewsBean> getList() {
        return list;
    }

    public void setList(List<NewsBean> list) {
        this.list = list;
    }
}
