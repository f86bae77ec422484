/*
 * Serializable result of a card scan with two strings, the card number and the bank name. Neither
 * is checked or formatted here, so callers must handle nulls.
 */
package com.solvovo.mobile.jjb.common.model;

import java.io.Serializable;

/**
 * 文 件 名: ScanBankBean
 * 银行卡拍照识别结果：卡号与银行名称。
 */
public class ScanBankBean implements Serializable {
    private String number;
    private String bankname;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
