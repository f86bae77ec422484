/*
 * Adds no behaviour of its own: each constructor hands straight to SwipeRecyclerViewNew, so the
 * refresh, adapter wrapping and load-more logic all live there.
 */
package com.rennevex;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新 + 滚到底加载更多的 RecyclerView，与 SwipeRecyclerViewNew 相同
 * （OnLoadListener、complete、stopLoadingMore、getRecyclerView、getSwipeRefreshLayout）。
 * 适配器也可以直接设置在 getRecyclerView() 上，这时没有头部和底部 View，滚到底仍会回调 onLoadMore。
 */
public class SwipeRecyclerView extends SwipeRecyclerViewNew {

    /**
     * The one- and two-argument forms reach the parent's three-argument constructor through its
     * own chaining, so every form builds the same view tree.
     */
    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
