/*
 * Serializable holder for one text value, exposed through a plain getter and setter with no
 * checks.
 */
package com.solvovo.mobile.jjb.common.model;

import java.io.Serializable;

public class BackgroundImage implements Serializable{

    public String getAndroid_img() {
        return android_img;
    }

    public void setAndroid_img(String android_img) {
        this.android_img = android_img;
    }

    private String android_img;
}
