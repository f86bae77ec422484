/*
 * RecyclerView decoration that leaves a gap on the right and bottom of each cell and then paints
 * those gaps. getItemOffsets works out from span data whether a cell sits in the last column or
 * the last row, and onDraw calls it again to find where to paint.
 */
package com.solvovo.mobile.jjb.nges.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：格子之间留出 divider 像素的间隙并用 color 填充，最右一列不留右侧、最后一行不留底部。
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int divider;
    private final Paint paint;

    /**
     * @param divider 间隙宽度（px）
     * @param color   间隙颜色，例如 Color.WHITE（-1）
     */
    public GridDividerItemDecoration(int divider, int color) {
        this.divider = divider;
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position gets no gap, so -1 never reaches the span lookups.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int itemCount = state.getItemCount();
        // These defaults treat any other layout manager as a single column. Then only bottom gaps
        // apply; for example item 3 of 5 is row 3 and the last row is 4.
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int rowOfLast = itemCount - 1;
        int row = position;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // The span lookups give the real column and row, which matters when an item covers more
        // than one span.
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            spanCount = glm.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, spanCount);
            rowOfLast = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        // With 3 spans, an item at spanIndex 1 with spanSize 2 ends at 3, so it counts as the last
        // column and gets no right gap.
        boolean lastColumn = spanIndex + spanSize >= spanCount;
        // For example, 7 single-span items in 3 spans: item 6 is in group 2, the same group as the
        // last item, so it gets no bottom gap, while item 3 is in group 1 and gets one.
        boolean lastRow = row >= rowOfLast;
        outRect.set(0, 0, lastColumn ? 0 : divider, lastRow ? 0 : divider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A single Rect is reused for every child, because getItemOffsets overwrites all four of
        // its sides on each call.
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (offsets.right > 0) {
                // The right strip also extends down through the bottom gap, which fills the corner
                // square where a right gap and a bottom gap meet.
                c.drawRect(right, top, right + offsets.right, bottom + offsets.bottom, paint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(left, bottom, right, bottom + offsets.bottom, paint);
            }
        }
    }
}
