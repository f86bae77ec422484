/*
 * Shows each match between two teams as a row. The image loader fetches both team logos, each
 * side's text shows the team name above its points, and the row also shows the event name, a "BO"
 * label, a countdown and a state. The state comes from comparing the sale end time, in epoch
 * seconds, with the current clock, and then checking the end flag. The list must be supplied
 * through the two-argument constructor, because the one-argument form leaves it unset.
 */
package com.solvovo.mobile.jjb.ngps.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.model.MatchInfo;
import com.solvovo.mobile.jjb.common.timer.TimeUtils;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeMatchAdapter extends RecyclerView.Adapter<HomeMatchAdapter.MatchViewHolder> {

    private Context context;
    /**
     * Only the two-argument constructor sets this list; binding and getItemCount both read it.
     */
    private List<MatchInfo> list;

    public HomeMatchAdapter(Context ctx) {
        this.context = ctx;
    }

    public HomeMatchAdapter(Context ctx, ArrayList<MatchInfo> data) {
        this.context = ctx;
        this.list = data;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MatchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_match,parent,false));
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(params);
        // Universal Image Loader loads the logo into the view using the application-wide display
        // options from ApplicationHelper.
        ImageLoader.getInstance().displayImage(list.get(position).getTeam_logo_1(),holder.ivLeft
                , ApplicationHelper.getInstance().options);
        ImageLoader.getInstance().displayImage(list.get(position).getTeam_logo_2(),holder.ivRight
                ,ApplicationHelper.getInstance().options);
        // "\r\n" splits the name and the points onto two lines; a team "A" with 2 points shows "A"
        // above "2".
        holder.tvLeft.setText(list.get(position).getTeam_name_1() + "\r\n" + list.get(position).getPoints().getTeam_1_point());
        holder.tvRight.setText(list.get(position).getTeam_name_2() + "\r\n" + list.get(position).getPoints().getTeam_2_point());
        holder.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.tvName.setText(list.get(position).getEvent_name());
        // The value from getMathes is appended after "BO", so 3 shows "BO3".
        holder.tvRule.setText("BO" + list.get(position).getMathes());
        // TimeUtils formats the time left from the raw sale end time string.
        holder.tvTime.setText(TimeUtils.setLeftTime(list.get(position).getSale_end_time()));
            String s1 = list.get(position).getIs_end();
            // The sale end time must be numeric, or parseLong throws. It is compared in seconds,
            // so the millisecond clock is divided by 1000.
            long l = Long.parseLong(list.get(position).getSale_end_time());
            long c = System.currentTimeMillis() / 1000;
            // Betting stays open while the end time is still ahead, whatever the end flag says;
            // end 1000 with now 999 gives state_1. Once that time has passed, flag "0" gives
            // state_2 and any other flag gives state_3.
            if (l > c) {
                //可投注
                holder.tvState.setText(ApplicationHelper.getInstance().getResources().getString(R.string.state_1));
            } else if (s1.equals("0")) {
                //0 比赛中
                holder.tvState.setText(ApplicationHelper.getInstance().getResources().getString(R.string.state_2));
            } else {
                //已结束
                holder.tvState.setText(ApplicationHelper.getInstance().getResources().getString(R.string.state_3));
            }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MatchViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLeft,tvRight,tvRule,tvState,tvTime,tvName;
        private ImageView ivLeft,ivRight;

        public MatchViewHolder(View v) {
            super(v);
            tvLeft = (TextView) v.findViewById(R.id.tv_match_left);
            tvRight = (TextView) v.findViewById(R.id.tv_match_right);
            tvRule = (TextView) v.findViewById(R.id.tv_match_rule);
            tvState = (TextView) v.findViewById(R.id.tv_match_state);
            tvTime = (TextView) v.findViewById(R.id.tv_match_time);
            ivLeft = (ImageView) v.findViewById(R.id.iv_match_left);
            ivRight = (ImageView) v.findViewById(R.id.iv_match_right);
            tvName = (TextView) v.findViewById(R.id.tv_match_name);
        }
    }
}
