/*
 * Shows one web page in a ProgressWebView with JavaScript and DOM storage enabled. init binds the
 * views and reads the url and title extras. initWidget then installs a chrome client that drives
 * the progress bar and a web client that tracks loadError for the current page, and calls
 * loadPage. onPageFinished chooses between the page and the no-data panel from loadError, and a
 * tap on the panel calls loadPage again. The back key and the title bar's left button share
 * goBack. onDestroy detaches and destroys the WebView before unbinding the views.
 */
package com.solvovo.mobile.jjb.mian;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.ProgressWebView;
import com.solvovo.mobile.jjb.common.view.TitleBar;

/**
 * 在线客服页面：CustomerServiceManager 取到客服地址后打开。
 * Extras: url, title。标题栏下方的进度条显示加载进度；加载失败显示无数据面板，点击重新加载；
 * 返回先后退网页历史，没有历史时关闭页面。
 */
public class CustomerWebViewActivity extends NiuBaseActivity {

    @BindView(R.id.titlebar)
    public TitleBar titleBar;
    @BindView(R.id.wb_webview)
    public ProgressWebView web;
    @BindView(R.id.ll_room_nodata_linearlayout)
    public LinearLayout mRoomNoDataShowLayout;
    @BindView(R.id.tv_create_room_dscripe)
    public TextView noDataDescripe;
    @BindView(R.id.tv_create_room)
    public TextView bntDescripe;
    @BindView(R.id.rl_back_bnt)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.ll_content)
    public LinearLayout mLinearLayoutContent;
    @BindView(R.id.view_pull_down)
    public ImageView ivPullDown;
    @BindView(R.id.rl_content)
    public RelativeLayout contentView;
    @BindView(R.id.pb_progress)
    public ProgressBar progressBar;

    private Unbinder unbinder;
    /**
     * The starting address from the url extra. It never changes, so a retry with no page loaded
     * yet falls back to it.
     */
    private String url;
    /** 当前页面是否加载失败 */
    private boolean loadError;

    @Override
    public void init(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks up the annotated ids in
        // the inflated layout. initData and initWidget then rely on those bound views.
        setContentView(R.layout.activity_customer_webview_layout);
        unbinder = ButterKnife.bind(this);
        initData();
        initWidget();
    }

    /**
     * 读取跳转参数
     */
    private void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        // A missing or empty title falls back to the customer_service string.
        titleBar.setTitleText(TextUtils.isEmpty(title) ? getString(R.string.customer_service) : title);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWidget() {
        titleBar.showButton(R.id.btn_left);
        // The pull-down handle and the no-data panel start hidden. The panel only appears through
        // showNoData.
        ivPullDown.setVisibility(View.GONE);
        mRelativeLayout.setVisibility(View.GONE);
        // Progress from the chrome client runs from 0 to 100, matching this maximum.
        progressBar.setMax(100);

        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // This page shows its progress in pb_progress under the title bar.
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Any lower value shows it again, so a later load brings
                // the bar back.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Returning false lets the WebView follow http and https links itself. Other
                // schemes are handed off by openOutside, which returns true.
                return openOutside(link);
            }

            @Override
            public void onPageStarted(WebView view, String link, Bitmap favicon) {
                super.onPageStarted(view, link, favicon);
                // Each new page starts without an error. An error during its load sets the flag
                // again before onPageFinished reads it.
                loadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                super.onPageFinished(view, link);
                // onPageFinished also runs after a failed load, so the choice between page and
                // panel is made here, once loading is over.
                progressBar.setVisibility(View.GONE);
                if (loadError) {
                    showNoData();
                } else {
                    hideNoData();
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This is the pre-M callback, which reports only main-page failures. On M and
                // later the overload below handles errors, and because it does not call super,
                // this one is not reached there.
                loadError = true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the main document marks the page as failed. A broken image or
                // script inside it does not.
                if (request.isForMainFrame()) {
                    loadError = true;
                }
            }
        });
        loadPage();
    }

    /**
     * 加载客服页面；没有地址时直接显示无数据面板
     */
    private void loadPage() {
        // With no url, the panel shows at once and nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            showNoData();
            return;
        }
        hideNoData();
        // A retry reloads the WebView's current address, which may be a link followed inside the
        // page. Before the first load there is none, so the url extra is used.
        String current = web.getUrl();
        web.loadUrl(TextUtils.isEmpty(current) ? url : current);
    }

    /**
     * http/https 在本页打开，其他协议（如拨号、聊天软件）交给系统处理
     */
    private boolean openOutside(String link) {
        // null, http and https stay in the WebView. Anything else goes to an ACTION_VIEW intent,
        // and true stops the WebView from loading it.
        if (link == null || link.startsWith("http://") || link.startsWith("https://")) {
            return false;
        }
        try {
            // If no app handles the scheme, startActivity throws. The exception is caught and
            // printed, and the link is not opened anywhere.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void showNoData() {
        // Both the WebView and the progress bar are hidden, and the panel's texts are set again
        // each time it is shown.
        web.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        mRelativeLayout.setVisibility(View.VISIBLE);
        mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
        noDataDescripe.setText(getString(R.string.load_data_fail));
        bntDescripe.setText(getString(R.string.click_load));
    }

    private void hideNoData() {
        mRelativeLayout.setVisibility(View.GONE);
        web.setVisibility(View.VISIBLE);
    }

    /**
     * 返回：先后退网页历史，没有历史时关闭页面
     */
    private void goBack() {
        // canGoBack is false on the first page, so back from there finishes the activity.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            finish();
        }
    }

    @OnClick({R.id.rl_back_bnt, R.id.view_pull_down, R.id.btn_left})
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_bnt:
                //重新加载
                loadPage();
                break;
            case R.id.view_pull_down:
                //显示/收起标题栏
                titleBar.setVisibility(titleBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_left:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so leaving the page only happens through goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView's page is resumed and paused along with the activity.
        web.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web.onPause();
    }

    @Override
    protected void onDestroy() {
        if (web != null) {
            // The WebView is removed from its parent before destroy(), so the view tree no longer
            // holds a destroyed view.
            ViewGroup parent = (ViewGroup) web.getParent();
            if (parent != null) {
                parent.removeView(web);
            }
            web.destroy();
        }
        // Views are unbound last, because the WebView field is still used above.
        unbinder.unbind();
        super.onDestroy();
    }
}
