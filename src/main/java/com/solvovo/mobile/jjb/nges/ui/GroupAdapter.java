/*
 * Feeds a RecyclerView with match rows built from a list of BetItem objects, plus one trailing
 * footer row that shows while more data is loading. The constructor attaches a scroll listener
 * that calls the OnLoadMoreListener when the last visible row comes within visibleThreshold of the
 * end. The caller then adds data, calls setLoading(false) and notifies the adapter, and may call
 * setCanLoadMore(false) to stop paging. Each bind derives a game state from the item's flags and
 * timestamps, and that state picks the status badge, whether scores or percentages show, and
 * whether a live countdown replaces the start time. Countdowns are kept in countDownMap so
 * cancelAllTimers can stop them together.
 */
package com.solvovo.mobile.jjb.nges.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.nges.model.BetItem;
import com.solvovo.mobile.jjb.nges.util.OnLoadMoreListener;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.ArrayList;
import java.util.Timer;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only these two values are returned as view types, and the last position is always the
     * footer.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * These are game states, not view types: they are stored in type during a bind and never reach
     * onCreateViewHolder.
     */
    private static final int TYPE_GAMECANCEL = 1000;
    private static final int TYPE_GAMEEND = 1001;
    private static final int TYPE_GAMEQUIZ = 1002;
    private static final int TYPE_GAMEGOING = 1003;
    private static final int TYPE_GAMENOT = 1004;
    /**
     * Overwritten on every bind of a match row and read later in the same bind, so it only
     * describes the item being bound at that moment.
     */
    private int type;

    /**
     * Set to true by the scroll listener before onLoadMore fires, and it stays true until the
     * caller calls setLoading(false), which keeps the listener from firing again on every scroll
     * event.
     */
    boolean isLoading;
    /**
     * Distance in positions from the end that triggers loading; with 30 matches plus the footer
     * (31 items), reaching position 21 or later triggers it.
     */
    private int visibleThreshold = 10;
    private boolean canLoadMore = true;

    private OnItemClickListener onItemClickListener;

    private ArrayList<BetItem> data;
    private Context context;
    /**
     * Scratch values for the current bind, shared by all holders; the countdown copies what it
     * needs into a final local instead of reading these later.
     */
    private BetItem item;
    private String time;
    private String[] sp;

    /**
     * Keyed by the hash code of the holder's tvTime view, so rebinding the same holder replaces
     * its old entry rather than adding a second one.
     */
    private SparseArray<CountDownTimer> countDownMap = null;

    GroupAdapter(ArrayList<BetItem> data, Context context, RecyclerView recyclerView) {
        this.context = context;
        this.data = data;
        countDownMap = new SparseArray<>();
        // Runs on every scroll event; the cast below means the RecyclerView must use a
        // LinearLayoutManager or a subclass of it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!canLoadMore)    //如果不允许加载，直接return
                    return;
                // Needs a listener set through setLoadingMore; without one, scrolling never loads
                // anything.
                if (!isLoading && lastVisibleItem >= totalItemCount - visibleThreshold && loadingMore != null)
                {
                    //设置正在加载为true
                    isLoading = true;
                    //执行加载方法
                    loadingMore.onLoadMore();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setLoadingMore(OnLoadMoreListener loadingMore) {
        this.loadingMore = loadingMore;
    }

    OnLoadMoreListener loadingMore;

    //设置是否加载中
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public int getItemViewType(int position) {
        // With n data items getItemCount is n+1, so position n is the footer and positions 0..n-1
        // map directly to data indices.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * Stops every countdown recorded in countDownMap, but the entries themselves stay in the map.
     */
    public void cancelAllTimers() {
        if (countDownMap != null) {
            Log.e("TAG", "size :  " + countDownMap.size());
            for (int i = 0, length = countDownMap.size(); i < length; i++) {

                CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }
    }


    class FootViewHolder extends RecyclerView.ViewHolder {
        FootViewHolder(View view) {
            super(view);
        }
    }


    class GroupHolder extends RecyclerView.ViewHolder {
        private CountDownTimer countDownTimer;
        private Timer timer;
        private LinearLayout llMian;
        private ImageView ivLive;
        private ImageView ivType;
        private ImageView ivLeft;
        private ImageView ivRight;
        private TextView tvName;
        private TextView tvLeft;
        private TextView tvRight;
        private TextView tvLeftp;
        private TextView tvRightp;
        private TextView tvTime;
        private TextView tvDate;
        private TextView tvCount;
        private TextView tvState;
        private TextView tvBet;
        private TextView tvDesc;
        private ImageView tvMedia;

        GroupHolder(View itemView) {
            super(itemView);
            llMian = (LinearLayout) itemView.findViewById(R.id.ll_container);
            ivLive = (ImageView) itemView.findViewById(R.id.iv_match_live);
            ivType = (ImageView) itemView.findViewById(R.id.iv_match_type);
            ivLeft = (ImageView) itemView.findViewById(R.id.iv_left_icon);
            ivRight = (ImageView) itemView.findViewById(R.id.iv_right_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_event_name);
            tvLeft = (TextView) itemView.findViewById(R.id.tv_left_team);
            tvRight = (TextView) itemView.findViewById(R.id.tv_right_team);
            tvLeftp = (TextView) itemView.findViewById(R.id.tv_left_prc);
            tvRightp = (TextView) itemView.findViewById(R.id.tv_right_prc);
            tvTime = (TextView) itemView.findViewById(R.id.tv_match_time);
            tvDate = (TextView) itemView.findViewById(R.id.tv_match_date);
            tvCount = (TextView) itemView.findViewById(R.id.tv_match_count);
            tvState = (TextView) itemView.findViewById(R.id.tv_game_state);
            tvBet = (TextView) itemView.findViewById(R.id.tv_bet_count);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_game_desc);
            tvMedia = (ImageView) itemView.findViewById(R.id.iv_media);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the two known ones leaves holder null; getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.match_group_item, parent, false);
            holder = new GroupHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_footer_view, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupHolder) {
            item = data.get(position);

            // Holders are recycled, so the countdown started for a previous item must be stopped
            // first, or it would keep writing that item's remaining time into tvTime.
            if (((GroupHolder) holder).countDownTimer != null) {
                ((GroupHolder) holder).countDownTimer.cancel();
            }
            if (((GroupHolder) holder).timer != null) {
                ((GroupHolder) holder).timer.cancel();
            }
            // A non-empty category id must parse as an integer, or parseInt throws; only ids 1, 2
            // and 4 set the live icon.
            if (!StringUtils.isEmpty(item.getCategory_id())) {
                switch (Integer.parseInt(item.getCategory_id())) {
                    case 1:
                        ((GroupHolder) holder).ivLive.setBackgroundResource(R.mipmap.ic_zaopan);
                        break;
                    case 2:
                        ((GroupHolder) holder).ivLive.setBackgroundResource(R.mipmap.ic_live);
                        break;
                    case 4:
                        ((GroupHolder) holder).ivLive.setBackgroundResource(R.mipmap.ic_fixed);
                        break;
                }
            }


            ImageLoader.getInstance().displayImage(item.getGame_logo(), ((GroupHolder) holder).ivType, ApplicationHelper.getInstance().options);
            ApplicationHelper.showImage(item.getTeam_logo_1(), ((GroupHolder) holder).ivLeft, ApplicationHelper.getInstance().options);
            ApplicationHelper.showImage(item.getTeam_logo_2(), ((GroupHolder) holder).ivRight, ApplicationHelper.getInstance().options);

            ((GroupHolder) holder).tvName.setText(item.getEvent_name());
            ((GroupHolder) holder).tvLeft.setText(item.getTeam_name_1());
            ((GroupHolder) holder).tvRight.setText(item.getTeam_name_2());
            // An empty or "0" best-of count shows "VS", while "3" shows "BO3".
            if (StringUtils.isEmpty(item.getBo()) || item.getBo().equals("0")) {
                ((GroupHolder) holder).tvCount.setText("VS");
            } else {
                ((GroupHolder) holder).tvCount.setText("BO" + item.getBo());
            }

            // States are checked in priority order: cancelled, ended, not yet shown (show_time in
            // the future), betting open (sale end in the future), otherwise in progress. For
            // example, an item with is_del "0", is_end "0", show_time "0" and a sale_end_time one
            // hour ahead lands on TYPE_GAMEQUIZ.
            if (item.getIs_del().equals("1")) {  //已取消
                ((GroupHolder) holder).tvState.setBackgroundResource(R.drawable.match_state4_shape);
                ((GroupHolder) holder).tvState.setText(ApplicationHelper.getInstance().getResources().getString(R.string.already_cancel));
                ((GroupHolder) holder).tvState.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.bord_select));
                type = TYPE_GAMECANCEL;
            } else if (item.getIs_end().equals("1")) {
                ((GroupHolder) holder).tvState.setBackgroundResource(R.drawable.match_state2_shape);
                ((GroupHolder) holder).tvState.setText(ApplicationHelper.getInstance().getResources().getString(R.string.state_3));
                ((GroupHolder) holder).tvState.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_gray));
                type = TYPE_GAMEEND;
            } else if (!item.getShow_time().equals("0") && Long.parseLong(item.getShow_time()) * 1000L > System.currentTimeMillis()) {
                ((GroupHolder) holder).tvState.setBackgroundResource(R.drawable.match_state5_shape);
                ((GroupHolder) holder).tvState.setText(ApplicationHelper.getInstance().getResources().getString(R.string.unstart_txt));
                ((GroupHolder) holder).tvState.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.txt_red));
                type = TYPE_GAMENOT;
            } else {
                // Item timestamps are in seconds and are multiplied by 1000 to compare with
                // System.currentTimeMillis.
                if (Long.parseLong(item.getSale_end_time()) * 1000L > System.currentTimeMillis()) {
                    ((GroupHolder) holder).tvState.setBackgroundResource(R.drawable.match_state1_shape);
                    ((GroupHolder) holder).tvState.setText(ApplicationHelper.getInstance().getResources().getString(R.string.state_1));
                    ((GroupHolder) holder).tvState.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.txt_blue));
                    type = TYPE_GAMEQUIZ;
                } else {
                    ((GroupHolder) holder).tvState.setBackgroundResource(R.drawable.match_state3_shape);
                    ((GroupHolder) holder).tvState.setText(ApplicationHelper.getInstance().getResources().getString(R.string.state_2));
                    ((GroupHolder) holder).tvState.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.txt_green));
                    type = TYPE_GAMEGOING;
                }
            }
            // Ended matches show the final scores, and every other state shows the team
            // percentages; an empty value shows "--".
            if (type == TYPE_GAMEEND) {
                ((GroupHolder) holder).tvLeftp.setText(!StringUtils.isEmpty(item.getScore_1()) ? item.getScore_1() : "--");
                ((GroupHolder) holder).tvRightp.setText(!StringUtils.isEmpty(item.getScore_2()) ? item.getScore_2() : "--");
            } else {
                ((GroupHolder) holder).tvLeftp.setText(!StringUtils.isEmpty(item.getTeam_percentage_1()) ? item.getTeam_percentage_1() : "--");
                ((GroupHolder) holder).tvRightp.setText(!StringUtils.isEmpty(item.getTeam_percentage_2()) ? item.getTeam_percentage_2() : "--");
            }

            //倒计时
            //**********************************************************************************************************


            time = Utils.transferLongToDate("yyyy/MM/dd HH:mm:ss", Long.parseLong(item.getGame_start_time()));
            // The pattern puts one space between date and time, so sp[0] is the yyyy/MM/dd part
            // and sp[1] the HH:mm:ss part.
            sp = time.split("\\s+");
            // Milliseconds until betting closes. The value is negative once the sale end has
            // passed, and the check below filters that case out before a timer is built.
            long left = Long.parseLong(item.getSale_end_time()) * 1000L - System.currentTimeMillis();
            // Category "2" rows always show the plain start date and time, never a countdown.
            if (item.getCategory_id().equals("2")) {  //滚盘
                ((GroupHolder) holder).tvDate.setText(sp[0]);
                ((GroupHolder) holder).tvTime.setText(sp[1]);
            } else {
                // A countdown is used only when betting is open, fewer than 86,400,000 ms (one
                // day) remain, and the state is TYPE_GAMEQUIZ. For example, left = 3,600,000 gives
                // a one-hour countdown ticking each second, while left = 90,000,000 shows the date
                // instead.
                if (Long.parseLong(item.getSale_end_time()) * 1000L > System.currentTimeMillis()) {
                    //现在距离结束时间不到一天
                    if (left < 1000 * 60 * 60 * 24 && type == TYPE_GAMEQUIZ) {
                        ((GroupHolder) holder).tvDate.setText("");
                        // Captured as a final local because sp is overwritten by later binds; when
                        // the countdown ends, tvTime falls back to this start time.
                        final String startTime = sp[1];
                        ((GroupHolder) holder).countDownTimer = new CountDownTimer(left, 1000) {
                            // Called about once a second with the remaining time, which
                            // Utils.formatLongToTimeStr turns into text.
                            public void onTick(long millisUntilFinished) {
                                ((GroupHolder) holder).tvTime.setText(Utils.formatLongToTimeStr(millisUntilFinished));
                            }

                            public void onFinish() {
                                ((GroupHolder) holder).tvTime.setText(startTime);
                            }
                        }.start();
                        // Registers the timer so cancelAllTimers can stop it; the key belongs to
                        // the holder's view, not to the item.
                        countDownMap.put(((GroupHolder) holder).tvTime.hashCode(), ((GroupHolder) holder).countDownTimer);
                    } else {   //时间戳变日期
                        ((GroupHolder) holder).tvDate.setText(sp[0]);
                        ((GroupHolder) holder).tvTime.setText(sp[1]);
                    }
                } else {
                    ((GroupHolder) holder).tvDate.setText(sp[0]);
                    ((GroupHolder) holder).tvTime.setText(sp[1]);
                }
            }
            //**********************************************************************************************************


            if (!StringUtils.isEmpty(item.getDesc())) {  //单元标签
                ((GroupHolder) holder).tvDesc.setText(item.getDesc());
            } else {
                ((GroupHolder) holder).tvDesc.setText("");
            }
            // The media icon appears only when the item has media content.
            if (!StringUtils.isEmpty(item.getM_media_content())) {  //集锦
                ((GroupHolder) holder).tvMedia.setVisibility(View.VISIBLE);
            } else {
                ((GroupHolder) holder).tvMedia.setVisibility(View.GONE);
            }
            ((GroupHolder) holder).tvBet.setText("+" + item.getPoints_count());
            // A new listener is attached on each bind, replacing the previous one on the recycled
            // view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, since the one passed to onBindViewHolder
                    // may be stale after inserts or removals. onItemClickListener must already be
                    // set, because it is called without a null check.
                    int position = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        } else {
            //FootView完善，根据状态显示隐藏布局
            final View itemView = holder.itemView;
            // The footer is visible only while a load is in progress and paging is still allowed,
            // so it hides once setLoading(false) or setCanLoadMore(false) is followed by a rebind.
            if (canLoadMore && isLoading) {
                if (itemView.getVisibility() != View.VISIBLE)
                    itemView.setVisibility(View.VISIBLE);
            } else {
                if (itemView.getVisibility() == View.VISIBLE)
                    itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is reserved for the footer, so an empty or null list still yields a
        // single footer row.
        return (data == null ? 0 : data.size()) + 1;
    }

    /**
     * Of these two callbacks, this adapter only ever calls onItemClick.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
