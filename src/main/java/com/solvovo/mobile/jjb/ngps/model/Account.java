/*
 * Serializable holder for the receiving account of a top-up order: bank, account number, holder
 * name, bank details and a QR image reference, all as strings passed through unchanged.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: Account
 * 充值订单的收款账户信息。
 */
public class Account implements Serializable {
    /**
     * Java serialization matches fields by name, so renaming a field, even to change the acount
     * spelling, loses its value when older serialized instances are read.
     */
    private String acount_bank;
    private String acount;
    private String name;
    private String acount_bank_info;
    private String acount_qrcode_img;

    public String getAcount_bank() {
        return acount_bank;
    }

    public void setAcount_bank(String acount_bank) {
        this.acount_bank = acount_bank;
    }

    public String getAcount() {
        return acount;
    }

    public void setAcount(String acount) {
        this.acount = acount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAcount_bank_info() {
        return acount_bank_info;
    }

    public void setAcount_bank_info(String acount_bank_info) {
        this.acount_bank_info = acount_bank_info;
    }

    public String getAcount_qrcode_img() {
        return acount_qrcode_img;
    }

    public void setAcount_qrcode_img(String acount_qrcode_img) {
        this.acount_qrcode_img = acount_qrcode_img;
    }
}
