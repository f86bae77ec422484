/*
 * Event-bus message carrying one int sub-page index, set in the constructor and replaceable with
 * the setter.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 账户页子页面切换后通知加载数据，index 为当前子页序号
 */
public class LoadTransferFragmentData implements Serializable{

    private int index;

    public LoadTransferFragmentData(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
