/*
 * Shows the user's bets in one of two modes, 0 and 1, chosen by the "type" intent extra and
 * toggled by two switch labels, and pages them in from the server. getData posts the token, mode
 * and page, parses the reply into a GetPrize holding ItemQuiz rows, and passes it to dataHandler.
 * dataHandler replaces the rows in mBean on page 1 or appends to them on later pages, then
 * refreshes BettingAdapter. The adapter reads the activity's type, mBean and isFlag while binding
 * rows, so those fields are state shared between the activity and its adapter. In mode 0 a row
 * whose can_change is "1" opens a ChangeBetWindow, and a new choice is sent by postChange, which
 * reports through statusHandler and reloads page 1.
 */
package com.solvovo.mobile.jjb.nges.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rennevex.footerView.listerner.OnVerticalScrollListener;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.RecycleViewDivider;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.common.widgets.HFViewAdapter;
import com.solvovo.mobile.jjb.nges.model.BetPrize;
import com.solvovo.mobile.jjb.nges.model.GetPrize;
import com.solvovo.mobile.jjb.nges.model.ItemQuiz;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.BetItemBean;
import com.solvovo.mobile.jjb.ngps.widget.ChangeBetWindow;
import com.solvovo.mobile.yplaf.DensityUtils;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BettingListActivity extends BaseActivity {
    @BindView(id = R.id.titlebar_settlement)
    private TitleBar titleBar;
    @BindView(id = R.id.lv_settlement)
    private RecyclerView mRecyclerView;// lv_settlement;
    @BindView(id = R.id.swl_view)
    private SwipeRefreshLayout swipeRefreshLayout;
    @BindView(id = R.id.tv_no_data)
    private ImageView ivNodata;
    @BindView(id = R.id.tv_not_data)
    public TextView tvNodata;
    @BindView(click = true, id = R.id.tv_right)
    private TextView ivRight;
    @BindView(click = true, id = R.id.btn_left)
    private Button btBack;
    @BindView(id = R.id.tv_title)
    private TextView tvTitle;
    @BindView(id = R.id.tv_txt_amount)
    private TextView tvTxta;
    @BindView(id = R.id.tv_txt_detail)
    private TextView tvTxtd;
    @BindView(id = R.id.tv_txt_status)
    private TextView tvTxts;
    @BindView(id = R.id.rl_no_data)
    private RelativeLayout noContentView;
    /**
     * Found by id in initWidget; dataHandler shows it when the reply's total is below 5 and hides
     * it otherwise.
     */
    private LinearLayout bttomLayout;
    private GetPrize gBean;
    private BettingAdapter adapter;
    /**
     * Rows shown by the adapter. dataHandler changes this list in place with clear and addAll, and
     * onBindViewHolde reads rows from it by position.
     */
    private List<ItemQuiz> mBean = new ArrayList<>();
    /**
     * Page count from the latest reply. It stays 0 until the first reply arrives, so isNext is
     * false until then and scrolling loads nothing.
     */
    private int totalPage;
    /**
     * List mode, 0 or 1, parsed from the intent and sent to the server as isGetPrize. The adapter
     * also reads it for every row it binds to choose that row's layout.
     */
    private int type;
    /**
     * Page last requested, starting at 1. When it is 1 the reply replaces the rows instead of
     * extending them.
     */
    private int currentPage = 1;
    /**
     * Set true by the two switch labels, and set false by refresh, by scroll loads and by each
     * handled reply. onBindViewHolde flips type when it binds the last row while this is true.
     */
    private boolean isFlag = false;
    private TextView tvChange;
    private TextView tvChangeBottom;
    /**
     * Inflated from settlement_footer_view. It holds tvTips and tvChange, and dataHandler adds it
     * to the adapter as its footer when the total is 5 or more.
     */
    private LinearLayout header;
    private TextView tvTips;
    /**
     * Reread from preferences before each request rather than kept between requests.
     */
    private String token;
    BettingListActivity aty = this;
    /**
     * Number of 75 dp rows that fit in the screen height less 168 dp, worked out in initWidget.
     */
    private int itemCount;
    // 是否转盘成功
    private boolean isSuccess;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_settlement_list);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));// 字体使用ttf
    }

    @Override
    protected void initData() {
        super.initData();
        // parseInt throws if the extra is missing or not numeric, so callers must pass "type" as a
        // numeric string such as "0" or "1".
        type = Integer.parseInt(getIntent().getStringExtra("type"));
        mBean = new ArrayList<ItemQuiz>();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels - DensityUtils.dip2px(this, 168);

        // Integer division. For example, if dip2px gives 504 for 168 dp and 225 for 75 dp on a
        // 1920 px tall screen, then (1920 - 504) / 225 = 1416 / 225 gives 6.
        itemCount = screenHeight / DensityUtils.dip2px(this, 75);

        titleBar.showButton(R.id.btn_left);
        titleBar.setText(R.id.tv_right, getString(R.string.betting_str));
        titleBar.setTextColor(R.id.tv_right, Color.parseColor("#FFFFFF"));
        bttomLayout = (LinearLayout) findViewById(R.id.bottom_notice);
        // Inflated with no parent; it is attached only later, as the adapter footer.
        header = (LinearLayout) View.inflate(this, R.layout.settlement_footer_view, null);
        tvTips = (TextView) header.findViewById(R.id.tv_set_tips);
        tvChangeBottom = (TextView) findViewById(R.id.tv_change_bottom);
        tvChange = (TextView) header.findViewById(R.id.tv_change_list);
        tvChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resets to page 1 so the reply replaces the list, flips the mode (0 becomes 1,
                // any other value becomes 0), and loads it with the labels for the new mode.
                currentPage = 1;
                isFlag = true;
                type = type != 0 ? 0 : 1;
                if (type == 0) {
                    setOnGoing();
                } else {
                    setFinish();
                }
            }
        });
        // Same toggle as tvChange. setOnGoing and setFinish relabel both views, so the two labels
        // always name the same target mode.
        tvChangeBottom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentPage = 1;
                isFlag = true;
                type = type != 0 ? 0 : 1;

                if (type == 0) {
                    setOnGoing();
                } else {
                    setFinish();
                }
            }
        });

        // The adapter is built on mBean, so later changes to that list reach the adapter through
        // notifyDataSetChanged.
        adapter = new BettingAdapter(aty, mBean);
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearManager);
        mRecyclerView.setAdapter(adapter);

        RecycleViewDivider divider = new RecycleViewDivider(aty, 0, 1,
                Color.parseColor("#EAEAEA"));
        mRecyclerView.addItemDecoration(divider);

        // 点击事件
        adapter.setOnItemClickLitener(new OnItemClickLitener() {

            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped row as a Serializable extra, so the cast fails unless ItemQuiz
                // implements Serializable. Request code 1002 is the one onActivityResult reloads
                // for.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("betprize", (Serializable) mBean.get(position));
                intent.putExtras(bundle);
                intent.setClass(aty, BettingDetailActivity.class);
                startActivityForResult(intent, 1002);
            }
        });

        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull-to-refresh keeps the mode, folding any non-zero type to 1, clears isFlag
                // and reloads page 1.
                currentPage = 1;
                isFlag = false;
                type = type != 0 ? 1 : 0;
                getData(type, currentPage);
            }
        });

        mRecyclerView.addOnScrollListener(new OnVerticalScrollListener() {

            @Override
            public void onScrolledToBottom() {
                // Loads the next page only while isNext holds. For example, with totalPage 3,
                // reaching the bottom requests page 2 and then page 3, and after that it stops.
                isFlag = false;
                if (isNext()) {
                    currentPage++;
                    getData(type, currentPage);
                }
            }
        });

        tvTxtd.setText(getResources().getString(R.string.quiz_detail));
        tvTxta.setText(getResources().getString(R.string.quiz_amount_add));

        // Sets the labels and loads the first page for mode 0 or 1. Any other type sets no labels
        // and loads nothing.
        switch (type) {
            case 0:
                setOnGoing();
                break;
            case 1:
                setFinish();
                break;
            default:
                break;
        }
        ivNodata.setImageResource(R.mipmap.icon_no_data);
        tvNodata.setText("");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (aty == null) {
            aty = this;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {// 刷新数据
            switch (requestCode) {
                case 1002:
                    // Reloads from the first page, so the list is replaced rather than appended to.
                    currentPage = 1;
                    getData(type, currentPage);
                    break;
            }
        }
    }

    // 获取竞猜列表的数据
    private void getData(int isGet, int page) {
        // A new NGHttp is built for each request, and the token is read from preferences at call
        // time.
        String url = SystemConfig.getApiUrl(ApiUrl.GETTING_HISTORY_PROJECT);
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");

        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);

        StringParams params = new StringParams();
        params.put("token", token);
        params.put("isGetPrize", isGet + "");
        params.put("page", page + "");

        // Both callbacks dismiss this loading hud before doing anything else.
        NGHud.showLoadingMessage(aty, getResources().getString(R.string.getting), true);
        np.urlPost(url, params, new StringCallback() {

            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                try {
                    // The reply's token is stored through SystemConfig.setToken before the status
                    // is checked, so it is saved whatever the status is.
                    JSONObject jobj = JSON.parseObject(json);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    String token = jobj.getString("token");
                    SystemConfig.setToken(aty, token);
                    Message msg = Message.obtain();
                    if (status == 1) {
                        // With status 1 but no data object, no message is sent, so the rows stay
                        // as they were and a running pull-to-refresh spinner is not stopped.
                        if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                            Object bean = FastJsonUtils.getSingleBean(obj.toString(), GetPrize.class);
                            GetPrize getBean = (GetPrize) bean;

                            ArrayList<ItemQuiz> bList = new ArrayList<ItemQuiz>();
                            // The list field is parsed on its own, one ItemQuiz per element. If it
                            // is absent, setList is not called and the GetPrize keeps whatever
                            // list the bean parse gave it.
                            String lArr = obj.getString("list");
                            JSONArray lArr1 = JSON.parseArray(lArr);
                            if (lArr1 != null && !StringUtils.isEmpty(lArr1.toString())) {
                                for (int i = 0; i < lArr1.size(); i++) {
                                    JSONObject lobj = lArr1.getJSONObject(i);
                                    Object bBean = FastJsonUtils.getSingleBean(lobj.toString(), ItemQuiz.class);
                                    bList.add((ItemQuiz) bBean);
                                }
                                getBean.setList(bList);
                            }
                             msg.what = 1;
                             msg.obj = getBean;
                             dataHandler.sendMessage(msg);
                        }
                    } else {
                        // Any other status is sent to dataHandler as the message code, and
                        // dataHandler acts only on 0, by stopping the refresh spinner.
                        msg.what = status;
                        dataHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A network failure only dismisses the hud; the rows and the refresh spinner are
                // left as they were.
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
            }
        });
    }

    /**
     * Created during construction on the activity's thread, so replies are applied to the views on
     * that thread. Message 1 carries a GetPrize in obj.
     */
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    gBean = (GetPrize) msg.obj;
                    // The footer is removed first and added back below only when the total calls
                    // for it, so it is never attached twice.
                    if (adapter.haveFooterView()) {
                        adapter.removeFooterView();
                    }
                    // Page 1 replaces the rows and ends a pull-to-refresh; later pages append to
                    // the rows already there.
                    if (currentPage == 1) {
                        mBean.clear();
                        mBean.addAll(gBean.getList());
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        mBean.addAll(gBean.getList());
                    }
                    try {
                        // getTotal is a string. "3" shows the bottom notice with no footer, while
                        // "12" hides the notice and adds header as the footer. A non-numeric total
                        // skips both, so the footer stays removed and the notice keeps its last
                        // visibility.
                        if (Integer.parseInt(gBean.getTotal()) < 5) {
                            bttomLayout.setVisibility(View.VISIBLE);
                        } else {
                            bttomLayout.setVisibility(View.GONE);
                            adapter.addFooterView(header);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    adapter.notifyDataSetChanged();

                    // The empty-state view follows the rows in this reply, not the rows gathered
                    // across pages.
                    if (gBean.getList().size() == 0) {
                        noContentView.setVisibility(View.VISIBLE);
                    } else {
                        noContentView.setVisibility(View.GONE);
                    }

                    // Read by isNext to decide whether scrolling loads another page.
                    totalPage = gBean.getPageCount();
                    isFlag = false;// 点击底部不切换状态
                    if (mBean.size() == 0) {
                        // With no rows the mode is folded to 0 or 1, any non-zero value becoming
                        // 1.
                        type = type == 0 ? 0 : 1;
                    }
                    break;
                case 0:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }

        }

    };

    // 已结算
    private void setFinish() {
        // Mode 1 labels: the title, the status column header and both switch labels are set, then
        // currentPage of the current type is loaded.
        titleBar.setTitleText(getResources().getString(R.string.settlemented));
        tvTxts.setText(getResources().getString(R.string.quiz_wtl));
        tvChange.setText(getResources().getString(R.string.seeunse));
        tvChangeBottom.setText(getResources().getString(R.string.seeunse));
        getData(type, currentPage);
    }

    // 未结算
    private void setOnGoing() {
        // Mode 0 labels, set the same way as in setFinish, then currentPage of the current type is
        // loaded.
        titleBar.setTitleText(getResources().getString(R.string.unsettlement));
        tvTxts.setText(getResources().getString(R.string.quiz_swap));
        tvChange.setText(getResources().getString(R.string.seese));
        tvChangeBottom.setText(getResources().getString(R.string.seese));
        getData(type, currentPage);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // tv_right opens QuizBettingActivity and finishes this activity, so going back from there
        // does not return to this list.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent();
                intent.setClass(aty, QuizBettingActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * HFViewAdapter subclass whose rows come from the activity's mBean. getItemCounts reports the
     * size of the list given to the constructor, which the activity passes as mBean.
     */
    public class BettingAdapter extends HFViewAdapter {
        private OnItemClickLitener mOnItemClickLitener;
        private Context context;
        private List<BetPrize> data;

        /**
         * The list is taken raw and stored as data, which is used only for the item count; binding
         * reads mBean.
         */
        protected BettingAdapter(Context c, List s) {
            super(c, s);
            context = c;
            data = s;
        }

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        /**
         * Each row inflates item_settlement_list, using parent for layout params without attaching
         * the view to it.
         */
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolde(ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settlement_list, parent,
                    false);
            return new MyHolder(layout);

        }

        /**
         * Binds the row at this position in mBean, using the activity's current type to choose
         * between the mode 0 and mode 1 layouts.
         */
        @Override
        protected void onBindViewHolde(RecyclerView.ViewHolder vholder, final int position) {
            final MyHolder holder = (MyHolder) vholder;
            final ItemQuiz bean = mBean.get(position);
            // desc is split on the literal "&nbsp;". Part 0 is the play name and the last part is
            // the picked side, so "A&nbsp;B" gives "A" and "B". A desc with no separator yields
            // one part, used for both.
            String[] detail = bean.getDesc().split("&nbsp;");
            // The click listener is attached only if one was set before binding, and it reports
            // the position captured when the row was bound.
            if (mOnItemClickLitener != null) {
                holder.llItemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(holder.llItemView, position);
                    }
                });
            }
            if (type == 0) {
                holder.llStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(bean.getGame_type_logo(), holder.ivType,
                        ApplicationHelper.getInstance().options);// 游戏类型图标
                holder.tvPlayname.setText(detail[0]);// 玩法名称
                // With a single part and a non-empty team name, only the team name shows, with no
                // odds. Without a team name it shows " @" and the points, e.g. " @1.85". With more
                // than one part it shows the last part, then " @", then the points.
                if (detail.length == 1) {
                    holder.tvOdds
                            .setText(!StringUtils.isEmpty(bean.getTeam_name()) ? bean.getTeam_name() : " @"
                                    + bean.getUser_points());
                } else {
                    holder.tvOdds.setText(detail[detail.length - 1] + " @" + bean.getUser_points());// 赔率
                }
                holder.tvAmount.setText(bean.getAmount());
                // A money_type_show of "宝币" is shown as "BB"; any other value is shown as given.
                holder.tvAmountType.setText("宝币".equals(bean.getMoney_type_show()) ? "BB" : bean.getMoney_type_show());

                // Rows are recycled between modes, so mode 0 hides the profit, text and money type
                // views that mode 1 shows.
                holder.tvTxt.setVisibility(View.GONE);
                holder.ll_profits.setVisibility(View.GONE);
                holder.tvMoneyType.setVisibility(View.GONE);
                // 状态
                switch (bean.getCan_change()) {
                    case "1":// 可转盘
                        hideItem(holder);
                        holder.tvStatus.setEnabled(true);
                        holder.tvStatus.setText(getResources().getString(R.string.team_change_txt));
                        holder.tvStatus.setBackgroundResource(R.drawable.btn_unchange_sel);
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.textcolor_orange));
                        holder.tvStatus.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                showCommonDialog(aty, bean, holder);
                            }
                        });
                        break;
                    case "2":// 已经转盘
                        holder.tvStatus.setBackgroundResource(R.drawable.txt_alreadychange);
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.gray_dark));
                        holder.tvStatus.setEnabled(false);
                        holder.tvStatus.setText(getResources().getString(R.string.already_change));
                        break;
                    case "0":// 正在封盘或已封盘不可转盘
                        holder.tvStatus.setBackgroundResource(R.drawable.txt_alreadychange);
                        holder.tvStatus.setTextColor(getResources().getColor(R.color.gray_dark));
                        holder.tvStatus.setEnabled(false);
                        // Category "2" selects the first label; any other category gets the
                        // second.
                        if (bean.getCategory_id().equals("2")) {// 滚球
                            holder.tvStatus.setText("滚球");
                        } else {
                            holder.tvStatus.setText("已封盘");
                        }

                        break;
                }
            } else {
                // Mode 1 hides the change area, shows the profit views, hides the status button,
                // and always builds the odds from the last desc part.
                hideItem(holder);
                holder.llStatus.setVisibility(View.VISIBLE);
                holder.ll_profits.setVisibility(View.VISIBLE);
                holder.tvTxt.setVisibility(View.VISIBLE);
                holder.tvMoneyType.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(bean.getGame_type_logo(), holder.ivType,
                        ApplicationHelper.getInstance().options);// 游戏类型图标
                holder.tvPlayname.setText(detail[0]);// 玩法名称
                holder.tvOdds.setText(detail[detail.length - 1] + " @" + bean.getUser_points());// 赔率
                holder.tvAmount.setText(bean.getAmount());
                holder.tvAmountType.setText("宝币".equals(bean.getMoney_type_show()) ? "BB" : bean.getMoney_type_show());
                // 状态
                holder.tvStatus.setVisibility(View.GONE);
                // An empty win_lose counts as 0. A non-negative value gets a "+" prefix, so "12.5"
                // shows "+12.5", while "-3" shows "-3".
                double winLose = Double.parseDouble(StringUtils.isEmpty(bean.getWin_lose()) ? "0" : bean.getWin_lose());
                if (winLose >= 0) {
                    holder.tvTxt.setText("+" + bean.getWin_lose());
                } else {
                    holder.tvTxt.setText(bean.getWin_lose());
                }
                holder.tvMoneyType.setText("宝币".equals(bean.getMoney_type_show()) ? "BB" : bean.getMoney_type_show());
            }
            // On the last row, type is flipped while isFlag is true and is otherwise folded to 0
            // or 1. Rows bound after this one read the new type.
            if (position == (mBean.size() - 1)) {// 最后一条
                if (isFlag) {
                    type = type == 0 ? 1 : 0;
                } else {
                    type = type != 0 ? 1 : 0;
                }
            }
        }

        /**
         * Size of the list passed to the constructor.
         */
        @Override
        protected int getItemCounts() {
            return data.size();
        }

        /**
         * Looks up each of the row's views by id once, so binding does not search the layout
         * again.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            LinearLayout llItemView,// item布局
                    llChange;
            RelativeLayout llStatus;
            ImageView ivType;// 图标
            TextView tvPlayname,// 玩法名称
                    tvOdds,// 赔率
                    tvAmount,// 金额
                    tvAmountType,// 货币类型
                    tvStatus,// 状态
                    tvTxt,// 文字
                    tvMoneyType;// 账户变动
            LinearLayout ll_profits;
            final TextView tvYes, tvNo;

            public MyHolder(View itemView) {
                super(itemView);
                llItemView = (LinearLayout) itemView.findViewById(R.id.ll_item_view);
                llChange = (LinearLayout) itemView.findViewById(R.id.ll_change);
                llStatus = (RelativeLayout) itemView.findViewById(R.id.ll_status);
                ivType = (ImageView) itemView.findViewById(R.id.iv_match_type);
                tvPlayname = (TextView) itemView.findViewById(R.id.tv_play_name);
                tvOdds = (TextView) itemView.findViewById(R.id.tv_team_odds);
                tvAmount = (TextView) itemView.findViewById(R.id.tv_quiz_amount);
                tvAmountType = (TextView) itemView.findViewById(R.id.tv_quiz_type);
                tvStatus = (TextView) itemView.findViewById(R.id.tv_quiz_status);
                tvTxt = (TextView) itemView.findViewById(R.id.tv_quiz_status_txt);
                tvMoneyType = (TextView) itemView.findViewById(R.id.tv_money_type);
                ll_profits = (LinearLayout) itemView.findViewById(R.id.ll_profits);
                tvYes = (TextView) itemView.findViewById(R.id.tv_button_yes);
                tvNo = (TextView) itemView.findViewById(R.id.tv_button_no);
            }
        }
    }

    /**
     * Shows the status area and hides the change area; showItem below does the reverse.
     */
    private void hideItem(BettingAdapter.MyHolder holder) {
        holder.llChange.setVisibility(View.GONE);
        holder.llStatus.setVisibility(View.VISIBLE);
    }

    private void showItem(BettingAdapter.MyHolder holder) {
        holder.llStatus.setVisibility(View.GONE);
        holder.llChange.setVisibility(View.VISIBLE);
    }

    // 转盘选择弹窗
    private void showCommonDialog(Context ctx, final ItemQuiz bean, final BettingAdapter.MyHolder holder) {
        // The window gets the bet's option list and its current winner. It is shown anchored to
        // titleBar, and OutShadows dims the activity until the window closes.
        final ChangeBetWindow window = new ChangeBetWindow(this, bean.getOption_list(), bean.getWinner());
        window.showPopupwindow(titleBar);
        OutShadows(window);
        window.setLeftClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setRightClick(new View.OnClickListener() {

            // Confirming dismisses the window first. With no choice it does nothing; choosing the
            // current winner shows the change_bet toast; any other choice is sent to postChange.
            @Override
            public void onClick(View v) {
                window.dismiss();
                BetItemBean bet = window.getChiceBet();
                if (bet != null) {
                    if (bet.getId().equals(bean.getWinner())) {
                        ViewInject.showToast(BettingListActivity.this, R.string.change_bet);
                    } else {
                        postChange(bean, bet.getId());
                    }
                }
            }
        });
    }

    /**
     * Sets the activity window alpha to 0.7 and restores it to 1 in the popup's dismiss listener,
     * so each path that dismisses the window also undims it.
     */
    private void OutShadows(ChangeBetWindow popupwindow) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Asks the server to move this bet to option_id. On status 1 it marks the bet unchangeable,
     * shows success and reloads from the first page. Any other status marks it changeable and
     * shows a failure toast, and a network failure shows the connectivity message.
     */
    private void postChange(final ItemQuiz bean, String option_id) {
        String url = SystemConfig.getApiUrl(ApiUrl.BETTING_CHANGE_PROJECT_POST);
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);

        StringParams params = new StringParams();
        // Sends the token, the bet's projectid as id, and the chosen option.
        params.put("token", token);
        params.put("id", bean.getProjectid());
        params.put("option", option_id);

        NGHud.showLoadingMessage(aty, getResources().getString(R.string.processing), true);
        np.urlPost(url, params, new StringCallback() {

            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                try {
                    int status = JSON.parseObject(json).getInteger("status");
                    if (status == 1) {
                        // The bean is updated in place, and the reload from page 1 then replaces
                        // the rows. The success toast is shown through statusHandler while that
                        // reload runs.
                        bean.setCan_change("0");
                        Message msg = Message.obtain();
                        msg.what = status;
                        statusHandler.sendMessage(msg);
                        currentPage = 1;
                        getData(type, currentPage);
                    } else {
                        // On failure the row stays changeable, so the user can open the dialog
                        // again.
                        bean.setCan_change("1");
                        Message msg = Message.obtain();
                        msg.what = 0;
                        statusHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                ViewInject.toast(aty, getResources().getString(R.string.check_network_txt1));
            }
        });
    }

    /**
     * Handles only messages 1 and 0, the two codes postChange sends. isSuccess records the outcome
     * of the most recent change request.
     */
    private Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ViewInject.toast(aty, getResources().getString(R.string.change_team_txt));
                    isSuccess = true;
                    break;
                case 0:
                    ViewInject.toast(aty, getResources().getString(R.string.apply_failed_tips));
                    isSuccess = false;
                    break;
            }

        }
    };

    // 是否还有下一页
    private boolean isNext() {
        // For example, totalPage 3 and currentPage 2 give true, and currentPage 3 gives false.
        return totalPage > currentPage ? true : false;
    }
}
