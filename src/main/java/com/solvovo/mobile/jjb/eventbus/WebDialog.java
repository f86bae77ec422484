/*
 * Event-bus message with a dialog's title and body text. WebViewActivity subscribes to it and
 * shows both in an AlertDialog while it is in the foreground. Values are stored without checks.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 网页脚本请求弹框的事件，携带标题和内容
 */
public class WebDialog implements Serializable{

    private String title;
    private String content;

    public WebDialog(String title, String content) {
        this.title = title;
        this.content = content;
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
}
