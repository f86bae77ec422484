/*
 * Holds one line of item description together with its colour. Both are texts that stay null until
 * set.
 */
package com.solvovo.mobile.jjb.ngps.model.pack;

import java.io.Serializable;

/**
 * 文 件 名: DescripeMessageInfo
 * 饰品详情的一行描述与其文字颜色。
 */
public class DescripeMessageInfo implements Serializable {
    private String value;
    private String color;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
