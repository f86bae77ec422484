/*
 * Serializable container for the home screen's entries, carousel ads and notices; the three lists
 * are stored and handed back as given, with no copying or checks.
 */
package com.solvovo.mobile.jjb.mian.model;

import com.solvovo.mobile.jjb.common.model.Notice;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: HomeBean
 * 首页数据：入口列表、轮播广告与公告，未下发的列表为 null。
 */
public class HomeBean implements Serializable {
    private List<JumpBean> list;
    private List<AdvsBean> advs;
    private List<Notice> notices;

    /**
     * The stored list object itself is returned, so a caller that changes it also changes this
     * bean.
     */
    public List<JumpBean> getList() {
        return list;
    }

    public void setList(List<JumpBean> list) {
        this.list = list;
    }

    public List<AdvsBean> getAdvs() {
        return advs;
    }

    public void setAdvs(List<AdvsBean> advs) {
        this.advs = advs;
    }

    public List<Notice> getNotices() {
        return notices;
    }

    public void setNotices(List<Notice> notices) {
        this.notices = notices;
    }
}
