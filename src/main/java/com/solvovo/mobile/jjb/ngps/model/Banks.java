/*
 * Serializable pair of bank id and bank name for a bank that can be bound, stored as given.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: Banks
 * 可绑定的银行（assets/bank.txt 的 bankInfo 条目）。
 */
public class Banks implements Serializable {
    /**
     * The id is text, so compare it with equals and not ==.
     */
    private String bank_id;
    private String bank_name;

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
