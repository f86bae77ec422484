/*
 * Holds a day and a vb value as Strings with plain accessors; unlike the other classes here it is
 * not Serializable.
 */
package com.solvovo.mobile.jjb.ngps.model;

/**
 * 文 件 名: SignInfo
 */
public class SignInfo {
    private String day;
    private String vb;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getVb() {
        return vb;
    }

    public void setVb(String vb) {
        this.vb = vb;
    }

    @Override
    public String toString() {
        // Prints both fields in single quotes, with a null shown as the text null.
        return "SignInfo{" +
                "day='" + day + '\'' +
                ", nb='" + vb + '\'' +
                '}';
    }
}
