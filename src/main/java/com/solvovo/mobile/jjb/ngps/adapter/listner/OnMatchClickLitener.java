/*
 * One callback, onBetClick, that passes a single BetCart object to the implementer.
 */
package com.solvovo.mobile.jjb.ngps.adapter.listner;

import com.solvovo.mobile.jjb.ngps.model.BetCart;

/**
 * @Description RecyclerView项点击监听
 */
public interface OnMatchClickLitener {
    void onBetClick(BetCart data);
}
