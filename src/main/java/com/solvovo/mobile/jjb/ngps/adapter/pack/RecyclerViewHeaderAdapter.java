/*
 * Shows Inventory items from fragment_pack_game_item in a RecyclerView with an optional header
 * view at adapter position 0 and an optional footer view at the last position. getItemCount,
 * getItemViewType and the binding and add/remove methods all apply the same offset: when a header
 * is set, data index equals adapter position minus one. Header and footer rows are wrapped as-is
 * and never bound, while data rows show the icon, name, tmoney and a checkbox from is_selector.
 * Click listeners are attached during bind, so they must be set before rows bind.
 */
package com.solvovo.mobile.jjb.ngps.adapter.pack;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
 * @Description 带Header和Footer的库存物品适配器
 */
public class RecyclerViewHeaderAdapter extends RecyclerView.Adapter<RecyclerViewHeaderAdapter.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_HEADER = 0; //Header项
    public static final int TYPE_FOOTER = 1; //Footer项
    public static final int TYPE_NORMAL = 2; //数据项

    private View mHeaderView;

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * The header takes adapter position 0 and pushes every data row down by one, hence the insert
     * notice at 0.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }


    private View mFooterView;

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * getItemCount already includes the new footer when this runs, so count minus one is its
     * position; with 3 items and no header the notice is for position 3.
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    private ArrayList<Inventory> datas;
    private OnItemClickLitener mOnItemClickLitener;// 监听点击
    private OnCheckboxChangeListner onCheckboxChangeListner;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setCheckedChangeListener(OnCheckboxChangeListner mCheckboxLitener) {
        onCheckboxChangeListner = mCheckboxLitener;
    }

    public RecyclerViewHeaderAdapter(ArrayList<Inventory> datas) {
        this.datas = datas;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ViewHolder holder;// create a new view
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            holder = new ViewHolder(mHeaderView);
            return holder;
        } else if (mFooterView != null && viewType == TYPE_FOOTER) {
            holder = new ViewHolder(mFooterView);
            return holder;
        } else {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pack_game_item, parent, false);
            holder = new ViewHolder(layout);

            return holder;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int postion) {

        int position = postion;
        // Header and footer rows are skipped here because their holders have no looked-up child
        // views.
        if (getItemViewType(postion) != TYPE_NORMAL) {
            return;
        }
        // With a header, adapter position 2 maps to data index 1.
        if (mHeaderView != null) {
            //是数据项的位置
            position = position - 1;
        }

        final Inventory inventory = datas.get(position);
        // A null entry leaves the recycled holder showing its previous content.
        if (holder == null || inventory == null) {
            return;
        }

        boolean stus = inventory.isIs_selector();
        if (stus) {
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
        }
        ImageLoader.getInstance().displayImage(inventory.getIcon_url(), holder.imageView, ApplicationHelper.getInstance().options);
        //电子货币
        if (TextUtils.isEmpty(inventory.getTmoney())) {
            holder.mTmoney.setText("--");
        } else {
            holder.mTmoney.setText(inventory.getTmoney());
        }

        holder.tvName.setText(inventory.getMarket_name());

        // 监听右侧按钮
        if (mOnItemClickLitener != null) {
            // getAdapterPosition includes the header offset, so with a header the listener must
            // subtract one to index the data list.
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
                    holder.mCheckBox.performClick();
                    onCheckboxChangeListner.onCheckboxClick(holder.itemView, holder.getAdapterPosition(), inventory, holder.mCheckBox);
                }
            });
        }
        // Unlike the listener positions, the tag stores the header-adjusted data index.
        holder.item.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Item count is the data size plus one for each view that is set; 5 items with both a
        // header and a footer give 7.
        if (mHeaderView == null && mFooterView == null) {
            return datas.size();
        } else if (mHeaderView == null) {
            return datas.size() + 1;// 有FOOTER
        } else if (mFooterView == null) {
            return datas.size() + 1;// 有Header
        }
        return datas.size() + 2;// 有Header和FOOTER
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public View item;
        public TextView tvName;
        public TextView mTmoney;
        public CheckBox mCheckBox;// 选中按钮
        public SWImageView imageView;
        public LinearLayout rightBnt;
        public RelativeLayout rl_chckbox_out;

        public ViewHolder(View view) {
            super(view);
            // Header and footer holders return before the lookups, leaving their fields null;
            // binding never reaches those fields because of the type check.
            if (itemView == mHeaderView) {
                return;
            }

            if (itemView == mFooterView) {
                return;
            }
            item = view;
            tvName = (TextView) view.findViewById(R.id.ng_discount);
            mCheckBox = (CheckBox) view.findViewById(R.id.checkbox_pack_list);
            imageView = (SWImageView) view.findViewById(R.id.iv_image);
            mTmoney = (TextView) view.findViewById(R.id.tv_tmoney);
            rightBnt = (LinearLayout) view.findViewById(R.id.rl_riht_bnt);
            rl_chckbox_out = (RelativeLayout) view.findViewById(R.id.rl_chckbox_out);
        }
    }


    /**
     * @Description item插入一行
     */
    public void addItem(Inventory s, int position) {
        datas.add(position, s);
        // The data index is shifted by one for the notice when a header is present, so inserting
        // at data index 0 reports adapter position 1.
        notifyItemInserted(mHeaderView == null ? position : position + 1);
    }


    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && mHeaderView != null) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && mFooterView != null) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * @Description item删除一行
     */
    public void removeItem(int position) {
        datas.remove(position);
        // Removes by data index and reports the header-shifted adapter position, so callers pass
        // data indexes, not adapter positions.
        notifyItemRemoved(mHeaderView == null ? position : position + 1);
    }
}
