/*
 * Shows the user's quiz betting records as a paged pull-up list that can be filtered by a date
 * range and a game type. Initialization reads optional start and end times from the launching
 * Intent, starts the game-type request and requests the first page of records; that second request
 * posts its result through dataHandler, which fills qList, the list that SectionAdapter reads
 * directly. Each filter change, whether from popups, ConditionFilterActivity or a return from
 * BettingDetailActivity, writes the shared fields game_id, start_time, end_time and end and resets
 * page to 1. It then calls getData, so the next result replaces the list rather than appending to
 * it. The flags isFilterTime and isFilterType choose which filter header setBefore or setAfter
 * shows.
 */
package com.solvovo.mobile.jjb.nges.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.nges.model.GameTypes;
import com.solvovo.mobile.jjb.nges.model.ItemQuiz;
import com.solvovo.mobile.jjb.nges.model.QuizBean;
import com.solvovo.mobile.jjb.nges.ui.view.FromToPopupwindow;
import com.solvovo.mobile.jjb.nges.ui.view.TypePopupwindow;
import com.solvovo.mobile.jjb.ngps.widget.OnItemClickListener;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import pulltorefresh.library.PullToRefreshBase;
import pulltorefresh.library.PullToRefreshListView;

/**
 * 竞猜-投注记录
 */
