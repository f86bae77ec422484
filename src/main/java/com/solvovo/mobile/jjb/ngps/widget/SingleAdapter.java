/*
 * Binds a list of OrderType entries to single-choice rows. onBindViewHolder sets each row's text
 * and checked look from OrderType.check. A click clears every flag except the clicked row's,
 * redraws the list with notifyDataSetChanged, and only then tells the listener.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.ngps.model.OrderType;

import java.util.ArrayList;

/**
 * 单选列表适配器（交易记录筛选类型）。点击一项时只有该项被选中（OrderType.check），
 * 再回调 OnItemClickListener.onClick(位置)；长按回调 onLongClick。
 */
public class SingleAdapter extends RecyclerView.Adapter<SingleViewHolder> {
    private final Context context;
    private final ArrayList<OrderType> list;
    private OnItemClickListener onItemClickListener;

    /**
     * 条目点击监听
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }

    /**
     * Keeps list itself, so the check flags set here are visible to whoever holds the list.
     */
    public SingleAdapter(Context context, ArrayList<OrderType> list) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.list = list != null ? list : new ArrayList<OrderType>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SingleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_single, parent, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SingleViewHolder holder, int position) {
        OrderType type = list.get(position);
        holder.cbTxt.setText(type.getName());
        // The checked state is set only when the row view is Checkable; setSelected below works on
        // any view, so selector drawables follow the flag either way.
        if (holder.cbTxt instanceof Checkable) {
            ((Checkable) holder.cbTxt).setChecked(type.isCheck());
        }
        holder.cbTxt.setSelected(type.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, since a position captured at bind time can be
                // stale after inserts or removals; NO_POSITION means the row is leaving the list.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: with three entries and a click on 1, the flags become false, true,
                // false, even when 1 was already checked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(i == pos);
                }
                // A full rebind, because both the previously checked row and the new one change.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onLongClick(pos);
                }
                // Returns true even without a listener, so a long press consumes the touch and
                // never also fires the click.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
