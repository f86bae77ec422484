/*
 * Event-bus message carrying one code string. There are no checks, so an empty or null code passes
 * through unchanged.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 赛事分类编码变更事件，code 为新的分类编码
 */
public class TitleCode implements Serializable{

    private String code;

    public TitleCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
