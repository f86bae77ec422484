/*
 * Holds one Roll room winner: avatar, prize icon, level colour, level and name. All five are texts
 * that stay null until set, so image loads need a null check.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: Winner
 * Roll 房间获奖者与所得饰品，color 为带 # 的等级颜色。
 */
public class Winner implements Serializable {
    private String head_image;
    /**
     * Icon of the prize item, kept apart from head_image, which is the winner's avatar.
     */
    private String icon_url;
    /**
     * Already starts with '#'. Do not prefix it again when building a colour string.
     */
    private String color;
    private String user_lever;
    private String username;

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getUser_lever() {
        return user_lever;
    }

    public void setUser_lever(String user_lever) {
        this.user_lever = user_lever;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
