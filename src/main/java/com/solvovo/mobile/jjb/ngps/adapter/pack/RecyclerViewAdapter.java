/*
 * Shows Inventory items as RecyclerView rows inflated from back_other_layout, each with an icon
 * loaded with picOptions, a name, a ￥ tmoney price, a struck-through ￥ cash price and a checkbox
 * mirroring is_selector. Right-button and checkbox-area clicks go to listeners that
 * onBindViewHolder attaches only if they are already set, so the setters must run before rows
 * bind. The adapter keeps a reference to the caller's list; addItem and removeItem edit that list
 * and send a one-row notice.
 */
package com.solvovo.mobile.jjb.ngps.adapter.pack;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnCheckboxChangeListner;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;
import com.solvovo.mobile.yplaf.ui.widget.image.SWImageView;

import java.util.ArrayList;

/**
 * @Description 库存物品适配器
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's own list, not a copy, so changes made elsewhere need a notify call to show; a
     * null list fails in getItemCount.
     */
    private ArrayList<Inventory> datas;

    private OnItemClickLitener mOnItemClickLitener;// 监听点击
    private OnCheckboxChangeListner onCheckboxChangeListner;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setCheckedChangeListener(OnCheckboxChangeListner mCheckboxLitener) {
        onCheckboxChangeListner = mCheckboxLitener;
    }

    public RecyclerViewAdapter(ArrayList<Inventory> datas) {
        this.datas = datas;
    }

    /**
     * A null parent at inflation drops the XML root's layout params; viewType is ignored, so every
     * row uses this layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.back_other_layout, null);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Inventory inventory = datas.get(position);

        // A null entry returns before any view is touched, so the recycled holder keeps the
        // previous item's content.
        if (inventory == null) {
            return;
        }
        // Setting both states on every bind keeps recycled holders from showing another item's
        // selection.
        boolean stus = inventory.isIs_selector();
        if (stus) {
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
        }

        ImageLoader.getInstance().displayImage(inventory.getIcon_url(), holder.imageView, ApplicationHelper.getInstance().picOptions);
        holder.tvName.setText(inventory.getMarket_name());

        //电子货币
        if (TextUtils.isEmpty(inventory.getTmoney())) {
            holder.mTmoney.setText("￥0.00");
        } else {
            holder.mTmoney.setText("￥" + inventory.getTmoney());
        }
        //实际的價格
        holder.priceMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 中划线
        if (TextUtils.isEmpty(inventory.getPrice())) {
            holder.priceMoney.setText("￥0.00");
        } else {
            holder.priceMoney.setText("￥" + inventory.getPrice());
        }


        // 监听右侧按钮
        if (mOnItemClickLitener != null) {
            // getAdapterPosition is read when the click happens rather than captured, so the
            // listener gets the row's current position even after neighbouring inserts or
            // removals.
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
                    // The click on the outer area toggles the box before reporting, so the
                    // callback sees the new state; the bound item's is_selector is left for the
                    // listener to update.
                    holder.mCheckBox.performClick();
                    onCheckboxChangeListner.onCheckboxClick(holder.itemView, holder.getAdapterPosition(), inventory, holder.mCheckBox);
                }
            });
        }
        // Tag is the bind-time position and is not refreshed when rows above move.
        holder.item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public View item;
        public TextView tvName;
        public TextView mTmoney;
        public CheckBox mCheckBox;// 选中按钮
        public SWImageView imageView;
        public RelativeLayout rl_chckbox_out;
        public RelativeLayout rightBnt;
        public TextView priceMoney;

        public ViewHolder(View view) {
            super(view);
            item = view;
            tvName = (TextView) view.findViewById(R.id.tv_name);
            mCheckBox = (CheckBox) view.findViewById(R.id.checkbox_pack_list);
            imageView = (SWImageView) view.findViewById(R.id.iv_image);
            mTmoney = (TextView) view.findViewById(R.id.tv_tmoney);
            priceMoney = (TextView) view.findViewById(R.id.tv_price_money);
            rl_chckbox_out = (RelativeLayout) view.findViewById(R.id.rl_chckbox_out);
            rightBnt = (RelativeLayout) view.findViewById(R.id.rl_riht_bnt);
        }
    }

    /**
     * @Description item插入一行
     */
    public void addItem(Inventory s, int position) {
        // Valid positions run from 0 to the list size inclusive; the single notice lets
        // RecyclerView shift only the following rows.
        datas.add(position, s);
        notifyItemInserted(position);
    }

    /**
     * @Description item删除一行
     */
    public void removeItem(int position) {
        // Removes by index, so position must be below the list size.
        datas.remove(position);
        notifyItemRemoved(position);
    }
}
