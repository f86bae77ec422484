/*
 * Groups the fields of one recharge order reply in a mutable bean. The plain text fields can be
 * filled straight from the reply. bankInfo, params and account stay null until the caller sets
 * them, so any reader must check those three for null first.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 文 件 名: Format
 * 提交充值后返回的订单。type 为 qrcode、form 或 html；bankInfo、params、account 由调用方
 * 从同名 JSON 字段另行解析后设入，params 为表单提交参数。
 */
public class Format implements Serializable {
    private String type;
    private String msg;
    private String money;
    private String url;
    private String orderId;
    /**
     * The underscore in the getter and setter names makes the bean property name account_diff, the
     * same spelling as the field.
     */
    private String account_diff;
    /**
     * getTips returns this same array rather than a copy, so writing into the result changes the
     * bean. The field is null until setTips is called.
     */
    private String[] tips;
    private BankInfo bankInfo;
    /**
     * Raw Map, so keys and values are untyped. Each entry has to be cast when read, and a wrong
     * cast only fails at runtime with ClassCastException.
     */
    private Map params;
    private Account account;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAccount_diff() {
        return account_diff;
    }

    public void setAccount_diff(String account_diff) {
        this.account_diff = account_diff;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    public BankInfo getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(BankInfo bankInfo) {
        this.bankInfo = bankInfo;
    }

    public Map getParams() {
        return params;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
