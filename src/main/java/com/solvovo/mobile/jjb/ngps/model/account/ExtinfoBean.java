/*
 * Describes one extra input a recharge needs: a title, an input hint and the name of the field to
 * submit.
 */
package com.solvovo.mobile.jjb.ngps.model.account;

import java.io.Serializable;

/**
 * 文 件 名: ExtinfoBean
 * 充值需额外填写的字段：标题、输入提示与提交字段名。
 */
public class ExtinfoBean implements Serializable {
    private String name;
    private String desc;
    /**
     * Used as the submission key. Two entries with the same field would map to a single key.
     */
    private String field;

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

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }
}
