/*
 * Serializable holder for one news or notice item; all four fields are strings that are passed
 * through unchanged.
 */
package com.solvovo.mobile.jjb.mian.model;

import java.io.Serializable;

/**
 * 文 件 名: NewsBean
 * 新闻/公告条目。content 为 HTML，create_time 为秒级时间戳文本。
 */
public class NewsBean implements Serializable {
    private String title;
    private String content;
    /**
     * The value is in seconds, so it must be multiplied by 1000 before use as milliseconds; for
     * example "60" becomes 60000L.
     */
    private String create_time;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
