/*
 * Shows a list of Prize records as rows inflated from item_props_insert. Each row has the prize
 * icon loaded through the Universal Image Loader singleton, a formatted price and a market name.
 * The constructor fixes the data list, a binding mode and a row cap. getItemCount applies the cap,
 * and onBindViewHolder fills rows only in mode 0. A click listener, if set before rows are bound,
 * receives the row's content view and its position.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.nges.model.Prize;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.List;

public class PrizeAdapter extends RecyclerView.Adapter<PrizeAdapter.PrizeHolder> {

    private Context mContext;
    private List<Prize> mData;
    private int line;

    /**
     * Checked at bind time, so a listener set after rows are bound reaches only rows bound later.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    private SpannableString span;
    /**
     * Binding mode; only 0 fills a row, and any other value leaves the inflated layout as it is.
     */
    private int type = 0;
    public PrizeAdapter(Context context, List<Prize> data, int type, int line) {
        this.mContext = context;
        this.mData = data;
        this.type = type;
        this.line = line;
    }


    @Override
    public PrizeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrizeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_props_insert,
        parent , false));
    }

    @Override
    public void onBindViewHolder(PrizeHolder holder, int position) {
        // Final alias of the holder, captured by the click listener below.
        final PrizeAdapter.PrizeHolder holder1 = holder;
        final Prize bean = mData.get(position);
        switch (type){
            case 0:
                if(mOnItemClickLitener != null) {
                    holder.rlContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the position captured when the row was bound, together with
                            // the row's content view.
                            mOnItemClickLitener.onItemClick(holder1.rlContent, position);
                        }
                    });
                }
                holder.ivSel.setVisibility(View.GONE);
                holder.llContent.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(bean.getIcon_url(), holder.ivProps, ApplicationHelper.getInstance().picOptions);
                // An empty price is replaced by "0.00" before it is formatted.
                holder.tvPrice.setText(Utils.formatDouble(!StringUtils.isEmpty(bean.getPrice()) ? bean.getPrice() : "0.00"));
                // An empty market name shows as "--".
                holder.tvName.setText(!StringUtils.isEmpty(bean.getMarket_name()) ? bean.getMarket_name() : "--");
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of a size lookup.
        if (mData == null) {
            return 0;
        }
        return (mData.size()>=line)?line:mData.size();
    }

    class PrizeHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlContent;
        private LinearLayout llContent;
        private ImageView ivProps, ivSel,ivInsert;
        private TextView tvPrice, tvName;
        public PrizeHolder(View itemView) {
            super(itemView);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_props_insert);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_props_insert);
            ivProps = (ImageView) itemView.findViewById(R.id.iv_props_insert);
            ivSel = (ImageView) itemView.findViewById(R.id.iv_selected);
            ivInsert = (ImageView) itemView.findViewById(R.id.iv_insert);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_props_price);
            tvName = (TextView) itemView.findViewById(R.id.tv_props_name);
        }
    }
}
