/*
 * Horizontal progress bar for missions. Only the two-argument constructor, used when the view is
 * inflated from XML, switches to the horizontal style and the mission_progress_state drawable; the
 * other two constructors keep the plain ProgressBar defaults.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.solvovo.mobile.jjb.R;

/**
 *
 *
 * 自定义任务进度条
 *
 */

public class MissionProgress extends ProgressBar {

    private ProgressBar mProgressBar;

    public MissionProgress(Context context) {
        super(context);
    }

    public MissionProgress(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style attribute makes the bar
        // horizontal even when the XML gives no style.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 8);


        mProgressBar.setLayoutParams(layoutParams);
        Drawable drawable = context.getResources().getDrawable(R.drawable.mission_progress_state);
        setProgressDrawable(drawable);

    }

    public MissionProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
