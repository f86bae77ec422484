/*
 * Shows a list of notices in a full-screen popup that slides in from the bottom. The constructor
 * fills a RecyclerView with NewsAdapter once. Each showPopupwindow call wires the cancel icon and
 * the shaded area to dismiss, then builds a fresh PopupWindow. dismiss and setOnDismissListener
 * act on that window, so they need showPopupwindow to have run first, and a dismiss listener has
 * to be set again after each show.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevex.itemdecoration.SimpleDividerDecoration;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.model.Notice;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.yplaf.adapter.BaseAdp;
import com.solvovo.mobile.yplaf.adapter.BaseHolder;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.List;

public class NewsPopupwindow {
    private WindowManager wm;
    private PopupWindow popupWindow;
    private View view;
    private View shadow;
    private ImageView ivCancel;
    private Context context;
    private RecyclerView mRecylerView;
    private List<Notice> data;
    private int height;

    public NewsPopupwindow(Context context,List<Notice> data) {
        this.context = context;
        this.data = data;
        // Inflated with a null parent, so the layout's root params are ignored; the PopupWindow's
        // MATCH_PARENT sizes apply instead.
        view = LayoutInflater.from(context).inflate(R.layout.popupwindow_news, null);
        shadow = view.findViewById(R.id.view_shadow_news);
        ivCancel = (ImageView) view.findViewById(R.id.iv_news_cancel);
        mRecylerView = (RecyclerView) view.findViewById(R.id.rc_list);
        NewsAdapter mNewsAdapter = new NewsAdapter(context,data,R.layout.item_mian_notice_layout);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mRecylerView.addItemDecoration(new SimpleDividerDecoration(context, R.color.screen_bg, 2));
        mRecylerView.setLayoutManager(mLinearLayoutManager);
        mRecylerView.setAdapter(mNewsAdapter);
    }

    public void showPopupwindow(View parent) {
        initWidget();
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A new window is made on every show. It fills the screen both ways, so the shaded view
        // covers everything outside the list and tapping it closes the popup.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The animation style is set before showing so that it applies to this show; BOTTOM
        // gravity with zero offsets pins the content to the bottom of the parent's window.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * Runs on every show, so the two click listeners are simply set again each time.
     */
    public void initWidget() {
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public class NewsAdapter extends BaseAdp<Notice>{

        public NewsAdapter(Context context, List<Notice> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void onBind(BaseHolder holder, Notice mNotice, int position) {
            // A null notice skips binding, so that row keeps whatever text its views already held.
            if (mNotice!=null){
            TextView tvTitle = (TextView) holder.getView(R.id.tv_news_title);
            TextView tvTime = (TextView) holder.getView(R.id.tv_news_date);
            TextView tvDetail = (TextView) holder.getView(R.id.tv_news_details);
                // Each field falls back to "" when empty, so a recycled row does not show the
                // previous notice's text.
                tvTitle.setText(!StringUtils.isEmpty(mNotice.getTitle()) ? mNotice.getTitle():"");
                // The creation time is formatted with the pattern "yyyy/MM/dd" only when it is not
                // empty.
                tvTime.setText(!StringUtils.isEmpty(mNotice.getCreate_time()) ? Utils.dateFormat(mNotice.getCreate_time(),"yyyy/MM/dd"):"");
                // Only the literal "&nbsp;" is removed, e.g. "a&nbsp;b" becomes "ab". Other markup
                // stays as text.
                tvDetail.setText(!StringUtils.isEmpty(mNotice.getContent()) ? mNotice.getContent().replace("&nbsp;",""):"");
            }

        }
    }

}
