/*
 * Shows one esports match and its betting handicaps. The header (teams, logos, status, score or
 * win percentages) is filled from the BetItem passed in the intent. The match's handicap lists are
 * fetched from the server, and each round gets its own BetMatchFragment tab. The reply comes back
 * through mHandler, which calls initFragment to build the tabs. initView sets canRefresh from the
 * match status, and autoRefresh then reads it to decide whether to post RefreshOddsPoints events
 * on a timer. The bet cart size in ApplicationHelper.orderMap drives the bottom bar and the cart
 * popup, kept in step by EventBus subscribers and the firstOpen flag.
 */
package com.solvovo.mobile.jjb.nges;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.NoDoubleClickListener;
import com.solvovo.mobile.jjb.common.event.InsertOrder;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NetLoadDialog;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.eventbus.DeleteOrder;
import com.solvovo.mobile.jjb.eventbus.GetAccountEGVb;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.eventbus.OrderClear;
import com.solvovo.mobile.jjb.eventbus.RefreshOddsPoints;
import com.solvovo.mobile.jjb.mian.WebViewActivity;
import com.solvovo.mobile.jjb.nges.fragment.BetMatchFragment;
import com.solvovo.mobile.jjb.nges.model.BetItem;
import com.solvovo.mobile.jjb.nges.model.handicap.Handicap;
import com.solvovo.mobile.jjb.nges.model.handicap.MoneyRange;
import com.solvovo.mobile.jjb.ngps.model.BetCart;
import com.solvovo.mobile.jjb.ngps.widget.BetCarWindow;
import com.solvovo.mobile.jjb.ngps.widget.BetCarWindowNoLogin;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电竞赛事页
 */
public class MatchActivity extends NiuBaseActivity {

    /**
     * All view fields are bound by ButterKnife.bind in init and are null before that call.
     */
    @BindView(value = R.id.match_title)
    public TitleBar titleBar;
    @BindView(value = R.id.tv_game_start)
    public TextView gameStartTime;
    @BindView(value = R.id.tv_match_left)
    public TextView tvMathLeft;
    @BindView(value = R.id.tv_match_right)
    public TextView tvMathRight;
    @BindView(value = R.id.iv_match_left)
    public ImageView ivMathLeft;
    @BindView(value = R.id.iv_match_right)
    public ImageView ivMathRight;
    @BindView(value = R.id.tv_match_rule)
    public TextView matchRoule;
    @BindView(value = R.id.tv_match_status)
    public TextView matchStatus;
    @BindView(value = R.id.tv_event_name)
    public TextView eventName;
    @BindView(value = R.id.iv_game_log)
    public ImageView gameLogo;
    @BindView(value = R.id.vp)
    public ViewPager vp;
    /**
     * Bound here, then assigned again in initFragment by findViewById on the same id.
     */
    @BindView(value = R.id.tab_sl)

    public SlidingTabLayout tabLayout;
    @BindView(value = R.id.no_refresh)
    public View no_refresh;
    @BindView(value = R.id.tv_score_1)
    public TextView tvScore1;
    @BindView(value = R.id.tv_score_2)
    public TextView tvScore2;
    @BindView(value = R.id.tv_net_error)
    public TextView netError;
    @BindView(value = R.id.match_is_live)
    public ImageView mediaContent;
    @BindView(R.id.iv_refresh)
    public ImageView ivRefresh;
    @BindView(R.id.ll_menu_up)
    public LinearLayout popUp;
    @BindView(R.id.ll_menu_bottom_close)
    public LinearLayout llMenuBottomClose;
    @BindView(R.id.tv_match_num)
    public TextView matchNum;

    /**
     * Created only by autoRefresh when canRefresh is true, so it can stay null; onDestroy checks
     * for that.
     */
    private ScheduledExecutorService scheduleList;

