/*
 * Supplies a fresh Holder per page; H fixes the concrete holder type.
 */
package com.solvovo.mobile.yplaf.ui.banner.holder;

/**
 * 轮播图页面持有者的工厂，每生成一页调用一次 createHolder。
 */
public interface CBViewHolderCreator<H extends Holder<?>> {

    H createHolder();
}
