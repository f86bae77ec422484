/*
 * Holds one entry of a bet cart: the BetItemBean it refers to, text for the match, teams, play and
 * logo, the stake and profit in two currencies with their input bounds, and a few UI flags. Every
 * field goes through a plain accessor except moneyRange, whose setter swaps a null argument for a
 * new MoneyRange. No method links moneyType to which amount fields are filled, so callers keep
 * those consistent.
 */
package com.solvovo.mobile.jjb.ngps.model;

import com.solvovo.mobile.jjb.nges.model.handicap.MoneyRange;

import java.io.Serializable;

/**
 * 文 件 名: BetCart
 */
public class BetCart implements Serializable{

    private String category_id;//1:体育  2:电子

    /**
     * betItemBean is stored by reference, so later changes to that object also show through this
     * cart entry.
     */
    private BetItemBean betItemBean;

    private String game_logo;//游戏logo
    private String extMsg;//电子type
    private String handicapId;//赔率
    private String match_name;//游戏名称


    /**
     * Stake and profit amounts are ints, so no fractional amount can be held here. The RMB and VB
     * amounts live in separate fields, and nothing here converts between them.
     */
    private int betRMBAmount;//购彩金额

    /**
     * The four input bounds default to 0 until set. No setter checks that a minimum stays at or
     * below its maximum, or that betRMBAmount and betVBAmount fall inside the bounds.
     */
    private int minInputRmb, maxInputRmb, minInputVB, maxInputVB;
    private String team_name_1;//团队一
    private String team_name_2;//团队二
    private String play_name;//玩法名称


    private String choisePointId;//玩法ID
    /**
     * moneyType is a plain int, and setMoneyType stores any value unchanged, including ones
     * outside the two listed in its comment.
     */
    private int moneyType;//币种：1: rmb 2: vb betMoney ,
    private int betVBAmount;//VB投注
    private int profitRMB;//可赢金额
    private int profitVB;

    private boolean showAnimator;//是否显示动画

    /**
     * Starts null and stays null until setMoneyRange is called, so getMoneyRange can return null
     * on a fresh object.
     */
    private MoneyRange moneyRange;
    private boolean showCartGroup;//记录购彩是MIX和CO
    private String showMoneyType;//记录购彩是IB和VB

    public String getShowMoneyType() {
        return showMoneyType;
    }

    public void setShowMoneyType(String showMoneyType) {
        this.showMoneyType = showMoneyType;
    }

    public boolean isShowCartGroup() {
        return showCartGroup;
    }

    public void setShowCartGroup(boolean showCartGroup) {
        this.showCartGroup = showCartGroup;
    }

    public MoneyRange getMoneyRange() {
        return moneyRange;
    }

    public void setMoneyRange(MoneyRange moneyRange) {
        // A null argument is replaced with a fresh MoneyRange. After any call to this setter,
        // getMoneyRange returns a non-null object and callers can read it without a null check.
        if (moneyRange == null) {
            this.moneyRange = new MoneyRange();
        } else {
            this.moneyRange = moneyRange;
        }
    }

    public boolean isShowAnimator() {
        return showAnimator;
    }

    public void setShowAnimator(boolean showAnimator) {
        this.showAnimator = showAnimator;
    }

    public int getMinInputRmb() {
        return minInputRmb;
    }

    public void setMinInputRmb(int minInputRmb) {
        this.minInputRmb = minInputRmb;
    }

    public int getMaxInputRmb() {
        return maxInputRmb;
    }

    public void setMaxInputRmb(int maxInputRmb) {
        this.maxInputRmb = maxInputRmb;
    }

    public int getMinInputVB() {
        return minInputVB;
    }

    public void setMinInputVB(int minInputVB) {
        this.minInputVB = minInputVB;
    }

    public int getMaxInputVB() {
        return maxInputVB;
    }

    public void setMaxInputVB(int maxInputVB) {
        this.maxInputVB = maxInputVB;
    }

    public String getGame_logo() {
        return game_logo;
    }

    public void setGame_logo(String game_logo) {
        this.game_logo = game_logo;
    }

    public String getExtMsg() {
        return extMsg;
    }

    public void setExtMsg(String extMsg) {
        this.extMsg = extMsg;
    }

    public String getHandicapId() {
        return handicapId;
    }

    public void setHandicapId(String handicapId) {
        this.handicapId = handicapId;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public BetItemBean getBetItemBean() {
        return betItemBean;
    }

    public void setBetItemBean(BetItemBean betItemBean) {
        this.betItemBean = betItemBean;
    }

    public String getMatch_name() {
        return match_name;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    public String getTeam_name_1() {
        return team_name_1;
    }

    public void setTeam_name_1(String team_name_1) {
        this.team_name_1 = team_name_1;
    }

    public String getTeam_name_2() {
        return team_name_2;
    }

    public void setTeam_name_2(String team_name_2) {
        this.team_name_2 = team_name_2;
    }

    public String getPlay_name() {
        return play_name;
    }

    public void setPlay_name(String play_name) {
        this.play_name = play_name;
    }

    public String getChoisePointId() {
        return choisePointId;
    }

    public void setChoisePointId(String choisePointId) {
        this.choisePointId = choisePointId;
    }


    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public int getBetRMBAmount() {
        return betRMBAmount;
    }

    public void setBetRMBAmount(int betRMBAmount) {
        this.betRMBAmount = betRMBAmount;
    }

    public int getBetVBAmount() {
        return betVBAmount;
    }

    public void setBetVBAmount(int betVBAmount) {
        this.betVBAmount = betVBAmount;
    }

    public int getProfitRMB() {
        return profitRMB;
    }

    public void setProfitRMB(int profitRMB) {
        this.profitRMB = profitRMB;
    }

    public int getProfitVB() {
        return profitVB;
    }

    public void setProfitVB(int profitVB) {
        this.profitVB = profitVB;
    }

}
