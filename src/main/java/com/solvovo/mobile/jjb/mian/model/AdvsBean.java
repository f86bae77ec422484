/*
 * Plain serializable holder for one home carousel ad: each field is filled through its setter and
 * read back through its getter, with no checks, conversion or shared state.
 */
package com.solvovo.mobile.jjb.mian.model;

import java.io.Serializable;

/**
 * 文 件 名: AdvsBean
 * 首页轮播广告。goactive 为 1 时点击后还会切换到首页第 2 页。
 */
public class AdvsBean implements Serializable {
    private String goap;
    private String url;
    private String title;
    /**
     * rotate is kept as text, so it has to be compared as a string such as "1" rather than as a
     * number.
     */
    private String rotate;
    private String image_path;
    /**
     * goactive is the only int field, so when it is never set it reads as 0 rather than null.
     */
    private int goactive;

    public String getGoap() {
        return goap;
    }

    public void setGoap(String goap) {
        this.goap = goap;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public int getGoactive() {
        return goactive;
    }

    public void setGoactive(int goactive) {
        this.goactive = goactive;
    }
}
