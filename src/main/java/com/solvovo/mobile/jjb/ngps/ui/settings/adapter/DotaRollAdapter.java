/*
 * RecyclerView adapter for inventory items with selection marks. Each row shows an icon, a price
 * and a two-color name. Both selection views are shown when the item's id maps to a non-null value
 * in the map passed to the constructor. The adapter only reads that map, so the caller changes it
 * and has to rebind rows before the marks change. Clicks go through an optional
 * OnItemClickLitener, which is attached only to rows bound after it has been set.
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
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 创建分组的滚动的适配器
 */
public class DotaRollAdapter extends RecyclerView.Adapter<DotaRollAdapter.RollHolder> {

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private Context context;
    private List<Inventory> data;
    /**
     * Keyed by Inventory id, where a non-null value marks the item as selected; if the map is
     * null, no row shows as selected.
     */
    private HashMap<String, Inventory> hashMap;

    public DotaRollAdapter(Context context, List<Inventory> data,
                           HashMap<String, Inventory> hashMap) {
        this.context = context;
        this.data = data;
        this.hashMap = hashMap;
    }


    @Override
    public RollHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RollHolder(LayoutInflater.from(context)
                .inflate(R.layout.recycleview_item_create_roll, parent, false));
    }

    @Override
    public void onBindViewHolder(final RollHolder holder, final int position) {
        Inventory bean = data.get(position);
        //显示道具
        ApplicationHelper.showImage(bean.getIcon_url(),
                holder.ivProps, ApplicationHelper.getInstance().options);

        // The price must parse as a float; "3.5" is shown as 3.50.
        float price = Float.parseFloat(bean.getPrice());
        holder.tvPrice.setText("" + new DecimalFormat("0.00").format(price));

        // If a listener is set, it receives the row view and the position captured when this row
        // was bound.
        if (mOnItemClickLitener != null) {
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.item, position);
                }
            });
        }

        // Both views are set on every bind, shown or hidden, so a recycled holder never keeps a
        // mark from an earlier item.
        if (hashMap != null && hashMap.get(bean.getId()) != null) {
            holder.ivSel.setVisibility(View.VISIBLE);
            holder.ivSelBg.setVisibility(View.VISIBLE);
        } else {
            holder.ivSel.setVisibility(View.GONE);
            holder.ivSelBg.setVisibility(View.GONE);
        }

        String name = bean.getMarket_name();
        // Unlike CreateRollAdapter, the first two characters take the first color, so "Dragon"
        // shows "Dr" followed by "agon" in white; empty names and names of up to two characters
        // are drawn entirely in the first color.
        if (!StringUtils.isEmpty(name) && name.length() > 2) {
            String str1 = name.substring(0, 2);
            String str2 = name.substring(2, name.length());
            String html = "<font color='#A7CC41' size='20'>" + str1 + "</font>"
                    + "<font color='#FFFFFF' size='20'>" + str2 + "</font>";
            holder.tvName.setText(Html.fromHtml(html));
        } else {
            String html = "<font color='#A7CC41' size='20'>" + name + "</font>";
            holder.tvName.setText(Html.fromHtml(html));
        }
        // Records the bound position on the row view as its tag.
        holder.item.setTag(position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Same row views as CreateRollAdapter, plus the selection background view.
     */
    class RollHolder extends RecyclerView.ViewHolder {

        public LinearLayout mLinearLayout;
        public RelativeLayout item;
        public ImageView ivProps;
        public ImageView ivSel;
        public TextView tvPrice;
        public TextView tvName;
        public View ivSelBg;

        public RollHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_props_insert);
            item = (RelativeLayout) itemView.findViewById(R.id.rl_add_inventory);
            ivProps = (ImageView) itemView.findViewById(R.id.iv_props_insert);
            ivSel = (ImageView) itemView.findViewById(R.id.iv_selected);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_props_price);
            tvName = (TextView) itemView.findViewById(R.id.tv_props_name);
            ivSelBg = itemView.findViewById(R.id.view_select_bg);
        }
    }

}
