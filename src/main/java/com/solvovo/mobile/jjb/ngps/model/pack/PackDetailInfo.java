/*
 * Holds the full detail and exchange data for one item as a mutable bean of texts. desc has to be
 * parsed before its lines can be shown. The amounts are text and need parsing before arithmetic.
 * Every field stays null until set.
 */
package com.solvovo.mobile.jjb.ngps.model.pack;

import java.io.Serializable;

/**
 * 文 件 名: PackDetailInfo
 * 饰品详情与兑换信息。desc 为描述数组的 JSON 文本（DescripeMessageInfo 列表）。
 */
public class PackDetailInfo implements Serializable {
    /**
     * Parse it with JSON.parseArray(desc, DescripeMessageInfo.class) to get the lines. A null desc
     * yields nothing to show, and malformed text makes parsing throw.
     */
    private String desc;
    private String icon_url;
    private String game_icon;
    private String game_name;
    private String type;
    private String price;
    private String market_name;
    /**
     * Colour for the item name, kept as the text it arrives in.
     */
    private String name_color;
    /**
     * money, lmoney and tmoney are separate amount texts. Parse each with BigDecimal before
     * comparing them.
     */
    private String money;
    private String lmoney;
    private String tmoney;
    /**
     * Plain text, null until set.
     */
    private String last_exchange_record;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarket_name() {
        return market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public String getName_color() {
        return name_color;
    }

    public void setName_color(String name_color) {
        this.name_color = name_color;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLmoney() {
        return lmoney;
    }

    public void setLmoney(String lmoney) {
        this.lmoney = lmoney;
    }

    public String getTmoney() {
        return tmoney;
    }

    public void setTmoney(String tmoney) {
        this.tmoney = tmoney;
    }

    public String getLast_exchange_record() {
        return last_exchange_record;
    }

    public void setLast_exchange_record(String last_exchange_record) {
        this.last_exchange_record = last_exchange_record;
    }
}
