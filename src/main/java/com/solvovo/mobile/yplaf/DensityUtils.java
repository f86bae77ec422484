/*
 * Converts dp and sp sizes to whole pixels from the display metrics of the context's resources.
 */
package com.solvovo.mobile.yplaf;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    /** dp转px */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive sizes: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int) (dpValue * density + 0.5f);
    }

    /** sp转px */
    public static int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }
}
