/*
 * Holds one page of Roll rooms, the total page count and the current user's room info. All three
 * stay null until set.
 */
package com.solvovo.mobile.jjb.ngps.model;

import com.solvovo.mobile.jjb.ngps.model.room.RoomUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: RoomItem
 * Roll 房间分页数据，num 为总页数文本，userInfo 为当前用户的房间权限与标签。
 */
public class RoomItem implements Serializable {
    private List<RoomBean> list;
    /**
     * Total page count as text. Parse it before comparing it with the current page number.
     */
    private String num;
    private RoomUserInfo userInfo;

    public List<RoomBean> getList() {
        return list;
    }

    public void setList(List<RoomBean> list) {
        this.list = list;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public RoomUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(RoomUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
