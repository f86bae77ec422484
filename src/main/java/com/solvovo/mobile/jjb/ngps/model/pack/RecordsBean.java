/*
 * Holds one stock record: its time, the item name and a record type label.
 */
package com.solvovo.mobile.jjb.ngps.model.pack;

import java.io.Serializable;

/**
 * 文 件 名: RecordsBean
 * 库存记录，time 为秒级时间戳文本。
 */
public class RecordsBean implements Serializable {
    /**
     * Seconds. Multiply by 1000 before handing it to millisecond-based time classes: "60" becomes
     * 60000.
     */
    private String time;
    private String market_name;
    private String record_type_name;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMarket_name() {
        return market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public String getRecord_type_name() {
        return record_type_name;
    }

    public void setRecord_type_name(String record_type_name) {
        this.record_type_name = record_type_name;
    }
}
