/*
 * Hosts the e-sports match screen: a tab strip over a non-swiping pager with one MatchFragment per
 * match category loaded from the server, plus a title popup for picking a game type and a
 * top-right menu. The two startup requests, categories and game types, run in parallel; the
 * category handler builds the fragments and then chains a count request that adds numbers to the
 * tab labels. Account and trial balances are fetched on every resume and cached in fields that the
 * menu shows when opened. A bottom bet-slip bar mirrors the size of ApplicationHelper.orderMap and
 * is refreshed by EventBus order events and when the slip popup closes. Game-type changes are
 * broadcast as SelectGameType and EsRefresh events, followed by a recount.
 */
package com.solvovo.mobile.jjb.nges.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.event.InsertOrder;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NetLoadDialog;
import com.solvovo.mobile.jjb.eventbus.DeleteOrder;
import com.solvovo.mobile.jjb.eventbus.EsRefresh;
import com.solvovo.mobile.jjb.eventbus.GetAccountEGVb;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.eventbus.MatchRefresh;
import com.solvovo.mobile.jjb.eventbus.OrderClear;
import com.solvovo.mobile.jjb.eventbus.SelectGameType;
import com.solvovo.mobile.jjb.mian.WebViewActivity;
import com.solvovo.mobile.jjb.nges.model.AccountMoney;
import com.solvovo.mobile.jjb.nges.model.CountBean;
import com.solvovo.mobile.jjb.nges.model.GameTypes;
import com.solvovo.mobile.jjb.nges.model.SortBean;
import com.solvovo.mobile.jjb.nges.ui.view.BetPopupwindow;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.ngps.model.Wallet;
import com.solvovo.mobile.jjb.ngps.widget.BetCarWindow;
import com.solvovo.mobile.jjb.ngps.widget.BetCarWindowNoLogin;
import com.solvovo.mobile.jjb.ngps.widget.MatchPopupwindow;
import com.solvovo.mobile.jjb.ngps.widget.OnItemClickListener;
import com.solvovo.mobile.yplaf.DensityUtils;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.widget.popwindow.CustomPopWindow;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.listener.OnTabSelectListener;
import com.solvovo.mobile.yplaf.ui.widget.viewpager.NoScrollViewPager;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen that subscribes to EventBus from init until onDestroy and drives its fragments only
 * through events and the shared pager adapter.
 */
public class EsportMainActivity extends NiuBaseActivity {

    @BindView(R.id.iv_es_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_es_left)
    public TextView tvLeft;
    @BindView(R.id.iv_es_title)
    public ImageView ivTitle;
    @BindView(R.id.tv_es_title)
    public TextView tvTitle;
    @BindView(R.id.rl_right_more)
    public RelativeLayout rlMore;
    @BindView(R.id.iv_right_more)
    public ImageView ivMore;
    @BindView(R.id.ll_esport)
    public LinearLayout llMain;
    @BindView(R.id.ll_menu_bottom_close)
    public LinearLayout llMenuBottomClose;
    @BindView(R.id.tv_match_num)
    public TextView matchNum;

    /**
     * Top-right menu popup; any previous one is dismissed before a new one is built in
     * showPopMenu.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Real balance text shown in the menu: "" until esportHandler fills it, then "¥" plus the
     * value or "--".
     */
    private String account;
    private String serviceUrl;
    private String title;
    private String token;
    private String gameTypeId;
    private String countText;
    /**
     * Trial balance text shown in the menu: "" until virtualBalanceHandler fills it, or "--" when
     * the server value is empty.
     */
    private String virtualBalance;
    /**
     * Game-type chooser under the title; replaced on each title tap so its items come from the
     * current typesList.
     */
    private MatchPopupwindow popupwindow;
    private EsportMainActivity activity;
    private AccountMoney wallet;
    CountBean countBean;
    private Drawable drawable_1;
    private Drawable drawable_2;
    @BindView(R.id.st_tab)
    public SlidingTabLayout tl_sort;
    @BindView(R.id.vp_match_content)
    public NoScrollViewPager vp;

