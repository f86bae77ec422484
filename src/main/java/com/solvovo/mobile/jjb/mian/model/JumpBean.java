/*
 * Serializable holder for one entry on the home or discover page; every field is a string that is
 * set and returned unchanged, and it is the caller that decides between goap and url.
 */
package com.solvovo.mobile.jjb.mian.model;

import java.io.Serializable;

/**
 * 文 件 名: JumpBean
 * 首页/发现页的入口。goap 为站内页面类名（相对 com.solvovo.mobile.jjb），
 * 否则打开 url；hide、rotate 为 "1" 时分别表示隐藏标题栏、横屏打开。
 */
public class JumpBean implements Serializable {
    private String goap;
    private String url;
    private String title;
    /**
     * back and code are stored and returned as they are; nothing in this class reads them or gives
     * them meaning.
     */
    private String back;
    /**
     * The flags are strings, so a check should be written as "1".equals(hide); that way null
     * counts as off instead of throwing.
     */
    private String hide;
    private String rotate;
    private String img;
    private String code;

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

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
