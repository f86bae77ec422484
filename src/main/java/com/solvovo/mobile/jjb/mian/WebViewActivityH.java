package com.solvovo.mobile.jjb.mian;

/**
 * 横屏网页页面（首页入口 rotate 为 "1" 时打开，横屏由清单设置），其余同 {@link WebViewActivity}；
 * 控件由 WebViewActivityH_ViewBinding 绑定。
 */
public class WebViewActivityH extends WebViewActivity {
}
