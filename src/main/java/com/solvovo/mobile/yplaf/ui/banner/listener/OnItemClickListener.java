/*
 * Single callback interface reporting which banner page the user clicked.
 */
package com.solvovo.mobile.yplaf.ui.banner.listener;

/**
 * 轮播图点击监听，position 为被点击页在数据列表中的下标。
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
