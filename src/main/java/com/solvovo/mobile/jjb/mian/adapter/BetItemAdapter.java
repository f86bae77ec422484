/*
 * Shows one handicap's bet options as grid cells with a description, the odds and a status icon
 * taken from the shared Handicap. The constructor copies the options into its own list, so the
 * caller's list can change without affecting bound rows. On each bind, an odds-change flag blinks
 * an up or down arrow and is then reset to 0, so the arrow flashes only on the first bind after a
 * change. The handicap's flags choose one display state in a fixed priority, and only the open
 * state gets a click handler. That handler builds a BetCart snapshot for the listener, and
 * selection is read from the global ApplicationHelper.orderMap keyed by option id.
 */
package com.solvovo.mobile.jjb.mian.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.nges.MatchActivity;
import com.solvovo.mobile.jjb.nges.model.handicap.Handicap;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnMatchClickLitener;
import com.solvovo.mobile.jjb.ngps.model.BetCart;
import com.solvovo.mobile.jjb.ngps.model.BetItemBean;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 底注Item适配器
 */
class BetItemAdapter extends RecyclerView.Adapter<BetItemAdapter.ViewHolders> {
    /**
     * Receives the BetCart built on a tap; the click handler calls it without a null check, so
     * setOnMatchClickLitener must run before any cell can be tapped.
     */
    private OnMatchClickLitener mOnMatchLitener;
    private List<BetItemBean> list = new ArrayList<>();
    /**
     * Counts entries in the global ApplicationHelper.orderMap, so the cap covers every handicap's
     * picks, not just this adapter's.
     */
    private final int MAX_ORDER_NUM = 8;
    /**
     * Toast text shown when a tap would add a pick beyond MAX_ORDER_NUM.
     */
    private final String tip = "最多选8场比赛";
    private Handicap cap;
    private Context con;
    private int position;

    public BetItemAdapter(Context context, List<BetItemBean> data, Handicap handicap, int pos) {
        list.clear();
        list.addAll(data);
        cap = handicap;
        con = context;
        position = pos;
    }

    //动画效果
    private void setAnimator(ImageView ivOdds) {
        //底注赔率动画
        ObjectAnimator anim = ObjectAnimator.ofFloat(ivOdds, "alpha", 1f, 0f);
        // Fades alpha from 1 to 0 over 750 ms; 5 repeats give 6 runs, about 4500 ms, and the arrow
        // stays at alpha 0 when the animation ends.
        anim.setDuration(750);
        anim.setRepeatCount(5);
        anim.start();
    }

