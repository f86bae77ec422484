/*
 * Shows two parallel arrays as rows: label i from the string array beside icon resource i from the
 * int array. Taps and long taps go to an optional listener together with the row's position. The
 * row count is the label array's length, so the icon array needs at least that many entries.
 */
package com.solvovo.mobile.jjb.ngps.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;

public class SimpleItemAdapter extends RecyclerView.Adapter<SimpleItemAdapter.ItemViewHolder> {

    private Context context;
    private String[] list;
    private SimpleItemAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Drawable resource ids, indexed in step with list.
     */
    private int[] imgs;

    /**
     * Sets no fields; inflating and counting rows need the context and arrays that only the
     * three-argument constructor supplies.
     */
    public SimpleItemAdapter() {
    }

    public void setOnItemClickListener(SimpleItemAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * item supplies the labels, and data supplies the matching icon resource ids in the same
     * order.
     */
    public SimpleItemAdapter(Context context, String[] item, int[] data) {
        this.context = context;
        this.list = item;
        this.imgs = data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.person_manage_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(params);
        holder.tvName.setText(list[position]);
        // Throws ArrayIndexOutOfBoundsException when the icon array is shorter than the label
        // array.
        holder.ivItem.setImageResource(imgs[position]);
        // The listener must be set before binding, because rows bound without one get no handlers.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        return list.length;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivItem;

        public ItemViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.tv_item_name);
            ivItem = (ImageView) v.findViewById(R.id.iv_item_icon);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }
}
