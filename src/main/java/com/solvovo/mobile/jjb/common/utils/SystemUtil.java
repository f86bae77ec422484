/*
 * Returns the device brand, the model and the Android release string straight from
 * android.os.Build, with no caching or formatting.
 */
package com.solvovo.mobile.jjb.common.utils;

import android.os.Build;

/**
 * 手机系统信息
 */
public class SystemUtil {

    /** 手机厂商 */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** 系统版本号，如 "8.1.0" */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
