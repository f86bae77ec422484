/*
 * Serializable bean for a tag the user already holds: its name plus background_app and color_app
 * colour strings, stored without the leading #. Unlike ApplyTags it has no id field and only plain
 * getters and setters.
 */
package com.solvovo.mobile.jjb.ngps.model.room;

import java.io.Serializable;

/**
 * 文 件 名: RoomUserTagsBean
 * 用户已有的标签。background_app、color_app 为不带 # 的颜色值。
 */
public class RoomUserTagsBean implements Serializable {
    private String tag_name;
    private String background_app;
    private String color_app;

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getBackground_app() {
        return background_app;
    }

    public void setBackground_app(String background_app) {
        this.background_app = background_app;
    }

    public String getColor_app() {
        return color_app;
    }

    public void setColor_app(String color_app) {
        this.color_app = color_app;
    }
}
