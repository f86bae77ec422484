/*
 * Draws a vertical picker wheel whose position is the single float offset: item i sits in the
 * middle when offset equals i times itemHeight. onTouchEvent moves offset directly while dragging.
 * settleTo then animates it to a whole item (the nearest one, a fling target or a tapped row).
 * select fixes currentIndex and notifies the listener only on a change. onDraw renders the rows
 * near the middle, faded by distance, plus two selection lines. stopSettle runs on a new touch,
 * new entries and detach, so an old animation cannot finish and select a stale index.
 */
package com.solvovo.mobile.jjb.common.widgets.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

/**
 * 滚轮选择控件：上下拖动或轻扫选择一项，停下时位于两条线之间的一项为选中项。
 * 选中项改变时回调 OnWheelChangedListener（旧下标，新下标）。
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final float TEXT_SIZE_SP = 17f;
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#AAAAAA");
    private static final int COLOR_LINE = Color.parseColor("#DDDDDD");
    /** 轻扫时按松手速度再滚动的时间（秒） */
    private static final float FLING_SECONDS = 0.25f;

    private String[] entries = new String[0];
    private OnWheelChangedListener changedListener;
    private Paint selectedPaint;
    private Paint normalPaint;
    private Paint linePaint;
    private int itemHeight;
    /** 滚动距离（px），第 i 项居中时为 i * itemHeight */
    private float offset;
    private int currentIndex;

    private ValueAnimator settleAnimator;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private int touchSlop;
    private int minFling;
    private int maxFling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        selectedPaint = textPaint(textSize, COLOR_SELECTED);
        // Rows away from the middle use 90% of the text size.
        normalPaint = textPaint(textSize * 0.9f, COLOR_NORMAL);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(COLOR_LINE);
        // The line stroke is one density unit, at least 1 px.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        // The row height is 2.4 times the text size. For example, 17 sp at density 3 gives 51 px
        // text and a 122 px row (122.4 rounded).
        itemHeight = Math.round(textSize * 2.4f);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    private static Paint textPaint(float size, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(size);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    /**
     * 设置滚轮的各项文字，选中第一项
     */
    public void setEntries(String[] entries) {
        stopSettle();
        // The array is copied, so later changes by the caller don't change what is drawn. null
        // becomes an empty wheel.
        this.entries = entries == null ? new String[0] : entries.clone();
        currentIndex = 0;
        offset = 0;
        // A new layout is requested because the measured width depends on the widest entry.
        requestLayout();
        invalidate();
    }

    /**
     * 第 index 项的文字，越界时为 null
     */
    public Object getItem(int index) {
        return index >= 0 && index < entries.length ? entries[index] : null;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.changedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (String s : entries) {
            maxText = Math.max(maxText, selectedPaint.measureText(s == null ? "" : s));
        }
        // Width is the widest entry in the selected paint, plus one row height of margin, plus
        // padding. Height fits exactly VISIBLE_ITEMS rows, for example 5 × 122 = 610 px plus
        // padding. resolveSize lets the parent's spec limit or fix either value.
        int wantWidth = (int) maxText + itemHeight + getPaddingLeft() + getPaddingRight();
        int wantHeight = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec),
                resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Only rows within reach of the middle row are drawn. For a 610 px view, centerY is 305
        // and reach = ceil(305 / 122) + 1 = 4, so with the middle at item 10, items 6 to 14
        // (clamped to the array) are drawn.
        int reach = (int) Math.ceil(centerY / itemHeight) + 1;
        int middle = Math.round(offset / itemHeight);
        for (int i = Math.max(0, middle - reach); i <= Math.min(entries.length - 1, middle + reach); i++) {
            // Rows move up as offset grows. At offset 10 × 122, item 10's center lands exactly on
            // centerY.
            float itemCenter = centerY + i * itemHeight - offset;
            float distance = Math.abs(itemCenter - centerY);
            // Whichever row is within half a row of the center gets the selected paint, so the
            // dark color moves with the finger before any settle.
            Paint p = distance < itemHeight / 2f ? selectedPaint : normalPaint;
            // Alpha falls linearly from 255 at the center to 30% at a distance of centerY or more.
            // A row 305 px away on a 610 px view gets (int)(255 × 0.3) = 76. The two paints are
            // shared by all rows, so alpha is set again before each draw. Math.max avoids dividing
            // by zero before layout.
            int alpha = (int) (255 * (1f - Math.min(distance / Math.max(centerY, 1f), 1f) * 0.7f));
            p.setAlpha(alpha);
            String text = entries[i] == null ? "" : entries[i];
            // Subtracting half of descent plus ascent (ascent is negative) centers the glyphs
            // vertically on itemCenter.
            canvas.drawText(text, centerX, itemCenter - (p.descent() + p.ascent()) / 2f, p);
        }
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    private float clamp(float value) {
        // Offset is held between the first row (0) and the last ((n − 1) × itemHeight). With one
        // entry or none, the maximum is 0.
        float max = Math.max(0, (entries.length - 1) * (float) itemHeight);
        return Math.max(0, Math.min(value, max));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no entries, or when the view is disabled, the base View handles the touch and the
        // wheel does not move.
        if (entries.length == 0 || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle where it is, so the finger picks up from the
                // visible position.
                stopSettle();
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    // Keeps scrolling parents from taking the vertical gesture away from the
                    // wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // Movement within touchSlop still counts as a tap. Because lastY is updated on
                // every move, the slop distance itself is never applied once dragging starts, so
                // the wheel does not jump.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving down (y increasing) lowers offset, which brings earlier
                    // items to the middle.
                    offset = clamp(offset - (y - lastY));
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                // On release, a drag settles on the nearest row or on the fling target. A tap
                // settles on the tapped row: at y 427 in a 610 px view the tap is 122 px below
                // center, so the wheel moves one item down. A tap within half a row of the center
                // stays put.
                if (dragging) {
                    // Velocity is in px per second, capped at the system maximum fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    float velocity = velocityTracker.getYVelocity();
                    float target = offset;
                    if (Math.abs(velocity) > minFling) {
                        // A fling continues for a quarter second at release speed. For example,
                        // 2000 px/s upward (negative velocity) adds 500 px, about four 122 px
                        // rows, before rounding to the nearest item.
                        target = clamp(offset - velocity * FLING_SECONDS);
                    }
                    settleTo(Math.round(target / itemHeight));
                } else {
                    // 点击上方或下方的项，滚到该项
                    settleTo(Math.round((offset + event.getY() - getHeight() / 2f) / itemHeight));
                    performClick();
                }
                releaseTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still snaps to the nearest row, so the wheel never rests
                // between items.
                settleTo(Math.round(offset / itemHeight));
                releaseTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        // dragging is also cleared, so the next gesture starts as a tap until it passes the slop.
        dragging = false;
    }

    /**
     * Animates item index into the middle, then reports a change of selection.
     */
    private void settleTo(int index) {
        stopSettle();
        if (entries.length == 0) {
            return;
        }
        // Indexes beyond either end, for example from a tap above the first row, are clamped to
        // the first or last item.
        final int target = Math.max(0, Math.min(index, entries.length - 1));
        float targetOffset = target * (float) itemHeight;
        float distance = Math.abs(targetOffset - offset);
        // If offset is already less than half a pixel from the target, selection happens at once
        // without an animation.
        if (distance < 0.5f) {
            select(target);
            return;
        }
        settleAnimator = ValueAnimator.ofFloat(offset, targetOffset);
        // The duration grows 60 ms per row travelled on top of 150 ms, capped at 600 ms. Two rows
        // take 270 ms; 7.5 or more rows take 600 ms.
        settleAnimator.setDuration(Math.min(600, 150 + (long) (distance / itemHeight * 60)));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() delivers onAnimationCancel and then onAnimationEnd. This flag keeps a
            // cancelled settle from selecting its target, so only an animation that ran to its end
            // selects.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    select(target);
                }
            }
        });
        settleAnimator.start();
    }

    private void select(int index) {
        // Clears the finished animator and snaps offset to the exact row, removing any float drift
        // from the animation.
        settleAnimator = null;
        offset = index * (float) itemHeight;
        invalidate();
        // The listener fires only on a real change, old index first. The reset to 0 in setEntries
        // is never reported.
        if (index != currentIndex) {
            int old = currentIndex;
            currentIndex = index;
            if (changedListener != null) {
                changedListener.onChanged(this, old, index);
            }
        }
    }

    private void stopSettle() {
        if (settleAnimator != null) {
            // The field is cleared before cancel, so the callbacks that cancel triggers see no
            // current animator.
            ValueAnimator a = settleAnimator;
            settleAnimator = null;
            a.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSettle();
        super.onDetachedFromWindow();
    }
}
