/*
 * Serializable page of Roll room participants: the participant count as text and the list of
 * Player entries.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: Apply
 * Roll 房间参与者分页数据，count 为参与人数文本。
 */
public class Apply implements Serializable {
    /**
     * The count is text, so parse it before comparing it with list.size().
     */
    private String count;
    private List<Player> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<Player> getList() {
        return list;
    }

    public void setList(List<Player> list) {
        this.list = list;
    }
}
