/*
 * Pairs a bet option id with a message from the bet submission reply. Both are text and stay null
 * until set, so match the id with equals, not ==.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: PayExt
 * 下注提交结果中单个选项的附加信息，id 为投注选项 id。
 */
public class PayExt implements Serializable {
    private String id;
    private String message;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
