/*
 * Carries filter settings as strings: a day and a date limit, a sort id, a reset value, a today
 * value, and min and max bounds for virtual and money amounts, plus a list of GameTypes. Accessors
 * store and return without parsing or checking, so every value stays as the caller supplied it and
 * unset fields read null.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;
import java.util.List;

public class EsFilter implements Serializable {

    private String maxDay;

    private String sortId;

    private String resetParams;

    private String today;

    private String maxDate;

    /**
     * getGameTypes returns the stored list itself and setGameTypes keeps the caller's list, so
     * edits on either side are shared; null until set.
     */
    private List<GameTypes> gameTypes;

    /**
     * These bounds are strings with a capital M in the name, so the accessors are getVirtual_Min
     * and similar rather than the getVirtual_min of BetCheck and BetCheckNew. Moving a value
     * across needs parsing, e.g. Integer.parseInt(getMoney_Min()), which throws on null or
     * non-numeric text.
     */
    private String virtual_Min;
    private String virtual_Max;

    private String money_Min;
    private String money_Max;

    public String getMaxDay() {
        return maxDay;
    }

    public void setMaxDay(String maxDay) {
        this.maxDay = maxDay;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getResetParams() {
        return resetParams;
    }

    public void setResetParams(String resetParams) {
        this.resetParams = resetParams;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public List<GameTypes> getGameTypes() {
        return gameTypes;
    }

    public void setGameTypes(List<GameTypes> gameTypes) {
        this.gameTypes = gameTypes;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public String getVirtual_Min() {
        return virtual_Min;
    }

    public void setVirtual_Min(String virtual_Min) {
        this.virtual_Min = virtual_Min;
    }

    public String getVirtual_Max() {
        return virtual_Max;
    }

    public void setVirtual_Max(String virtual_Max) {
        this.virtual_Max = virtual_Max;
    }

    public String getMoney_Min() {
        return money_Min;
    }

    public void setMoney_Min(String money_Min) {
        this.money_Min = money_Min;
    }

    public String getMoney_Max() {
        return money_Max;
    }

    public void setMoney_Max(String money_Max) {
        this.money_Max = money_Max;
    }
}
