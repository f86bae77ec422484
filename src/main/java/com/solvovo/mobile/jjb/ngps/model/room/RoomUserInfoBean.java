/*
 * Holds per-user room figures such as win_total, play_total, create_total, continue_lose and
 * total_price in a serializable bean. Its getters and setters store and return each string
 * unchanged.
 */
package com.solvovo.mobile.jjb.ngps.model.room;

import java.io.Serializable;

/**
 * There is no toString override, so printing this bean, including inside RoomUserInfo.toString,
 * shows only the class name and identity hash, not the field values.
 */
public class RoomUserInfoBean implements Serializable{
    private String user_id;
    /**
     * All counts are text rather than numbers, so sums or comparisons need parsing, which throws
     * NumberFormatException on null or non-numeric text. For example, "12" + "3" concatenates to
     * "123".
     */
    private String win_total;
    private String play_total;
    private String create_total;
    private String create_item_total;
    private String continue_lose;
    private String applyed_user;
    private String applyed_total;
    /**
     * total_price and create_total_price are also strings, so decimal values keep whatever
     * formatting the sender used.
     */
    private String total_price;
    private String create_total_price;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWin_total() {
        return win_total;
    }

    public void setWin_total(String win_total) {
        this.win_total = win_total;
    }

    public String getPlay_total() {
        return play_total;
    }

    public void setPlay_total(String play_total) {
        this.play_total = play_total;
    }

    public String getCreate_total() {
        return create_total;
    }

    public void setCreate_total(String create_total) {
        this.create_total = create_total;
    }

    public String getCreate_item_total() {
        return create_item_total;
    }

    public void setCreate_item_total(String create_item_total) {
        this.create_item_total = create_item_total;
    }

    public String getContinue_lose() {
        return continue_lose;
    }

    public void setContinue_lose(String continue_lose) {
        this.continue_lose = continue_lose;
    }

    public String getApplyed_user() {
        return applyed_user;
    }

    public void setApplyed_user(String applyed_user) {
        this.applyed_user = applyed_user;
    }

    public String getApplyed_total() {
        return applyed_total;
    }

    public void setApplyed_total(String applyed_total) {
        this.applyed_total = applyed_total;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getCreate_total_price() {
        return create_total_price;
    }

    public void setCreate_total_price(String create_total_price) {
        this.create_total_price = create_total_price;
    }
}