    /**
     * Fragment of the current page, kept in step by both the tab and page listeners; a game-type
     * pick is applied only when this is non-null.
     */
    private MatchFragment mFragment;
    private DataPagerAdapter tlAdapter;
    private int page = 1;
    /**
     * One MatchFragment per entry of sortList, in the same order; the adapter reads this list
     * directly for items and count.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Loading dialog created in initWidget and shown while categories load; every use checks for
     * null.
     */
    private static NetLoadDialog dialog;
    /**
     * Game types for the title popup, indexed by ApplicationHelper.matchSelect; empty until
     * dataHandler receives a list.
     */
    private ArrayList<GameTypes> typesList;

    @Override
    public void init(Bundle savedInstanceState) {
        //设置显示的语言
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_esport_main);
        ButterKnife.bind(this);
        // The window pans instead of resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Registered before any request is sent, so events posted during loading are received.
        EventBus.getDefault().register(this);
        initData();
        initWidget();
    }

    /**
     * 数据初始化
     */

    private void initData() {
        ApplicationHelper.setScreenAnalytics(this, "EsportMainActivity");
        activity = this;
        typesList = new ArrayList<>();
        account = "";
        virtualBalance = "";
        // Starting game type is taken from the app-wide selection so this screen opens on the last
        // choice.
        gameTypeId = ApplicationHelper.matchSelectId;
        drawable_1 = getResources().getDrawable(R.mipmap.ic_afterday);
        drawable_1.setBounds(0, 0, drawable_1.getMinimumWidth(), drawable_1.getMinimumHeight());
        drawable_2 = getResources().getDrawable(R.mipmap.ic_after_dark);
        drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
    }

    private void initWidget() {
        dialog = NetLoadDialog.creatDialog(this);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        ivLeft.setBackgroundResource(R.mipmap.ic_left_arrow);
        ivTitle.setBackgroundResource(R.mipmap.btn_pull_down);
        // The title stays unclickable until dataHandler has a game-type list, because the popup is
        // filled from typesList.
        tvTitle.setClickable(false);
        ivTitle.setClickable(false);
        //是否登陆，登陆显示更多按钮，未登陆隐藏
        boolean isLogin = PreferenceHelper.readBoolean(this, SystemConfig.ACCOUNT, "isLogin", false);
        if (isLogin) {
            ivMore.setBackgroundResource(R.mipmap.ic_more);
        } else {
            ivMore.setVisibility(View.GONE);
        }

        // Adapter starts with an empty mFragments; sortHandler fills the list and calls
        // notifyDataSetChanged later.
        tlAdapter = new DataPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(tlAdapter);
        tl_sort.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mFragment = (MatchFragment) mFragments.get(position);
            }

            @Override
            public void onTabReselect(int position) {
                mFragment = (MatchFragment) mFragments.get(position);
            }
        });

        //viewpager滑动事件的监听
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging, position is the page on the left edge, so mFragment can briefly
                // point to the left neighbour until onPageSelected settles it.
                mFragment = (MatchFragment) mFragments.get(position);
            }

            @Override
            public void onPageSelected(int position) {
                mFragment = (MatchFragment) mFragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //设置title
        tvLeft.setText("首页");
        tvTitle.setText("电竞赛事 ");
        // Categories and game types are requested in parallel; the dialog covers only the category
        // and count chain.
        getSortData();
        getBetData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserLoginStatus(LoginoutOrin isLoginIn) {
        if (isLoginIn.isLoginIn()) {
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setBackgroundResource(R.mipmap.ic_more);
        }
    }

    /**
     * 获取账户余额
     */
    private void getAccountAmount() {
        // The balance request is sent only when a User is stored; otherwise account keeps its
        // previous text.
        User user = (User) Utils.getObjectFromPreferences();
        if (user != null) {
            String url = SystemConfig.getApiUrl(ApiUrl.GET_ALL_MONEY);
            StringParams params = new StringParams();
            params.put("gameCode", "EG");
            AnalyzeUtils.postNoData(ApplicationHelper.getInstance(), url, params, esportHandler, false);
        }
    }

    /**
     * 获取账户余额(handler)
     */
    private Handler esportHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String wallet = (String) msg.obj;
                    account = !StringUtils.isEmpty(wallet) ? "¥" + wallet : "--";
                    break;
            }
        }
    };

    /**
     * 获取试玩余额
     */
    private void getVB() {
        // Token is reread on each call so a fresh login is picked up on the next resume.
        token = PreferenceHelper.readString(activity, SystemConfig.ACCOUNT, "token");
        String url = SystemConfig.getApiUrl(ApiUrl.PERSON_DEPOSIT_BALANCE_TEST);
        AnalyzeUtils.postSingleBean(ApplicationHelper.getInstance(), url, token, virtualBalanceHandler, Wallet.class, false);
    }

    /**
     * 获取试玩余额(handler)
     */
    private Handler virtualBalanceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Wallet wallet = (Wallet) msg.obj;
                    virtualBalance = !StringUtils.isEmpty(wallet.getVirtual_balance()) ? wallet.getVirtual_balance() : "--";
                    break;
            }
        }
    };

    /**
     * 获取投注大类数据
     */

    private void getSortData() {
        // Dismissed by the category or count handlers on success, on failure, or when the list is
        // empty.
        if (dialog != null) {
            dialog.show();
        }
        String url = SystemConfig.getApiUrl(ApiUrl.MATCH_SORT_NAME_POST);
        token = PreferenceHelper.readString(activity, SystemConfig.ACCOUNT, "token");
        StringParams params = new StringParams();
        AnalyzeUtils.postGetListData(activity, url, params, sortHandler, SortBean.class, true);
    }

    /**
     * 大类数据handler
     */
    ArrayList<SortBean> sortList = new ArrayList<>();
    private Handler sortHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Empties the previous list before pointing the field at the newly received
                    // one.
                    sortList.clear();
                    sortList = (ArrayList<SortBean>) msg.obj;
                    // An empty category list leaves the pager without pages and reports a load
                    // failure instead of building tabs.
                    if (sortList.size() == 0) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ViewInject.showToast(EsportMainActivity.this, "数据加载失败，请重试...");
                        return;
                    }
                    for (int i = 0; i < sortList.size(); i++) {
                        // Each category code and its show_date flag configure its own fragment.
                        mFragments.add(MatchFragment.getInstance(sortList.get(i).getCode(), sortList.get(i).isShow_date()));
                    }
                    tlAdapter.notifyDataSetChanged();
                    // Tabs are attached after the adapter is notified, so the strip builds from
                    // the new count and titles.
                    tl_sort.setViewPager(vp);
                    // Keeps every page alive: with 4 categories the limit is 3, so no fragment is
                    // destroyed when switching tabs.
                    vp.setOffscreenPageLimit(mFragments.size() - 1);
                    // Counts are requested only after fragments exist, because countHandler labels
                    // the entries in sortList.
                    getSortCount();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case 0:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ViewInject.showToast(EsportMainActivity.this, "数据加载失败，请重试...");
                    break;
            }
        }
    };

    /**
     * 获取投注大类数量
     */
    private void getSortCount() {
        String url = SystemConfig.getApiUrl(ApiUrl.MATCH_SORT_COUNT_POST);
        token = PreferenceHelper.readString(activity, SystemConfig.ACCOUNT, "token");
        StringParams params = new StringParams();
        AnalyzeUtils.postBean(activity, url, params, countHandler, CountBean.class, true);
    }

    /**
     * 大类数量handler
     */
    private Handler countHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    countBean = (CountBean) msg.obj;
                    // Without categories or a count object there is nothing to label, so the tabs
                    // keep their current text.
                    if (sortList.size() == 0 || countBean == null)
                        return;
                    for (int i = 0; i < sortList.size(); i++) {
                        // Each known code takes its own count: name "Live" with 5 gives "Live 5",
                        // while a count of 0 gives "Live " with no number.
                        switch (sortList.get(i).getCode()) {
                            case "today":
                                countText = sortList.get(i).getName() + " " + (countBean.getToday() != 0 ? countBean.getToday() : "");
                                sortList.get(i).setDesc(countText);
                                break;
                            case "before":
                                countText = sortList.get(i).getName() + " " + (countBean.getBefore() != 0 ? countBean.getBefore() : "");
                                sortList.get(i).setDesc(countText);
                                break;
                            case "live":
                                countText = sortList.get(i).getName() + " " + (countBean.getLive() != 0 ? countBean.getLive() : "");
                                sortList.get(i).setDesc(countText);
                                break;
                            case "special":
                                countText = sortList.get(i).getName() + " " + (countBean.getSpecial() != 0 ? countBean.getSpecial() : "");
                                sortList.get(i).setDesc(countText);
                                break;
                            default:
                                // Unknown codes show the plain name with no count.
                                sortList.get(i).setDesc(sortList.get(i).getName());
                                break;
                        }
                    }
                    // Rebuilds the tab text, which getPageTitle takes from desc when it is set.
                    tl_sort.notifyDataSetChanged();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case 0:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
            }
        }
    };


    /**
     * 获取游戏类型数据
     */
    private void getBetData() {
        String url = SystemConfig.getApiUrl(ApiUrl.ESPORTS_MATCH_MAIN_POST);
        token = PreferenceHelper.readString(activity, SystemConfig.ACCOUNT, "token");
        StringParams params = new StringParams();
        AnalyzeUtils.postGetListData(activity, url, params, dataHandler, GameTypes.class, false);
    }

    /**
     * 游戏类型数据handler
     */
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // An ApplicationHelper.matchSelect past the loaded typesList falls back to the
                    // default title.
                    typesList = (ArrayList<GameTypes>) msg.obj;
                    tvTitle.setClickable(true);
                    ivTitle.setClickable(true);
                    // matchSelect 0 shows the localized default title; for example with 3 types,
                    // matchSelect 2 shows the third type's name.
                    if (ApplicationHelper.matchSelect < typesList.size() && !StringUtils.isEmpty(typesList.get(ApplicationHelper.matchSelect).getGame_name())) {
                        if (ApplicationHelper.matchSelect == 0) {
                            tvTitle.setText(getResources().getString(R.string.esports_match) + " ");
                        } else {
                            tvTitle.setText(typesList.get(ApplicationHelper.matchSelect).getGame_name());
                        }
                    } else {
                        tvTitle.setText("电竞赛事 ");
                    }
                    break;

            }
        }
    };

    /**
     * 控件点击事件
     */
    @OnClick({R.id.iv_es_left, R.id.tv_es_left, R.id.iv_es_title, R.id.tv_es_title, R.id.rl_right_more
            , R.id.iv_right_more, R.id.ll_menu_up})
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_es_left:
            case R.id.tv_es_left:
                // Returns RESULT_OK with the launching intent, the same as the back key.
                Intent it = getIntent();
                setResult(RESULT_OK, it);
                finish();
                break;
            case R.id.iv_es_title:
            case R.id.tv_es_title:
                // A new popup is built on each tap so it lists the current typesList.
                if (popupwindow != null) {
                    popupwindow.dismiss();
                }
                popupwindow = new MatchPopupwindow(activity, ivTitle);
                popupwindow.addItem(typesList);
                popupwindow.showPopupwindow(tvTitle);
                popupwindow.setOnclickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mFragment != null) {
                            // The selected type is sent to subscribers as SelectGameType before
                            // the title is changed.
                            gameTypeId = popupwindow.getSelectType();
                            EventBus.getDefault().post(new SelectGameType(gameTypeId));
                            popupwindow.dismiss();
                            // The title is derived from ApplicationHelper.matchSelect: 0 gives the
                            // default label, otherwise the type name, with a trailing space when
                            // matchStatus is non-zero.
                            if (ApplicationHelper.matchSelect == 0) {
                                tvTitle.setText("电竞赛事 ");
                            } else {
                                if (ApplicationHelper.matchStatus == 0) {
                                    tvTitle.setText(typesList.get(ApplicationHelper.matchSelect).getGame_name());
                                } else {
                                    tvTitle.setText(typesList.get(ApplicationHelper.matchSelect).getGame_name() + " ");
                                }
                            }
                            // After the refresh event, counts are requested again so the tab
                            // numbers match the new game type.
                            EventBus.getDefault().post(new EsRefresh());
                            getSortCount();
                        } else {
                            popupwindow.dismiss();
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                // Resolves to the MatchPopupwindow overload, which restores the arrow icon when
                // the popup closes.
                OutShadow(popupwindow);
                break;
            case R.id.iv_right_more:
            case R.id.rl_right_more:
                showPopMenu(ivMore);
                break;
            case R.id.tv_guide_txt:
            case R.id.ll_guide:
                title = getResources().getString(R.string.novice_guide);
                getUrl(0);

                break;

            case R.id.ll_menu_up:
                // Logged-in users get the bet slip after a GetAccountEGVb request is posted;
                // others get the no-login slip. Both dim the window.
                if (Utils.isLogin(this)) {
                    EventBus.getDefault().post(new GetAccountEGVb());
                    final BetCarWindow popupwindow = new BetCarWindow(this);
                    popupwindow.showPopupwindow(llMain);
                    OutShadow(popupwindow);
                } else {
                    final BetCarWindowNoLogin popupwindowNoLogin = new BetCarWindowNoLogin(this);
                    popupwindowNoLogin.showPopupwindow(llMain);
                    OutShadowNoLogin(popupwindowNoLogin);
                }

                break;
        }
    }

    /**
     * 添加购物车外部阴影（登陆）
     */
    private void OutShadow(final BetCarWindow popupwindow) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.7f;
        this.getWindow().setAttributes(lp);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupwindow.shutDown();
                WindowManager.LayoutParams lp = EsportMainActivity.this.getWindow().getAttributes();
                lp.alpha = 1f;
                EsportMainActivity.this.getWindow().setAttributes(lp);
                initMenu();
            }
        });
    }

    /**
     * 添加购物车外部阴影（未登录）
     */
    private void OutShadowNoLogin(final BetCarWindowNoLogin popupwindow) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.7f;
        this.getWindow().setAttributes(lp);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupwindow.shutDown();
                WindowManager.LayoutParams lp = EsportMainActivity.this.getWindow().getAttributes();
                lp.alpha = 1f;
                EsportMainActivity.this.getWindow().setAttributes(lp);
                initMenu();
            }
        });
    }

    /**
     * The bar is shown only when orders exist: 3 orders show "3", while 0 hides the bar and still
     * sets the text to "0".
     */
    private void initMenu() {
        if (ApplicationHelper.orderMap.size() > 0) {
            llMenuBottomClose.setVisibility(View.VISIBLE);
            matchNum.setText("" + ApplicationHelper.orderMap.size());
        } else {
            llMenuBottomClose.setVisibility(View.GONE);
            matchNum.setText("" + ApplicationHelper.orderMap.size());
        }
    }

    /**
     * Clearing, deleting or inserting an order all redraw the bottom bar from orderMap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearMatchAll(OrderClear clear) {
        initMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteOrder(DeleteOrder order) {
        initMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOrCancleMatch(InsertOrder order) {
        initMenu();
    }

    @Override
    public void onBackPressed() {
        Intent it = getIntent();
        setResult(RESULT_OK, it);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initMenu();
        getAccountAmount();
        getVB();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        activity = this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countRefresh(MatchRefresh obj) {
        getSortCount();
    }

    /**
     * 添加菜单外部阴影
     */
    private void OutsideShadow(BetPopupwindow popupwindow) {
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
     * 菜单关闭时恢复标题图标和背景亮度
     */
    private void OutShadow(final MatchPopupwindow popupwindow) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivTitle.setBackgroundResource(R.mipmap.btn_pull_down);
                WindowManager.LayoutParams lp = EsportMainActivity.this.getWindow().getAttributes();
                lp.alpha = 1f;
                EsportMainActivity.this.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * The request URL carries ApplicationHelper.token; type is always 0 and index is passed
     * through to AnalyzeUtils.getUrl.
     */
    public void getUrl(int index) {
        int type = 0;
        String url = SystemConfig.getSimpleUrl(SystemConfig.getApiUrl(ApiUrl.ACCOUNT_AGREEMENT_TEST), ApplicationHelper.token);
        AnalyzeUtils.getUrl(activity, url, urlHandler, type, index);
    }

    /**
     * 获取服务协议地址(handler)
     */
    private Handler urlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //成功
                    serviceUrl = (String) msg.obj;
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", serviceUrl);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                case 0:
                    ViewInject.toast(activity, (String) msg.obj);
                    break;
            }
        }
    };

    /**
     * 处理菜单应用逻辑
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                Intent intent = new Intent();
                switch (v.getId()) {
                    case R.id.menu1:
                        intent.putExtra("type", "1");
                        intent.setClass(activity, BettingListActivity.class);
                        startActivity(intent);
                        mCustomPopWindow.dissmiss();
                        break;
                    case R.id.menu2:
                        intent.putExtra("type", "0");
                        intent.setClass(activity, BettingListActivity.class);
                        startActivity(intent);
                        mCustomPopWindow.dissmiss();
                        break;
                    case R.id.menu3:
                        intent.putExtra("title", tvTitle.getText().toString().trim());
                        intent.setClass(activity, QuizBettingActivity.class);
                        startActivity(intent);
                        mCustomPopWindow.dissmiss();
                        break;
                    case R.id.menu4:
                        title = getResources().getString(R.string.novice_guide);
                        getUrl(0);
                        mCustomPopWindow.dissmiss();
                        break;
                }
            }
        };
        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);
        contentView.findViewById(R.id.menu3).setOnClickListener(listener);
        contentView.findViewById(R.id.menu4).setOnClickListener(listener);
    }

    /**
     * Balances are shown as cached at this moment, so they can lag a request still in flight; the
     * menu is built and shown only for logged-in users, 10dp and 50dp from the top-right.
     */
    private void showPopMenu(View view) {
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.menu0);
        LinearLayout layout1 = (LinearLayout) contentView.findViewById(R.id.menu1);
        LinearLayout layout2 = (LinearLayout) contentView.findViewById(R.id.menu2);
        LinearLayout layout3 = (LinearLayout) contentView.findViewById(R.id.menu3);
        TextView tvAmount = (TextView) contentView.findViewById(R.id.tv_menu_amount);
        TextView view1 = (TextView) contentView.findViewById(R.id.tv_menu_amount_txt);
        TextView tvVmount = (TextView) contentView.findViewById(R.id.tv_menu_vamount);
        TextView view2 = (TextView) contentView.findViewById(R.id.tv_menu_vamount_txt);

        tvAmount.setText(account);
        tvVmount.setText(virtualBalance);
        Boolean isLogin = Utils.isLogin(this);
        if (isLogin) {
            handleLogic(contentView);
            //创建并显示popWindow
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .setBgDarkAlpha(0.7f) // 控制亮度
                    .enableBackgroundDark(true) //背景昏暗度
                    .create()
                    .showAtLocation(view, Gravity.TOP | Gravity.RIGHT, DensityUtils.dip2px(this, 10), DensityUtils.dip2px(this, 50));
        }
    }

    /**
     * Pager adapter backed by mFragments, so its count and pages follow that list after
     * notifyDataSetChanged.
     */
    private class DataPagerAdapter extends FragmentPagerAdapter {
        DataPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String s = "";
            try {
                s = sortList.get(position).getDesc() == null ? sortList.get(position).getName() : sortList.get(position).getDesc();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return s;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
