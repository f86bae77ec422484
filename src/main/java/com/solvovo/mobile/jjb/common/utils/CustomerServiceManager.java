/*
 * Fetches a customer service link and opens it in a web view screen. initService creates a
 * Handler, then posts empty params to the GET_CUSTOMER_SERVICE API address through
 * AnalyzeUtils.postBean, passing the handler and CustomerBean.class. The handler treats message
 * what 0 as text to toast when non-empty, and what 1 as a CustomerBean whose customer field is the
 * page to load. Other what values are ignored.
 */
package com.solvovo.mobile.jjb.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.model.CustomerBean;
import com.solvovo.mobile.jjb.mian.CustomerWebViewActivity;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

public class CustomerServiceManager {
    public static void  initService(final  Context activity) {
        // The no-argument Handler binds to the calling thread's Looper, so initService must run on
        // a thread that has one, normally the main thread.
        Handler dataHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        String msgstr = (String) msg.obj;
                        if(!TextUtils.isEmpty(msgstr)){
                            ViewInject.toast(activity,msgstr);
                        }
                        break;
                    case 1:
                        CustomerBean bean = (CustomerBean) msg.obj;
                        // A null bean or an empty customer string falls back to the busy toast
                        // instead of starting the activity.
                        if (bean != null && !TextUtils.isEmpty(bean.getCustomer())) {
                            String url = bean.getCustomer();
                            Intent intent = new Intent();
                            intent.putExtra("url", url);
                            intent.putExtra("title",activity.getString(R.string.customer_service));
                            intent.setClass(activity, CustomerWebViewActivity.class);
                            activity.startActivity(intent);
                        } else {
                            ViewInject.toast(activity, "客服繁忙稍后重试");
                        }
                        break;
                }
            }
        };
        String url = SystemConfig.getApiUrl(ApiUrl.GET_CUSTOMER_SERVICE);
        StringParams params = new StringParams();
        AnalyzeUtils.postBean(activity, url, params, dataHandler, CustomerBean.class, true);
    }
}
