/*
 * Opens a web page in a ProgressWebView and lets its scripts raise dialogs. init binds the views,
 * registers this activity on the default EventBus and reads the extras into url, title,
 * closeOnBack, titleFromPage and the title bar's visibility. initWidget then adds the JavaScript
 * object, installs a web client and calls loadPage. The web client keeps loadError per page and,
 * when a load finishes, shows either the page (titled from the page if asked) or the no-data
 * panel. WebDialog events become dialogs only while isShowing, which onResume and onPause toggle.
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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solvovo.mobile.jjb.AndroidtoJs;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.ProgressWebView;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.eventbus.WebDialog;
import com.solvovo.mobile.jjb.ngps.widget.AlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网页页面（竖屏）：在 ProgressWebView 中打开 url，标题栏显示 title。
 * Extras: url; title; back ("1" 时返回直接关闭页面，不先后退网页历史);
 * hide (true 时隐藏标题栏，点下拉按钮再显示); discover (true 时标题取网页自身的标题)。
 * 加载失败显示无数据面板，点击重新加载。网页脚本经 AndroidtoJs（对象名 {@link #JS_NAME}）请求弹框。
 */
public class WebViewActivity extends NiuBaseActivity {

    /**
     * 网页脚本调用 AndroidtoJs 时使用的对象名，例如 window.android.hello([...])
     */
    public static final String JS_NAME = "android";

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

    private Unbinder unbinder;
    private String url;
    private String title;
    /** back 为 "1"：返回键直接关闭页面 */
    private boolean closeOnBack;
    /** 标题是否取网页自身的标题（discover 页或没有传标题时） */
    private boolean titleFromPage;
    /** 当前页面是否加载失败 */
    private boolean loadError;
    /** 页面在前台时才弹出网页请求的对话框 */
    private boolean isShowing;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview_layout);
        unbinder = ButterKnife.bind(this);
        // Registration comes right after binding, so events posted while the page loads can reach
        // onWebDialog. onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        initData();
        initWidget();
    }

    /**
     * 读取跳转参数
     */
    private void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // Only the exact string "1" turns this on. A missing extra gives null, which does not
        // match.
        closeOnBack = "1".equals(intent.getStringExtra("back"));
        // With no title passed, the page's own title is used. For example, a null title with
        // discover false still gives true.
        titleFromPage = intent.getBooleanExtra("discover", false) || TextUtils.isEmpty(title);
        boolean hide = intent.getBooleanExtra("hide", false);
        // hide shows the pull-down handle in place of the title bar, so the bar can be toggled
        // back.
        titleBar.setVisibility(hide ? View.GONE : View.VISIBLE);
        ivPullDown.setVisibility(hide ? View.VISIBLE : View.GONE);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWidget() {
        titleBar.showButton(R.id.btn_left);
        // The title stays blank until onPageFinished fills it, when titleFromPage is set.
        titleBar.setTitleText(TextUtils.isEmpty(title) ? "" : title);
        mRelativeLayout.setVisibility(View.GONE);

        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The object is added before loadPage, so scripts on the first page already find it under
        // JS_NAME.
        web.addJavascriptInterface(new AndroidtoJs(), JS_NAME);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // http and https links load here. Other schemes go to openOutside, which hands
                // them to the system and returns true.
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
                // A failed page returns early, so its error page title never replaces the bar
                // title.
                if (loadError) {
                    showNoData();
                    return;
                }
                hideNoData();
                // If the page has no title of its own, the previous bar title stays.
                if (titleFromPage && !TextUtils.isEmpty(view.getTitle())) {
                    titleBar.setTitleText(view.getTitle());
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This is the pre-M callback, which reports only main-page failures. On M and
                // later the overload below handles errors without calling super, so this one is
                // not reached there.
                loadError = true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself counts; a missing image or script does not.
                if (request.isForMainFrame()) {
                    loadError = true;
                }
            }
        });
        loadPage();
    }

    /**
     * 加载网页；没有地址时直接显示无数据面板
     */
    private void loadPage() {
        // With no url, the panel shows at once and nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            showNoData();
            return;
        }
        hideNoData();
        // A retry reloads the page that failed, which may be a link followed inside the page.
        String current = web.getUrl();
        web.loadUrl(TextUtils.isEmpty(current) ? url : current);
    }

    /**
     * http/https 在本页打开，其他协议（如支付、拨号）交给系统处理
     */
    private boolean openOutside(String link) {
        // null, http and https stay in the WebView. Other schemes go to an ACTION_VIEW intent, and
        // true keeps the WebView from loading them.
        if (link == null || link.startsWith("http://") || link.startsWith("https://")) {
            return false;
        }
        try {
            // If no app can open the link, startActivity throws. The exception is caught and
            // printed, and nothing opens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The panel's texts are set again each time it is shown.
     */
    private void showNoData() {
        web.setVisibility(View.GONE);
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
     * 返回：先后退网页历史，没有历史（或 back 为 "1"）时关闭页面
     */
    private void goBack() {
        // closeOnBack skips the history: with back set to "1", even a page several links deep
        // closes at once.
        if (!closeOnBack && web.canGoBack()) {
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

    /**
     * 网页脚本（AndroidtoJs.hello）请求的提示框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebDialog(WebDialog event) {
        // Events that arrive while the activity is paused are dropped, not queued, so no dialog
        // opens while the activity is not in the foreground. A null event is ignored as well.
        if (!isShowing || event == null) {
            return;
        }
        new AlertDialog(this).builder()
                .setTitle(event.getTitle())
                .setMsg(event.getContent())
                .setPositiveButton(getString(R.string.ensure), null)
                .show();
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
        // isShowing is true from onResume until onPause, the window in which script dialogs may
        // open.
        isShowing = true;
        web.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
        web.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops bus events from reaching the activity while its WebView is
        // being destroyed and its views unbound.
        EventBus.getDefault().unregister(this);
        if (web != null) {
            // The WebView is removed from its parent before destroy(), so the view tree no longer
            // holds a destroyed view.
            ViewGroup parent = (ViewGroup) web.getParent();
            if (parent != null) {
                parent.removeView(web);
            }
            web.destroy();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
