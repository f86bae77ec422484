/*
 * Holds one transaction list entry. Every field is text and stays null until set, so status and
 * amount have to be parsed before any comparison or arithmetic.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: TransDetail
 * 交易记录条目。status 为数字文本（0/1/2），amount 为金额文本，operations 表示加减币方向。
 */
public class TransDetail implements Serializable {
    private String id;
    private String title;
    private String time;
    /**
     * Parse it with Integer.parseInt, or compare with equals against "0", "1" or "2". A null
     * matches none of them.
     */
    private String status;
    /**
     * Amount as text. Use BigDecimal for sums so that decimal digits are not rounded.
     */
    private String amount;
    /**
     * The shown code gives no values for this field. Callers must test it against the texts the
     * server sends.
     */
    private String operations;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOperations() {
        return operations;
    }

    public void setOperations(String operations) {
        this.operations = operations;
    }
}
