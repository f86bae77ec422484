/*
 * ListView adapter for payment-method rows, each showing an icon loaded from the item's src and
 * its type name. A row is inflated once and then reused through a view holder kept in its tag.
 * refresh redraws the rows after the caller changes the list it passed in.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.ngps.model.account.AccountRecharge;

import java.util.ArrayList;

/**
 * 选择支付方式
 */
public class MethodAdapter extends BaseAdapter {

    //上下文
    private Context context;

    /**
     * May be null, in which case getCount reports zero rows and ListView does not ask for items.
     */
    private ArrayList<AccountRecharge> data;

    public MethodAdapter(Context context, ArrayList<AccountRecharge> data) {
        this.data = data;
        this.context = context;
    }
    /**
     * Redraws the rows from the current data; the list keeps its scroll position and selection.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever items are added to or removed from
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        MethodViewHolder holder;
        // A row is inflated and its views looked up only when ListView has no view to reuse;
        // otherwise the holder stored in the tag supplies them.
        if (v == null) {
            holder = new MethodViewHolder();
            v = View.inflate(context, R.layout.item_recharge_method, null);
            holder.ivIcon = (ImageView) v.findViewById(R.id.iv_method);
            holder.tvMethod = (TextView) v.findViewById(R.id.tv_method);
            v.setTag(holder);
        } else {
            holder = (MethodViewHolder) v.getTag();
        }
        // Icon and text are set on every call, because a reused row still shows the item it
        // displayed before.
        ImageLoader.getInstance().displayImage(data.get(position).getSrc(),
                holder.ivIcon, ApplicationHelper.getInstance().miniOptions);
        holder.tvMethod.setText(data.get(position).getType_name());
        return v;
    }

    class MethodViewHolder {
        private ImageView ivIcon;
        private TextView tvMethod;
    }
}
