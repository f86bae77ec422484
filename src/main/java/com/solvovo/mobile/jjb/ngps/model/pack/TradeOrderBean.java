/*
 * Holds four text values for a trade order: tradeofferid, account, robot_img and safe_code. Each
 * is set and read back unchanged, and toString lists all four.
 */
package com.solvovo.mobile.jjb.ngps.model.pack;

import java.io.Serializable;

public class TradeOrderBean implements Serializable {
    private String tradeofferid;
    private String account;
    private String robot_img;
    private String safe_code;

    public String getTradeofferid() {
        return tradeofferid;
    }

    public void setTradeofferid(String tradeofferid) {
        this.tradeofferid = tradeofferid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRobot_img() {
        return robot_img;
    }

    public void setRobot_img(String robot_img) {
        this.robot_img = robot_img;
    }

    public String getSafe_code() {
        return safe_code;
    }

    public void setSafe_code(String safe_code) {
        this.safe_code = safe_code;
    }

    /**
     * Prints every value in full inside single quotes, so an unset field shows as 'null'. No field
     * is masked or shortened.
     */
    @Override
    public String toString() {
        return "TradeOrderBean{" +
                "tradeofferid='" + tradeofferid + '\'' +
                ", account='" + account + '\'' +
                ", rebot_img='" + robot_img + '\'' +
                ", safe_code='" + safe_code + '\'' +
                '}';
    }
}
