/*
 * Shows load-more state as a horizontal row of a small progress spinner and grey text. Each
 * callback ends either in show, which sets the spinner's visibility and the text and makes the row
 * visible, or in onCancle, which makes the whole row GONE so it takes no height. The constructor
 * ends with onCancle, so the footer starts hidden.
 */
package com.rennevex.footerView;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;

/**
 * SwipeRecyclerView 默认的加载更多底部 View：加载中显示进度圈和提示文字，没有更多或出错时只显示文字，
 * 取消或网络恢复时收起（不占高度）。
 */
public class SimpleFooterView extends LinearLayout implements FooterViewListener {
    private final ProgressBar progressBar;
    private final TextView textView;

    public SimpleFooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12dp is converted to pixels for the current screen density; the text gets half of it as
        // its gap from the spinner.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(pad / 2, 0, 0, 0);
        addView(textView);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        onCancle();
    }

    @Override
    public void onNetChange(boolean isNetConnect) {
        if (isNetConnect) {
            onCancle();
        } else {
            show(false, getContext().getString(R.string.check_network_txt1));
        }
    }

    @Override
    public void onLoadingMore() {
        show(true, getContext().getString(R.string.loading));
    }

    /** 列表放得下、滚不动时：提示点击加载下一页 */
    public void onClickToLoad() {
        show(false, getContext().getString(R.string.click_load_more));
    }

    @Override
    public void onNoMore(CharSequence msg) {
        // A null msg falls back to a string resource, as in onError.
        show(false, msg != null ? msg : getContext().getString(R.string.not_more_data));
    }

    @Override
    public void onCancle() {
        setVisibility(GONE);
    }

    @Override
    public void onError(CharSequence msg) {
        show(false, msg != null ? msg : getContext().getString(R.string.load_more_failed));
    }

    /**
     * Only the loading state shows the spinner; every other state shows text alone.
     */
    private void show(boolean loading, CharSequence text) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        textView.setText(text);
        setVisibility(VISIBLE);
    }
}
