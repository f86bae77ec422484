/*
 * Calls onScrolledToBottom once per arrival at the end of the list: atBottom is set on the first
 * downward scroll that shows the last item, and cleared only when a later scroll event finds it no
 * longer fully shown.
 */
package com.rennevex.footerView.listerner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 竖直滚动监听：向下滚动到最后一项完全露出时回调一次 onScrolledToBottom，
 * 离开底部后再次到底才会再回调。
 */
public abstract class OnVerticalScrollListener extends RecyclerView.OnScrollListener {
    private boolean atBottom;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean bottom = isAtBottom(recyclerView);
        // dy > 0 keeps layout passes and upward scrolls from firing; atBottom stops repeats while
        // the list stays at the end.
        if (bottom && dy > 0 && !atBottom) {
            atBottom = true;
            onScrolledToBottom();
        } else if (!bottom) {
            atBottom = false;
        }
    }

    /**
     * True when the last item is laid out with its bottom inside the list.
     */
    private static boolean isAtBottom(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null || lm.getItemCount() == 0) {
            return false;
        }
        // The last item known to the layout manager, whatever its kind, must be laid out with its
        // decorated bottom at or above the padded bottom edge.
        int last = lm.getItemCount() - 1;
        for (int i = lm.getChildCount() - 1; i >= 0; i--) {
            View child = lm.getChildAt(i);
            if (child != null && lm.getPosition(child) == last) {
                return lm.getDecoratedBottom(child) <= recyclerView.getHeight() - recyclerView.getPaddingBottom();
            }
        }
        return false;
    }

    /**
     * 滚动到底部
     */
    public abstract void onScrolledToBottom();
}
