/*
 * Wraps a subclass's data items and adds one optional footer view as the last row. getItemCount
 * adds 1 when a footer is set, and getItemViewType marks the row at index getItemCounts() as
 * TYPE_FOOTER. Creation and binding of every other row go to the subclass with the position
 * unchanged, since the footer comes last. The footer view is kept in a field and moved into a
 * FrameLayout holder when bound.
 */
package com.solvovo.mobile.jjb.common.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * 可加底部 View 的 RecyclerView 适配器。子类实现 onCreateViewHolde / onBindViewHolde / getItemCounts
 * 处理数据项；底部 View（如有）排在所有数据项之后。传给 onBindViewHolde 的位置就是数据下标。
 */
public abstract class HFViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    /**
     * It only has to differ from TYPE_ITEM; the footer row is recognised by this value in
     * onCreateViewHolder.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    protected Context mContext;
    protected List mData;
    private View footerView;

    protected HFViewAdapter(Context context, List data) {
        this.mContext = context;
        this.mData = data;
    }

    protected abstract RecyclerView.ViewHolder onCreateViewHolde(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolde(RecyclerView.ViewHolder holder, int position);

    /** 数据项个数（不含底部 View） */
    protected abstract int getItemCounts();

    /**
     * Puts v after the data items, replacing any earlier footer.
     */
    public void addFooterView(View v) {
        // Always refreshes the whole list, even when the same view is set again.
        footerView = v;
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        if (footerView != null) {
            footerView = null;
            notifyDataSetChanged();
        }
    }

    public boolean haveFooterView() {
        return footerView != null;
    }

    @Override
    public int getItemCount() {
        // With 5 data items and a footer this returns 6.
        return getItemCounts() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 data items the footer is at position 5.
        if (footerView != null && position == getItemCounts()) {
            return TYPE_FOOTER;
        }
        // Every data row gets type 0, so onCreateViewHolde always receives viewType 0.
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout container = new FrameLayout(parent.getContext());
            // An item view needs RecyclerView.LayoutParams; the container fills the width and
            // wraps the footer's height.
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(container);
        }
        return onCreateViewHolde(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            // The footer view is moved into whichever container shows it.
            FrameLayout container = (FrameLayout) holder.itemView;
            // A view can have only one parent, so the footer is detached from its previous holder
            // before being added here; if it is already in this container, nothing is done.
            if (footerView != null && footerView.getParent() != container) {
                if (footerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footerView.getParent()).removeView(footerView);
                }
                container.removeAllViews();
                // A footer without layout params gets full width and wrapped height inside the
                // container.
                if (footerView.getLayoutParams() == null) {
                    container.addView(footerView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    container.addView(footerView);
                }
            }
            return;
        }
        onBindViewHolde(holder, position);
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
