/*
 * Holds one page of in-site messages together with the total page count. list stays null until
 * set, and getList hands back the stored list itself.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: MessageCount
 * 站内信分页数据，pageCount 为总页数文本。
 */
public class MessageCount implements Serializable {
    /**
     * Text, so parse it before comparing it with a page index. Integer.parseInt throws
     * NumberFormatException on null or non-digit text.
     */
    private String pageCount;
    private List<UserMessage> list;

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public List<UserMessage> getList() {
        return list;
    }

    public void setList(List<UserMessage> list) {
        this.list = list;
    }
}
