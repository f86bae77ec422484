/*
 * Binds NewsBean messages into rows with a title, HTML-rendered content and a yyyy/MM/dd date. One
 * SimpleDateFormat and one Date are reused for every bind; neither is thread-safe, so binding must
 * stay on one thread. A row click reports only its position to the listener.
 */
package com.solvovo.mobile.jjb.mian.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.mian.model.NewsBean;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.yplaf.adapter.BaseAdp;
import com.solvovo.mobile.yplaf.adapter.BaseHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 消息列表Adapter
 */
public class NewsAdapter extends BaseAdp<NewsBean> {
    private OnItemClickLitener mOnItemClickLitener;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Mutable field reused by each bind; setTime overwrites it before formatting.
     */
    Date date = new Date();

    public NewsAdapter(Context context, List<NewsBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public void onBind(BaseHolder holder, final NewsBean newsBean, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_message_title);
        TextView tvContent = (TextView) holder.getView(R.id.tv_message_content);
        TextView tvTime = (TextView) holder.getView(R.id.tv_message_time);
        tvTitle.setText(newsBean.getTitle());

        // Empty or null content skips setText, so a recycled row keeps its previous content text.
        if (!TextUtils.isEmpty(newsBean.getContent())){
            tvContent.setText(Html.fromHtml(newsBean.getContent()));
        }
		// create_time is in seconds; append "000" to get milliseconds
		date.setTime(Long.parseLong(newsBean.getCreate_time() + "000"));
        sdf.format(date);
		tvTime.setText(sdf.format(date));
        // The click listener is attached only when one is set at bind time.
        if (mOnItemClickLitener != null) {
            holder.setOnClickListener(R.id.ll_message_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view argument is null, so the listener must work from the position
                    // alone.
                    mOnItemClickLitener.onItemClick(null, position);
                }
            });
        }
    }
}
