/*
 * Callback invoked when a list needs its next page loaded.
 */
package com.solvovo.mobile.jjb.nges.util;

public interface OnLoadMoreListener {
    /**
     * 需要实现的回调，用来处理上拉加载更多的逻辑
     */
    void onLoadMore();
}
