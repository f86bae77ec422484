/*
 * Serializable holder for one string, the customer service page URL, read and written only through
 * its getter and setter.
 */
package com.solvovo.mobile.jjb.common.model;

import java.io.Serializable;

/**
 * 文 件 名: CustomerBean
 * 在线客服地址，customer 为客服页面的 URL。
 */
public class CustomerBean implements Serializable {
    private String customer;

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }
}
