/*
 * Stand-in for the library com.weigan.loopview (LoopView wheel picker), which no Maven registry
 * serves. Written for this app from its callers (common/view/AreaPopupMenu); only the called
 * members are provided: setItems, setListener, setNotLoop.
 */
package com.weigan.loopview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items. The item that settles between the two divider lines is the selected one
 * and is reported to the {@link OnItemSelectedListener}. By default the wheel loops (after the
 * last item comes the first again); {@link #setNotLoop()} makes it stop at both ends.
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private static final float TEXT_SIZE_SP = 18f;
    private static final int COLOR_CENTER = 0xFF313131;
    private static final int COLOR_OUTER = 0xFFAFAFAF;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;
    /** Seconds of travel given to a fling's release speed. */
    private static final float FLING_SECONDS = 0.25f;

    private final List<String> items = new ArrayList<>();
    private boolean loop = true;
    private OnItemSelectedListener listener;

    private Paint centerPaint;
    private Paint outerPaint;
    private Paint dividerPaint;
    private int itemHeight;
    /** Scroll distance in px: item i is centred when offset == i * itemHeight. */
    private float offset;
    private int selectedIndex;

    private ValueAnimator settleAnimator;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private int touchSlop;
    private int minFling;
    private int maxFling;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        centerPaint = newTextPaint(textSize, COLOR_CENTER);
        outerPaint = newTextPaint(textSize, COLOR_OUTER);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(COLOR_DIVIDER);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        itemHeight = Math.round(textSize * 2.2f);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    private static Paint newTextPaint(float size, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(size);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    /**
     * Replaces the items and selects the first one.
     */
    public void setItems(List<String> list) {
        stopSettle();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedIndex = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The wheel stops at the first and the last item instead of wrapping round.
     */
    public void setNotLoop() {
        loop = false;
        if (!items.isEmpty()) {
            offset = clamp(offset);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (String s : items) {
            maxText = Math.max(maxText, centerPaint.measureText(s == null ? "" : s));
        }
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
        float halfHeight = Math.max(1f, centerY);
        if (!items.isEmpty()) {
            int centerPos = Math.round(offset / itemHeight);
            int reach = (int) Math.ceil(halfHeight / itemHeight) + 1;
            for (int pos = centerPos - reach; pos <= centerPos + reach; pos++) {
                int index = indexOf(pos);
                if (index < 0) {
                    continue;
                }
                float itemCenter = centerY + pos * itemHeight - offset;
                float distance = Math.abs(itemCenter - centerY);
                Paint p = distance < itemHeight / 2f ? centerPaint : outerPaint;
                // Items are shrunk with distance from the middle on a flat row, unlike the
                // library's LoopView, which bends the rows as if they were drawn round a drum.
                float scale = 1f - Math.min(distance / halfHeight, 1f) * 0.3f;
                String text = items.get(index) == null ? "" : items.get(index);
                canvas.save();
                canvas.scale(scale, scale, centerX, itemCenter);
                canvas.drawText(text, centerX, itemCenter - (p.descent() + p.ascent()) / 2f, p);
                canvas.restore();
            }
        }
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
    }

    /** Item index drawn at wheel position pos, or -1 for none. */
    private int indexOf(int pos) {
        int n = items.size();
        if (loop) {
            return ((pos % n) + n) % n;
        }
        return pos >= 0 && pos < n ? pos : -1;
    }

    private float clamp(float value) {
        if (loop || items.isEmpty()) {
            return value;
        }
        return Math.max(0, Math.min(value, (items.size() - 1) * (float) itemHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettle();
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset = clamp(offset - (y - lastY));
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    float velocity = velocityTracker.getYVelocity();
                    float target = offset;
                    if (Math.abs(velocity) > minFling) {
                        target = clamp(offset - velocity * FLING_SECONDS);
                    }
                    settleTo(Math.round(target / itemHeight));
                } else {
                    // 点击上下的项，滚到该项
                    settleTo(Math.round((offset + event.getY() - getHeight() / 2f) / itemHeight));
                    performClick();
                }
                releaseTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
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
        dragging = false;
    }

    /**
     * Scrolls so that wheel position pos sits in the middle, then reports its item.
     */
    private void settleTo(int pos) {
        stopSettle();
        int n = items.size();
        if (n == 0) {
            return;
        }
        if (!loop) {
            pos = Math.max(0, Math.min(pos, n - 1));
        }
        final int finalPos = pos;
        float target = pos * (float) itemHeight;
        float distance = Math.abs(target - offset);
        if (distance < 0.5f) {
            finishSettle(finalPos);
            return;
        }
        long duration = Math.min(600, 150 + (long) (distance / itemHeight * 60));
        settleAnimator = ValueAnimator.ofFloat(offset, target);
        settleAnimator.setDuration(duration);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    finishSettle(finalPos);
                }
            }
        });
        settleAnimator.start();
    }

    private void finishSettle(int pos) {
        settleAnimator = null;
        int index = indexOf(pos);
        // In loop mode the offset is brought back into the first turn; the drawing is the same.
        offset = index * (float) itemHeight;
        invalidate();
        selectedIndex = index;
        if (listener != null) {
            listener.onItemSelected(selectedIndex);
        }
    }

    private void stopSettle() {
        if (settleAnimator != null) {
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
