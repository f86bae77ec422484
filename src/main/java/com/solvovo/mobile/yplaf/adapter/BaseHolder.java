/*
 * ViewHolder that finds child views by id inside its item view and remembers each one it finds, so
 * repeated lookups during binding skip findViewById.
 */
package com.solvovo.mobile.yplaf.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 通用ViewHolder，按id查找并缓存子控件
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();

    public BaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * 取子控件，找不到时返回null
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // Only found views are cached, so an id that is missing is searched again on every
            // call and gives null.
            if (view != null) {
                views.put(id, view);
            }
        }
        return (V) view;
    }

    /**
     * 给子控件设置点击监听
     */
    public void setOnClickListener(int id, View.OnClickListener listener) {
        View view = getView(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
