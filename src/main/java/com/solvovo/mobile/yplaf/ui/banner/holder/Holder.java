package com.solvovo.mobile.yplaf.ui.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播图单页的视图持有者：先 createView 生成页面，再 UpdateUI 填入该页数据。
 */
public interface Holder<T> {

    /**
     * 生成一页的视图（每页调用一次）
     */
    View createView(Context context);

    /**
     * 把第 position 页的数据显示到 createView 生成的视图上
     */
    void UpdateUI(Context context, int position, T data);
}
