/*
 * Serializable holder for the room part of a Roll room's details; every field except user_tags is
 * a string that is passed through unchanged, and callers parse or compare the strings themselves.
 */
package com.solvovo.mobile.jjb.nges.model;

import com.solvovo.mobile.jjb.ngps.model.room.RoomUserTagsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: RInfo
 * Roll 房间详情中的房间信息。end_time 为秒级时间戳文本，is_end 为 "1" 表示已结束。
 */
public class RInfo implements Serializable {
    private String id;
    private String username;
    private String head_image;
    /**
     * This is seconds as text. Multiply it by 1000 before comparing it with
     * System.currentTimeMillis(); for example "120" is 120000 ms.
     */
    private String end_time;
    /**
     * total_win and price are money amounts held as text, so parse them before adding or
     * comparing.
     */
    private String total_win;
    private String min_lever;
    private String desc;
    /**
     * count and apply_total are also text. Comparing them as strings puts "9" after "10", so parse
     * them first.
     */
    private String count;
    private String price;
    /**
     * Write the test as "1".equals(is_end), so a null value counts as not ended instead of
     * throwing.
     */
    private String is_end;
    private String password;
    private String apply_total;
    /**
     * The tag list stays null until it is set, and its getter returns the same list object.
     */
    private List<RoomUserTagsBean> user_tags;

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

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTotal_win() {
        return total_win;
    }

    public void setTotal_win(String total_win) {
        this.total_win = total_win;
    }

    public String getMin_lever() {
        return min_lever;
    }

    public void setMin_lever(String min_lever) {
        this.min_lever = min_lever;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getIs_end() {
        return is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getApply_total() {
        return apply_total;
    }

    public void setApply_total(String apply_total) {
        this.apply_total = apply_total;
    }

    public List<RoomUserTagsBean> getUser_tags() {
        return user_tags;
    }

    public void setUser_tags(List<RoomUserTagsBean> user_tags) {
        this.user_tags = user_tags;
    }
}
