/*
 * Wraps an int status together with a list of TradeOrderBean entries. The list is held by
 * reference, so edits made through getData change this bean. toString prints data using each
 * entry's own toString.
 */
package com.solvovo.mobile.jjb.ngps.model.pack;

import java.io.Serializable;
import java.util.ArrayList;

public class PackOderBean implements Serializable{

    private int status;
    private ArrayList<TradeOrderBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<TradeOrderBean> getData() {
        return data;
    }

    public void setData(ArrayList<TradeOrderBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PackOderBean{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
