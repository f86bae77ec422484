package com.solvovo.mobile.jjb.common.itemtouchhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Menu width and content view are looked up per row, since both methods take the holder rather
 * than returning one fixed value.
 */
public interface ItemTouchActionCallback {

    /**
     * called when an item has been dragged.
     *
     * @param fromPosition original position.
     * @param toPosition where you want to place it.
     */
    void onMove(int fromPosition, int toPosition);

    /**
     * called when an item has been dropped.
     *
     * @param fromPosition original position.
     * @param toPosition where you want to place it.
     */
    void onMoved(int fromPosition, int toPosition);

    /**
     *  get menu width.
     */
    int getMenuWidth(RecyclerView.ViewHolder holder);

    /**
     * get content view.
     */
    View getContentView(RecyclerView.ViewHolder holder);
}
