/*
 * RecyclerView adapter that shows at most a fixed number of players from a list, each with avatar,
 * colored level and name. The limit is given at construction, and getItemCount restricts binding
 * to the first entries of the list.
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
import com.solvovo.mobile.jjb.ngps.model.Player;

import java.util.List;

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerHolder> {

    private Context context;
    private List<Player> data;
    /**
     * Upper limit on rows shown; list entries past it are never bound.
     */
    private int count;

    public PlayerAdapter(Context context, List<Player> data, int count) {
        this.context = context;
        this.data = data;
        this.count = count;
    }

    @Override
    public PlayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayerHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_players_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PlayerHolder holder, int position) {
        // getItemCount keeps position below both count and the list size, so this lookup stays in
        // range.
        Player bean = data.get(position);

        ImageLoader.getInstance().displayImage(bean.getHead_image(), holder.ivPlayer,
                ApplicationHelper.getInstance().loadOptions);

        // The server's color is used when present, otherwise a fixed default; the string is parsed
        // by Color.parseColor.
        if (!TextUtils.isEmpty(bean.getColor())) {
            holder.tvLvl.setTextColor(Color.parseColor(bean.getColor()));
        } else {
            holder.tvLvl.setTextColor(Color.parseColor("#7b95e9"));
        }
        // Level 5 reads "LV.5".
        holder.tvLvl.setText("LV." + bean.getUser_lever());
        holder.tvName.setText(bean.getUsername());
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        if (data == null) {
            return 0;
        }
        // Returns the smaller of the list size and count: 10 players with count 6 gives 6, 4
        // players gives 4, and a count of 0 shows nothing.
        return data.size() >= count ? count : data.size();
    }

    /**
     * Views are looked up once per inflated row and reused on each bind.
     */
    class PlayerHolder extends RecyclerView.ViewHolder {

        private TextView tvLvl;
        private TextView tvName;
        private ImageView ivPlayer;

        public PlayerHolder(View itemView) {
            super(itemView);
            tvLvl = (TextView) itemView.findViewById(R.id.tv_player_lvl);
            tvName = (TextView) itemView.findViewById(R.id.tv_players_name);
            ivPlayer = (ImageView) itemView.findViewById(R.id.iv_players_icon);
        }
    }
}
