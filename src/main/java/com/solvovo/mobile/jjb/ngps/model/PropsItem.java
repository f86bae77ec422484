/*
 * Holds an icon_url and a market_name with plain accessors and a toString that prints both.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: PropsItem
 */
public class PropsItem implements Serializable {

    /**
     * Both fields are package-private rather than private, so other classes in this package can
     * read or set them without the accessors.
     */
    String icon_url;
    String market_name;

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

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, and a null prints as the text null.
        return "PropsItem{" +
                "icon_url='" + icon_url + '\'' +
                ", market_name='" + market_name + '\'' +
                '}';
    }
}
