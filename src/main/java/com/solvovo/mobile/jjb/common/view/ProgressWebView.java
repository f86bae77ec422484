/*
 * A WebView that owns a thin horizontal ProgressBar as a child view and drives it from its own
 * WebChromeClient. All three constructors call init, which sizes the bar, hides it and installs
 * the client. The bar appears while progress is below 100 and hides again at 100. onScrollChanged
 * moves the bar to the current scroll offset so it stays at the visible top.
 */
package com.solvovo.mobile.jjb.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 带加载进度条的 WebView：页面加载时顶部显示一条细进度条，加载完成后隐藏。
 * 进度由自带的 WebChromeClient 更新。
 */
public class ProgressWebView extends WebView {
    private static final int BAR_HEIGHT_DP = 3;

    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressWarnings("deprecation")
    private void init(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        // Converts 3 dp to pixels with rounding; at density 2 this gives 6.5, which truncates to 6
        // px.
        int height = (int) (BAR_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        // WebView lays out its children with AbsoluteLayout parameters, so the bar is placed at x
        // 0, y 0 and takes the full width.
        addView(progressBar, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
                height, 0, 0));
        // A later setWebChromeClient call from outside replaces this client, and the bar then
        // stops updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    // Only changes visibility when needed, so steady progress updates do not
                    // trigger repeated layout requests.
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Children of a WebView scroll with the page, so the bar is moved back to the visible top.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // Setting x and y to the scroll offsets keeps the bar at the top-left of what is on
        // screen.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
