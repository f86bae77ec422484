/*
 * Holds one in-site message. It carries the raw time and a display-ready time side by side, plus a
 * read flag kept as text. All fields stay null until set.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: UserMessage
 * 站内信。is_read 为 "0" 表示未读；add_time 为秒级时间戳文本，time_format 为已格式化的时间。
 */
public class UserMessage implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * Parse it before sorting. As text, "100" sorts before "90", but as numbers 90 comes first.
     */
    private String add_time;
    /**
     * Already formatted for display, so ordering or time arithmetic should use add_time instead.
     */
    private String time_format;
    /**
     * "0".equals(is_read) is true only for an unread message. A null fails that test, so it is
     * treated the same as read.
     */
    private String is_read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTime_format() {
        return time_format;
    }

    public void setTime_format(String time_format) {
        this.time_format = time_format;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }
}
