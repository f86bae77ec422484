/*
 * Converts dp to whole pixels from the display density, rounding to the nearest pixel.
 */
package com.solvovo.mobile.yplaf.util;

import android.content.Context;

/**
 * 尺寸换算（底部栏等使用）
 */
public class BnbUtil {

    /** dp转px */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds the result: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0,
        // so 5.
        return (int) (dpValue * density + 0.5f);
    }
}
