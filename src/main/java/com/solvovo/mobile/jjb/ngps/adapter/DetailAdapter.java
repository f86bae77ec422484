/*
 * Lists transaction records, one row each, showing title, time, a signed amount and a status label
 * whose text and colours depend on the numeric status. An operations value of "1" puts "-" before
 * the amount; any other value puts "+". Clicks and long clicks go to an optional listener along
 * with the bound position. Binding attaches these handlers only when a listener is already
 * present, so the listener must be set before rows are bound.
 */
package com.solvovo.mobile.jjb.ngps.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.ngps.model.TransDetail;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailViewHolder> {

    private Context context;
    private List<TransDetail> data;
    /**
     * Holds the record of the row most recently bound; every bind overwrites it.
     */
    private TransDetail bean;
    /**
     * Optional; while it is null, rows get no click handlers.
     */
    private DetailAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(DetailAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public DetailAdapter(Context context, List<TransDetail> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trans_detail,parent,false));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        bean = data.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getTime());
        // The status string must parse as an integer, or parseInt throws NumberFormatException.
        // Values other than 0, 1 and 2 match no case, so this method sets neither the state label
        // nor the amount nor their colours for them.
        switch (Integer.parseInt(bean.getStatus())) {
            case 0:
                //0：处理中
                holder.tvState.setText(context.getResources().getString(R.string.processing));
                // equals is called on the operations value, so that value must be non-null. All
                // three cases apply the same sign rule; for example, amount "20" with operations
                // "1" shows "-20".
                if (bean.getOperations().equals("1")) {//0.加币 1.减币
                    holder.tvNum.setText("-" + bean.getAmount());
                } else {
                    holder.tvNum.setText("+" + bean.getAmount());
                }
                // While processing, the amount and the label both use the green text colour;
                // success and failure set their own colours below.
                holder.tvNum.setTextColor(context.getResources().getColor(R.color.green_txt));
                holder.tvState.setTextColor(context.getResources().getColor(R.color.green_txt));
                break;
            case 1:
                //1：成功
                holder.tvState.setText(context.getResources().getString(R.string.trans_success));
                if (bean.getOperations().equals("1")) {
                    holder.tvNum.setText("-" + bean.getAmount());
                } else {
                    holder.tvNum.setText("+" + bean.getAmount());
                }
                holder.tvNum.setTextColor(context.getResources().getColor(R.color.textcolor_dark));
                holder.tvState.setTextColor(context.getResources().getColor(R.color.version_bg));
                break;
            case 2:
                //2：失败
                holder.tvState.setText(context.getResources().getString(R.string.trans_failed));
                if (bean.getOperations().equals("1")) {
                    holder.tvNum.setText("-" + bean.getAmount());
                } else {
                    holder.tvNum.setText("+" + bean.getAmount());
                }
                holder.tvNum.setTextColor(context.getResources().getColor(R.color.red_txt));
                holder.tvState.setTextColor(context.getResources().getColor(R.color.red_txt));
                break;
        }
        // Rows bound while no listener is set get no click or long-click handlers.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound.
                    mOnItemClickListener.onClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press marked as not handled.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle,tvNum,tvTime,tvState;
        public DetailViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            tvNum = (TextView) itemView.findViewById(R.id.tv_item_num);
            tvTime = (TextView) itemView.findViewById(R.id.tv_item_time);
            tvState = (TextView) itemView.findViewById(R.id.tv_item_state);
        }
    }

    /**
     * Receives row taps and long presses; both methods get the position the row had when it was
     * bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }
}
