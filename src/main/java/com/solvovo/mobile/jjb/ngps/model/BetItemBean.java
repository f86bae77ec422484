/*
 * Holds one bet option as a mutable bean. Every field keeps its default until a setter or a
 * deserializer fills it: null for the texts, 0 for oddsChange and false for ischiose. A fresh
 * option therefore reads as unchanged odds and not yet added.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: BetItemBean
 * 盘口的一个投注选项。oddsChange：0 不变，1 赔率下降，2 赔率上升；ischiose 表示已加入投注单。
 */
public class BetItemBean implements Serializable {
    private String id;
    private String desc;
    private String point;
    /**
     * Only 0, 1 and 2 carry a meaning. The int setter stores any value, so nothing here limits it
     * to those three codes.
     */
    private int oddsChange;
    private boolean ischiose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getOddsChange() {
        return oddsChange;
    }

    public void setOddsChange(int oddsChange) {
        this.oddsChange = oddsChange;
    }

    public boolean isIschiose() {
        return ischiose;
    }

    public void setIschiose(boolean ischiose) {
        this.ischiose = ischiose;
    }
}
