package com.solvovo.mobile.jjb.ngps.adapter.listner;

import com.solvovo.mobile.jjb.ngps.model.pack.TradeOrderBean;

import java.util.ArrayList;

/**
 * 交易回调
 */
public interface OnMessageEventListner {

    /*
    交易中的交易记录
     */
    void checkTradeStatus(ArrayList<TradeOrderBean> list);

    //需要去处理的交易类型
    void needDealOder(ArrayList<TradeOrderBean> list);
}
