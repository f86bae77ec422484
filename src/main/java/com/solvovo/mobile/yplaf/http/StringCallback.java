/*
 * Receives one NGHttp result on the main thread; subclasses must write onSuccess, while onFailure
 * by default only logs a warning with the code and message.
 */
package com.solvovo.mobile.yplaf.http;

import android.util.Log;

/**
 * 请求回调，在主线程执行
 */
public abstract class StringCallback {

    /**
     * 请求成功，返回响应内容
     */
    public abstract void onSuccess(String t);

    /**
     * 请求失败
     *
     * @param t       异常
     * @param errorNo HTTP状态码，网络异常时为-1
     * @param strMsg  错误信息
     */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        Log.w("NGHttp", "request failed (" + errorNo + "): " + strMsg);
    }
}
