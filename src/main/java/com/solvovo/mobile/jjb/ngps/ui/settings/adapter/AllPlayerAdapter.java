/*
 * Binds a Player list into BaseAdp rows showing avatar, colored level and name, with the row
 * layout id supplied by the caller. Each row reads its Player by position from the list given to
 * the constructor.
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
import com.solvovo.mobile.jjb.ngps.model.Player;
import com.solvovo.mobile.yplaf.adapter.BaseAdp;
import com.solvovo.mobile.yplaf.adapter.BaseHolder;

import java.util.List;

public class AllPlayerAdapter extends BaseAdp<Player> {

    /**
     * The same list handed to BaseAdp; onBind reads from it by position instead of using its
     * contact argument.
     */
    private List<Player> data;

    public AllPlayerAdapter(Context context, List<Player> data, int layoutId) {
        super(context, data, layoutId);
        this.data = data;
    }


    @Override
    public void onBind(BaseHolder holder, Player contact, int position) {
        TextView tvLvl = (TextView) holder.getView(R.id.tv_player_lvl);
        TextView tvName = (TextView) holder.getView(R.id.tv_players_name);
        ImageView ivPlayer = (ImageView) holder.getView(R.id.iv_players_icon);

        Player bean = data.get(position);
        ImageLoader.getInstance().displayImage(bean.getHead_image(), ivPlayer,
                ApplicationHelper.getInstance().loadOptions);

        // A color string from the server goes to Color.parseColor, which takes forms such as
        // #RRGGBB; when it is empty a fixed default color is used.
        if (!TextUtils.isEmpty(bean.getColor())) {
            tvLvl.setTextColor(Color.parseColor(bean.getColor()));
        } else {
            tvLvl.setTextColor(Color.parseColor("#7b95e9"));
        }
        // Shown as "LV." followed by the level, so level 12 reads "LV.12".
        tvLvl.setText("LV." + bean.getUser_lever());
        tvName.setText(bean.getUsername());
    }
}
