/*
 * Serializable pair of an option id and its refreshed odds, both held as text.
 */
package com.solvovo.mobile.jjb.nges.model.handicap;

import java.io.Serializable;

/**
 * 文 件 名: TeamPointsBean
 * 刷新赔率时返回的单个选项：id 与赔率 point（文本）。
 */
public class TeamPointsBean implements Serializable {
    private String id;
    /**
     * Parse this before doing arithmetic with it; for example Double.parseDouble("2.10") gives
     * 2.1.
     */
    private String point;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
