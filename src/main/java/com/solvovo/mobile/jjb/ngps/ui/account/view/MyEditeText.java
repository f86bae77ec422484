/*
 * An EditText that keeps the cursor after the last character and drops any touch-down that comes
 * less than 500 ms after the one before it.
 */
package com.solvovo.mobile.jjb.ngps.ui.account.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 光标始终停在末尾，并忽略间隔过短的连续按下事件的编辑框
 */
public class MyEditeText extends AppCompatEditText {

    private long lastTime = 0;

    public MyEditeText(Context context) {
        super(context);
    }

    public MyEditeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 光标始终定位到文本末尾
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // This runs on every selection change, so a tap, a drag or a range selection always ends
        // up as a single cursor at the end of the text.
        setSelection(getText().length());
    }

    // 防止误触
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long currentTime = System.currentTimeMillis();
                // 双击时间判定
                if (currentTime - lastTime < 500) {
                    lastTime = currentTime;
                    return true;
                }
                lastTime = currentTime;
            default:
                break;
        }
        return super.onTouchEvent(event);

    }

}
