/*
 * One callback that hands the implementer a row view, its position and its
 * RecyclerView.ViewHolder.
 */
package com.solvovo.mobile.jjb.ngps.adapter.listner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Description RecyclerView项关闭的监听
 */
public interface OnItemCloseLitener {
    void onItemClose(View view, int position, RecyclerView.ViewHolder holder);
}
