/*
 * Binds Winner rows for BaseAdp: avatar, prize icon, colored level and name. Each row reads its
 * Winner by position from the list given to the constructor.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.ngps.model.Winner;
import com.solvovo.mobile.yplaf.adapter.BaseAdp;
import com.solvovo.mobile.yplaf.adapter.BaseHolder;

import java.util.List;

public class AllWinnerAdapter extends BaseAdp<Winner> {

    private List<Winner> data;

    public AllWinnerAdapter(Context context, List<Winner> data, int layoutId) {
        super(context, data, layoutId);
        this.data = data;
    }

    @Override
    public void onBind(BaseHolder holder, Winner winner, int position) {
        // Read from the stored list by position rather than from the winner argument.
        Winner bean = data.get(position);
        ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_winner_photo);
        ImageView ivProps = (ImageView) holder.getView(R.id.iv_winner_props);
        TextView tvLvl = (TextView) holder.getView(R.id.tv_winner_level);
        TextView tvName = (TextView) holder.getView(R.id.tv_winner_name);

        // The avatar uses loadOptions and the prize icon uses picOptions, the same option sets
        // AllPlayerAdapter and AllPrizeAdapter use for those kinds of image.
        ImageLoader.getInstance().displayImage(bean.getHead_image(), ivPhoto,
                ApplicationHelper.getInstance().loadOptions);
        ImageLoader.getInstance().displayImage(bean.getIcon_url(), ivProps,
                ApplicationHelper.getInstance().picOptions);

        // Same rule as the player lists: the server's color when present, otherwise a fixed
        // default, and the level shown as "LV." plus its value.
        if (!TextUtils.isEmpty(bean.getColor())) {
            tvLvl.setTextColor(Color.parseColor(bean.getColor()));
        } else {
            tvLvl.setTextColor(Color.parseColor("#7b95e9"));
        }
        tvLvl.setText("LV." + bean.getUser_lever());
        tvName.setText(bean.getUsername());
    }
}
