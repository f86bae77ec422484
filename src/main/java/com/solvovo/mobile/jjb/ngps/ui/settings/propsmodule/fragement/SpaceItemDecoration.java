/*
 * Computes per-item offsets for a grid RecyclerView so that every cell has space pixels around it
 * and between its neighbours. getItemOffsets takes the column count from the constructor or from
 * the GridLayoutManager, finds the item's column and row, and splits the horizontal gap so that
 * each column gives up the same width. Items that span the full row get no offsets.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距：spanCount 列的格子四周和之间都留 space 像素，每列宽度相同。
 * 占满整行的项（如列表的头部、加载更多的底部）不加间距。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    /**
     * A value of 0 means the column count is read from the layout manager each time offsets are
     * computed.
     */
    private final int spanCount;

    /**
     * @param space     间距（px）
     * @param spanCount 列数，与 GridLayoutManager 的列数相同
     */
    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    /**
     * @param space 间距（px）；列数取 RecyclerView 的 GridLayoutManager 的列数
     */
    public SpaceItemDecoration(int space) {
        this(space, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager that is not a GridLayoutManager counts as one column, so a linear
        // list gets space on both sides and between rows.
        int spanCount = this.spanCount > 0 ? this.spanCount
                : manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // An item that has no adapter position, such as one being removed, gets zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        int row = position / spanCount;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            if (spanCount > 1 && lp.getSpanSize() >= spanCount) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            // With grid layout params, the real span index and span group replace the position
            // arithmetic above, which holds only when every item spans a single column.
            column = lp.getSpanIndex();
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                row = ((GridLayoutManager) lm).getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            }
        }
        // Each column gives up the same total width: for 3 columns and space 30 the left/right
        // offsets are 30/10, 20/20, 10/30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets top space; every later row takes its top gap from the bottom
        // space of the row above.
        outRect.top = row == 0 ? space : 0;
        outRect.bottom = space;
    }
}
