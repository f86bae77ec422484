/*
 * Feeds a ListView with transaction records from the list passed in, recycling row views through a
 * ViewHolder stored as each view's tag. getView shows the title, formatted time, a status label
 * and a signed amount, and colors them by status: statuses 0 and 1 clear any strike-through a
 * recycled row may carry, while status 2 draws it. refresh sends the list's observers both a
 * change notice and an invalidation notice.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.ngps.model.TransDetail;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class TransDetailAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<TransDetail> data;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Always two decimals with at least one integer digit: 5 becomes "5.00", 0.5 becomes "0.50"
     * and 12.3 becomes "12.30".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    public TransDetailAdapter(Context context, ArrayList<TransDetail> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids do not stay tied to a record when the list
        // changes.
        return i;
    }

    public void refresh() {
        this.notifyDataSetChanged();
        this.notifyDataSetInvalidated();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row view is inflated only when no recycled view is given; otherwise the holder stored
        // in its tag supplies the four TextViews without another findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_trans_detail, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_item_num);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_time);
            holder.tvState = (TextView) convertView.findViewById(R.id.tv_item_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(data.get(position).getTitle());
        holder.tvTime.setText(Utils.strParseDate(data.get(position).getTime()));
        // The status must be a numeric string, or Integer.parseInt throws NumberFormatException.
        // Values other than 0, 1 and 2 leave the recycled row's amount, state text and colors
        // unchanged.
        switch (Integer.parseInt(data.get(position).getStatus())) {
            case 0:
                holder.tvState.setText(context.getResources().getString(R.string.trans_ongoing));
                // An operations value of "1" adds a "+" prefix, any other non-empty value adds
                // "-", and an empty value shows no sign; for example, amount "3" with operations
                // "2" shows "-3.00". Double.parseDouble throws on an amount that is not numeric.
                if (!StringUtils.isEmpty(data.get(position).getOperations())) {
                    if (data.get(position).getOperations().equals("1")) {
                        holder.tvNum.setText("+"+df.format(Double.parseDouble(data.get(position).getAmount())));
                    } else {
                        holder.tvNum.setText("-"+df.format(Double.parseDouble(data.get(position).getAmount())));
                    }
                }else {
                    holder.tvNum.setText(df.format(Double.parseDouble(data.get(position).getAmount())));
                }
                holder.tvNum.setTextColor(context.getResources().getColor(R.color.green_txt));
                holder.tvState.setTextColor(context.getResources().getColor(R.color.green_txt));
                // The strike-through bit is cleared because a recycled view may last have been
                // bound to a failed record.
                holder.tvNum.setPaintFlags(holder.tvNum.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                break;
            case 1:
                holder.tvState.setText(context.getResources().getString(R.string.trans_success));
                if (!StringUtils.isEmpty(data.get(position).getOperations())) {
                    if (data.get(position).getOperations().equals("1")) {
                        holder.tvNum.setText("+"+df.format(Double.parseDouble(data.get(position).getAmount())));
                    } else {
                        holder.tvNum.setText("-"+df.format(Double.parseDouble(data.get(position).getAmount())));
                    }
                }else {
                    holder.tvNum.setText(df.format(Double.parseDouble(data.get(position).getAmount())));
                }
                holder.tvNum.setTextColor(context.getResources().getColor(R.color.textcolor_dark));
                holder.tvState.setTextColor(context.getResources().getColor(R.color.version_bg));
                holder.tvNum.setPaintFlags(holder.tvNum.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                break;
            case 2:
                holder.tvState.setText(context.getResources().getString(R.string.trans_failed));
                if (!StringUtils.isEmpty(data.get(position).getOperations())) {
                    if (data.get(position).getOperations().equals("1")) {
                        holder.tvNum.setText("+"+df.format(Double.parseDouble(data.get(position).getAmount())));
                    } else {
                        holder.tvNum.setText("-"+df.format(Double.parseDouble(data.get(position).getAmount())));
                    }
                }else {
                    holder.tvNum.setText(df.format(Double.parseDouble(data.get(position).getAmount())));
                }
                // setFlags replaces the paint's whole flag set with strike-through alone, whereas
                // the other cases only mask out that one bit.
                holder.tvNum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvNum.setTextColor(context.getResources().getColor(R.color.red_txt));
                holder.tvState.setTextColor(context.getResources().getColor(R.color.red_txt));
                break;
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvNum;
        TextView tvTime;
        TextView tvState;
    }
}
