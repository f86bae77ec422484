/*
 * Describes one backpack item as a mutable bean. Every server field is text. is_selector is a
 * boolean that defaults to false, so a freshly parsed item starts unselected. SteamBean extends
 * this class, so any field added here is also carried by every SteamBean.
 */
package com.solvovo.mobile.jjb.ngps.model.pack;

import java.io.Serializable;

/**
 * 文 件 名: Inventory
 * 背包饰品。price、tmoney 为金额文本；is_selector 为客户端的勾选状态。
 */
public class Inventory implements Serializable {
    private String id;
    private String game_type;
    private String icon_url;
    private String market_name;
    /**
     * Keep price and tmoney as text, and sum them with BigDecimal. Adding 0.1 and 0.2 as
     * BigDecimal gives exactly 0.3, while doubles give 0.30000000000000004.
     */
    private String price;
    private String tmoney;
    /**
     * The getter is named isIs_selector, which makes the bean property is_selector.
     */
    private boolean is_selector;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getMarket_name() {
        return market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTmoney() {
        return tmoney;
    }

    public void setTmoney(String tmoney) {
        this.tmoney = tmoney;
    }

    public boolean isIs_selector() {
        return is_selector;
    }

    public void setIs_selector(boolean is_selector) {
        this.is_selector = is_selector;
    }
}
