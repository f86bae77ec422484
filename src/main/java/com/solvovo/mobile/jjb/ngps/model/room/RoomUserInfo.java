/*
 * Groups a user's room data into one serializable bean: the applyed text, a canCreate int, a level
 * string, a RoomUserInfoBean with totals, and two tag lists. Getters return the stored objects
 * themselves, so edits to a returned list or bean show up here. toString nests each part's own
 * toString.
 */
package com.solvovo.mobile.jjb.ngps.model.room;

import java.io.Serializable;
import java.util.List;

public class RoomUserInfo implements Serializable {
    private String applyed;
    /**
     * Serializing this bean needs the userInfo bean and every element of both tag lists to be
     * serializable. RoomUserInfoBean is, and each tag element must be as well.
     */
    private List<ApplyTags> applyTags;
    private RoomUserInfoBean userInfo;
    private List<RoomUserTagsBean> userTags;
    /**
     * canCreate defaults to 0 when never set, the same as an explicit 0.
     */
    private int canCreate;
    //  level
    private String user_lever;

    public String getApplyed() {
        return applyed;
    }

    public void setApplyed(String applyed) {
        this.applyed = applyed;
    }

    public int getCanCreate() {
        return canCreate;
    }

    public void setCanCreate(int canCreate) {
        this.canCreate = canCreate;
    }

    public String getUser_lever() {
        return user_lever;
    }

    public void setUser_lever(String user_lever) {
        this.user_lever = user_lever;
    }

    public List<ApplyTags> getApplyTags() {
        return applyTags;
    }

    public void setApplyTags(List<ApplyTags> applyTags) {
        this.applyTags = applyTags;
    }

    public RoomUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(RoomUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<RoomUserTagsBean> getUserTags() {
        return userTags;
    }

    public void setUserTags(List<RoomUserTagsBean> userTags) {
        this.userTags = userTags;
    }

    @Override
    public String toString() {
        return "RoomUserInfo{" +
                "applyed='" + applyed + '\'' +
                ", applyTags=" + applyTags +
                ", userInfo=" + userInfo +
                ", userTags=" + userTags +
                ", canCreate=" + canCreate +
                ", user_lever='" + user_lever + '\'' +
                '}';
    }
}
