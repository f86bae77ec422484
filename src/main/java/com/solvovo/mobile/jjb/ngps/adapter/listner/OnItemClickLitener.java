/*
 * Pair of row callbacks taking the row view and adapter position; the pack adapters shown only
 * call onItemClick.
 */
package com.solvovo.mobile.jjb.ngps.adapter.listner;

import android.view.View;

/**
 * @Description RecyclerView的项点击监听
 */
public interface OnItemClickLitener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