    public void setOnMatchClickLitener(OnMatchClickLitener mLitener) {
        mOnMatchLitener = mLitener;
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bet_layout, parent, false);
        ViewHolders holder = new ViewHolders(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolders holder, int position) {
        // This position parameter hides the field of the same name and is the index into list.
        final BetItemBean betItemBean = list.get(position);
        holder.leftExt.setText(betItemBean.getDesc());
        holder.tvLeft.setText(betItemBean.getPoint());
        // A non-null entry means this option is already picked; it only changes the cell's look
        // below.
        final BetCart orderL = ApplicationHelper.orderMap.get(betItemBean.getId());
        //赔率箭头
        switch (betItemBean.getOddsChange()) {
            case 1:
                holder.ivOdds.setVisibility(View.VISIBLE);
                holder.ivOdds.setImageResource(R.mipmap.ic_arrow_down);
                // Resetting the flag on the shared bean stops later rebinds, such as scrolling
                // back, from flashing the arrow again.
                betItemBean.setOddsChange(0);
                setAnimator(holder.ivOdds);
                break;
            case 2:
                holder.ivOdds.setVisibility(View.VISIBLE);
                holder.ivOdds.setImageResource(R.mipmap.ic_arrow_up);
                betItemBean.setOddsChange(0);
                setAnimator(holder.ivOdds);
                break;
            default:
                holder.ivOdds.setVisibility(View.GONE);
        }

        // Priority order: deleted, then settled, then ended, then a set sale end time, and
        // anything else falls to the stopped look; setClickable(false) blocks taps because a click
        // listener from a recycled holder stays attached.
        if (cap.getIs_del() != 0) {
            holder.rLeft.setBackgroundResource(R.drawable.match_item_bga);
            holder.ivStatusL.setImageResource(R.mipmap.icon_match_cancel);
            holder.rLeft.setClickable(false);
        } else if (cap.getIs_finish() != 0) {
            holder.rLeft.setBackgroundResource(R.drawable.match_item_bg);
            holder.ivStatusL.setImageResource(R.drawable.icon_match_null);
            holder.rLeft.setClickable(false);
            // The winner marker is set only when both ids are known; otherwise ivLeft keeps
            // whatever visibility the recycled view had.
            if (cap.getWinner() != null && betItemBean.getId() != null) {
                if (betItemBean.getId().equals(cap.getWinner())) {
                    holder.ivLeft.setVisibility(View.VISIBLE);
                } else {
                    holder.ivLeft.setVisibility(View.INVISIBLE);
                }
            }
        } else if (cap.getIs_end() != 0) {
            holder.rLeft.setBackgroundResource(R.drawable.match_item_bga);
            holder.ivStatusL.setImageResource(R.mipmap.icon_match_end);
            holder.rLeft.setClickable(false);
            if (betItemBean.getId().equals(cap.getWinner())) {
                holder.ivLeft.setVisibility(View.VISIBLE);
            } else {
                holder.ivLeft.setVisibility(View.INVISIBLE);
            }
        } else if (cap.getSale_end_down_time() > 0) {
            // A danger flag of 1 means paused, whatever the sale end time.
            if (cap.getIs_danger() == 1) {
                holder.rLeft.setBackgroundResource(R.drawable.match_item_bg);
                holder.ivStatusL.setImageResource(R.mipmap.icon_match_pause);
                holder.rLeft.setClickable(false);
            } else {
                // The sale end time is in seconds and is scaled to milliseconds. For example, 1000
                // s becomes 1,000,000 ms, which is earlier than the current time, so the cell is
                // open; a time later than now gives the stopped look.
                if (cap.getSale_end_down_time() * 1000 > System.currentTimeMillis()) {
                    holder.rLeft.setBackgroundResource(R.drawable.match_item_bga);
                    holder.ivStatusL.setImageResource(R.mipmap.icon_match_stop);
                    holder.rLeft.setClickable(false);
                } else {
                    // Picked cells get the selected background and icon; others get the unselected
                    // pair.
                    if (orderL != null) {
                        holder.rLeft.setBackgroundResource(R.drawable.match_item_bgs);
                        holder.ivStatusL.setImageResource(R.mipmap.icon_match_s);
                    } else {
                        holder.rLeft.setBackgroundResource(R.drawable.match_item_bg);
                        holder.ivStatusL.setImageResource(R.mipmap.icon_match_n);
                    }
                    holder.rLeft.setClickable(true);
                    holder.rLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cap blocks only new ids. With 8 picks held, tapping one already
                            // in orderMap still reaches the listener, while tapping a ninth option
                            // shows the tip.
                            if (ApplicationHelper.orderMap.size() >= MAX_ORDER_NUM && (ApplicationHelper.orderMap.get(betItemBean.getId()) == null)) {
                                ViewInject.toast(con, tip);
                            } else {
                                // Builds a fresh BetItemBean, so the cart entry does not share the
                                // adapter's bean, whose odds flag is reset on bind.
                                BetItemBean betItem = new BetItemBean();
                                betItem.setIschiose(betItemBean.isIschiose());
                                betItem.setOddsChange(betItemBean.getOddsChange());
                                betItem.setDesc(betItemBean.getDesc());
                                betItem.setId(betItemBean.getId());
                                betItem.setPoint(betItemBean.getPoint());
                                BetCart betCart = new BetCart();
                                betCart.setMoneyType(1);
                                betCart.setHandicapId(cap.getId());
                                betCart.setBetItemBean(betItem);
                                betCart.setPlay_name(cap.getPlay_name());
                                betCart.setMatch_name(cap.getMatch_name());
                                betCart.setTeam_name_1(cap.getTeam_name_1());
                                betCart.setTeam_name_2(cap.getTeam_name_2());
                                betCart.setChoisePointId(betItemBean.getId());          //对应底注 ID
                                // These MatchActivity statics are read at tap time, so the cart
                                // records the match state current when the user taps.
                                betCart.setCategory_id(MatchActivity.category_id);      //当前项目 id
                                betCart.setGame_logo(MatchActivity.game_logo);
                                betCart.setMoneyRange(MatchActivity.moneyRange);
                                betCart.setShowMoneyType(MatchActivity.money_type);
                                // This method does not touch orderMap itself; any add or remove
                                // happens in the listener, and the next bind reflects it.
                                mOnMatchLitener.onBetClick(betCart);
                            }
                        }
                    });
                }
            }
        } else {
            holder.rLeft.setBackgroundResource(R.drawable.match_item_bga);
            holder.ivStatusL.setImageResource(R.mipmap.icon_match_stop);
            holder.rLeft.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up each child view once per inflated item, so binds reuse the references.
     */
    class ViewHolders extends RecyclerView.ViewHolder {
        public RelativeLayout rLeft;
        public ImageView ivStatusL;
        public ImageView ivLeft;
        public TextView tvLeft;
        public TextView leftExt;
        public ImageView ivOdds;

        public ViewHolders(View itemView) {
            super(itemView);
            rLeft = (RelativeLayout) itemView.findViewById(R.id.rl_left_item);
            ivStatusL = (ImageView) itemView.findViewById(R.id.iv_status_l);
            ivLeft = (ImageView) itemView.findViewById(R.id.iv_winner_left);
            tvLeft = (TextView) itemView.findViewById(R.id.tv_left_odds);
            leftExt = (TextView) itemView.findViewById(R.id.tv_ext_l);
            ivOdds = (ImageView) itemView.findViewById(R.id.iv_odds);
        }
    }
}
