/*
 * Lists a match's handicaps. Each row shows the play name, a status badge and a nested two-column
 * grid of bet options served by a fresh BetItemAdapter. The click listener passed to
 * setOnMatchClickLitener is handed to each nested adapter when a row binds, so it must be set
 * before rows bind. The badge follows the same Handicap flag priority as the option cells, so a
 * row's badge and its cells show the same state. The handicap list is kept by reference, so
 * changes the caller makes appear after a notify call.
 */
package com.solvovo.mobile.jjb.mian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.widgets.MaxRecyclerView;
import com.solvovo.mobile.jjb.nges.MatchActivity;
import com.solvovo.mobile.jjb.nges.model.handicap.Handicap;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnMatchClickLitener;

import java.util.List;

public class MatchDetaliAdapter extends RecyclerView.Adapter<MatchDetaliAdapter.MianHodler> {
    private OnMatchClickLitener mOnMatchLitener;
    private Context context;
    private List<Handicap> data;

    public void setOnMatchClickLitener(OnMatchClickLitener mLitener) {
        mOnMatchLitener = mLitener;
    }

    public MatchDetaliAdapter(Context context, List<Handicap> data, int layoutId) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MianHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the stored context rather than the parent's context.
        MianHodler mianHodler = new MianHodler(LayoutInflater.from(context).inflate(R.layout.item_match_layout, null));
        return mianHodler;
    }

    @Override
    public void onBindViewHolder(MianHodler holder, int position) {
        //获取数据bean
        final Handicap bean = data.get(position);
        // Writes the current event name into the caller's Handicap before the nested adapter
        // copies it into any BetCart.
        bean.setMatch_name(MatchActivity.eventNameStr);
        // A new nested adapter per bind rebuilds the grid from the current options each time a row
        // binds.
        BetItemAdapter adapter = new BetItemAdapter(context, bean.getTeam_points(), bean, position);
        // Two columns: for example, 3 options lay out as 2 rows, with the second row half filled.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        //宫格布局
        holder.maxRecyclerView.setLayoutManager(layoutManager);
        //点击事件
        adapter.setOnMatchClickLitener(mOnMatchLitener);
        holder.maxRecyclerView.setAdapter(adapter);
        // String concatenation turns any play name value into text.
        holder.tvMode.setText("" + bean.getPlay_name());
        // Same order as the option cells: cancelled, then settled, then ended, then the sale end
        // time checks, and otherwise the sealed badge.
        if (bean.getIs_del() != 0) {
            holder.tvStatus.setTextColor(Color.parseColor("#E0803E"));
            holder.tvStatus.setBackgroundResource(R.drawable.match_status_qx);
            holder.tvStatus.setText("已取消");
        } else if (bean.getIs_finish() != 0) {
            holder.tvStatus.setTextColor(Color.parseColor("#6cbc6c"));
            holder.tvStatus.setBackgroundResource(R.drawable.match_status_js);
            holder.tvStatus.setText("已结算");
        } else if (bean.getIs_end() != 0) {
            holder.tvStatus.setTextColor(Color.parseColor("#999999"));
            holder.tvStatus.setBackgroundResource(R.drawable.match_status_end);
            holder.tvStatus.setText("已结束");
        } else if (bean.getSale_end_down_time() > 0) {
            if (bean.getIs_danger() == 1) {
                holder.tvStatus.setTextColor(Color.parseColor("#ec9c8e"));
                holder.tvStatus.setBackgroundResource(R.drawable.match_status_zt);
                holder.tvStatus.setText("暂停");
            } else {
                // Seconds times 1000 gives milliseconds. An end time later than now shows the
                // sealed badge; one already past shows no badge on a transparent background.
                if (bean.getSale_end_down_time() * 1000 > System.currentTimeMillis()) {
                    holder.tvStatus.setTextColor(Color.parseColor("#2e3039"));
                    holder.tvStatus.setBackgroundResource(R.drawable.match_status_fp);
                    holder.tvStatus.setText("封盘");
                } else {
                    holder.tvStatus.setTextColor(Color.parseColor("#262933"));
                    holder.tvStatus.setBackgroundResource(R.color.transparent);
                    holder.tvStatus.setText("");
                }
            }
        } else {
            holder.tvStatus.setTextColor(Color.parseColor("#2e3039"));
            holder.tvStatus.setBackgroundResource(R.drawable.match_status_fp);
            holder.tvStatus.setText("封盘");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Adds a gap of space pixels above and below each item, with no side gaps.
     */
    class ItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public ItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
            outRect.bottom = space;
        }
    }

    /**
     * Holds the row's status badge, play-name text and nested option grid, looked up once per
     * inflated row.
     */
    class MianHodler extends RecyclerView.ViewHolder {
        TextView tvStatus;
        TextView tvMode;
        MaxRecyclerView maxRecyclerView;

        public MianHodler(View itemView) {
            super(itemView);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvMode = (TextView) itemView.findViewById(R.id.tv_betting_point);
            maxRecyclerView = (MaxRecyclerView) itemView.findViewById(R.id.bet_rc);
        }
    }

}
