/*
 * Adds game info, name colour, type and description lines to Inventory. It is Serializable through
 * Inventory even though it does not list the interface itself. The added fields are only reachable
 * after casting back from Inventory.
 */
package com.solvovo.mobile.jjb.ngps.model.pack;

import java.util.List;

/**
 * 文 件 名: SteamBean
 * Steam 库存饰品。继承 Inventory，因此可作为 Inventory 传给兑换页面。
 */
public class SteamBean extends Inventory {
    private String game_icon;
    private String game_name;
    /**
     * Kept as the colour text it arrives in.
     */
    private String name_color;
    private String type;
    /**
     * Null until set. Each entry holds one line of text.
     */
    private List<DescriptionsBean> descriptions;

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

    public String getName_color() {
        return name_color;
    }

    public void setName_color(String name_color) {
        this.name_color = name_color;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DescriptionsBean> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(List<DescriptionsBean> descriptions) {
        this.descriptions = descriptions;
    }
}
