/*
 * Reads and writes single values in a private SharedPreferences file named by fileName, opening it
 * by name on every call. Readers return the given or built-in default when a key is absent, each
 * writer stores one key, and clean removes every key from that file.
 */
package com.solvovo.mobile.yplaf.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写工具，fileName为配置文件名
 */
public class PreferenceHelper {

    private static SharedPreferences sp(Context context, String fileName) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /** 读字符串，不存在时返回null */
    public static String readString(Context context, String fileName, String key) {
        return readString(context, fileName, key, null);
    }

    /** 读字符串，不存在时返回defValue */
    public static String readString(Context context, String fileName, String key, String defValue) {
        return sp(context, fileName).getString(key, defValue);
    }

    /** 读布尔值，不存在时返回false */
    public static boolean readBoolean(Context context, String fileName, String key) {
        return readBoolean(context, fileName, key, false);
    }

    /** 读布尔值，不存在时返回defValue */
    public static boolean readBoolean(Context context, String fileName, String key, boolean defValue) {
        return sp(context, fileName).getBoolean(key, defValue);
    }

    /** 读长整数，不存在时返回0 */
    public static long readLong(Context context, String fileName, String key) {
        // An absent key gives 0, so a stored 0 and a missing key look the same.
        return sp(context, fileName).getLong(key, 0L);
    }

    /** 写字符串 */
    public static void write(Context context, String fileName, String key, String value) {
        // commit writes on the calling thread, and its success result is dropped.
        sp(context, fileName).edit().putString(key, value).commit();
    }

    /** 写布尔值 */
    public static void write(Context context, String fileName, String key, boolean value) {
        sp(context, fileName).edit().putBoolean(key, value).commit();
    }

    /** 写长整数 */
    public static void write(Context context, String fileName, String key, long value) {
        sp(context, fileName).edit().putLong(key, value).commit();
    }

    /** 清空整个配置文件 */
    public static void clean(Context context, String fileName) {
        // Clears only the named file; other preference files are untouched.
        sp(context, fileName).edit().clear().commit();
    }
}
