/*
 * Holds two lists, one of Banks and one of Area entries, with plain accessors; both start null
 * until set.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文 件 名: SourceInfo
 */
public class SourceInfo implements Serializable {
    //所有地区和所有银行公用
    private ArrayList<Banks> bankInfo;
    /**
     * Each list is stored by reference, so changes a caller makes to it after the setter show here
     * too.
     */
    private ArrayList<Area> areaInfos;

    public ArrayList<Banks> getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(ArrayList<Banks> bankInfo) {
        this.bankInfo = bankInfo;
    }

    public ArrayList<Area> getAreaInfos() {
        return areaInfos;
    }

    public void setAreaInfos(ArrayList<Area> areaInfos) {
        this.areaInfos = areaInfos;
    }
}
