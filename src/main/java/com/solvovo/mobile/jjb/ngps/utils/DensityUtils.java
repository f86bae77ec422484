/*
 * Converts density-independent pixels to pixels using the display density of the given context's
 * resources.
 */
package com.solvovo.mobile.jjb.ngps.utils;

import android.content.Context;

/**
 * 尺寸换算工具
 */
public class DensityUtils {

    /**
     * dp 转 px，四舍五入。例如密度 3 时 10dp 为 30px。
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
