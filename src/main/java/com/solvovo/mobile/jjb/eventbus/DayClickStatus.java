/*
 * Event-bus message with one code string. The value is stored exactly as given, including null.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 赛事日期页切换为可见时发出，code 为该页的赛事分类编码
 */
public class DayClickStatus implements Serializable{

    private String code;

    public DayClickStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
