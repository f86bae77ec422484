/*
 * Holds the preference file names and the API host, and builds request URLs from them.
 * URL_API_HOST must be set from the response fetched through DEFAULT_URL before getApiUrl is
 * called. Until then, string concatenation puts the text "null" in front of the path. setToken
 * keeps the token both in ApplicationHelper and in the ACCOUNT preferences.
 */
package com.solvovo.mobile.jjb.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solvovo.mobile.yplaf.helper.PreferenceHelper;

/**
 * 接口地址与本地配置文件名
 */
public class SystemConfig {

    /** 账号信息(token、登录状态等)的配置文件 */
    public static final String ACCOUNT = "account";
    /** 全局配置(接口地址、constkey)的配置文件 */
    public static final String GLOBAL = "global";
    /** 个人信息的配置文件 */
    public static final String PERSON_INFO = "person_info";

    /**
     * 启动时获取接口地址的地址; 由系统属性 jjb.bootstrap.url 设置, 默认为本机
     */
    public static String DEFAULT_URL = System.getProperty("jjb.bootstrap.url",
            "http://127.0.0.1:8080" + ApiUrl.API_URL_POST.getApiUrl());

    /** 接口地址, 启动时由服务器返回 */
    public static String URL_API_HOST;

    public static String getApiUrl(ApiUrl apiUrl) {
        return URL_API_HOST + apiUrl.getApiUrl();
    }

    /** GET 请求地址, 带上 token */
    public static String getSimpleUrl(String url, String token) {
        if (TextUtils.isEmpty(token)) {
            return url;
        }
        // Uses & when the URL already has a query string, so "a?x=1" becomes "a?x=1&token=t",
        // while "a" becomes "a?token=t".
        return url + (url.contains("?") ? "&" : "?") + "token=" + token;
    }

    /** 保存服务器返回的 token, 空的不保存 */
    public static void setToken(Context context, String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ApplicationHelper.token = token;
        PreferenceHelper.write(context, ACCOUNT, "token", token);
    }
}
