/*
 * Describes one recharge method: its id, name and icon, whether scanning is supported, its
 * channels and any extra input fields. Both lists stay null until set, and their getters return
 * the stored lists themselves.
 */
package com.solvovo.mobile.jjb.ngps.model.account;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: AccountRecharge
 * 充值方式。is_scan 为 "1" 表示支持扫码；banks 为该方式下的充值通道，ext_info 为需额外填写的字段。
 */
public class AccountRecharge implements Serializable {
    private String type_id;
    private String type_name;
    private String src;
    /**
     * Test it with "1".equals(is_scan). A null or any other text then reads as no scan support
     * without a NullPointerException.
     */
    private String is_scan;
    /**
     * Channels for this method. A null list and an empty list both leave nothing to choose from.
     */
    private List<BanksBeanX> banks;
    /**
     * Each entry's field names the key under which the user's input is submitted. An empty or null
     * list means no extra inputs.
     */
    private List<ExtinfoBean> ext_info;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getIs_scan() {
        return is_scan;
    }

    public void setIs_scan(String is_scan) {
        this.is_scan = is_scan;
    }

    public List<BanksBeanX> getBanks() {
        return banks;
    }

    public void setBanks(List<BanksBeanX> banks) {
        this.banks = banks;
    }

    public List<ExtinfoBean> getExt_info() {
        return ext_info;
    }

    public void setExt_info(List<ExtinfoBean> ext_info) {
        this.ext_info = ext_info;
    }
}
