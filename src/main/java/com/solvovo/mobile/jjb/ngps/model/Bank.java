/*
 * Serializable holder for a bound bank card, with server fields and a selected flag used only by
 * the client. The string fields and the colour array pass through unchanged.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: Bank
 * 用户绑定的银行卡。setdefault 为 "1" 表示默认卡，bank_color 为卡片渐变的两个 #RRGGBB 颜色；
 * selected 只在客户端使用。
 */
public class Bank implements Serializable {
    private String id;
    private String bank_id;
    private String bank_name;
    private String show_acount;
    private String account;
    private String logo;
    /**
     * Write the test as "1".equals(setdefault), so a null value counts as not default.
     */
    private String setdefault;
    private String update_time;
    /**
     * This holds two entries such as {"#FF0000", "#0000FF"}, and Color.parseColor turns each one
     * into an int. The array itself is returned, so editing it changes this bean.
     */
    private String[] bank_color;
    /**
     * selected is not transient, so Java serialization writes it together with the server fields.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getShow_acount() {
        return show_acount;
    }

    public void setShow_acount(String show_acount) {
        this.show_acount = show_acount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSetdefault() {
        return setdefault;
    }

    public void setSetdefault(String setdefault) {
        this.setdefault = setdefault;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String[] getBank_color() {
        return bank_color;
    }

    public void setBank_color(String[] bank_color) {
        this.bank_color = bank_color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
