/*
 * Holds three int totals, money_count, virtual_money and fail_count, and a list of Integer ids,
 * each with plain accessors and no checks.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: PayInfo
 */
public class PayInfo implements Serializable {

    private int money_count;
    private int virtual_money;
    /**
     * fail_count and ids are independent fields, so nothing ensures the number of ids matches any
     * count. The ints default to 0 and ids to null until set.
     */
    private int fail_count;
    private List<Integer> ids;

    public int getMoney_count() {
        return money_count;
    }

    public void setMoney_count(int money_count) {
        this.money_count = money_count;
    }

    public int getVirtual_money() {
        return virtual_money;
    }

    public void setVirtual_money(int virtual_money) {
        this.virtual_money = virtual_money;
    }

    public int getFail_count() {
        return fail_count;
    }

    public void setFail_count(int fail_count) {
        this.fail_count = fail_count;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
