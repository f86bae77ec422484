/*
 * Reserves dividerHeight pixels beneath every item through getItemOffsets and paints that gap in
 * onDraw, so spacing and drawing share one height. Painting happens in onDraw, beneath the items,
 * across the list's width between its left and right padding.
 */
package com.rennevex.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的分割线：每项下方留 dividerHeight 像素，用颜色资源 colorRes 填充。
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private final int dividerHeight;
    private final Paint paint;

    /**
     * @param colorRes      分割线颜色资源，例如 R.color.inventory_record
     * @param dividerHeight 分割线高度（px）
     */
    public SimpleDividerDecoration(Context context, int colorRes, int dividerHeight) {
        this.dividerHeight = dividerHeight;
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last included, gets the gap; a height of 0 gives no divider.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts at the child's bottom plus its bottom margin, where the offset
            // space begins; example: bottom 200, margin 0, height 2 fills 200 to 202.
            int top = child.getBottom() + lp.bottomMargin;
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
