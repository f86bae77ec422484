/*
 * Static countdown logging helper with a fixed tag and debug switch.
 */
package com.solvovo.mobile.jjb.common.timer;

/**
 * 日志类
 */
public class LogUtils {
	private static final String TAG = "CountDown";
    private static final boolean DEBUG = false;

    public static void d(String msg) {
    }
    
}
