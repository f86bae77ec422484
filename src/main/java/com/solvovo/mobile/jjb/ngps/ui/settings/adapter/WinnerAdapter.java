/*
 * Shows a capped list of winners in a RecyclerView, and each row gets the winner's avatar, the won
 * item's icon, a colored level and the name. getItemCount limits the rows to count, so only the
 * first count entries of the list are bound.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.ngps.model.Winner;

import java.util.List;

public class WinnerAdapter extends RecyclerView.Adapter<WinnerAdapter.WinnerHolder> {
    private Context context;
    private List<Winner> data;
    /**
     * The upper limit on rows shown; the list itself is not trimmed.
     */
    private int count;

    public WinnerAdapter(Context context, List<Winner> data, int count) {
        this.context = context;
        this.data = data;
        this.count = count;
    }


    @Override
    public WinnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WinnerHolder(LayoutInflater.from(context).inflate(R.layout.item_winner_list, parent, false));
    }

    @Override
    public void onBindViewHolder(WinnerHolder holder, int position) {
        Winner bean = data.get(position);
        ImageLoader.getInstance().displayImage(bean.getHead_image(), holder.ivPhoto, ApplicationHelper.getInstance().loadOptions);
        ImageLoader.getInstance().displayImage(bean.getIcon_url(), holder.ivProps, ApplicationHelper.getInstance().picOptions);

        // The color string is parsed as it is and must include its '#'; an empty value falls back
        // to a fixed hex color.
        if (!TextUtils.isEmpty(bean.getColor())) {
            holder.tvLvl.setTextColor(Color.parseColor(bean.getColor()));
        } else {
            holder.tvLvl.setTextColor(Color.parseColor("#7b95e9"));
        }
        holder.tvLvl.setText("LV." + bean.getUser_lever());

        holder.tvName.setText(bean.getUsername());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows; otherwise the result is the smaller of the size and count. For
        // example, count 5 with 8 winners shows 5 rows, and with 3 winners it shows 3.
        if (data == null) {
            return 0;
        }
        if (data.size() >= count) {
            return count;
        } else {
            return data.size();
        }
    }

    class WinnerHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView ivProps;
        private TextView tvLvl;
        private TextView tvName;

        /**
         * Each view is looked up once per holder and reused on every later bind.
         */
        public WinnerHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_winner_photo);
            ivProps = (ImageView) itemView.findViewById(R.id.iv_winner_props);
            tvLvl = (TextView) itemView.findViewById(R.id.tv_winner_level);
            tvName = (TextView) itemView.findViewById(R.id.tv_winner_name);
        }
    }
}