    /**
     * mFragments and mTitles are parallel lists: the same index in each is the same tab, and
     * MyPagerAdapter reads both by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private MyPagerAdapter mAdapter;
    private LinkedList<String> mTitles = new LinkedList<>();
    /**
     * True while no cart bar has been shown for the current run of orders. When the first order
     * arrives while this is true, the cart popup opens on its own; it is reset to true when the
     * cart empties.
     */
    private boolean firstOpen = true;
    /**
     * Created in init and shown or dismissed around each getData request.
     */
    private static NetLoadDialog dialog;
    private ArrayList<Handicap> matchList = new ArrayList<>();
    /**
     * Bundle key under which each BetMatchFragment receives its list of handicaps.
     */
    public static final String DATA_KEY = "DATA_KEY";
    /**
     * Static match details written by initFragment and initView, so other classes can read them
     * without a reference to this activity; opening another match overwrites them.
     */
    public static String eventNameStr;
    public static String game_logo;
    public static MoneyRange moneyRange;
    public static String eventId;
    public static String category_id;
    public static String money_type;
    /**
     * Read from the intent extra "bet"; it supplies the match id for the request and all header
     * data, while the tabs come from the server reply.
     */
    private BetItem betItem;
    /**
     * Set by initView when is_end is "1"; it stops initFragment from jumping past ended rounds for
     * a finished match.
     */
    private boolean gameIsEnd;
    /**
     * indexDraw holds the last tab whose first handicap has passed its sale end time;
     * showIndexDraw records that such a tab was found.
     */
    private boolean showIndexDraw;
    private int indexDraw;
    /**
     * True only in the two status branches where the match is neither deleted, ended nor before
     * its show time; it gates both manual and automatic refresh.
     */
    private boolean canRefresh;

    /**
     * initView must run before autoRefresh, because autoRefresh reads the canRefresh flag that
     * initView sets.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.acitivity_match_layout);
        ButterKnife.bind(this);
        // The caller must put a BetItem under "bet"; every step below reads it.
        betItem = (BetItem) getIntent().getSerializableExtra("bet");
        // The loading dialog can be dismissed with back, but not by touching outside it.
        dialog = NetLoadDialog.creatDialog(this);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        getData(betItem.getId());

        initMenu();
        initView();
        EventBus.getDefault().post(new GetAccountEGVb());
        autoRefresh();
        CartautoRefresh();
    }

    /**
     * Shows the dialog and posts game_id to the GAME_POINTS_LIST endpoint. The reply is parsed as
     * a BetItem and delivered to mHandler as what 1 (the bean) or what 0 (an error text).
     */
    private void getData(String id) {
        if (dialog != null) {
            dialog.show();
        }
        String reqUrl = SystemConfig.getApiUrl(ApiUrl.GAME_POINTS_LIST);
        StringParams params = new StringParams();
        params.put("game_id", id);
        AnalyzeUtils.postBean(MatchActivity.this, reqUrl, params, mHandler, BetItem.class, false);
    }

