/*
 * Serializable pair of text values with plain getters and setters; nothing is checked or
 * converted, so either may be null until set.
 */
package com.solvovo.mobile.jjb.common.model;

import java.io.Serializable;

public class AreaCode implements Serializable{
    private String cn;
    private String number;

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
