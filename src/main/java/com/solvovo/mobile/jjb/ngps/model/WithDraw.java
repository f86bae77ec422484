/*
 * Bundles the numbers and bank list used around a withdrawal into a serializable bean. Setters
 * store values unchecked, getters hand them back, and toString gives a one-line dump. No field is
 * computed from another, so limits such as withdraw_min and withdraw_max are not checked against
 * each other here.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WithDraw implements Serializable{
    private int todayLeftWithdraw;
    private int maxWithdraw;
    private int hasSecurityPwd;
    /**
     * limitAmount is a boxed Float, unlike the primitive limitNewYearAmount, so it stays null
     * until set. Unboxing it into a float while it is null throws NullPointerException, whereas
     * limitNewYearAmount defaults to 0.0.
     */
    private Float limitAmount;
    private int bankLimit;
    private float limitNewYearAmount;
    /**
     * The list is stored and returned by reference, with no copy, so a caller that adds or removes
     * banks changes this object. Serializing the bean also requires each Bank element to be
     * serializable.
     */
    private ArrayList<Bank> banks;
    /**
     * userMoney is the only String here, so it needs parsing before any comparison with the int
     * limits.
     */
    private String userMoney;
    private int withdraw_min;
    private int withdraw_max;
    private int count;
    private int needMsgCode;

    public int getNeedMsgCode() {
        return needMsgCode;
    }

    public void setNeedMsgCode(int needMsgCode) {
        this.needMsgCode = needMsgCode;
    }

    public int getTodayLeftWithdraw() {
        return todayLeftWithdraw;
    }

    public void setTodayLeftWithdraw(int todayLeftWithdraw) {
        this.todayLeftWithdraw = todayLeftWithdraw;
    }

    public int getMaxWithdraw() {
        return maxWithdraw;
    }

    public void setMaxWithdraw(int maxWithdraw) {
        this.maxWithdraw = maxWithdraw;
    }

    public int getHasSecurityPwd() {
        return hasSecurityPwd;
    }

    public void setHasSecurityPwd(int hasSecurityPwd) {
        this.hasSecurityPwd = hasSecurityPwd;
    }

    public Float getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(Float limitAmount) {
        this.limitAmount = limitAmount;
    }

    public int getBankLimit() {
        return bankLimit;
    }

    public void setBankLimit(int bankLimit) {
        this.bankLimit = bankLimit;
    }

    public ArrayList<Bank> getBanks() {
        return banks;
    }

    public void setBanks(ArrayList<Bank> banks) {
        this.banks = banks;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public int getWithdraw_min() {
        return withdraw_min;
    }

    public void setWithdraw_min(int withdraw_min) {
        this.withdraw_min = withdraw_min;
    }

    public int getWithdraw_max() {
        return withdraw_max;
    }

    public void setWithdraw_max(int withdraw_max) {
        this.withdraw_max = withdraw_max;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getLimitNewYearAmount() {
        return limitNewYearAmount;
    }

    public void setLimitNewYearAmount(float limitNewYearAmount) {
        this.limitNewYearAmount = limitNewYearAmount;
    }

    /**
     * needMsgCode is left out of this string. limitAmount prints as null when unset, and banks
     * prints through the list's own toString, for example [].
     */
    @Override
    public String toString() {
        return "WithDraw{" +
                "todayLeftWithdraw=" + todayLeftWithdraw +
                ", maxWithdraw=" + maxWithdraw +
                ", hasSecurityPwd=" + hasSecurityPwd +
                ", limitAmount=" + limitAmount +
                ", bankLimit=" + bankLimit +
                ", limitNewYearAmount=" + limitNewYearAmount +
                ", banks=" + banks +
                ", userMoney='" + userMoney + '\'' +
                ", withdraw_min=" + withdraw_min +
                ", withdraw_max=" + withdraw_max +
                ", count=" + count +
                '}';
    }
}
