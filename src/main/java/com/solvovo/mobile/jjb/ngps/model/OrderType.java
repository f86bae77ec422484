/*
 * Holds one filter choice for the transaction list: an id, a display name, and a selection flag
 * that defaults to false.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: OrderType
 * 交易记录的筛选类型，check 为客户端的选中状态。
 */
public class OrderType implements Serializable {
    private String id;
    private String name;
    /**
     * The boolean getter is isCheck, so the bean property name is check. A freshly parsed entry
     * starts unselected.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
