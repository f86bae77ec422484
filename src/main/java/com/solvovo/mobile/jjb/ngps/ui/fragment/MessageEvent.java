/*
 * A plain object that carries one boolean, named as a checkbox status, through a getter and a
 * setter.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment;

public class MessageEvent {
    public boolean isCheckboxStatus() {
        return checkboxStatus;
    }

    public void setCheckboxStatus(boolean checkboxStatus) {

        this.checkboxStatus = checkboxStatus;
    }

    private boolean checkboxStatus;
}
