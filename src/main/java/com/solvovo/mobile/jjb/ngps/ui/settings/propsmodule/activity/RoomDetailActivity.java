/*
 * Shows one ROLL room's details: the owner's avatar, name and level, the end time, the winner
 * count, join rules, description, user tags, the prize grid, participants and winners, plus a live
 * countdown to the end time. The user can also join, edit or revoke the room from here. init binds
 * the views and builds five Handlers, then initWidget sets up the prize grid and fires three
 * AnalyzeUtils requests whose replies land in those Handlers: what 0 carries an error string, what
 * 1 the parsed result. mainHandler stores the room in mBean, fills most views and restarts the
 * countdown; the click handlers later read mBean to decide between editing, password join and
 * direct join. Joins and edits come back through applyHandler or onActivityResult, which reload
 * the room and the participant list.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.nges.model.Prize;
import com.solvovo.mobile.jjb.nges.model.RInfo;
import com.solvovo.mobile.jjb.nges.model.RoomInfo;
import com.solvovo.mobile.jjb.nges.util.GridDividerItemDecoration;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.Apply;
import com.solvovo.mobile.jjb.ngps.model.Player;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.ngps.model.Winner;
import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.PlayerAdapter;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.PrizeAdapter;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.WinnerAdapter;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgBackpackDetailActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.evnt.RefreshRollMianData;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.view.SecondDownTimerView;
import com.solvovo.mobile.jjb.ngps.widget.AlertDialog;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.widget.countview.OnCountDownTimerListener;
import com.solvovo.mobile.yplaf.ui.widget.popwindow.CustomPopWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomDetailActivity extends NiuBaseActivity {
    @BindView(R.id.titlebar)
    public TitleBar titleBar;
    @BindView(R.id.btn_left)
    public ImageView btnLeft;
    @BindView(R.id.iv_right)
    public ImageView right;
    @BindView(R.id.tv_right)
    public TextView titleRight;

    @BindView(R.id.iv_room_detail_pic)
    ImageView ivPic;
    @BindView(R.id.tv_room_detail_name)
    TextView tvName;
    @BindView(R.id.tv_room_detail_level)
    TextView tvLvl;
    @BindView(R.id.tv_create_time)
    TextView tvTime;
    @BindView(R.id.tv_number_winner)
    TextView tvNum;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    @BindView(R.id.tv_limit_level)
    TextView tvLimit;//参与规则
    @BindView(R.id.tv_activity_explain)
    TextView tvExplain;//抽奖活动说明
    @BindView(R.id.bt_insert)
    Button btInsert;
    @BindView(R.id.tv_prize_count)
    TextView tvCount;//奖品总数
    @BindView(R.id.tv_prize_price)
    TextView tvPrice;//总市价
    @BindView(R.id.tv_prize_more)
    TextView tvpMore;//查看更多
    @BindView(R.id.iv_prize_explain)
    ImageView ivExplain;//奖品说明
    @BindView(R.id.rv_prize_list)
    RecyclerView rvPrize;

    @BindView(R.id.tv_insert_count)
    TextView tvPersonCount;//参与人数
    @BindView(R.id.tv_insert_more)
    TextView tviMore;//查看更多
    @BindView(R.id.rv_players_list)
    RecyclerView rvPlayers;

    @BindView(R.id.ll_winner)
    LinearLayout llWinner;
    @BindView(R.id.tv_winner_number)
    TextView tvWinnerNum;//中奖人数
    @BindView(R.id.tv_winner_more)
    TextView tvwMoer;//查看更多
    @BindView(R.id.rv_winner_form)
    RecyclerView rvWinner;

    @BindView(R.id.ll_count_timer)
    LinearLayout mLinearLayoutCountTimer;// 抽奖倒计时
    @BindView(R.id.tv_day)
    TextView mDayTextViewBits;// 天个位
    @BindView(R.id.tv_mHourTen)
    TextView mHourTextViewTen;// 时十位
    @BindView(R.id.tv_mHourBits)
    TextView mHourTextViewBits;// 时个位
    @BindView(R.id.tv_mMinTen)
    TextView mMinTextViewTen;// 分十位
    @BindView(R.id.tv_mMinBits)
    TextView mMinTextViewBits;// 分个位
    @BindView(R.id.mSecondTen)
    TextView mSecondTextViewTen;// 秒十位
    @BindView(R.id.tv_mSecondBits)
    TextView mSecondTextViewBits;// 秒个位

    @BindView(R.id.second_view)// 设置小于1分钟抽奖倒计时
            SecondDownTimerView mSecondDownTimerView;

    @BindView(R.id.ll_account_tag)
    LinearLayout llTag;//用户标签

    /**
     * The activity itself, kept as the context for adapters and views created inside the Handlers.
     */
    private FragmentActivity aty;
    private WinnerAdapter wAdapter;
    private List<Winner> winnerList;
    /**
     * Room details from the latest successful room request; it stays null until the first reply,
     * and bt_insert does nothing while it is null. It is handed whole, as a Serializable, to the
     * edit, password-join and all-prizes screens.
     */
    private RoomInfo mBean;
    /**
     * Room id from the launching Intent's "id" extra; every request sends it, and the title shows
     * it.
     */
    private String id;
    private String token;
    /**
     * Sent as the page parameter of the participant request; nothing shown here changes it, so
     * page 1 is requested each time.
     */
    private int currentPage = 1;
    /**
     * Last participant reply; its count fills the participant total, and its list fills the grid.
     */
    private Apply aBean;//参与用户

    private Handler cancleHandler;
    private Handler winnerHandler;
    private Handler applyHandler;
    private Handler playerHandler;
    private Handler mainHandler;
    private final int prize_count = 8;
    private final int player_count = 8;
    private final int winner_count = 8;
    private PlayerAdapter pAdapter;
    private PrizeAdapter mAdapter;
    /**
     * The same list object the PrizeAdapter was built with, so every reload clears and refills it
     * in place instead of replacing it.
     */
    private List<Prize> mPrizeData = new ArrayList<Prize>();
    /**
     * Request code for the owner's edit screen; a RESULT_OK return carries the new description
     * back.
     */
    private final int NEED_REFRESH_DATA = 10001;
    /**
     * Request code for the password join screen; a RESULT_OK return reloads the room and the
     * participants.
     */
    private final int APPLY_ACTIVITY_SUCCESE = 10003;//参与抽奖成功
    private boolean isFinish;//该ROLL房间是否已经结束
    /**
     * Milliseconds from now to the room's end time, recomputed on each room load.
     */
    private long allTime;//定义毫秒；
    /**
     * The one running countdown; it is replaced on each room load and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Tag views built on the last room load, kept so a second pass can set their margins.
     */
    private ArrayList<TextView> mTagImageviews = new ArrayList<>();// 存放用户标签控件

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because binding looks the annotated
        // views up in it.
        setContentView(R.layout.activity_room_detail);

        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        winnerList = new ArrayList<Winner>();
        ApplicationHelper.setScreenAnalytics(this, "RoomDetailActivity");
        aty = this;

        //撤销房间结果处理
        cancleHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // On what 1 the revoke succeeded: it posts RefreshRollMianData so other screens
                // can reload, toasts, returns RESULT_OK to the caller and closes; on what 0 only
                // the server message is toasted.
                switch (msg.what) {
                    case 0:
                        ViewInject.toast(RoomDetailActivity.this, (String) msg.obj);
                        break;
                    case 1:
                        //重置下物品列表数据源
                        EventBus.getDefault().post(new RefreshRollMianData());

                        ViewInject.toast(RoomDetailActivity.this, getString(R.string.revoke_room_success));
                        setResult(RESULT_OK);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
        winnerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // getWinner runs on every open, including rooms that have not ended, so error
                // messages containing 未结束 are not toasted; other non-empty errors are.
                switch (msg.what) {
                    case 0:
                        String messge = (String) msg.obj;
                        if (!TextUtils.isEmpty(messge)) {
                            if (!messge.contains("未结束")) {
                                ViewInject.toast(messge);
                            }
                        }

                        break;
                    case 1:
                        // Each success builds a new WinnerAdapter and layout manager over the
                        // reply list, a four-column grid with its own vertical scrolling turned
                        // off, so scrolling is left to the enclosing page.
                        winnerList = (List<Winner>) msg.obj;
                        wAdapter = new WinnerAdapter(aty, winnerList, 8);
                        rvWinner.setLayoutManager(new GridLayoutManager(RoomDetailActivity.this, 4) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        rvWinner.addItemDecoration(new GridDividerItemDecoration(Utils.dp2px(4), Color.WHITE));
                        rvWinner.setAdapter(wAdapter);
                        wAdapter.notifyDataSetChanged();
                        // The more link appears only past 8 winners, while the number shows the
                        // full size; for example, 12 winners shows "12" and the link.
                        if (winnerList != null && winnerList.size() > 8) {
                            tvwMoer.setVisibility(View.VISIBLE);
                        } else {
                            tvwMoer.setVisibility(View.GONE);
                        }

                        tvWinnerNum.setText(String.valueOf(winnerList.size()));
                        break;
                    default:
                        break;
                }
            }
        };
        applyHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        ViewInject.toast(RoomDetailActivity.this, (String) msg.obj);
                        break;
                    // A direct join succeeded: the room is reloaded without the progress hud, so
                    // the button turns to already-joined, and the participant list is fetched
                    // again.
                    case 1:
                        String obj = (String) msg.obj;
                        ViewInject.toast(RoomDetailActivity.this, getString(R.string.participate_activity_success));

                        getData(false);
                        getPlayer();
                        break;
                    default:
                        break;
                }
            }
        };
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Only success is handled; a failed participant request shows nothing and
                    // leaves the old grid.
                    case 1:
                        aBean = (Apply) msg.obj;
                        // The total comes from the server's count field, not from the list size,
                        // so it can exceed the cells shown.
                        tvPersonCount.setText(aBean.getCount());
                        if (aBean != null) {
                            List<Player> list = aBean.getList();
                            // A null or empty list leaves the previous grid untouched.
                            if (list != null && list.size() != 0) {
                                // The list is cut to its first 8 entries with subList; for
                                // example, 11 players gives 8 cells and a visible more link that
                                // opens the full list.
                                if (list.size() > 8) {
                                    tviMore.setVisibility(View.VISIBLE);
                                    list = list.subList(0, 8);
                                } else {
                                    tviMore.setVisibility(View.GONE);
                                }
                                pAdapter = new PlayerAdapter(aty, list, 8);
                                rvPlayers.setLayoutManager(new GridLayoutManager(RoomDetailActivity.this, 4) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                                rvPlayers.addItemDecoration(new GridDividerItemDecoration(Utils.dp2px(8), Color.WHITE));
                                rvPlayers.setAdapter(pAdapter);
                                pAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Both outcomes dismiss the NGHud that getData(true) may have shown.
                    case 0:
                        NGHud.dismiss();
                        ViewInject.toast((String) msg.obj);
                        break;
                    case 1:
                        NGHud.dismiss();
                        mBean = (RoomInfo) msg.obj;
                        if (mBean != null) {
                            ImageLoader.getInstance().displayImage(mBean.getInfo().getHead_image(),
                                    ivPic, ApplicationHelper.getInstance().loadOptions);
                            tvName.setText(mBean.getInfo().getUsername());

                            //设置夺宝等级颜色
                            if (!TextUtils.isEmpty(mBean.getColor())) {
                                // The level color string is parsed as given, while the tag colors
                                // further down get a "#" prefix added first.
                                tvLvl.setTextColor(Color.parseColor(mBean.getColor()));
                            }
                            tvLvl.setText("LV." + mBean.getUser_lever());

                            tvTime.setText(getString(R.string.create_roll_time) + Utils.strParseDate1(mBean.getInfo().getEnd_time()));
                            tvNum.setText(getString(R.string.winners_number) + mBean.getInfo().getTotal_win() + getString(R.string.person));

                            // Rules are joined after the join_check prefix with commas, and the
                            // trailing comma is dropped; for example, ["A","B"] gives prefix +
                            // "A,B".
                            String[] needJoin = mBean.getNeedJoin();
                            if (needJoin != null && needJoin.length > 0) {
                                StringBuilder builder = new StringBuilder();
                                builder.append(getString(R.string.join_check));
                                for (String need : needJoin) {
                                    builder.append(need).append(",");
                                }
                                builder.deleteCharAt(builder.length() - 1);

                                tvLimit.setText("" + builder.toString());
                            } else {
                                tvLimit.setText("");
                            }
                            tvExplain.setText(mBean.getInfo().getDesc());
                            tvCount.setText(mBean.getInfo().getCount());

                            // 显示倒计时
                            showCountdown(mBean.getInfo());

                            tvPrice.setText(Utils.formatDouble(mBean.getInfo().getPrice()));

                            // A reload (after a join) builds the tags again, so the old ones go first.
                            mTagImageviews.clear();
                            llTag.removeAllViews();
                            // 设置用户标签信息
                            if (mBean.getInfo().getUser_tags().size() > 0) {
                                llTag.setVisibility(View.VISIBLE);
                            } else {
                                llTag.setVisibility(View.GONE);
                            }
                            // One TextView per user tag, 17dp high with 2dp side padding, on the
                            // shared tag_shape_bg background.
                            for (int i = 0; i < mBean.getInfo().getUser_tags().size(); i++) {
                                TextView img = new TextView(aty);
                                img.setBackgroundResource(R.drawable.tag_shape_bg);
                                img.setGravity(Gravity.CENTER);
                                img.setPadding(Utils.dp2px(2), 0, Utils.dp2px(2), 0);
                                img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dp2px(17)));
                                img.setTextSize(11);
                                img.setText(mBean.getInfo().getUser_tags().get(i).getTag_name());
                                // mutate() gives this tag its own copy of the background drawable,
                                // so recoloring it does not recolor the other tags that share the
                                // resource.
                                GradientDrawable mGrad = (GradientDrawable) img.getBackground().mutate();
                                if (!TextUtils.isEmpty(mBean.getInfo().getUser_tags().get(i).getBackground_app())) {
                                    // The server's hex values come without "#"; for example,
                                    // "ff6600" is parsed as "#ff6600". An empty value keeps the
                                    // drawable's default color.
                                    mGrad.setColor(Color.parseColor("#" + mBean.getInfo().getUser_tags().get(i).getBackground_app()));
                                }
                                if (!TextUtils.isEmpty(mBean.getInfo().getUser_tags().get(i).getColor_app())) {
                                    img.setTextColor(Color.parseColor("#" + mBean.getInfo().getUser_tags().get(i).getColor_app()));

                                }
                                llTag.addView(img);
                                mTagImageviews.add(img);
                            }

                            // The first tag gets no left margin and each later tag gets 5dp. The
                            // cast works because addView turns the plain ViewGroup.LayoutParams
                            // into LinearLayout.LayoutParams when it adds the view.
                            if (mTagImageviews.size() > 0) {
                                for (int i = 0; i < mTagImageviews.size(); i++) {
                                    if (i == 0) {
                                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTagImageviews.get(i).getLayoutParams();
                                        lp.setMargins(0, 1, 1, 1);
                                        ((TextView) mTagImageviews.get(i)).setLayoutParams(lp);
                                    } else {
                                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTagImageviews.get(i).getLayoutParams();
                                        lp.setMargins(Utils.dp2px(5), 1, 1, 1);
                                        ((TextView) mTagImageviews.get(i)).setLayoutParams(lp);
                                    }
                                }
                            }

                            /**
                             * 奖品
                             */
                            mPrizeData.clear();
                            // Prize clicks index this list by position, so the refill keeps clicks
                            // and grid in step.
                            mPrizeData.addAll(mBean.getItems());
                            mAdapter.notifyDataSetChanged();

                            // The more link appears only past 8 prizes, matching the 8 given to
                            // the PrizeAdapter.
                            if (mBean.getItems() != null && mBean.getItems().size() > 8) {
                                tvpMore.setVisibility(View.VISIBLE);
                            } else {
                                tvpMore.setVisibility(View.GONE);
                            }


                            // is_end "1" means the room has ended: the button is disabled with the
                            // finished text, winners are shown, and the revoke action and
                            // countdown are hidden.
                            if (mBean.getInfo().getIs_end().equals("1")) {
                                btInsert.setClickable(false);
                                btInsert.setTextColor(getResources().getColor(R.color.textcolor_dark));
                                btInsert.setText(R.string.activity_finish);
                                btInsert.setEnabled(false);
                                llWinner.setVisibility(View.VISIBLE);
                                titleRight.setVisibility(View.GONE);
                                mLinearLayoutCountTimer.setVisibility(View.GONE);
                            } else {
                                // In a running room the owner gets the edit text and the revoke
                                // action, without the enabled state being touched; other users get
                                // already-joined (disabled) or join (enabled), depending on
                                // has_applyed.
                                if (mBean.getIs_owner() == 1) {
                                    //房主
                                    btInsert.setText(getString(R.string.revise_roll));
                                    titleRight.setVisibility(View.VISIBLE);
                                } else {
                                    if (mBean.getHas_applyed() == 1) {
                                        btInsert.setText(getString(R.string.already_join));
                                        btInsert.setEnabled(false);
                                    } else {
                                        btInsert.setText(R.string.join_act);
                                        btInsert.setEnabled(true);
                                    }
                                    btInsert.setTextColor(getResources().getColor(R.color.textcolor_white));
                                }
                                llWinner.setVisibility(View.GONE);
                                mLinearLayoutCountTimer.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        initWidget();
    }

    private void initWidget() {
        titleBar.showButton(R.id.btn_left);

        // The prize adapter must exist before getData runs, because mainHandler calls
        // notifyDataSetChanged on it.
        mAdapter = new PrizeAdapter(aty, mPrizeData, 0, 8);
        rvPrize.setLayoutManager(new GridLayoutManager(RoomDetailActivity.this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvPrize.addItemDecoration(new GridDividerItemDecoration(Utils.dp2px(6), Color.WHITE));
        rvPrize.setAdapter(mAdapter);

        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // Prizes flagged is_other "1" have no detail page. Others are wrapped in an
                // Inventory carrying only the steam item id and opened in the backpack detail
                // screen with type true.
                Prize prize = mPrizeData.get(position);
                if ("1".equals(prize.getIs_other())) {
                    ViewInject.toast(RoomDetailActivity.this, getString(R.string.no_detail));
                } else {
                    Inventory inventory = new Inventory();
                    inventory.setId(prize.getSteam_item_id());
                    Intent intent = new Intent(RoomDetailActivity.this, NgBackpackDetailActivity.class);
                    intent.putExtra("backpack_detail", inventory);
                    intent.putExtra("type", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });


        // The first room load shows the hud; later reloads after a join pass false. Participants
        // load without a hud, and winners pass true.
        getData(true);
        getPlayer();
        getWinner();
        titleRight.setText(getString(R.string.revoke_room));
        titleBar.setText(R.id.tv_title, getString(R.string.room_num_txt) + id);

        mSecondDownTimerView.setDownTimerListener(new OnCountDownTimerListener(){

            @Override
            public void onFinish() {

            }
        });

    }

    private void postCancel() {
        // Revoke request for this room id; the outcome goes to cancleHandler, which finishes the
        // screen on success.
        String url = SystemConfig.getApiUrl(ApiUrl.ROLL_ROOM_CANCEL_POST);
        StringParams params = new StringParams();
        params.put("id", id);
        AnalyzeUtils.postNoData(this, url, params, cancleHandler, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case NEED_REFRESH_DATA:
                    // The edit screen returns only the new description, which is shown directly
                    // without reloading the room.
                    String descripe = data.getStringExtra("DESCRIPE");
                    tvExplain.setText(descripe);
                    break;
                // Returning from the password join screen reloads the room (the button turns to
                // "already joined") and the participant list, as a direct join does.
                case APPLY_ACTIVITY_SUCCESE:
                    getData(false);
                    getPlayer();
                    break;
                default:
                    break;
            }
        }
    }

    private void getPlayer() {
        // Participant request for the current page, with no hud; the reply is parsed into an Apply
        // for playerHandler.
        String url = SystemConfig.getApiUrl(ApiUrl.PROPS_USER_LIST_POST);
        StringParams params = new StringParams();
        params.put("page", String.valueOf(currentPage));
        params.put("id", id);
        AnalyzeUtils.postBean(this, url, params, playerHandler, Apply.class, false);
    }

    private void getWinner() {
        // Winner list request, parsed as a list of Winner objects for winnerHandler.
        String url = SystemConfig.getApiUrl(ApiUrl.PROPS_WINNER_LIST_POST);
        StringParams params = new StringParams();
        params.put("id", id);
        AnalyzeUtils.postGetListData(aty, url, params, winnerHandler, Winner.class, true);
    }

    private void getData(boolean show) {
        //获取ROLL房明细
        String url = SystemConfig.getApiUrl(ApiUrl.ROLL_ROOM_VIEW_POST);
        StringParams params = new StringParams();
        params.put("id", id);
        AnalyzeUtils.postBean(this, url, params, mainHandler, RoomInfo.class, show);
    }

    @OnClick({R.id.tv_insert_more, R.id.tv_winner_more, R.id.tv_right, R.id.tv_prize_more, R.id.btn_left, R.id.iv_prize_explain, R.id.bt_insert})
    public void widgetClick(View v) {
        // The "more" links open full-list screens keyed by the room id. The right title action
        // asks before revoking, and bt_insert either edits or joins.
        switch (v.getId()) {
            case R.id.tv_insert_more://参与人员
                Intent intent2 = new Intent(this, PlayerALLshowActivity.class);
                intent2.putExtra("id", id);
                startActivity(intent2);
                break;
            case R.id.tv_winner_more://中奖人员
                Intent intent3 = new Intent(this, WinnersShowActivity.class);
                intent3.putExtra("id", id);
                startActivity(intent3);
                break;
            case R.id.tv_right://撤销
                // The revoke runs only from the positive button; the negative listener is empty.
                AlertDialog dialog = new AlertDialog(this);
                dialog.builder().setTitle(getString(R.string.version_update_title)).setMsg(
                        getString(R.string.revoke_room_remind))
                        .setPositiveButton(getResources().getString(R.string.ensure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                postCancel();
                            }
                        }).setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.tv_prize_more://查看更多
                // The whole room bean goes to the all-prizes screen, which reads the prizes from
                // it.
                Intent intentP = new Intent(this, PrizemAllShowActivity.class);
                Bundle bundlep = new Bundle();
                bundlep.putSerializable("ALL_PRIZE_LIST", mBean);
                intentP.putExtras(bundlep);
                startActivity(intentP);
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.iv_prize_explain:
                new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(R.layout.popwindow_room_detail)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .setAnimationStyle(R.style.CustomPopWindowStyle)
                        .create()
                        .showAsDropDown(ivExplain, 0, 0);

                break;
            case R.id.bt_insert:
                // The login check comes first, so a logged-out user is stopped before any owner or
                // level check.
                if (!Utils.checkIsLoginIn(RoomDetailActivity.this)) {
                    ViewInject.toast(RoomDetailActivity.this, getString(R.string.need_login));
                    return;
                }
                if (mBean != null) {
                    // Owners edit the room for a NEED_REFRESH_DATA result; everyone else goes
                    // through the level gate and then joins.
                    if (mBean.getIs_owner() == 1) {
                        Intent intent = new Intent(this, EditRollRoomActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("RoomInfo", mBean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, NEED_REFRESH_DATA);
                    } else {
                        // ROLL房参与限制
                        String room_min_lever = mBean.getInfo().getMin_lever();
                        User user = (User) Utils.getObjectFromPreferences();
                        if (user != null && Integer.parseInt(user.getUser_lever()) < Integer.parseInt(room_min_lever)) {
                            ViewInject.toast(RoomDetailActivity.this, getString(R.string.level_achieve_five));
                            return;
                        }
                        // Rooms that need a password open ApplyRoomActivity for result; the others
                        // post the join directly, and applyHandler handles the reply.
                        if (mBean.getNeed_pass() == 1) {// 参与，否需要口令
                            Intent intent = new Intent(this, ApplyRoomActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("RoomInfo", mBean);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, APPLY_ACTIVITY_SUCCESE);
                        } else {// 不需要口令，直接参与
                            String url = SystemConfig.getApiUrl(ApiUrl.APPLY_ROOM_POST);
                            StringParams params = new StringParams();
                            params.put("room_id", id);
                            AnalyzeUtils.postNoData(this, url, params, applyHandler, true);
                        }
                    }
                }
                break;
        }

    }

    private void showCountdown(RInfo info) {
        // end_time is in seconds, so it is scaled to milliseconds; for example, "100000" gives
        // 100,000,000 ms, and with the clock at 99,990,000 ms allTime is 10,000, which is ten
        // one-second ticks.
        long endtime = Long.parseLong(info.getEnd_time()) * 1000;
        long currettime = Calendar.getInstance().getTimeInMillis();
        allTime = endtime - currettime;

        // Each room reload restarts the countdown, so the old timer is cancelled first; otherwise
        // two timers would write the digits.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(allTime, 1000) {
            public void onTick(long millisUntilFinished) {
                setSecond(millisUntilFinished);
            }

            public void onFinish() {

            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing into the views after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Splits the remaining milliseconds into days, hours, minutes and seconds by subtracting each
     * larger unit in turn; for example, 90,061,000 ms is 1 day, leaving 3,661,000, which is 1
     * hour, leaving 61,000, which is 1 minute and 1 second.
     */
    private void setSecond(long counttime) {

        long days = ((counttime) / (24 * 60 * 60 * 1000));
        long hours = ((counttime - (24 * 60 * 60 * 1000) * days)) / (60 * 60 * 1000);
        long minutes = (((counttime - (24 * 60 * 60 * 1000) * days) - (hours * 60 * 60 * 1000)) / (60 * 1000));
        long second = ((((counttime - (24 * 60 * 60 * 1000) * days) - (hours * 60 * 60 * 1000)) - (minutes * 60 * 1000)) / (1000));


        String d = "";
        if (0 <= days && days < 10) {
            d = "" + days;
        } else {
            d = "" + days;
        }

        // Hours, minutes and seconds are zero-padded to two characters, so charAt(1) below always
        // has a digit; for example, 1 hour becomes "01".
        String h = "";
        if (0 <= hours && hours < 10) {
            h = "0" + String.valueOf(hours);
        } else {
            h = "" + hours;
        }

        String m = "";
        if (0 <= minutes && minutes < 10) {
            m = "0" + String.valueOf(minutes);
        } else {
            m = "" + minutes;
        }

        String s = "";
        if (0 <= second && second < 10) {
            s = "0" + String.valueOf(second);
        } else {
            s = "" + second;
        }

        // Each digit goes into its own TextView, tens first; the day count uses only its first
        // character.
        mDayTextViewBits.setText("" + d.charAt(0));

        mHourTextViewTen.setText("" + h.charAt(0));
        mHourTextViewBits.setText("" + h.charAt(1));

        mMinTextViewTen.setText("" + m.charAt(0));
        mMinTextViewBits.setText("" + m.charAt(1));

        mSecondTextViewTen.setText("" + s.charAt(0));
        mSecondTextViewBits.setText("" + s.charAt(1));
    }

}
