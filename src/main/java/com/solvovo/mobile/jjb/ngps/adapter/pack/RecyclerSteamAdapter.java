/*
 * Shows SteamBean items as RecyclerView rows inflated from fragment_pack_steam_item, each with an
 * icon, a name, two ￥ prices (the cash one struck through) and a checkbox mirroring is_selector.
 * Clicks on the right button and the checkbox area go to optional listeners that are attached
 * while a row binds, so they must be set before rows bind. The adapter works on the caller's own
 * list; addItem and removeItem change it and report a single-row change.
 */
package com.solvovo.mobile.jjb.ngps.adapter.pack;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnSteamCheckboxChangeListner;
import com.solvovo.mobile.jjb.ngps.model.pack.SteamBean;

import java.util.ArrayList;

/**
 * @Description Steam物品适配器
 */
public class RecyclerSteamAdapter extends RecyclerView.Adapter<RecyclerSteamAdapter.ViewHolder> {

    /**
     * The same list object the caller passed in, so outside edits appear here once the caller
     * notifies the adapter; it must not be null because getItemCount reads its size.
     */
    private ArrayList<SteamBean> datas;

    private OnItemClickLitener mOnItemClickLitener;// 监听点击
    private OnSteamCheckboxChangeListner onCheckboxChangeListner;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setCheckedChangeListener(OnSteamCheckboxChangeListner mCheckboxLitener) {
        onCheckboxChangeListner = mCheckboxLitener;
    }

    public RecyclerSteamAdapter(ArrayList<SteamBean> datas) {
        this.datas = datas;
    }

    /**
     * Inflates with a null parent, so the XML root's layout params are not applied; every view
     * type gets this one layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pack_steam_item, null);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SteamBean steamBean = datas.get(position);
        // A null entry ends binding early, leaving whatever an earlier bind put into this recycled
        // holder.
        if (steamBean == null) {
            return;
        }
        // The box is reset from the model on every bind because holders are reused; otherwise a
        // recycled row would keep the previous item's check state.
        boolean stus = steamBean.isIs_selector();
        if (stus) {
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
        }

        ImageLoader.getInstance().displayImage(steamBean.getIcon_url(), holder.imageView, ApplicationHelper.getInstance().options);

        holder.tvName.setText(steamBean.getMarket_name());

        // Null or empty tmoney shows ￥0.00; otherwise the raw string only gets a ￥ prefix, so
        // "12.5" shows as ￥12.5.
        if (TextUtils.isEmpty(steamBean.getTmoney())) {
            holder.mTmoney.setText("￥0.00");
        } else {
            holder.mTmoney.setText("￥" + steamBean.getTmoney());
        }
        // setFlags replaces all paint flags, so anti-aliasing has to be set again alongside the
        // strike-through.
        holder.priceMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 中划线
        if (TextUtils.isEmpty(steamBean.getPrice())) {
            holder.priceMoney.setText("￥0.00");
        } else {
            holder.priceMoney.setText("￥" + steamBean.getPrice());
        }
        // 监听右侧按钮
        if (mOnItemClickLitener != null) {
            // The listener is captured at bind time, so one set later reaches a row only after it
            // is rebound; getAdapterPosition is read at click time, so inserts and removals since
            // the bind are reflected.
            holder.rightBnt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }

        // 监听复选框
        if (onCheckboxChangeListner != null) {
            holder.rl_chckbox_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // performClick toggles the box first, so the listener sees the new checked
                    // state; is_selector is not written here, and the next bind restores the box
                    // from it.
                    holder.mCheckBox.performClick();
                    onCheckboxChangeListner.onCheckboxClick(holder.itemView, holder.getAdapterPosition(), steamBean, holder.mCheckBox);
                }
            });
        }
        // The tag holds the position at bind time and goes stale after inserts or removals above
        // this row until it is rebound.
        holder.item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public View item;
        public TextView tvName;
        public CheckBox mCheckBox;// 选中按钮
        public ImageView imageView;
        public RelativeLayout rightBnt;
        public RelativeLayout rl_chckbox_out;
        public TextView mTmoney;// 电子货币
        public TextView priceMoney;//现金价格

        public ViewHolder(View view) {
            super(view);
            item = view;
            tvName = (TextView) view.findViewById(R.id.tv_name);
            mCheckBox = (CheckBox) view.findViewById(R.id.checkbox_pack_list);
            imageView = (ImageView) view.findViewById(R.id.iv_image);
            rightBnt = (RelativeLayout) view.findViewById(R.id.rl_riht_bnt);
            rl_chckbox_out = (RelativeLayout) view.findViewById(R.id.rl_chckbox_out);
            mTmoney = (TextView) view.findViewById(R.id.tv_tmoney);
            priceMoney = (TextView) view.findViewById(R.id.tv_price_money);
        }
    }

    /**
     * Position must lie between 0 and the list size; the single-insert notice shifts later rows
     * without rebinding the whole list.
     */
    public void addItem(SteamBean s, int position) {
        datas.add(position, s);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }
}
