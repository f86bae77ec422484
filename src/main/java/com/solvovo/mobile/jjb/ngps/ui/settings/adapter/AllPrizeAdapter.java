/*
 * RecyclerView adapter that lists Prize items, each with an icon, a price formatted to two
 * decimals and a market name. Clicks are reported through an optional OnItemClickLitener. The
 * listener is attached inside onBindViewHolder, so it must be set before rows are bound; rows
 * bound earlier get no click handler until they are bound again.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.nges.model.Prize;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 所有道具的适配器
 */
public class AllPrizeAdapter extends RecyclerView.Adapter<AllPrizeAdapter.RollHolder> {

    /**
     * Null until setOnItemClickLitener is called; checked again on each bind.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private Context context;
    private List<Prize> data;

    public AllPrizeAdapter(Context context, List<Prize> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RollHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RollHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_all_prize_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RollHolder holder, final int position) {
        Prize bean = data.get(position);
        //显示道具
        ApplicationHelper.showImage(bean.getIcon_url(),
                holder.ivProps, ApplicationHelper.getInstance().picOptions);

        // An empty price is replaced by "0.00" before parsing; a price of "12.5" is shown as 12.50
        // by the DecimalFormat pattern.
        float price = Float.parseFloat(!StringUtils.isEmpty(bean.getPrice()) ? bean.getPrice() : "0.00");
        holder.tvPrice.setText("" + new DecimalFormat("0.00").format(price));

        // The handler reports the row view and the position captured when this row was bound.
        if (mOnItemClickLitener != null) {
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.item, position);
                }
            });
        }

        holder.tvName.setText(bean.getMarket_name());
        // Records the bound position on the row view as its tag.
        holder.item.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly.
        return data.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated and reused on every later
     * bind.
     */
    class RollHolder extends RecyclerView.ViewHolder {

        public LinearLayout mLinearLayout;
        public RelativeLayout item;
        public ImageView ivProps;
        public TextView tvPrice;
        public TextView tvName;

        public RollHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_props_insert);
            item = (RelativeLayout) itemView.findViewById(R.id.rl_add_inventory);
            ivProps = (ImageView) itemView.findViewById(R.id.iv_props_insert);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_props_price);
            tvName = (TextView) itemView.findViewById(R.id.tv_props_name);
        }
    }
}