public class QuizBettingActivity extends NiuBaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    /**
     * Self reference set in initData and used as the Context in anonymous listeners, handlers and
     * HTTP callbacks.
     */
    QuizBettingActivity aty;
    private String token;
    private SectionAdapter adapter;
    private ArrayList<ItemQuiz> qList;
    private Map<String, ArrayList<ItemQuiz>> map;
    @BindView(R.id.rv_record)
    public PullToRefreshListView recyclerView;
    private PullToRefreshBase<ListView> refreshView;
    @BindView(R.id.btn_back_quiz)
    public ImageView btBack;
    @BindView(R.id.tv_quiz_title)
    public TextView tvTitle;
    @BindView(R.id.ll_this)
    public LinearLayout llThis;
    @BindView(R.id.tv_this)
    public TextView tvThis;
    @BindView(R.id.tv_bill)
    public TextView tvBill;
    @BindView(R.id.ll_quiz)
    public LinearLayout llMain;
    @BindView(R.id.tv_start_date_condition)
    public TextView tvStart;
    @BindView(R.id.tv_end_date_condition)
    public TextView tvEnd;
    @BindView(R.id.tv_type_condition)
    public TextView tvType;
    @BindView(R.id.ll_condition)
    public LinearLayout llCondition;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    /**
     * Request code for opening BettingDetailActivity; onActivityResult reloads page 1 when that
     * screen returns RESULT_OK.
     */
    public static final int RESULT_DETAIL = 1002;

    @BindView(R.id.ll_date)
    public LinearLayout llDate;
    private TypePopupwindow popupwindow;
    private FromToPopupwindow datePopupwindow;
    private Calendar startCalender;
    private Calendar endCalender;
    private SimpleDateFormat sdf, sdf1;

    private ArrayList<String> monthes, month;
    private String start_time, end_time, end,mon;
    private ArrayList<GameTypes> allTypes;
    /**
     * Initial values sent with every getData call; money_type is never reassigned in this class,
     * while game_id changes when a type is chosen.
     */
    private String game_id = "0", money_type = "0";
    private int totalPage;
    /**
     * Current page, 1-based; every filter change resets it to 1, and only onPullUpToRefresh
     * increments it.
     */
    private int page = 1;
    @BindView(R.id.rl_no_data)
    public RelativeLayout noContentView;
    @BindView(R.id.tv_no_data)
    public ImageView ivNoData;
    @BindView(R.id.tv_not_data)
    public TextView tvNoData;
    private String gameType;
    /**
     * Together with isFilterTime this decides which header setAfter shows and what a click on
     * tv_date opens.
     */
    private boolean isFilterType = false;
    private boolean isFilterTime = false;
    private QuizBean mBean;
    /**
     * Request code for ConditionFilterActivity; its result carries either a time range or a game
     * type.
     */
    public static final int RESULT_CODE = 1001;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quiz_betting);
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    /**
     * Must run before initWidget, because initWidget sends start_time and end_time in its first
     * request and the adapter must already wrap qList.
     */
    protected void initData() {
        aty = this;
        qList = new ArrayList<>();
        allTypes = new ArrayList<>();
        monthes = new ArrayList<>();
        month = new ArrayList<>();
        map = new HashMap<>();
        adapter = new SectionAdapter(aty, qList);
        startCalender = Calendar.getInstance();
        endCalender = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        mon = getResources().getString(R.string.month_txt);

        // With no startTime extra, the range starts on day 1 of the current month, so on any day
        // the start becomes yyyy-MM-01 in sdf's format; a supplied extra is used as given and
        // marks the time filter active.
        if (StringUtils.isEmpty(getIntent().getStringExtra("startTime"))) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            start_time = sdf.format(calendar.getTime());
        } else {
            isFilterTime = true;
            start_time = getIntent().getStringExtra("startTime");
        }
        // end is the yyyy-MM-dd text shown in tvEnd, while end_time keeps seconds (sdf1) for the
        // request; with an endTime extra only end_time is set.
        if (StringUtils.isEmpty(getIntent().getStringExtra("endTime"))) {
            end = sdf.format(endCalender.getTime());
            end_time = sdf1.format(endCalender.getTime());
        } else {
            isFilterTime = true;
            end_time = getIntent().getStringExtra("endTime");
        }
    }

    /**
     * Starts both network requests before the list is wired up; the record request's result
     * arrives later through dataHandler, so the adapter set here is in place by then.
     */
    protected void initWidget() {
        ivNoData.setImageResource(R.mipmap.icon_no_data);
        tvNoData.setText("");
        tvTitle.setText(getString(R.string.quiz_bet));
        getBetData();
        getData(game_id, start_time, end_time, money_type, page);
        // With no filter coming from the Intent the screen shows the 'this month' header; any
        // Intent filter switches straight to the condition header.
        if (!isFilterType && !isFilterTime) {
            setBefore();
        } else {
            setAfter();
        }
        recyclerView.setOnRefreshListener(this);
        // Only pulling from the bottom is enabled, which drives onPullUpToRefresh for paging;
        // onPullDownToRefresh is never triggered.
        recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The clicked row position is shifted down by one before indexing qList, so row
                // position 1 opens qList item 0.
                bundle.putSerializable("betprize", (Serializable) qList.get(position - 1));
                intent.putExtras(bundle);
                intent.setClass(aty, BettingDetailActivity.class);
                startActivityForResult(intent, RESULT_DETAIL);
            }
        });
    }

    /**
     * Handles the back button, the tv_date filter button and the three condition labels; each
     * filter path that commits resets page to 1 and calls getData.
     */
    @OnClick({R.id.btn_back_quiz, R.id.tv_type_condition, R.id.tv_date, R.id.tv_start_date_condition, R.id.tv_end_date_condition, R.id.tv_bill})
    public void widgetClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_back_quiz:
                finish();
                break;
            case R.id.tv_date:
                // tv_date opens a different picker depending on which filter is already active: a
                // date range once a type is set, the type list once only a time range is set, and
                // otherwise the full ConditionFilterActivity.
                if (isFilterType) {
                    datePopupwindow = new FromToPopupwindow(aty);
                    datePopupwindow.setStatus(0, startCalender, endCalender);
                    datePopupwindow.showPopupwindow(llMain);
                    datePopupwindow.setCommit(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A range whose start is later than its end is rejected with a toast
                            // and the popup stays open; only a valid range is stored and
                            // requested.
                            if (datePopupwindow.getFromCl().getTimeInMillis() > datePopupwindow.getToCl().getTimeInMillis()) {
                                ViewInject.toast(aty, getResources().getString(R.string.reselect_time_txt));
                            } else {
                                startCalender = datePopupwindow.getFromCl();
                                endCalender = datePopupwindow.getToCl();
                                start_time = sdf.format(datePopupwindow.getFromCl().getTime());
                                end_time = sdf1.format(datePopupwindow.getToCl().getTime());
                                end = sdf.format(endCalender.getTime());
                                // Unlike the start and end label branches, this path also turns
                                // the time filter on, since the range is being set for the first
                                // time here.
                                isFilterTime = true;
                                setAfter();
                                page = 1;
                                getData(game_id, start_time, end_time, money_type, page);
                                datePopupwindow.dismiss();
                            }
                        }
                    });
                } else {
                    // Only the time filter is active here, so the type list is offered directly in
                    // a popup instead of opening the filter screen.
                    if (isFilterTime) {
                        popupwindow = new TypePopupwindow(aty);

                        popupwindow.addItem(allTypes);
                        popupwindow.showPopupwindow(llMain);
                        popupwindow.setOnclickListener(new OnItemClickListener() {

                            @Override
                            public void onItemLongClick(View view, int position) {
                            }

                            @Override
                            public void onItemClick(View view, int position) {
                                if (!game_id.equals(popupwindow.getSelectType())) {
                                    game_id = popupwindow.getSelectTypeId();
                                    gameType = popupwindow.getSelectType();
                                    page = 1;
                                    getData(game_id, start_time, end_time, money_type, page);
                                    setAfter();
                                }
                                popupwindow.dismiss();
                            }

                        });
                        outShadow(popupwindow);
                    } else {
                        // allTypes stays empty until typeHandler receives the game-type list, and
                        // until then a click here does nothing.
                        if (allTypes != null && allTypes.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("type", allTypes);
                            intent.putExtra("tList", bundle);
                            intent.setClass(aty, ConditionFilterActivity.class);
                            startActivityForResult(intent, RESULT_CODE);
                        }
                    }
                }
                break;
            // Tapping the start date label edits the existing range; the flags are left as they
            // are because this label is only visible after setAfter.
            case R.id.tv_start_date_condition:
                datePopupwindow = new FromToPopupwindow(aty);
                datePopupwindow.setStatus(0, startCalender, endCalender);
                datePopupwindow.showPopupwindow(llMain);
                datePopupwindow.setCommit(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (datePopupwindow.getFromCl().getTimeInMillis() > datePopupwindow.getToCl().getTimeInMillis()) {
                            ViewInject.toast(aty, getResources().getString(R.string.reselect_time_txt));
                        } else {
                            startCalender = datePopupwindow.getFromCl();
                            endCalender = datePopupwindow.getToCl();
                            start_time = sdf.format(datePopupwindow.getFromCl().getTime());
                            end_time = sdf1.format(datePopupwindow.getToCl().getTime());
                            end = sdf.format(endCalender.getTime());
                            setAfter();
                            page = 1;
                            getData(game_id, start_time, end_time, money_type, page);
                            datePopupwindow.dismiss();
                        }
                    }
                });
                break;
            case R.id.tv_end_date_condition:
                datePopupwindow = new FromToPopupwindow(aty);
                // The only difference from the start-date branch is the first argument passed to
                // setStatus; the commit handling is identical.
                datePopupwindow.setStatus(1, startCalender, endCalender);
                datePopupwindow.showPopupwindow(llMain);
                datePopupwindow.setCommit(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (datePopupwindow.getFromCl().getTimeInMillis() > datePopupwindow.getToCl().getTimeInMillis()) {
                            ViewInject.toast(aty, getResources().getString(R.string.reselect_time_txt));
                        } else {
                            startCalender = datePopupwindow.getFromCl();
                            endCalender = datePopupwindow.getToCl();
                            start_time = sdf.format(datePopupwindow.getFromCl().getTime());
                            end_time = sdf1.format(datePopupwindow.getToCl().getTime());
                            end = sdf.format(endCalender.getTime());
                            setAfter();
                            page = 1;
                            getData(game_id, start_time, end_time, money_type, page);
                            datePopupwindow.dismiss();
                        }
                    }
                });
                break;
            // Lets the user change the game type from the type label shown in the condition
            // header.
            case R.id.tv_type_condition:
                popupwindow = new TypePopupwindow(aty);

                popupwindow.addItem(allTypes);
                popupwindow.showPopupwindow(llMain);
                popupwindow.setOnclickListener(new OnItemClickListener() {

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }

                    @Override
                    public void onItemClick(View view, int position) {
                        if (!game_id.equals(popupwindow.getSelectType())) {
                            game_id = popupwindow.getSelectTypeId();
                            gameType = popupwindow.getSelectType();
                            page = 1;
                            getData(game_id, start_time, end_time, money_type, page);
                            setAfter();
                        }
                        popupwindow.dismiss();
                    }

                });
                outShadow(popupwindow);
                break;
        }
    }

    /**
     * Dims the activity window to 70% alpha while the type popup is open and restores full alpha
     * on dismiss.
     */
    private void outShadow(TypePopupwindow popupwindow) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = .7f;
        getWindow().setAttributes(lp);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                // Any dismissal of the type popup marks the type filter as active, including one
                // where the selection did not trigger a new request.
                isFilterType = true;
            }
        });
    }

    /**
     * Only RESULT_OK results are handled; a cancelled filter or detail screen leaves the list and
     * filters unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_CODE:
                    // ConditionFilterActivity reports type "0" for a time range (start, end and
                    // the display form end_show) and any other value for a game type (selectId,
                    // selectType); either way the list reloads from page 1.
                    if (data.getStringExtra("type").equals("0")) {
                        start_time = data.getStringExtra("start");
                        end_time = data.getStringExtra("end");
                        end = data.getStringExtra("end_show");
                        page = 1;
                        isFilterTime = true;
                        setAfter();
                    } else {
                        game_id = data.getStringExtra("selectId");
                        gameType = data.getStringExtra("selectType");
                        page = 1;
                        isFilterType = true;
                        setAfter();
                    }
                    getData(game_id, start_time, end_time, money_type, page);
                    break;
                case RESULT_DETAIL:
                    // Coming back from the detail screen re-requests the current filters from the
                    // first page.
                    page = 1;
                    getData(game_id, start_time, end_time, money_type, page);
                    break;
            }

        }
    }

    /**
     * Header for the unfiltered state: hides the condition row and shows the 'this month' and
     * 'check bill' labels.
     */
    private void setBefore() {
        tvDate.setText(getResources().getString(R.string.filter_txt));
        llCondition.setVisibility(View.GONE);
        llThis.setVisibility(View.VISIBLE);
        tvThis.setTextColor(getResources().getColor(R.color.textcolor_tip));
        tvBill.setTextColor(getResources().getColor(R.color.textcolor_tip));
        tvThis.setText(getResources().getString(R.string.this_month));
        tvBill.setText(getResources().getString(R.string.check_bill));
    }

    /**
     * Switches to the condition header and shows the date row, the type label or both according to
     * the two flags; if neither flag is set, their visibility is left unchanged.
     */
    private void setAfter() {
        llThis.setVisibility(View.GONE);
        llCondition.setVisibility(View.VISIBLE);
        // gameType is copied into tvType only in the branches where the type filter is active.
        if (isFilterTime && isFilterType) {
            llDate.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(gameType);
        } else if (isFilterTime) {
            llDate.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);
        } else if (isFilterType) {
            llDate.setVisibility(View.GONE);
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(gameType);
        }
        // The filter button drops its text and shows the date icon instead, and the labels show
        // start_time and end.
        tvDate.setText("");
        tvDate.setBackgroundResource(R.mipmap.ic_date);
        tvStart.setText(start_time);
        tvEnd.setText(end);
    }

    /**
     * Requests the game-type list through AnalyzeUtils; the parsed GameTypes list arrives in
     * typeHandler, which fills allTypes for the type popups and the filter screen.
     */
    private void getBetData() {
        String url = SystemConfig.getApiUrl(ApiUrl.ESPORTS_MATCH_MAIN_POST);
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        StringParams params = new StringParams();
        AnalyzeUtils.postGetListData(aty, url, params, typeHandler, GameTypes.class, false);
    }

    class ViewHolder {
        private TextView tvMonth;
    }

    private class ItemViewHolder {
        private TextView tvDate, tvTime, tvState, tvDetail;
        private ImageView ivType;
    }

    /**
     * Renders qList rows directly: list is the same ArrayList the activity mutates, so refresh
     * must be called after each change.
     */
    class SectionAdapter extends BaseAdapter {
        private ArrayList<ItemQuiz> data = new ArrayList<ItemQuiz>();
        private ArrayList<String> items = new ArrayList<String>();
        private TreeSet<Integer> set = new TreeSet<Integer>();
        private Context context;
        private ArrayList<ItemQuiz> list;

        private SectionAdapter(Context context, ArrayList<ItemQuiz> list) {
            this.context = context;
            this.list = list;
        }

        public void refresh() {
            this.notifyDataSetChanged();
            this.notifyDataSetInvalidated();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Views are recycled through ItemViewHolder stored as the view tag, so each branch below
         * must set every color and text it uses, or a reused row would keep the previous bet's
         * style.
         */
        @Override
        public View getView(int position, View v, ViewGroup parent) {
            getItemViewType(position);
            ItemViewHolder holder = null;
            if (v == null) {
                holder = new ItemViewHolder();
                v = View.inflate(context, R.layout.item_quiz_list, null);
                holder.tvDate = (TextView) v.findViewById(R.id.tv_bet_date);
                holder.tvTime = (TextView) v.findViewById(R.id.tv_bet_time);
                holder.tvState = (TextView) v.findViewById(R.id.tv_bet_state);
                holder.tvDetail = (TextView) v.findViewById(R.id.tv_bet_detail);
                holder.ivType = (ImageView) v.findViewById(R.id.iv_info_type);
                v.setTag(holder);
            } else {
                holder = (ItemViewHolder) v.getTag();
            }
            ItemQuiz bean = list.get(position);
            ImageLoader.getInstance().displayImage(bean.getGame_type_logo(), holder.ivType, ApplicationHelper.getInstance().options);
            String str = Utils.strParseDate(bean.getTime());
            // Assuming strParseDate yields a string shaped like yyyy-MM-dd HH:mm:ss, characters
            // 5–10 give the MM-dd date and everything after index 11 gives the time.
            String date = str.substring(5, 10);
            String time = str.substring(11, str.length());
            // The server description may contain &nbsp; entities, and they are shown as plain
            // spaces.
            String desc = bean.getDesc().replace("&nbsp;", " ");
            holder.tvDate.setText(date);
            holder.tvTime.setText(time);
            // Is_getprize "0" marks an unsettled bet, shown in orange as cancelled or unsettled;
            // settled bets are greyed out when cancelled and otherwise show the win amount.
            if (bean.getIs_getprize().equals("0")) {
                holder.tvDate.setTextColor(ContextCompat.getColor(aty, R.color.txt_black));
                holder.tvTime.setTextColor(ContextCompat.getColor(aty, R.color.txt_black));
                holder.tvState.setTextColor(ContextCompat.getColor(aty, R.color.textcolor_orange));
                holder.tvDetail.setTextColor(ContextCompat.getColor(aty, R.color.txt_black));
                holder.tvState.setText("1".equals(bean.getIs_cancel()) ? getResources().getString(R.string.already_cancel) : getResources().getString(R.string.unsettlement));
                holder.tvDetail.setText(desc);
            } else {
                if (bean.getIs_cancel().equals("1")) {
                    holder.tvDate.setTextColor(ContextCompat.getColor(aty, R.color.textcolor_tip));
                    holder.tvTime.setTextColor(ContextCompat.getColor(aty, R.color.textcolor_tip));
                    holder.tvState.setTextColor(ContextCompat.getColor(aty, R.color.textcolor_tip));
                    holder.tvDetail.setTextColor(ContextCompat.getColor(aty, R.color.textcolor_tip));
                    holder.tvState.setText(getResources().getString(R.string.already_cancel));
                    holder.tvDetail.setText(desc);
                } else {
                    holder.tvDate.setTextColor(ContextCompat.getColor(aty, R.color.txt_black));
                    holder.tvTime.setTextColor(ContextCompat.getColor(aty, R.color.txt_black));
                    holder.tvState.setTextColor(ContextCompat.getColor(aty, R.color.txt_black));
                    holder.tvDetail.setTextColor(ContextCompat.getColor(aty, R.color.txt_black));
                    // A positive win amount gets a leading plus sign, so "12.5" is shown as
                    // "+12.5", while zero or negative values are shown unchanged.
                    holder.tvState.setText(Double.parseDouble(bean.getWin_money()) > 0 ? "+" + bean.getWin_money() : bean.getWin_money());
                    holder.tvDetail.setText(desc);
                }
            }

            return v;
        }
    }

    /**
     * Receives the game-type list from getBetData; what 1 replaces allTypes, and other codes are
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler typeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    allTypes = (ArrayList<GameTypes>) msg.obj;
                    break;
            }
        }
    };
    /**
     * Receives getData results. What 1 carries a QuizBean, and what 0 shows msg.obj as a toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler dataHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ViewInject.toast(aty, (String) msg.obj);
                    break;
                case 1:
                    mBean = (QuizBean) msg.obj;
                    // Page 1 replaces the whole list, so a filter change never mixes old rows with
                    // new ones; later pages append.
                    if (page == 1) {
                        qList.clear();
                        qList.addAll(mBean.getList());
                    } else {
                        qList.addAll(mBean.getList());
                    }

                    // An empty result on page 1 swaps the list for the no-data view.
                    if (qList.size() == 0) {
                        noContentView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        noContentView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // totalPage is derived from the server's total record count via
                    // Utils.countPage, and isNext compares page against it.
                    totalPage = Utils.countPage(mBean.getCount() + "");
                    adapter.refresh();
                    break;
            }
        }

    };

    /**
     * Posts the filter and page to the betting-record API, parses the response on success and
     * hands the result to dataHandler; the loading HUD is dismissed on success, on a parse
     * exception and on failure.
     */
    private void getData(String game_id, String start_time, String end_time, String money_type, int currentPage) {
        String url = SystemConfig.getApiUrl(ApiUrl.GETTING_BETTING_RECORD);
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        StringParams params = new StringParams();
        params.put("token", token);
        params.put("game_id", game_id);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("money_type", money_type);
        params.put("page", String.valueOf(currentPage));
        NGHud.showLoadingMessage(aty, getResources().getString(R.string.getting), true);
        np.urlPost(url, params, new StringCallback() {

            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(json);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    // Every parsed response carries a token that is stored through
                    // SystemConfig.setToken, so the next request reads the updated token from
                    // preferences.
                    String token = jobj.getString("token");
                    SystemConfig.setToken(aty, token);
                    Message msg = Message.obtain();
                    if (status == 1) {
                        // Each list entry is parsed into an ItemQuiz and attached to the QuizBean
                        // before it is posted with what 1.
                        if (!StringUtils.isEmpty(obj.toString())) {
                            QuizBean qBean = (QuizBean) FastJsonUtils.getSingleBean(obj.toString(), QuizBean.class);
                            String lArr = obj.getString("list");
                            JSONArray lArr1 = JSON.parseArray(lArr);
                            ArrayList<ItemQuiz> list = new ArrayList<ItemQuiz>();
                            for (int i = 0; i < lArr1.size(); i++) {
                                JSONObject iobj = lArr1.getJSONObject(i);
                                ItemQuiz iBean = (ItemQuiz) FastJsonUtils.getSingleBean(iobj.toString(), ItemQuiz.class);
                                list.add(iBean);
                            }
                            qBean.setList(list);
                            msg.what = 1;
                            msg.obj = qBean;
                            dataHandler.sendMessage(msg);
                        }
                    } else {
                        // Any non-1 status is forwarded as the message code, but dataHandler acts
                        // only on 0 and 1.
                        msg.what = status;
                        dataHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    NGHud.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
            }
        });
    }



    /**
     * More pages exist while the current page is below totalPage; with totalPage 3 and page 3 this
     * returns false.
     */
    private boolean isNext() {
        return totalPage > page ? true : false;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Sets the loading labels for both ends on each pull, then either requests the next page or
     * shows a 'no more data' toast.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        this.refreshView = refreshView;
        refreshView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pullup));
        refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.pull_refresh));
        refreshView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.loading));
        refreshView.getLoadingLayoutProxy(true, false).setPullLabel(getResources().getString(R.string.pulldown));
        refreshView.getLoadingLayoutProxy(true, false).setReleaseLabel(getResources().getString(R.string.pull_refresh));
        refreshView.getLoadingLayoutProxy(true, false).setRefreshingLabel(getResources().getString(R.string.loading));
        if (isNext()) {
            page++;
            getData(game_id, start_time, end_time, money_type, page);
        } else {
            ViewInject.toast(getString(R.string.no_data));
        }
        // The pull indicator is completed right away; the request is still in flight, and its
        // progress is shown by the HUD that getData opens.
        refreshView.onRefreshComplete();
    }


}
