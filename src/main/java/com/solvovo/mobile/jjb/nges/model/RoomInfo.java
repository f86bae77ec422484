/*
 * Gathers a list of Prize items, an RInfo object and several int and String status fields. Values
 * are stored as passed, with int fields defaulting to 0 and object fields to null until set.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;
import java.util.List;

public class RoomInfo implements Serializable {
    /**
     * Serializing a RoomInfo also writes items and info, so Prize and RInfo must both be
     * Serializable.
     */
    private List<Prize> items;
    private RInfo info;
    private int is_owner;
    private String user_lever;
    /**
     * The three ints share one declaration but are independent; each starts at 0, so an unset
     * value reads the same as an explicit 0.
     */
    private int need_pass, has_applyed, passAvalible;
    private String[] needJoin;
    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this object's contents.
     */
    public String[] getNeedJoin() {
        return needJoin;
    }

    public void setNeedJoin(String[] needJoin) {
        this.needJoin = needJoin;
    }

    public int getPassAvalible() {
        return passAvalible;
    }

    public void setPassAvalible(int passAvalible) {
        this.passAvalible = passAvalible;
    }

    public int getHas_applyed() {
        return has_applyed;
    }

    public void setHas_applyed(int has_applyed) {
        this.has_applyed = has_applyed;
    }

    public int getNeed_pass() {
        return need_pass;
    }

    public void setNeed_pass(int need_pass) {
        this.need_pass = need_pass;
    }

    public List<Prize> getItems() {
        return items;
    }

    public void setItems(List<Prize> items) {
        this.items = items;
    }

    public RInfo getInfo() {
        return info;
    }

    public void setInfo(RInfo info) {
        this.info = info;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public String getUser_lever() {
        return user_lever;
    }

    public void setUser_lever(String user_lever) {
        this.user_lever = user_lever;
    }

}
