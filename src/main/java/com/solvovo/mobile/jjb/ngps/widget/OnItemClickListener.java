/*
 * Callbacks for taps and long presses on a RecyclerView row, each given the row view and its
 * adapter position.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.view.View;

/**
 * recyclerview的点击事件接口
 */

public interface OnItemClickListener {
    public void onItemClick(View view , int position);

     void onItemLongClick(View view, int position);
}
