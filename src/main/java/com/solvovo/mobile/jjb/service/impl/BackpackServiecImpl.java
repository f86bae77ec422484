/*
 * Posts form parameters to a URL and decodes the JSON reply as a ResultData that wraps a
 * DotaOrCsgoInfo, then passes the outcome to the caller's ServiceCallback. When the device is
 * offline it only shows a toast and returns, so the callback is never called.
 */
package com.solvovo.mobile.jjb.service.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.model.ResultData;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.ngps.model.DotaOrCsgoInfo;
import com.solvovo.mobile.jjb.service.IBackpackService;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.lang.reflect.Type;

public class BackpackServiecImpl<T> implements IBackpackService {
    @Override
    public void postData(final String url, StringParams params, final ServiceCallback serviceCallback) {
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        HttpConfig httpConfig = new HttpConfig();
        NGHttp np = new NGHttp(httpConfig);
        np.urlPost(url, params, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                //解析json串
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson fills data
                // as a DotaOrCsgoInfo rather than a map.
                Type userType = new TypeToken<ResultData<DotaOrCsgoInfo>>() {
                }.getType();
                ResultData<DotaOrCsgoInfo> userResult = gson.fromJson(json, userType);
                DotaOrCsgoInfo user = (DotaOrCsgoInfo) userResult.data;
                // Code "1" means failure and sends the server message. Any other code, including
                // null, is treated as success, and the data passed on may be null if the reply has
                // none.
                if ("1".equals(userResult.code)) {//错误
                    serviceCallback.onFailure(userResult.message);
                } else {
                    serviceCallback.onSuccessBean(user);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Transport failures forward the library's message unchanged.
                super.onFailure(t, errorNo, strMsg);
                serviceCallback.onFailure(strMsg);
            }

        });
    }
}
