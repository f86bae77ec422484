/*
 * Entry object built through create that keeps a context and a debug flag.
 */
package com.solvovo.mobile.yplaf.db;

import android.content.Context;

/**
 * 数据库入口（应用启动时创建，保存上下文与调试开关）
 */
public class DB {

    private final Context context;
    private final boolean debug;

    private DB(Context context, boolean debug) {
        // Keeps the application context when there is one, so a passed Activity is not held for as
        // long as this object lives.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.debug = debug;
    }

    /**
     * 创建数据库入口
     *
     * @param context 上下文
     * @param debug   是否调试模式
     */
    public static DB create(Context context, boolean debug) {
        return new DB(context, debug);
    }
}
