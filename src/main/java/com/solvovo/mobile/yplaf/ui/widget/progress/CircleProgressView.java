/*
 * Circular progress ring: a gray full circle with an accent arc over it, sized to the largest
 * square centered in the view. setmCurrent clamps the value, redraws, and notifies the listener
 * when the value is at the maximum.
 */
package com.solvovo.mobile.yplaf.ui.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆环进度：灰色底环上从顶部顺时针画出 mCurrent/100 的进度弧。
 * 进度到 100 时回调 OnLoadingCompleteListener.complete()。
 */
public class CircleProgressView extends View {

    private static final int MAX = 100;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mCurrent;
    private OnLoadingCompleteListener mLoadingCompleteListener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(Color.parseColor("#E0E0E0"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FFB005"));
    }

    /**
     * 设置当前进度（0~100，超出按 100 画）
     */
    public void setmCurrent(int current) {
        // Clamps to 0..100: for example, -5 becomes 0 and 150 becomes 100.
        mCurrent = Math.max(0, Math.min(current, MAX));
        invalidate();
        // Fires on every call that lands at 100, after invalidate, so repeated calls notify
        // repeatedly.
        if (mCurrent >= MAX && mLoadingCompleteListener != null) {
            mLoadingCompleteListener.complete();
        }
    }

    public void setOnLoadingCompleteListener(OnLoadingCompleteListener listener) {
        mLoadingCompleteListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Centers the square and insets it by half the stroke so the ring stays inside. A 200x100
        // view with a 6px stroke gives size 100 and a rect from (53,3) to (147,97).
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise. 360f forces float math, so a value
        // of 25 gives 90 degrees, ending at the right.
        canvas.drawArc(mRect, -90, 360f * mCurrent / MAX, false, mProgressPaint);
    }

    /**
     * 进度走满的回调
     */
    public interface OnLoadingCompleteListener {
        void complete();
    }
}
