/*
 * Cycles a list of one-line texts in a TextSwitcher. setTextList copies the texts and shows the
 * first one without animation. startAutoScroll posts scrollTask on a main-thread handler. Each run
 * of scrollTask advances currentIndex, sets that text (which plays the slide in/out animations)
 * and posts itself again after stillTime. Detaching from the window removes the pending post, and
 * reattaching restarts it while scrolling is set. A click reports currentIndex, the text on
 * screen.
 */
package com.solvovo.mobile.jjb.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 竖直滚动的公告条：一行显示一条文字，停留一段时间后向上滚出、下一条从下方滚入，循环播放。
 * 点击时回调当前显示的条目下标。
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private static final float TEXT_SIZE_SP = 13f;
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    /**
     * This is the view's own copy of the texts: setTextList clears and refills it, so later
     * changes to the caller's list have no effect.
     */
    private final ArrayList<String> textList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stillTime = 3000;
    private long inTime = 300;
    private long outTime = 300;
    /**
     * -1 while the list is empty. The click handler also checks it against the list size before
     * reporting.
     */
    private int currentIndex = -1;
    /**
     * Set by startAutoScroll, cleared by scrollTask when it finds the list empty, and read on
     * reattach to decide whether to restart.
     */
    private boolean scrolling;
    private OnItemClickListener itemClickListener;

    /**
     * Shows the next text and plans the one after, every stillTime ms.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (textList.isEmpty()) {
                scrolling = false;
                return;
            }
            // The index wraps around: with 3 texts it goes 0, 1, 2, 0. After setTextList it is 0,
            // so the first scroll shows the second text.
            currentIndex = (currentIndex + 1) % textList.size();
            setText(textList.get(currentIndex));
            // The next run is posted only after setText, so each text stays stillTime from the
            // start of its own animation.
            handler.postDelayed(this, stillTime);
        }
    };

    /**
     * 点击公告时回调，position 为当前显示的条目下标
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory must come before any setText, because the switcher creates its two TextViews
        // through makeView.
        setFactory(this);
        applyAnimations();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while the list is empty (index -1) or right after it shrank are ignored.
                if (itemClickListener != null && currentIndex >= 0 && currentIndex < textList.size()) {
                    itemClickListener.onItemClick(currentIndex);
                }
            }
        });
    }

    @Override
    public View makeView() {
        // The switcher calls this once for each of the two views it alternates between, so both
        // get the same single-line, end-ellipsized style.
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        t.setTextColor(TEXT_COLOR);
        t.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return t;
    }

    /** 每条文字停留的时间（毫秒） */
    public void setTextStillTime(long time) {
        // Zero or negative values are ignored and the previous time is kept.
        this.stillTime = time > 0 ? time : this.stillTime;
    }

    /**
     * 滚动动画时长（毫秒）：inTime 为新文字滚入，outTime 为旧文字滚出。
     */
    public void setAnimTime(long inTime, long outTime) {
        this.inTime = inTime;
        this.outTime = outTime;
        // Rebuilds both animations so the new durations take effect on the next switch.
        applyAnimations();
    }

    /**
     * Replaces the texts; the first one is shown at once. The list is copied.
     */
    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        currentIndex = -1;
        if (!textList.isEmpty()) {
            currentIndex = 0;
            // setCurrentText changes the showing view without animation, so the first text appears
            // at once.
            setCurrentText(textList.get(0));
        }
    }

    /**
     * Starts cycling through the texts; calling it again restarts the wait.
     */
    public void startAutoScroll() {
        // Removing any pending post first keeps only one scrollTask queued, so repeated calls
        // don't speed up the cycle.
        handler.removeCallbacks(scrollTask);
        if (textList.isEmpty()) {
            return;
        }
        scrolling = true;
        handler.postDelayed(scrollTask, stillTime);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void applyAnimations() {
        AnimationSet in = new AnimationSet(true);
        // The incoming text starts one of its own heights below its place and fades in. The
        // outgoing text moves one own height up and fades out.
        in.addAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0));
        in.addAnimation(new AlphaAnimation(0f, 1f));
        in.setDuration(inTime);
        AnimationSet out = new AnimationSet(true);
        out.addAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1f));
        out.addAnimation(new AlphaAnimation(1f, 0f));
        out.setDuration(outTime);
        setInAnimation(in);
        setOutAnimation(out);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a scroll that was stopped when the view left the window.
        if (scrolling) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending post so nothing runs while detached. scrolling stays set, so
        // onAttachedToWindow restarts the cycle.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
