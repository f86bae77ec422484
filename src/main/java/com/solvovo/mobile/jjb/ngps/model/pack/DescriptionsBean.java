/*
 * Holds a single description line as text, null until set.
 */
package com.solvovo.mobile.jjb.ngps.model.pack;

import java.io.Serializable;

/**
 * 文 件 名: DescriptionsBean
 * Steam 饰品的一行描述。
 */
public class DescriptionsBean implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
