package com.solvovo.mobile.yplaf.ui.activity;

import android.view.View;

/**
 * 页面的基本约定
 */
public interface IActivity {

    /** 设置界面布局 */
    void setRootView();

    /** 初始化 */
    void initialize();

    /** 控件点击 */
    void widgetClick(View v);
}
