/*
 * Carries two string settings, lever and showPassword, in a serializable bean that stores and
 * returns them unchanged.
 */
package com.solvovo.mobile.jjb.ngps.model.room;

import java.io.Serializable;

public class CreateRollBean implements Serializable {
    private String lever;
    private String showPassword;

    public String getLever() {
        return lever;
    }

    public void setLever(String lever) {
        this.lever = lever;
    }

    public String getShowPassword() {
        return showPassword;
    }

    public void setShowPassword(String showPassword) {
        this.showPassword = showPassword;
    }

    /**
     * Both values print in full inside single quotes, showPassword included, and an unset one
     * shows as 'null'.
     */
    @Override
    public String toString() {
        return "CreateRollBean{" +
                "lever='" + lever + '\'' +
                ", showPassword='" + showPassword + '\'' +
                '}';
    }
}
