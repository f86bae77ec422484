/*
 * Holds one page of the user's backpack: items, the total page count, stock records and trade
 * details. The lists stay null until set, and their getters return the stored lists themselves.
 */
package com.solvovo.mobile.jjb.ngps.model.pack;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: MePackInfo
 * 我的背包分页数据。pageCount 为总页数文本；records 为库存记录；
 * trade_url、tradeurl、uuid 为 Steam 交易信息。
 */
public class MePackInfo implements Serializable {
    private List<Inventory> list;
    /**
     * Total pages as text. Parse it before comparing it with a page index.
     */
    private String pageCount;
    private List<RecordsBean> records;
    /**
     * trade_url and tradeurl are two separate fields. Setting one leaves the other unchanged, so
     * readers must pick which one to check.
     */
    private String trade_url;
    private String tradeurl;
    /**
     * Text, null until set.
     */
    private String uuid;

    public List<Inventory> getList() {
        return list;
    }

    public void setList(List<Inventory> list) {
        this.list = list;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public String getTrade_url() {
        return trade_url;
    }

    public void setTrade_url(String trade_url) {
        this.trade_url = trade_url;
    }

    public String getTradeurl() {
        return tradeurl;
    }

    public void setTradeurl(String tradeurl) {
        this.tradeurl = tradeurl;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
