/*
 * Full-screen splash that asks a fixed endpoint for the API host, then routes to the guide on
 * first run or to the home screen otherwise. onCreate reads the stored token and calls getUrl,
 * whose POST callback turns the JSON reply into a Message for hostHandler. The handler sets the
 * shared SystemConfig.URL_API_HOST from either the reply or the saved host. It then calls
 * redirectTo, so every reply path, success or failure, ends in a redirect.
 */
package com.solvovo.mobile.jjb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.common.model.Bullet;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.io.File;

/**
 * @description 牛游戏app启动入口
 */

public class SplashActivity extends FragmentActivity {

    private static final int SuCCESS = 291;
    private static final int FAILURE = 292;
    private static final int REQUEST_PERMISSIONS = 68;
    private FragmentActivity aty;
    /**
     * Used only for the delayed start of HomeActivity, and like hostHandler it is bound to the
     * main thread.
     */
    private Handler handler = new Handler();
    private ImageView backImage;
    private Bullet bullet;
    private Thread thread;
    private String token;
    private int updateType;
    private File pathFIle;
    private String url;

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);
        aty = this;
        initData();
    }

    /**
     * On first run the guide opens at once; otherwise home opens after a 400 ms delay. Either way
     * the splash finishes so back does not return to it.
     */
    private void redirectTo() {
        if (firstsInstall()) {
            startActivity(new Intent(this, NiuGuideActivity.class));
            finish();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(aty, HomeActivity.class));
                    finish();
                }
            }, 400);
        }
    }

    /**
     * 是否是第一次安装
     */
    protected boolean firstsInstall() {
        // Defaults to true, so a missing preference counts as a first run.
        return PreferenceHelper.readBoolean(
                aty, "app_info", "is_first_run", true);
    }

    /**
     * @function 初始数据
     */
    protected void initData() {
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        getUrl();
    }

    /**
     * Created on the main thread during activity construction, so the HTTP callback's messages are
     * handled on that thread.
     */
    private Handler hostHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String errorMsg = (String) msg.obj;
                    // On failure the host falls back to the last one saved under the GLOBAL
                    // preferences.
                    SystemConfig.URL_API_HOST = PreferenceHelper.readString(aty, SystemConfig.GLOBAL, "host");
                    redirectTo();
                    // Failure messages from onFailure and the catch carry no obj, so only a
                    // server-sent message produces a toast.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ViewInject.toast(aty, errorMsg);
                    }
                    break;
                case 1:
                    bullet = (Bullet) msg.obj;
                    // If the reply has no apiurl, the host becomes null and nothing is saved;
                    // otherwise the saved host is rewritten only when it differs, e.g. saved A and
                    // received B stores B.
                    SystemConfig.URL_API_HOST = bullet.getApiurl();
                    PreferenceHelper.write(aty, SystemConfig.GLOBAL, "constkey", bullet.getConstkey());
                    if ((SystemConfig.URL_API_HOST != null) && !SystemConfig.URL_API_HOST
                            .equals(PreferenceHelper.readString(aty, SystemConfig.GLOBAL, "host"))) {
                        PreferenceHelper.write(aty, SystemConfig.GLOBAL, "host", SystemConfig.URL_API_HOST);
                    }
                    //跳转页面
                    redirectTo();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 获取url
     */
    private void getUrl() {
        String url = SystemConfig.DEFAULT_URL;
        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        StringParams params = new StringParams();
        params.put("token", token);
        params.put("aes", "1");
        np.urlPost(url, params, new StringCallback() {

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jobj = JSON.parseObject(json);
                    // If data is missing, obj is null and obj.toString() below throws, which the
                    // catch turns into a failure message.
                    JSONObject obj = jobj.getJSONObject("data");
                    // If status is absent, unboxing throws and the catch below sends a failure
                    // message, so redirectTo is still reached.
                    int status = jobj.getInteger("status");
                    String token = jobj.getString("token");
                    String message = jobj.getString("message");
                    Message msg = Message.obtain();
                    // Any status other than 1 is sent as a failure, which redirects.
                    if (status == 1 && !StringUtils.isEmpty(obj.toString())) {
                        Object mComList = FastJsonUtils.getSingleBean(obj.toString(), Bullet.class);
                        msg.obj = mComList;
                        msg.what = status;
                        hostHandler.sendMessage(msg);

                    } else {
                        msg.what = 0;
                        msg.obj = message;
                        hostHandler.sendMessage(msg);
                    }
                    // The reply's token is stored after the message is sent, in both branches; an
                    // exception thrown earlier skips it.
                    SystemConfig.setToken(aty, token);
                } catch (Exception e) {
                    e.printStackTrace();
                    hostHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                Message msg = Message.obtain();
                msg.what = 0;
                // the handler redirects for what == 0
                hostHandler.sendMessage(msg);
            }


        });
    }

}
