/*
 * Reserves space after each item and paints a solid bar into it. getItemOffsets adds dividerHeight
 * below each item for HORIZONTAL and to the right of it otherwise. onDraw then paints a rectangle
 * of the same size in exactly that gap for every attached child, spanning the list's padded width
 * or height. Any orientation value other than HORIZONTAL behaves as VERTICAL.
 */
package com.solvovo.mobile.jjb.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 列表分割线。orientation 是线的方向：LinearLayout.HORIZONTAL（0）在每项下方画横线，用于竖直列表；
 * LinearLayout.VERTICAL（1）在每项右侧画竖线，用于横向列表。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint;

    /**
     * @param orientation   线的方向，LinearLayout.HORIZONTAL 或 VERTICAL
     * @param dividerHeight 线宽（px）
     * @param dividerColor  线的颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets the offset too, so a divider is also drawn after it.
        if (orientation == LinearLayout.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently attached are drawn; this is drawn under the items, as it runs in
        // onDraw.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayout.HORIZONTAL) {
                // Starting after the bottom margin lines the bar up with the gap from
                // getItemOffsets; a child ending at 200 with margin 10 and a height of 2 fills 210
                // to 212.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight, paint);
            } else {
                // Same placement as for the horizontal line, turned sideways: it starts after the
                // right margin and spans the padded height.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
