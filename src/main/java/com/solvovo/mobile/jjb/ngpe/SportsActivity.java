/*
 * Opens the sports match page in a WebView. It posts the stored account token to the API, receives
 * the page URL, and loads it with the token appended and an extra request header. The network
 * callback hands its result to urlHandler as a Message, and the handler updates views and settings
 * on the main thread. Status 1 shows the page. A request failure or a status of 0 shows the error
 * layout, toasts and finishes. The back key steps through web history before leaving, and both the
 * key and the title back button return RESULT_OK with the launching intent.
 */
package com.solvovo.mobile.jjb.ngpe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.ProgressWebView;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SportsActivity extends BaseActivity {
    @BindView(id = R.id.wv_sports)
    private ProgressWebView wvSports;
    @BindView(id = R.id.titlebar_sport)
    private TitleBar titleBar;
    @BindView(id = R.id.ll_sport)
    private LinearLayout llSport;
    @BindView(id = R.id.rl_fail_request_pe)
    private RelativeLayout rlFail;
    @BindView(id = R.id.bt_reload_pe)
    private Button btReload;
    @BindView(id = R.id.btn_left, click = true)
    private ImageView btBack;
    private WebSettings webSettings;
    private String url;
    CookieManager cookieManager;
    SportsActivity aty;
    private String token;
    private Map<String, String> map;

    @Override
    protected void initData() {
        super.initData();
        aty = this;
        // The token is read before getData runs, because both the request body and the loaded URL
        // use it.
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        cookieManager = CookieManager.getInstance();
        // Extra HTTP headers sent with the page load in urlHandler.
        map = new HashMap<>();
        map.put("company", "jjb");
        ApplicationHelper.setScreenAnalytics(this,"SportsActivity");

        getData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
        titleBar.setTitleText(getResources().getString(R.string.pe_match));
        webSettings = wvSports.getSettings();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history first. Otherwise back returns RESULT_OK with the original
        // intent, finishes, and still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvSports.canGoBack()) {
            wvSports.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键退出
            Intent it = getIntent();
            setResult(RESULT_OK, it);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setRootView() {
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_sports);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                // Leaves at once without stepping through web history, unlike the hardware back
                // key.
                Intent it = getIntent();
                setResult(RESULT_OK, it);
                this.finish();
                break;
            case R.id.bt_reload_pe:
                getData();
                break;
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler urlHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // For what 1, obj carries the page URL. The token goes on as a query string, so a
                // URL ending in "/match" is loaded as "/match?token=" followed by the token.
                case 1:
                    url = (String) msg.obj;
                    llSport.setVisibility(View.VISIBLE);
                    rlFail.setVisibility(View.GONE);
                    String getUrl = url + "?token=" + token;
                    wvSports.requestFocus();
                    wvSports.setHorizontalScrollBarEnabled(false);//水平滚动条
                    wvSports.setVerticalScrollBarEnabled(false); //垂直滚动条
                    // Settings are applied before loadUrl, so the first load already runs with
                    // JavaScript and the wide viewport.
                    webSettings.setJavaScriptEnabled(true);
                    //设置x支持缩放按钮
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setSupportZoom(true);//启用缩放
                    //将图片调整到适合webview的大小
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setSaveFormData(true);

                    wvSports.loadUrl(getUrl, map);
                    wvSports.setWebViewClient(new NgWebViewClient());
                    break;
                // Reached by the failure callback and by a server status of 0. Any other non-1
                // status matches no case, and the view is left as it was.
                case 0:
                    llSport.setVisibility(View.GONE);
                    rlFail.setVisibility(View.VISIBLE);
                    ViewInject.toast(SportsActivity.this, (String) msg.obj);
                    finish();
                    break;
            }
        }
    };

    private void getData() {
        String url = SystemConfig.getApiUrl(ApiUrl.SPORTS_MATHCH_MAIN_POST);
        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        StringParams params = new StringParams();
        params.put("token", token);
        // The loading hud is dismissed at the top of both callbacks. It closes whether the request
        // succeeds, fails, or the reply fails to parse.
        NGHud.showLoadingMessage(this, getResources().getString(R.string.loading), true);
        np.urlPost(url, params, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(json);
                    String data = jobj.getString("data");
                    jobj.getString("message");
                    // A missing status throws on unboxing to int and lands in the catch, so no
                    // message is sent.
                    int status = jobj.getInteger("status");
                    Message msg = Message.obtain();
                    if (status == 1) {
                        //从handler中发送结果
                        msg.what = 1;
                        msg.obj = data;
                        urlHandler.sendMessage(msg);
                    } else {
                        // The status becomes the message code with no text, so a server status of
                        // 0 takes the same path as a network failure.
                        msg.what = status;
                        urlHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                Message msg = Message.obtain();
                msg.what = 0;
                urlHandler.sendMessage(msg);

            }
        });
    }

    /**
     * Third-party cookie control and the WebResourceRequest overload both need API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private class NgWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load link navigations itself.
            return false;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Enabled again for this view on every page start, so pages loaded later in the same
            // WebView also accept third-party cookies.
            cookieManager.setAcceptThirdPartyCookies(view, true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            String CookieStr = cookieManager.getCookie(url);
            if (CookieStr != null) {
                // cookie values may hold session data, so only their presence is logged
                Log.i("cookie", "cookie present");
            }
            super.onPageFinished(view, url);
        }

    }

}
