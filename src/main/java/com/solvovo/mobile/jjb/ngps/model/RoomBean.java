/*
 * Describes one entry in the Roll room list as a mutable bean. Flags, counts, price and end time
 * all arrive as text and have to be interpreted by the reader. tags and items stay null until set,
 * and their getters return the stored lists themselves, so any change made through them alters
 * this bean.
 */
package com.solvovo.mobile.jjb.ngps.model;

import com.solvovo.mobile.jjb.ngps.model.room.RoomUserTagsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: RoomBean
 * Roll 房间列表条目。is_del、is_hide、is_end、has_pass 为 "1" 表示是；end_time 为秒级时间戳文本；
 * count 为饰品件数文本；tags 为房主标签，items 为房间饰品。
 */
public class RoomBean implements Serializable {
    private String id;
    private String username;
    private String head_image;
    private String color;
    private String user_lever;
    /**
     * Seconds, while System.currentTimeMillis returns milliseconds. Multiply the parsed value by
     * 1000 before comparing: "60" becomes 60000.
     */
    private String end_time;
    /**
     * Parse before arithmetic. Integer.parseInt throws NumberFormatException on null or non-digit
     * text.
     */
    private String count;
    /**
     * Price as text. Use BigDecimal for sums so that decimal digits are not rounded.
     */
    private String price;
    /**
     * A count as text, kept separate from count. Parse it before comparing.
     */
    private String apply_total;
    /**
     * Test each of the four flags with "1".equals(value): a null or any other text then counts as
     * no, and no NullPointerException is thrown.
     */
    private String is_del;
    private String is_hide;
    private String is_end;
    private String has_pass;
    /**
     * Null until set. Check for null before iterating, as an absent list is not turned into an
     * empty one here.
     */
    private List<RoomUserTagsBean> tags;
    /**
     * Same null rule as tags. getItems returns this list itself, not a copy.
     */
    private List<PropsItem> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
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

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getApply_total() {
        return apply_total;
    }

    public void setApply_total(String apply_total) {
        this.apply_total = apply_total;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getIs_hide() {
        return is_hide;
    }

    public void setIs_hide(String is_hide) {
        this.is_hide = is_hide;
    }

    public String getIs_end() {
        return is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public String getHas_pass() {
        return has_pass;
    }

    public void setHas_pass(String has_pass) {
        this.has_pass = has_pass;
    }

    public List<RoomUserTagsBean> getTags() {
        return tags;
    }

    public void setTags(List<RoomUserTagsBean> tags) {
        this.tags = tags;
    }

    public List<PropsItem> getItems() {
        return items;
    }

    public void setItems(List<PropsItem> items) {
        this.items = items;
    }
}
