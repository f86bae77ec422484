/*
 * Serializable match-category tab made of a code, a display name, a caption that the client fills
 * in, and a date-picker flag.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;

/**
 * 文 件 名: SortBean
 * 赛事分类标签（today、before、live、special 等）。desc 由客户端填入带数量的标题，
 * show_date 表示该分类是否显示日期选择。
 */
public class SortBean implements Serializable {
    private String code;
    private String name;
    /**
     * desc stays null until the client sets it, so it cannot be read before the tab titles are
     * built.
     */
    private String desc;
    /**
     * This is a primitive boolean, so a category whose flag was never set shows no date picker.
     */
    private boolean show_date;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isShow_date() {
        return show_date;
    }

    public void setShow_date(boolean show_date) {
        this.show_date = show_date;
    }
}
