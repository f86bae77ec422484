/*
 * RecyclerView adapter for inventory items gathered into a roll. When a click listener is given,
 * position 0 is drawn as an add tile: its plus layout is shown and the listener attached, while
 * price and name are not set. Every other row hides that layout and shows a price and a two-color
 * name. Without a listener, position 0 is bound like any other row.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 创建分组的滚动的适配器
 */
public class CreateRollAdapter extends RecyclerView.Adapter<CreateRollAdapter.RollHolder> {

    private Context context;
    private List<Inventory> data;
    /**
     * Used only for the tile at position 0; the other rows get no click handler from this adapter.
     */
    private View.OnClickListener listener;

    public CreateRollAdapter(Context context, List<Inventory> data, View.OnClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public RollHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RollHolder(LayoutInflater.from(context)
                .inflate(R.layout.recycleview_item_create_roll, parent, false));
    }

    @Override
    public void onBindViewHolder(RollHolder holder, int position) {
        // The icon is drawn for every position, the add tile included.
        Inventory bean = data.get(position);

        //显示道具
        ApplicationHelper.showImage(bean.getIcon_url(),
                holder.ivProps, ApplicationHelper.getInstance().options);

        //给第一个位置添加一个加号
        if (listener != null && position == 0) {
            // The add tile's tag records position 0 on the view that the listener receives.
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            holder.item.setOnClickListener(listener);
            holder.item.setTag(position);
        } else {
            // Holders are reused, so the plus layout is hidden explicitly here; otherwise a
            // recycled add tile would keep showing it.
            holder.mLinearLayout.setVisibility(View.GONE);

            // The price string must parse as a float; "8" is shown as 8.00.
            float price = Float.parseFloat(bean.getPrice());
            holder.tvPrice.setText("" + new DecimalFormat("0.00").format(price));
            String name = bean.getMarket_name();
            // Names longer than two characters get their first character in the first color and
            // the rest in white, so "AK-47" becomes "A" followed by "K-47"; names of up to two
            // characters are drawn entirely in the first color.
            if (name.length() > 2) {
                String str1 = name.substring(0, 1);
                String str2 = name.substring(1);
                String html = "<font color='#A7CC41' size='20'>" + str1 + "</font>"
                        + "<font color='#FFFFFF' size='20'>" + str2 + "</font>";
                holder.tvName.setText(Html.fromHtml(html));
            } else {
                String html = "<font color='#A7CC41' size='20'>" + name + "</font>";
                holder.tvName.setText(Html.fromHtml(html));
            }
            holder.item.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Row views, looked up once per inflated row; DotaRollAdapter uses the same row layout.
     */
    class RollHolder extends RecyclerView.ViewHolder {

        public LinearLayout mLinearLayout;
        public RelativeLayout item;
        public ImageView ivProps;
        public ImageView ivSel;
        public TextView tvPrice;
        public TextView tvName;

        public RollHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_props_insert);
            item = (RelativeLayout) itemView.findViewById(R.id.rl_add_inventory);
            ivProps = (ImageView) itemView.findViewById(R.id.iv_props_insert);
            ivSel = (ImageView) itemView.findViewById(R.id.iv_selected);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_props_price);
            tvName = (TextView) itemView.findViewById(R.id.tv_props_name);
        }
    }
}
