/*
 * Holds six String fields, registerCount, depositCount, seo_top_tips, seoUrl, seo_key and
 * showQrcode, each with a plain getter and setter and no conversion or validation.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: Promotion
 */
public class Promotion implements Serializable {

    /**
     * The two counts are text, so they need parsing before any arithmetic; adding them as strings
     * joins "3" and "4" into "34".
     */
    private String registerCount;
    private String depositCount;
    private String seo_top_tips;
    private String seoUrl;
    private String seo_key;


    public String getSeo_key() {
        return seo_key;
    }

    public void setSeo_key(String seo_key) {
        this.seo_key = seo_key;
    }

    public String getShowQrcode() {
        return showQrcode;
    }

    public void setShowQrcode(String showQrcode) {
        this.showQrcode = showQrcode;
    }

    /**
     * showQrcode is declared after its accessors but is an ordinary field like the rest; its
     * position changes nothing.
     */
    private String showQrcode;
    public String getSeoUrl() {
        return seoUrl;
    }

    public void setSeoUrl(String seoUrl) {
        this.seoUrl = seoUrl;
    }


    public String getRegisterCount() {
        return registerCount;
    }

    public void setRegisterCount(String registerCount) {
        this.registerCount = registerCount;
    }

    public String getDepositCount() {
        return depositCount;
    }

    public void setDepositCount(String depositCount) {
        this.depositCount = depositCount;
    }

    public String getSeo_top_tips() {
        return seo_top_tips;
    }

    public void setSeo_top_tips(String seo_top_tips) {
        this.seo_top_tips = seo_top_tips;
    }


}