    /**
     * Rebuilds every tab from the server reply. The lists are cleared first so a retry through
     * tv_net_error does not add duplicate tabs.
     */
    private void initFragment(BetItem bean) {
        ImageLoader.getInstance().displayImage(bean.getGame_logo(), gameLogo, ApplicationHelper.getInstance().picOptions);
        eventNameStr = bean.getEvent_name();
        game_logo = bean.getGame_logo();
        moneyRange = bean.getMoneyRange();
        category_id = bean.getCategory_id();
        // Unlike the fields above, money_type comes from the intent item, not from the reply.
        money_type = betItem.getMoney_type();
        mTitles.clear();
        mFragments.clear();
        // Maps round numbers to labels: 0 is the overall match and 1 to 10 are single rounds. Any
        // other number adds no title, so it produces no tab.
        for (int i : bean.getMatches()) {
            switch (i) {
                case 0:
                    mTitles.add("总局");
                    break;
                case 1:
                    mTitles.add("第一局");
                    break;
                case 2:
                    mTitles.add("第二局");
                    break;
                case 3:
                    mTitles.add("第三局");
                    break;
                case 4:
                    mTitles.add("第四局");
                    break;
                case 5:
                    mTitles.add("第五局");
                    break;
                case 6:
                    mTitles.add("第六局");
                    break;
                case 7:
                    mTitles.add("第七局");
                    break;
                case 8:
                    mTitles.add("第八局");
                    break;
                case 9:
                    mTitles.add("第九局");
                    break;
                case 10:
                    mTitles.add("第十局");
                    break;
            }
        }

        // One fragment per title. Handicaps are picked by tab position, not by round number. For
        // example, matches [0,2] gives tabs "总局" and "第二局", which read points 0 and 1.
        for (int i = 0; i < mTitles.size(); i++) {
            BetMatchFragment matchF = new BetMatchFragment();
            Bundle bundle = new Bundle();
            List<Handicap> list = bean.getPoints().get(i);

            bundle.putSerializable(DATA_KEY, (Serializable) list);
            matchF.setArguments(bundle);
            mFragments.add(matchF);

            // Sale end time is in epoch seconds, so it is multiplied by 1000 to compare with
            // milliseconds. Later tabs overwrite indexDraw, so it ends on the last ended tab. An
            // empty list or a non-numeric time throws, is caught, and that tab is simply not
            // counted.
            try {
                if (list.get(0).getSale_end_time() != null && System.currentTimeMillis() > Long.parseLong(list.get(0).getSale_end_time()) * 1000) {
                    indexDraw = i;
                    showIndexDraw = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // Keeps every page alive. With a single tab the limit is 0, and ViewPager raises that to
        // its minimum of 1.
        vp.setOffscreenPageLimit(mTitles.size() - 1);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_sl);
        if (showIndexDraw) {
            tabLayout.setBgMoVeIndex(indexDraw);
        }
        // The tab layout is attached only after the adapter is set on the ViewPager.
        tabLayout.setViewPager(vp);
        try {
            // Opens the tab after the last ended one. For example, if tabs 0 and 1 have ended, tab
            // 2 opens. If the last tab has ended, the index is past the end, and the catch below
            // absorbs whatever the tab layout throws. A finished match stays on the first tab.
            if (showIndexDraw && !gameIsEnd) {
                tabLayout.setCurrentTab(indexDraw + 1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads assets/bean.json through the activity's own getAssets, joins its lines without
     * separators, and parses the text as a BetItem. It returns null if reading fails.
     */
    public BetItem getJson(Context mContext) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("bean.json"), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();//关闭输入流
            String resultString = stringBuilder.toString();//将stringBuilder变成字符串
            BetItem m = JSON.parseObject(resultString, BetItem.class);
            return m;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Serves pages and titles from mFragments and mTitles, so both must be filled before
     * setAdapter is called.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    /**
     * Fills the header from the intent item and decides the match status and canRefresh.
     */
    private void initView() {
        titleBar.showButton(R.id.btn_left);
        titleBar.setTitleText("盘口列表");
        titleBar.setText(R.id.tv_left, "电竞赛事");
        // Opens the full cart popup for a logged-in user, or the no-login variant otherwise, and
        // dims the window behind either one.
        popUp.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (Utils.isLogin(MatchActivity.this)) {
                    EventBus.getDefault().post(new GetAccountEGVb());
                    BetCarWindow popupwindow = new BetCarWindow(MatchActivity.this);
                    popupwindow.showPopupwindow(titleBar);
                    OutShadow(popupwindow);
                } else {
                    BetCarWindowNoLogin noLogin = new BetCarWindowNoLogin(MatchActivity.this);
                    noLogin.showPopupwindow(titleBar);
                    OutShadowNoLogin(noLogin);
                }
            }
        });
        // Same as the visible branch of initMenu; it shows the bar with the count when the cart
        // already holds orders.
        if (ApplicationHelper.orderMap.size() > 0) {
            firstOpen = false;
            llMenuBottomClose.setVisibility(View.VISIBLE);
            matchNum.setText(ApplicationHelper.orderMap.size() + "");
        }
        // The live icon appears only when the match has media content; tapping it opens that URL
        // in WebViewActivity.
        if (!TextUtils.isEmpty(betItem.getM_media_content())) {
            mediaContent.setVisibility(View.VISIBLE);
            mediaContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MatchActivity.this, WebViewActivity.class);
                    intent.putExtra("url", betItem.getM_media_content());
                    intent.putExtra("back", "1");
                    startActivity(intent);
                }
            });
        }
        // The branches are checked in order, so deleted wins over ended, ended over not yet shown,
        // and so on. The flags are compared to "1", and times are epoch seconds held as strings.
        if (betItem.getIs_del().equals("1")) {
            no_refresh.setVisibility(View.VISIBLE);
            matchStatus.setBackgroundResource(R.drawable.match_state4_shape);
            matchStatus.setText(ApplicationHelper.getInstance().getResources().getString(R.string.already_cancel));
            matchStatus.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.bord_select));
        } else if (betItem.getIs_end().equals("1")) {
            gameIsEnd = true;
            no_refresh.setVisibility(View.VISIBLE);
            matchStatus.setBackgroundResource(R.drawable.match_state2_shape);
            matchStatus.setText(ApplicationHelper.getInstance().getResources().getString(R.string.state_3));
            matchStatus.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_gray));
        } else if (!betItem.getShow_time().equals("0") && Long.parseLong(betItem.getShow_time()) * 1000 > System.currentTimeMillis()) {
            matchStatus.setBackgroundResource(R.drawable.match_state5_shape);
            matchStatus.setText(ApplicationHelper.getInstance().getResources().getString(R.string.unstart_txt));
            matchStatus.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.txt_red));
        } else if (Long.parseLong(betItem.getSale_end_time()) * 1000 > System.currentTimeMillis()) {
            canRefresh = true;
            matchStatus.setBackgroundResource(R.drawable.match_state1_shape);
            matchStatus.setText(ApplicationHelper.getInstance().getResources().getString(R.string.state_1));
            matchStatus.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.txt_blue));
        } else {
            canRefresh = true;
            matchStatus.setBackgroundResource(R.drawable.match_state3_shape);
            matchStatus.setText(ApplicationHelper.getInstance().getResources().getString(R.string.state_2));
            matchStatus.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.txt_green));
        }
        gameStartTime.setText(Utils.strParseDate3(betItem.getGame_start_time()));
        eventId = betItem.getId();
        eventNameStr = betItem.getEvent_name();
        ImageLoader.getInstance().displayImage(betItem.getGame_logo(), gameLogo, ApplicationHelper.getInstance().picOptions);
        eventName.setText(betItem.getEvent_name());
        ApplicationHelper.showImage(betItem.getTeam_logo_1(), ivMathLeft, ApplicationHelper.getInstance().picOptions);
        ApplicationHelper.showImage(betItem.getTeam_logo_2(), ivMathRight, ApplicationHelper.getInstance().picOptions);
        tvMathLeft.setText(betItem.getTeam_name_1());
        tvMathRight.setText(betItem.getTeam_name_2());
        // For example, bo "3" shows "BO3", while "0" or an empty value shows "VS".
        if (("0").equals(betItem.getBo()) || TextUtils.isEmpty(betItem.getBo())) {
            matchRoule.setText("VS");

        } else {
            matchRoule.setText("BO" + betItem.getBo());
        }

        // Uses the same conditions as the chain above, so it picks the same branch and only sets
        // the text again from the activity's resources.
        if (betItem.getIs_del().equals("1")) {
            matchStatus.setText(getResources().getString(R.string.already_cancel));
        } else if (betItem.getIs_end().equals("1")) {
            matchStatus.setText(getResources().getString(R.string.state_3));
        } else if (!betItem.getShow_time().equals("0") && Long.parseLong(betItem.getShow_time()) * 1000 > System.currentTimeMillis()) {
            matchStatus.setText(getResources().getString(R.string.unstart_txt));
        } else if (Long.parseLong(betItem.getSale_end_time()) * 1000 > System.currentTimeMillis()) {
            matchStatus.setText(getResources().getString(R.string.state_1));
        } else {
            matchStatus.setText(getResources().getString(R.string.state_2));
        }

        // For an ended match with both scores present, the higher score is dark and the lower is
        // grey. For example, 2 against 1 makes the left score dark; a tie makes both grey.
        if (betItem.getIs_end().equals("1")) {
            if (!TextUtils.isEmpty(betItem.getScore_1()) && !TextUtils.isEmpty(betItem.getScore_2())) {
                int left = Integer.parseInt(betItem.getScore_1());
                int right = Integer.parseInt(betItem.getScore_2());
                if (left > right) {
                    tvScore1.setTextColor(Color.parseColor("#262933"));
                    tvScore2.setTextColor(Color.parseColor("#7c839f"));

                } else if (left < right) {
                    tvScore1.setTextColor(Color.parseColor("#7c839f"));
                    tvScore2.setTextColor(Color.parseColor("#262933"));
                } else {
                    tvScore1.setTextColor(Color.parseColor("#7c839f"));
                    tvScore2.setTextColor(Color.parseColor("#7c839f"));
                }
                tvScore1.setText("" + betItem.getScore_1());
                tvScore2.setText("" + betItem.getScore_2());
            }

        } else {
            tvScore1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tvScore2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tvScore1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvScore2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvScore1.setText(!StringUtils.isEmpty(betItem.getTeam_percentage_1()) ? betItem.getTeam_percentage_1() : "--");
            tvScore2.setText(!StringUtils.isEmpty(betItem.getTeam_percentage_2()) ? betItem.getTeam_percentage_2() : "--");
        }


    }

    /**
     * Both the error and success paths end by dismissing the dialog, as does any other message
     * code. A null bean shows the error view, which retries through getData when tapped.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    netError.setVisibility(View.VISIBLE);
                    String error = (String) msg.obj;
                    if (!TextUtils.isEmpty(error)) {
                        ViewInject.toast(MatchActivity.this, error);
                    }
                    break;
                case 1:
                    BetItem bean = (BetItem) msg.obj;
                    if (bean == null) {
                        netError.setVisibility(View.VISIBLE);
                        break;
                    }
                    netError.setVisibility(View.GONE);
                    initFragment(bean);
                    break;
            }
            if (dialog != null) dialog.dismiss();
        }
    };

    /**
     * Back and the left title both finish the activity; tv_net_error repeats the request.
     */
    @OnClick(value = {R.id.btn_left, R.id.tv_left, R.id.ll_right, R.id.tv_net_error})
    public void WidgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_right:
                // A manual refresh spins the icon and posts RefreshOddsPoints with the loading
                // indicator on. The timed refresh in autoRefresh posts it without that flag.
                if (canRefresh) {
                    refreshCount(ivRefresh);
                    RefreshOddsPoints refreshOddsPoints = new RefreshOddsPoints();
                    refreshOddsPoints.setShowLoding(true);
                    EventBus.getDefault().post(refreshOddsPoints);
                }


                break;
            case R.id.tv_net_error:
                getData(betItem.getId());

                break;
        }
    }

    // 为 true 时，刷新图标在下一次重复时停止旋转
    private boolean animotionFlag = false;

    /**
     * 刷新图标旋转约两秒
     */
    public void refreshCount(final View view) {
        // Rotates from 360 down to 0, one turn every 400 ms, repeating without end until it is
        // cancelled in onAnimationRepeat.
        final ObjectAnimator oaAnimator = ObjectAnimator.ofFloat(view, "rotation", 360, 0);//角度
        oaAnimator.setDuration(400);// 动画持续时间
        oaAnimator.setRepeatCount(-1);//重复次数

        oaAnimator.setInterpolator(new LinearInterpolator());
        // Cleared before each run; a tap during an earlier spin resets it, until any pending
        // two-second runnable sets it again.
        animotionFlag = false;
        oaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Cancelling only at a repeat means the icon stops on a whole turn. The flag is
                // set at 2000 ms, so the spin ends after five or six turns (2000 or 2400 ms),
                // depending on which callback runs first.
                if (animotionFlag) {
                    oaAnimator.cancel();
                }
            }
        });
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                animotionFlag = true;
            }

        }, 2000);
        oaAnimator.start();
    }

    /**
     * Shows the bottom bar with the order count when the cart holds orders and hides it otherwise.
     * It runs at start and after each cart popup closes.
     */
    private void initMenu() {
        if (ApplicationHelper.orderMap.size() > 0) {
            firstOpen = false;
            llMenuBottomClose.setVisibility(View.VISIBLE);
            matchNum.setText(ApplicationHelper.orderMap.size() + "");
        } else {
            llMenuBottomClose.setVisibility(View.GONE);
        }
    }

    /**
     * On login the bar is shown if the cart holds orders; a logout event changes nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserLoginStatus(LoginoutOrin isLoginIn) {
        if (isLoginIn.isLoginIn()) {
            //登录状态
            if (ApplicationHelper.orderMap.size() > 0) {
                firstOpen = false;
                llMenuBottomClose.setVisibility(View.VISIBLE);
                matchNum.setText(ApplicationHelper.orderMap.size() + "");
            }
        }
    }

    /**
     * Dims the activity window to 70% while the popup is shown. On dismiss it calls shutDown on
     * the popup, restores full opacity and syncs the bottom bar through initMenu.
     */
    private void OutShadow(final BetCarWindow popupwindow) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupwindow.shutDown();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                initMenu();
            }
        });
    }

    /**
     * Same dimming and restore as OutShadow, for the popup shown when the user is not logged in.
     */
    private void OutShadowNoLogin(final BetCarWindowNoLogin popupwindow) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupwindow.shutDown();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                initMenu();
            }
        });
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        // Runs only if initView set canRefresh. The first post comes after 10 seconds, then every
        // 60 seconds, or every 10 seconds for category "2". The event is posted from the
        // executor's thread, not the main thread.
        if (canRefresh) {
            int time = 60;
            if ("2".equals(betItem.getCategory_id())) {
                time = 10;
            }

            scheduleList = Executors.newSingleThreadScheduledExecutor();
            scheduleList.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new RefreshOddsPoints());
                }
            }, 10, time, TimeUnit.SECONDS);
        }
    }

    private void CartautoRefresh() {
        Set<Map.Entry<String, BetCart>> set = ApplicationHelper.orderMap.entrySet();
        for (Map.Entry<String, BetCart> entry : set) {
            if ("2".equals(entry.getValue().getCategory_id())) {
                break;
            }
        }
    }

    /**
     * The cart was emptied: hide the bar and reset firstOpen, so the next added order opens the
     * popup again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearMatchAll(OrderClear Clear) {
        firstOpen = true;
        matchNum.setText(ApplicationHelper.orderMap.size() + "");
        llMenuBottomClose.setVisibility(View.GONE);
    }

    /**
     * After a deletion, the bar appears when one order remains and firstOpen is still set, and
     * hides when none remain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteOrder(DeleteOrder order) {
        matchNum.setText(ApplicationHelper.orderMap.size() + "");
        if (ApplicationHelper.orderMap.size() == 1 && firstOpen) {
            firstOpen = false;
            llMenuBottomClose.setVisibility(View.VISIBLE);

        } else if (ApplicationHelper.orderMap.size() == 0) {
            llMenuBottomClose.setVisibility(View.GONE);
            firstOpen = true;
        }
    }

    /**
     * Resets shortcutinputNum to 0 whenever it is positive. For example, a cart going from 0 to 1
     * order with firstOpen set opens the popup; any later count shows the bar; a count of 0 hides
     * it and resets firstOpen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOrCancleMatch(InsertOrder order) {
        if (ApplicationHelper.shortcutinputNum > 0) {
            ApplicationHelper.shortcutinputNum = 0;
        }
        matchNum.setText(ApplicationHelper.orderMap.size() + "");
        if (ApplicationHelper.orderMap.size() == 1 && firstOpen) {
            if (Utils.isLogin(this)) {
                BetCarWindow popupwindow = new BetCarWindow(this);
                popupwindow.showPopupwindow(titleBar);
                OutShadow(popupwindow);
            } else {
                BetCarWindowNoLogin noLogin = new BetCarWindowNoLogin(this);
                noLogin.showPopupwindow(titleBar);
                OutShadowNoLogin(noLogin);
            }
            firstOpen = false;
        } else if (ApplicationHelper.orderMap.size() == 0) {
            llMenuBottomClose.setVisibility(View.GONE);
            firstOpen = true;
        } else {
            llMenuBottomClose.setVisibility(View.VISIBLE);

        }
    }

    /**
     * onStart runs each time the activity returns to the foreground, so the check stops a second
     * registration. Unregistering happens only in onDestroy, so events are still received while
     * the activity is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Shutting down the scheduler stops further timed RefreshOddsPoints posts once the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑eventbus
        EventBus.getDefault().unregister(this);
        if (scheduleList != null) {
            scheduleList.shutdown();
        }
    }

    /**
     * Adds space pixels above each RecyclerView item and leaves the other sides at zero.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
        }
    }
}
