/*
 * Binds each UserMessage to one row of a message list: the title as plain text, the content parsed
 * as HTML, the time with dashes turned into slashes, and a red dot while the message is unread. A
 * tap on the row goes to the listener set through setOnItemClickLitener, with the row position
 * captured at bind time.
 */
package com.solvovo.mobile.jjb.mian.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.UserMessage;
import com.solvovo.mobile.yplaf.adapter.BaseAdp;
import com.solvovo.mobile.yplaf.adapter.BaseHolder;

import java.util.List;

public class StationMessageAdapter extends BaseAdp<UserMessage> {

    /**
     * onBind reads this, so a listener set after rows are bound reaches only rows bound
     * afterwards.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public StationMessageAdapter(Context context, List<UserMessage> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(BaseHolder holder, UserMessage userMessage, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_message_title);
        TextView tvContent = holder.getView(R.id.tv_message_content);
        TextView tvTime = holder.getView(R.id.tv_message_time);
        View dot = holder.getView(R.id.view_red_dot);
        tvTitle.setText(userMessage.getTitle());
        tvContent.setText(Html.fromHtml(userMessage.getContent()));
        String time = userMessage.getTime_format();
        // An empty or null time skips the replace and is shown as it is, and "a-b-c" becomes
        // "a/b/c".
        if (!TextUtils.isEmpty(time) && time.contains("-")){
            time = time.replace("-","/");
        }
        tvTime.setText(time);
        // Only the exact string "0" shows the dot and any other value hides it, so a recycled row
        // never keeps a dot from its previous message.
        if (userMessage.getIs_read().equals("0")) {
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.GONE);
        }
        if (mOnItemClickLitener != null) {
            holder.setOnClickListener(R.id.ll_message_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view argument is null, so the listener has only the position to go on.
                    mOnItemClickLitener.onItemClick(null, position);
                }
            });
        }
    }
}
