/*
 * Web page screen: initData reads the url and title extras, and initWidget turns on JavaScript and
 * DOM storage in the ProgressWebView and loads the url. Both the title-bar back button and the
 * hardware back key go through goBack, which steps back through page history before closing. Links
 * with schemes other than http and https are handed to other apps through ACTION_VIEW. The WebView
 * is paused and resumed with the activity and is detached and destroyed in onDestroy.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.ProgressWebView;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;

/**
 * 网页页面（服务条款、帮助/关于、Steam 登录）。
 * Extras: url（网页地址）, title（标题栏文字）。返回先后退网页历史，没有历史时关闭页面。
 */
public class ServiceWebActivity extends BaseActivity {

    @BindView(id = R.id.titlebar)
    private TitleBar titleBar;
    @BindView(click = true, id = R.id.btn_left)
    private ImageView btnLeft;
    @BindView(id = R.id.wb_webview)
    private ProgressWebView web;

    private String url;
    private String title;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_service_web);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.showButton(R.id.btn_left);
        // A missing title extra gives an empty title rather than null.
        titleBar.setTitleText(TextUtils.isEmpty(title) ? "" : title);

        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // http/https stay in this page; other schemes go to the system.
                if (link == null || link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // With no url extra nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                goBack();
                break;
            default:
                break;
        }
    }

    /**
     * 返回：先后退网页历史，没有历史时关闭页面
     */
    private void goBack() {
        if (web.canGoBack()) {
            web.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Returning true consumes the key so the default handling does not close the activity;
            // goBack decides instead.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        web.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web.onPause();
    }

    @Override
    protected void onDestroy() {
        // The view is taken out of its layout before destroy, and super.onDestroy runs last, after
        // the WebView is gone.
        ViewGroup parent = (ViewGroup) web.getParent();
        if (parent != null) {
            parent.removeView(web);
        }
        web.destroy();
        super.onDestroy();
    }
}
