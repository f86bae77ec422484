/*
 * Pairs a bank's display name with the value that is submitted for it. Both are texts and stay
 * null until set.
 */
package com.solvovo.mobile.jjb.ngps.model.account;

import java.io.Serializable;

/**
 * 文 件 名: BanksBean
 * 网银充值可选银行：显示名称与提交值。
 */
public class BanksBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
