/*
 * Renders each Bank in the list as a card row. Binding fills the name, update time and account
 * text, and repaints the card background as a left-to-right gradient built from the bank's two
 * colour strings. The adapter keeps the list reference it is given, so the row count follows that
 * list's current size.
 */
package com.solvovo.mobile.jjb.ngps.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.ngps.model.Bank;

import java.util.ArrayList;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    private Context context;
    private ArrayList<Bank> data;
    /**
     * Scratch pair reused by every bind; it holds the start and end gradient colours of the row
     * currently being bound.
     */
    private int[] colors = new int[2];

    public CardAdapter(Context ctx,ArrayList<Bank> data) {
        this.context = ctx;
        this.data = data;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bank_card,parent,false));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(params);
        holder.tvName.setText(data.get(position).getBank_name());
        holder.tvTime.setText(data.get(position).getUpdate_time());
        // Only the first two entries of the colour array are read. Color.parseColor accepts text
        // such as "#RRGGBB" and throws IllegalArgumentException on text it cannot parse.
        String[] color = data.get(position).getBank_color();
        colors[0] = Color.parseColor(color[0]);
        colors[1] = Color.parseColor(color[1]);
        // mutate() gives this view its own drawable state, so changing the gradient does not touch
        // other views that share the same background resource. The cast requires the background to
        // be a GradientDrawable.
        GradientDrawable grad = (GradientDrawable) holder.llItem.getBackground().mutate();
        grad.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // A fresh copy is passed because the scratch array is rewritten on the next bind.
        grad.setColors(colors.clone());
        holder.tvNum.setText(data.get(position).getAccount());

    }

    @Override
    public int getItemCount() {
        return data.size() > 0 ? data.size() : 0;
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvName,tvTime,tvNum;

        public CardViewHolder(View v) {
            super(v);
            llItem = (LinearLayout) v.findViewById(R.id.ll_card_bg);
            tvName = (TextView) v.findViewById(R.id.tv_bank_name);
            tvTime = (TextView) v.findViewById(R.id.tv_bank_time);
            tvNum = (TextView) v.findViewById(R.id.tv_card_num);
        }
    }
}
