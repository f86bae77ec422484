/*
 * Holds the detail view of one transaction as a mutable bean of texts plus a process list. Numbers
 * and times arrive as text and must be parsed before any comparison or arithmetic. process keeps
 * the stored list reference: getProcess returns it as is, so changes made through the result show
 * up in the bean.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: OrderDetail
 * 交易详情。status 为数字文本；process 为处理进度，每项为 [说明, 时间]。
 */
public class OrderDetail implements Serializable {
    private String order_type_id;
    private String title;
    /**
     * Compare it after Integer.parseInt, or with equals against the digit text. == on strings
     * compares references, not content.
     */
    private String status;
    /**
     * Amount as text. Parse it with BigDecimal before adding or comparing, so decimal digits are
     * kept exactly.
     */
    private String amount;
    private String time;
    private String order_no;
    private String bankname;
    private String bankcardPart;
    private String realname;
    /**
     * Each array is read as index 0 for the description and index 1 for the time. An entry shorter
     * than two elements throws ArrayIndexOutOfBoundsException when index 1 is read.
     */
    private List<String[]> process;

    public String getOrder_type_id() {
        return order_type_id;
    }

    public void setOrder_type_id(String order_type_id) {
        this.order_type_id = order_type_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankcardPart() {
        return bankcardPart;
    }

    public void setBankcardPart(String bankcardPart) {
        this.bankcardPart = bankcardPart;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public List<String[]> getProcess() {
        return process;
    }

    public void setProcess(List<String[]> process) {
        this.process = process;
    }
}
