/*
 * ImageView that paints a 1dp rectangular border over the image after the normal drawing. The
 * border color defaults to light gray and can be changed at runtime.
 */
package com.solvovo.mobile.yplaf.ui.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 带边框的 ImageView，边框颜色可用 setBorder_color 修改（如道具品质色）。
 */
public class SWImageView extends ImageView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SWImageView(Context context) {
        this(context, null);
    }

    public SWImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SWImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        mBorderPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    /**
     * 设置边框颜色
     */
    public void setBorder_color(int borderColor) {
        // Takes a color int, not a resource id; invalidate redraws the view so the new color shows
        // at once.
        mBorderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centered on its path, so insetting by half the width keeps it fully inside
        // the view: a 3px stroke gives a rect from 1.5 to width minus 1.5.
        float half = mBorderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mBorderPaint);
    }
}
