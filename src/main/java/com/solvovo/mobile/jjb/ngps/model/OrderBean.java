/*
 * Carries one page of TransDetail entries, the list of OrderType values and a pageCount, all set
 * and read through plain accessors.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文 件 名: OrderBean
 */
public class OrderBean implements Serializable {

    /**
     * pageCount is stored apart from list, so it can differ from list.size(). It is 0 until set,
     * while both lists stay null.
     */
    private int pageCount;

    private ArrayList<TransDetail> list;

    private ArrayList<OrderType> orderTypes;


    public ArrayList<TransDetail> getList() {
        return list;
    }


    public void setList(ArrayList<TransDetail> list) {
        this.list = list;
    }

    public ArrayList<OrderType> getOrderTypes() {
        return orderTypes;
    }

    public void setOrderTypes(ArrayList<OrderType> orderTypes) {
        this.orderTypes = orderTypes;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }



}
