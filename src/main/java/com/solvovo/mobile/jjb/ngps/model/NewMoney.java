/*
 * Holds balance figures as five Strings: can_change, the available real and virtual balances,
 * virtual_exchange_min and virtualChange, each with a plain getter and setter. Nothing here
 * converts or checks them, so callers parse the text before any arithmetic or comparison.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: NewMoney
 */
public class NewMoney implements Serializable {

    /**
     * can_change is a String flag with no interpretation here; callers decide what its values
     * mean.
     */
    private String can_change;
    private String available_balance;
    private String available_virtual_balance;
    private String virtual_exchange_min;
    /**
     * virtualChange is text in the unit its comment names. Parse it before comparing with
     * virtual_exchange_min, because as strings "9" sorts after "10".
     */
    private String virtualChange;// 分


    public String getVirtual_exchange_min() {
        return virtual_exchange_min;
    }

    public void setVirtual_exchange_min(String virtual_exchange_min) {
        this.virtual_exchange_min = virtual_exchange_min;
    }

    public String getCan_change() {
        return can_change;
    }

    public void setCan_change(String can_change) {
        this.can_change = can_change;
    }

    public String getAvailable_virtual_balance() {
        return available_virtual_balance;
    }

    public void setAvailable_virtual_balance(String available_virtual_balance) {
        this.available_virtual_balance = available_virtual_balance;
    }

    public String getAvailable_balance() {
        return available_balance;
    }

    public void setAvailable_balance(String available_balance) {
        this.available_balance = available_balance;
    }

    public String getVirtualChange() {
        return virtualChange;
    }

    public void setVirtualChange(String virtualChange) {
        this.virtualChange = virtualChange;
    }

}
