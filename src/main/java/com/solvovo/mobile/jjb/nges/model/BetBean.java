/*
 * Serializable holder for the text shown in the single-bet dialog; every field is a string that is
 * set and returned unchanged, so any numeric use has to parse the value first.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;

/**
 * 文 件 名: BetBean
 * 单注下注弹窗显示的内容。最小/最大投注额以文本保存，使用前需解析。
 */
public class BetBean implements Serializable {
    /**
     * matchInfo, team_1, team_2 and betInfo are display text only; nothing here parses them.
     */
    private String matchInfo;
    private String team_1;
    private String team_2;
    private String betInfo;
    /**
     * The odds are kept as text too; parse them, for example Double.parseDouble("1.85") gives
     * 1.85, before multiplying them by a stake.
     */
    private String betPercent;
    /**
     * The balance is text and has to be parsed the same way as the limits before it is compared
     * with a stake.
     */
    private String balance;
    /**
     * Parse before comparing. Compared as strings, "100" sorts before "20", so a text comparison
     * of the stake limits gives the wrong order.
     */
    private String minValue;
    private String maxValue;
    private String money_type;

    public String getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
    }

    public String getTeam_1() {
        return team_1;
    }

    public void setTeam_1(String team_1) {
        this.team_1 = team_1;
    }

    public String getTeam_2() {
        return team_2;
    }

    public void setTeam_2(String team_2) {
        this.team_2 = team_2;
    }

    public String getBetInfo() {
        return betInfo;
    }

    public void setBetInfo(String betInfo) {
        this.betInfo = betInfo;
    }

    public String getBetPercent() {
        return betPercent;
    }

    public void setBetPercent(String betPercent) {
        this.betPercent = betPercent;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }
}
