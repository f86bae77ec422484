/*
 * Generic RecyclerView adapter in which every item inflates the same layout into a BaseHolder and
 * the subclass fills it in onBind. The caller's list is held by reference, so changes made to it
 * appear after a notify call.
 */
package com.solvovo.mobile.yplaf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用RecyclerView适配器：每项使用同一个布局，子类在onBind中填充数据。
 * 持有调用方传入的列表本身，调用方修改列表后通知刷新即可。
 */
public abstract class BaseAdp<T> extends RecyclerView.Adapter<BaseHolder> {

    private final Context mContext;
    private final List<T> mData;
    private final int mLayoutId;

    public BaseAdp(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    /**
     * 绑定一项数据
     */
    public abstract void onBind(BaseHolder holder, T t, int position);

    /**
     * 返回适配器持有的数据列表（即构造时传入的列表）
     */
    public List<T> getData() {
        return mData;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the constructor was given none.
        Context context = mContext != null ? mContext : parent.getContext();
        View view = LayoutInflater.from(context).inflate(mLayoutId, parent, false);
        return new BaseHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        onBind(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so onBindViewHolder is never asked to read from it.
        return mData == null ? 0 : mData.size();
    }
}
