/*
 * Describes one bet in a submitted bet slip as a mutable bean. Serializing it turns each getter
 * into a JSON key, so renaming a getter changes the key that is sent. money is the only numeric
 * field; the rest are texts.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: PayOrder
 * 提交投注单中的一注。JSON.toJSONString 通过 getter 输出字段，所以每个字段都有 getter。
 */
public class PayOrder implements Serializable {
    private String money_type;
    /**
     * An int, so only whole amounts fit. A fractional amount has to be converted before setMoney,
     * and the int range caps the stake at 2147483647.
     */
    private int money;
    /**
     * A String, so the odds are serialized as a JSON string and keep exactly the digits they were
     * given.
     */
    private String odd;
    private String option;
    private String point_id;

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getOdd() {
        return odd;
    }

    public void setOdd(String odd) {
        this.odd = odd;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }
}
