/*
 * Callbacks a footer view receives for network changes, loading more, no more data, cancel and
 * error.
 */
package com.rennevex.footerView;

/**
 *  SwipeRecyclerView默认的FooterView接口
 */
public interface FooterViewListener {

    void onNetChange(boolean isNetConnect);

    void onLoadingMore();

    void onNoMore(CharSequence msg);

    void onCancle();

    void onError(CharSequence msg);

}
