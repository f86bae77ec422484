package com.solvovo.mobile.jjb.mian;

import android.support.v4.app.Fragment;

/**
 * 首页与盘口页的 Fragment 基类（support Fragment）。
 * 子类自己加载布局、绑定控件，只调用 Fragment 的生命周期方法。
 */
public class BaseFragment extends Fragment {

}
