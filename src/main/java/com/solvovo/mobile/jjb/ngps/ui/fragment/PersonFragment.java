/*
 * Builds the personal-center screen: a header with nickname, signature, avatar, blurred top
 * background, level ring and daily sign-in button, and three three-column grids whose taps open
 * activities or post EventBus page-switch events. Profile and wallet data come from two
 * asynchronous server requests, getUserInfo and getAccountAmount, whose results arrive as Messages
 * on the handler and esportHandler fields. The profile reply is merged into the stored User and
 * written to ApplicationHelper.user, which initInfo and loadInfo read to draw either the logged-in
 * or the guest layout. Refreshes come from the lazy fetchData hook, from onResume once fetchData
 * has run while the page is visible, and from login-state and LoadPersonData events. Every view is
 * bound by ButterKnife in onCreateView, so any method touching views needs that to have run first.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.eventbus.AccountViewpagerIndex;
import com.solvovo.mobile.jjb.eventbus.ChangeIndex;
import com.solvovo.mobile.jjb.eventbus.ChangeViewpagerIndex;
import com.solvovo.mobile.jjb.eventbus.LoadPersonData;
import com.solvovo.mobile.jjb.eventbus.LoginInvalid;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.nges.ui.QuizBettingActivity;
import com.solvovo.mobile.jjb.nges.ui.view.SignInPopupwindow;
import com.solvovo.mobile.jjb.ngps.adapter.SimpleItemAdapter;
import com.solvovo.mobile.jjb.ngps.model.SignInfo;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.ngps.model.Wallet;
import com.solvovo.mobile.jjb.ngps.ui.PromotionActivity;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.jjb.ngps.ui.account.RegisterActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.AccountSafeActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.CardOperateActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.ConvertActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.PersonInfoActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.SettingsActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.TransDetailActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgBackpackActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgNoSteamBackActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity.PropsMainActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.taskcenter.MissionCenterActivity;
import com.solvovo.mobile.jjb.ngps.utils.FastBlurUtil;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.fragment.LazyFragment;
import com.solvovo.mobile.yplaf.ui.widget.progress.CircleProgressView;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonFragment extends LazyFragment {
    @BindView(R.id.tv_person_name)
    public TextView tvName;//游客名称
    @BindView(R.id.tv_person_id)
    public TextView tvId;//昵称
    @BindView(R.id.tv_person_sign)
    public TextView tvSign;//签名
    @BindView(R.id.iv_person_avatar)
    public ImageView ivAvatar;//头像
    @BindView(R.id.tv_person_edit)
    public TextView tvEdit;//编辑
    /**
     * Shown only in the guest layout; loadInfo hides it whenever ApplicationHelper.user is set.
     */
    @BindView(R.id.ll_account_unlogin)
    public RelativeLayout llUnlogin;//登录注册
    @BindView(R.id.tv_person_login)
    public TextView tvLogin;//登录
    @BindView(R.id.tv_person_register)
    public TextView tvRegister;//注册
    /**
     * Visible only for a logged-in user; loadInfo switches it together with ll_account_detail and
     * llUnlogin.
     */
    @BindView(R.id.ll_account_info)
    public RelativeLayout llAccountInfo;//账户总额和牛币总额
    @BindView(R.id.tv_account_total_amount)
    public TextView tvTotalAmount;//账户总金额
    @BindView(R.id.tv_niubi_wallet_amount)
    public TextView tvNiubiAmount;//钱包牛币

    /**
     * Toggled with llAccountInfo: visible when logged in, gone for guests.
     */
    @BindView(R.id.ll_account_detail)
    public LinearLayout ll_account_detail;
    @BindView(R.id.tv_account_total_title)
    public TextView tvTotal;
    @BindView(R.id.tv_title_money)
    public TextView tvMoney;
    @BindView(R.id.tv_person_application)
    public TextView tvApp;
    @BindView(R.id.tv_recommend)
    public TextView tvRecommend;
    @BindView(R.id.rv_money_manage)
    public RecyclerView rvManage;
    @BindView(R.id.rv_person_application)
    public RecyclerView rvApplication;
    @BindView(R.id.rv_recommend)
    public RecyclerView rvRecommend;
    /**
     * Sign-in button container; initInfo and loadInfo switch its enabled state and background
     * between the signed and unsigned styles, and widgetClick disables it while a sign-in tap is
     * handled.
     */
    @BindView(R.id.ll_sign_linearlayout)
    LinearLayout mSigLinearlayout;
    @BindView(R.id.scroll_view)
    public ScrollView mSroll;
    /**
     * Level ring; showUserLever animates its current value from 0 up to the computed percentage,
     * and the guest layout resets it to 0.
     */
    @BindView(R.id.circle_view)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.tv_user_lever)
    public TextView mTextviewUserLever;
    /**
     * Top background, filled by imageToBlur with a blurred copy of the avatar or with
     * ic_default_bg.
     */
    @BindView(R.id.iv_top_bg)
    ImageView mTopBgImageview;
    @BindView(R.id.iv_sign_icon)
    ImageView mImageViewSignIcon;
    @BindView(R.id.tv_sign_text)
    TextView mTextviewSign;
    private Unbinder unbinder;
    /**
     * One manager per grid, since a GridLayoutManager cannot be shared between RecyclerViews; all
     * three are set up in initWidget.
     */
    private GridLayoutManager layoutManager1 ;
    private GridLayoutManager layoutManager2 ;
    private GridLayoutManager layoutManager3 ;
    private View view;
    private String[] moneyList;//金额管理字符
    private String[] myList;//我的应用字符
    private String[] reList;//推广建议字符
    /**
     * Passed to SimpleItemAdapter together with moneyList; the click listener in initWidget
     * handles positions 0 to 5, one per entry here.
     */
    private int moneyIcons[] = {R.mipmap.ic_recharge, R.mipmap.ic_transfer
            , R.mipmap.ic_withdraw, R.mipmap.ic_exchange, R.mipmap.ic_transcation, R.mipmap.ic_card};//金额管理图标
    /**
     * Six icons for myList; the matching click listener handles positions 0 to 5 in the same
     * order.
     */
    private int myIcons[] = {R.mipmap.ic_quiz, R.mipmap.ic_backpack, R.mipmap.ic_logcat
            , R.mipmap.icon_roll
            , R.mipmap.ic_task, R.mipmap.ic_code};//我的应用图标

    /**
     * Three icons for reList; the matching click listener handles positions 0 to 2.
     */
    private int reIcons[] = {R.mipmap.ic_promotions, R.mipmap.ic_share, R.mipmap.ic_settings};//推广建议图标
    private SimpleItemAdapter moneyAdapter;//金额管理adapter
    private SimpleItemAdapter myAdapter;//我的应用adapter
    private SimpleItemAdapter reAdapter;//推广adapter
    private FragmentActivity mContext;
    private Wallet wallet;
    private User user;
    private String token;
    /**
     * Set by setUserVisibleHint; onResume refreshes data only while this is true.
     */
    private boolean isVisible = false;//初始化当前不可见
    private String balance;//账户总金额
    private String sign, user_id, user_name;//签名,用户ID与昵称
    /**
     * Last avatar path drawn; initInfo compares it with the user's headimage to decide whether to
     * reload the avatar and blurred background. Starting empty means the first non-empty headimage
     * always triggers a load.
     */
    private String img_path = "";//头像

    /**
     * Fills the header fields and the sign-in button from ApplicationHelper.user without switching
     * the login/guest containers; loadInfo and both response handlers call it after the user
     * changes.
     */
    private void initInfo() {
        //登录请获取用户数据
        if (ApplicationHelper.user != null) {
            mSigLinearlayout.setVisibility(View.VISIBLE);

            // Empty nickname and username fall back to an empty string, and an empty signature to
            // the edit-signature prompt text.
            user_name = StringUtils.isEmpty(ApplicationHelper.user.getNickName()) ? "" : ApplicationHelper.user.getNickName();//昵称
            user_id = StringUtils.isEmpty(ApplicationHelper.user.getUserName()) ? "" : ApplicationHelper.user.getUserName();//用户名
            sign = StringUtils.isEmpty(ApplicationHelper.user.getSpecific_sign()) ? getResources().getString(R.string.edit_sign_txt) : ApplicationHelper.user.getSpecific_sign();//签名

            tvName.setVisibility(View.GONE);
            tvId.setText(user_name);//昵称
            tvSign.setText(sign);//个人签名
            // Avatar and blurred background are reloaded only when headimage differs from
            // img_path. Example: img_path "" and headimage "a.png" reload both and set img_path to
            // "a.png"; the next call with "a.png" skips this block.
            if (!img_path.equals(ApplicationHelper.user.getHeadimage())) {
                img_path = StringUtils.isEmpty(ApplicationHelper.user.getHeadimage()) ? "" : ApplicationHelper.user.getHeadimage();
                ApplicationHelper.showImage(img_path, ivAvatar, ApplicationHelper.getInstance().loadOptions);
                if (TextUtils.isEmpty(img_path)) {
                    mTopBgImageview.setImageResource(R.mipmap.ic_default_bg);
                } else {
                    // A path ending in default_headimg.png is cleared before blurring, so
                    // imageToBlur gets an empty url and shows ic_default_bg whenever FastBlurUtil
                    // returns no bitmap.
                    if (img_path.endsWith("default_headimg.png")) {
                        img_path = "";
                    }
                    //加载背景高斯模糊***将字符串类型的url转换唯一想个bitmap对象在显示***
                    imageToBlur(img_path, mTopBgImageview, R.mipmap.ic_default_bg);
                }
            }
            // SignInfo "1" selects the signed style: grey text, hidden icon and a disabled
            // container; any other value, null included, gives the active white sign-in style.
            if ("1".equals(ApplicationHelper.user.getSignInfo())) {
                mTextviewSign.setText(getResources().getString(R.string.signed_txt));
                mSigLinearlayout.setEnabled(false);
                mImageViewSignIcon.setVisibility(View.GONE);
                mTextviewSign.setTextColor(Color.parseColor("#cccccc"));
                mSigLinearlayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.person_have_sign_bg));
            } else {
                mImageViewSignIcon.setVisibility(View.VISIBLE);
                mImageViewSignIcon.setImageResource(R.mipmap.persion_nosign_icon);
                mSigLinearlayout.setEnabled(true);
                mTextviewSign.setText(getResources().getString(R.string.signin_txt));
                mTextviewSign.setTextColor(Color.parseColor("#FFFFFF"));
                mSigLinearlayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.person_sign_bg));
            }
        } else {//游客展示
            // Guest branch only resets the cached strings and the name and sign-in visibility;
            // loadInfo's guest branch clears the remaining header views.
            tvName.setVisibility(View.VISIBLE);
            user_name = "";
            user_id = "";
            sign = getResources().getString(R.string.edit_sign_txt);//签名
            img_path = "";
            mSigLinearlayout.setVisibility(View.INVISIBLE);
        }

    }

    NumberFormat nf;
    //注册eventbus
/**
 *@Description 在onStart中订阅EventBus事件
 */
    @Override
    public void onStart() {
        // EventBus rejects a second registration of the same subscriber, and onStart repeats each
        // time the fragment returns to the foreground while onDestroy is the only unregister,
        // hence the check. The scroll to top therefore happens only on that first registration.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            // Posted so the scroll runs after the view has been laid out; an immediate fullScroll
            // could act on a view with no measured content yet.
            mSroll.post(new Runnable() {
                @Override
                public void run() {
                    mSroll.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }
    }

    //注销eventbus
/**
 *@Description 在ondestroy取消EventBus事件
 */
 @Override
    public void onDestroy() {
        // Unbinding nulls the bound views, so responses arriving later rely on the null checks in
        // esportHandler, mSignHandler and handler. unbinder is only set in onCreateView, so this
        // assumes the view was created.
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

/**
 *@Param LoginoutOrin
 *@Description  在登录状态变化以后调用这个方法
 */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserLoginStatus(LoginoutOrin isLoginIn) {
        // Redraws the header from the current ApplicationHelper.user first; after a login it also
        // requests fresh profile and wallet data, while the logout branch only redraws.
        loadInfo();
        if (isLoginIn.isLoginIn()) {
            getUserInfo();
            getAccountAmount();
        } else {
            loadInfo();
        }

    }
    /**
    *@Param LoginInvalid
    * invalid:登录失效
    *@Description  在登录失效以后重新加载个人信息
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginInvalidMssage(LoginInvalid invalid) {
        // Posted by checkLoginStatus right after ApplicationHelper.mRemoveLoginData, so loadInfo
        // redraws from whatever ApplicationHelper.user then holds.
        loadInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoadPersonData(LoadPersonData personData) {
        // Lets other screens ask for a refresh; both requests are asynchronous and their results
        // land in handler and esportHandler.
        getUserInfo();
        getAccountAmount();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes only after fetchData has run once and while this is the visible page, so
        // returning from an opened activity reloads profile and wallet without loading a hidden
        // page.
        if (needRefresh && isVisible) {
            getUserInfo();
            getAccountAmount();
        }

    }

    /**
     * False until the first fetchData, so onResume skips its refresh before the initial lazy load.
     */
    private boolean needRefresh = false;// 是否需要刷新

    @Override
    public void fetchData() {
        // LazyFragment hook for the first load; setting needRefresh afterwards lets later onResume
        // calls refresh as well.
        getUserInfo();
        getAccountAmount();
        needRefresh = true;
    }

    /**
     * 当前Fragment处于可见状态标志
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Mirrors the visibility hint for onResume's refresh check.
        isVisible = isVisibleToUser;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Order matters: binding comes before initWidget and loadInfo, which use the bound views,
        // and the three string arrays are read before initWidget hands them to the adapters.
        // mContext is set earlier in onAttach.
        view = inflater.inflate(R.layout.fragment_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        nf = NumberFormat.getNumberInstance();
        moneyList = mContext.getResources().getStringArray(R.array.person_manage_item_txt);
        myList = mContext.getResources().getStringArray(R.array.person_application_item_txt);
        reList = mContext.getResources().getStringArray(R.array.person_recommend_item_txt);
        initWidget(view);
        loadInfo();

        return view;
    }

/**
 *@Description 加载个人info
 */
    private void loadInfo() {
        //登录请获取用户数据
        if (ApplicationHelper.user != null) {
            // Logged-in branch switches the containers to the account layout and lets initInfo
            // fill the fields, then draws name, signature, avatar and background again
            // unconditionally, so the avatar is reloaded even when initInfo skipped it for an
            // unchanged path.
            mSigLinearlayout.setVisibility(View.VISIBLE);
            llUnlogin.setVisibility(View.GONE);
            llAccountInfo.setVisibility(View.VISIBLE);
            ll_account_detail.setVisibility(View.VISIBLE);
            initInfo();
            tvName.setVisibility(View.GONE);
            tvId.setText(user_name);//昵称
            tvSign.setText(sign);//个人签名
            ApplicationHelper.showImage(img_path, ivAvatar, ApplicationHelper.getInstance().loadOptions);
            if (TextUtils.isEmpty(img_path)) {
                mTopBgImageview.setImageResource(R.mipmap.ic_default_bg);
            } else {
                if (img_path.endsWith("default_headimg.png")) {
                    img_path = "";
                }
                //加载背景高斯模糊***将字符串类型的url转换唯一想个bitmap对象在显示***
                imageToBlur(img_path, mTopBgImageview, R.mipmap.ic_default_bg);
            }
            // Points over the level maximum drive the ring; both arrive as strings and
            // showUserLever returns early if either is empty.
            showUserLever(ApplicationHelper.user.getUser_points(),ApplicationHelper.user.getLeverMax());
        } else {//游客展示
            // Containers and background are reset first so no part of the account layout stays
            // visible after logout; the sign-in button is hidden yet restyled unsigned, so a later
            // login starts from that look until initInfo reads SignInfo.
            mTopBgImageview.setImageResource(R.mipmap.ic_default_bg);
            ll_account_detail.setVisibility(View.GONE);
            llAccountInfo.setVisibility(View.GONE);
            llUnlogin.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            //不再显示上一位用户的昵称、签名、等级与头像
            tvId.setText("");
            tvSign.setText("");
            mTextviewUserLever.setText("");
            mCircleProgressView.setmCurrent(0);
            ivAvatar.setImageDrawable(null);
            tvLogin.setText(mContext.getResources().getString(R.string.person_login));
            tvRegister.setText(mContext.getResources().getString(R.string.person_register));
            mSigLinearlayout.setVisibility(View.INVISIBLE);

            //初始化签到控件
            mTextviewSign.setTextColor(Color.parseColor("#FFFFFF"));
            mTextviewSign.setText(getResources().getString(R.string.signin_txt));
            mSigLinearlayout.setEnabled(true);
            mImageViewSignIcon.setVisibility(View.VISIBLE);
            mImageViewSignIcon.setImageResource(R.mipmap.persion_nosign_icon);
            mSigLinearlayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.person_sign_bg));

        }
    }

/**
 *@Description  返回账户总金额
 */
    private void getAccountAmount() {
        // Sends the request only when a User is stored in preferences, with the stored token;
        // esportHandler reads what 1 as a Wallet in obj and answers what 0 by blanking both
        // amounts.
        User user = (User) Utils.getObjectFromPreferences();
        if (user != null) {
            token = PreferenceHelper.readString(mContext, SystemConfig.ACCOUNT, "token");
            String url = SystemConfig.getApiUrl(ApiUrl.PERSON_DEPOSIT_BALANCE_TEST);
            AnalyzeUtils.postSingleBean(ApplicationHelper.getInstance(), url, token, esportHandler, Wallet.class, false);
        }
    }

    /**
     * Uses the looper of the thread that constructs the fragment; the tvTotalAmount check drops
     * replies that arrive after the views were unbound.
     */
    private Handler esportHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (tvTotalAmount == null) return;
            switch (msg.what) {
                case 0:
                    tvTotalAmount.setText("");
                    tvNiubiAmount.setText("");

                    break;
                case 1:
                    wallet = (Wallet) msg.obj;
                    balance = wallet.getBalance();
                    String s2 = wallet.getVirtual_balance();
                    // Both strings must be non-empty or nothing changes. Example: balance "12.50"
                    // with virtual_balance "" leaves the previously shown amounts in place.
                    if (!StringUtils.isEmpty(balance) && !StringUtils.isEmpty(s2)) {

                        tvTotalAmount.setText(balance);
                        tvNiubiAmount.setText(s2);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Receives the reply from postSignInData; what 0 toasts obj when it is a non-empty string,
     * what 1 carries the SignInfo.
     */
    private Handler mSignHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ViewInject.toast(mContext, (String) msg.obj);
                    }
                    break;
                case 1:
                    // The response, the logged-in user and bound views are required. The user is marked
                    // signed locally with "1", so the following initInfo shows the signed style
                    // and disables mSigLinearlayout without waiting for a server refresh.
                    SignInfo signInfo = (SignInfo) msg.obj;
                    if (signInfo != null && ApplicationHelper.user != null && mTextviewSign != null) {
                        mTextviewSign.setTextColor(Color.parseColor("#cccccc"));
                        mTextviewSign.setText(getResources().getString(R.string.signed_txt));
                        mImageViewSignIcon.setVisibility(View.GONE);
                        mImageViewSignIcon.setImageResource(R.mipmap.persion_alreadysign_icon);
                        mTextviewSign.setEnabled(false);
                        ApplicationHelper.user.setSignInfo("1");
                        String day = signInfo.getDay();
                        String nb = signInfo.getVb();

                        // The popup is anchored on the scroll view and shows the day and vb values
                        // from the reply; its click listener only dismisses it, which also
                        // triggers the window-alpha restore set in OutsideShadow.
                        final SignInPopupwindow signInPopupwindow = new SignInPopupwindow(mContext, day, nb);
                        signInPopupwindow.showPopupwindow(mSroll);
                        signInPopupwindow.setClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                signInPopupwindow.dismiss();
                            }
                        });
                        //外部背景变暗
                        OutsideShadow(signInPopupwindow);
                        initInfo();
                    }
                    break;
                default:
                    break;
            }
        }
    };

/**
 *@Description   基本设置
 */
    protected void initWidget(View parentView) {
        // Titles come from resources; each grid has three columns and no vertical scrolling of its
        // own so the outer ScrollView moves the whole page, and with six, six and three items they
        // fill two, two and one rows.
        tvEdit.setText(mContext.getResources().getString(R.string.person_edit));
        tvMoney.setText(mContext.getResources().getString(R.string.person_manage_money));
        tvApp.setText(mContext.getResources().getString(R.string.person_mine_app));
        tvRecommend.setText(mContext.getResources().getString(R.string.person_recommend));
        //禁止列表自身纵向滚动
        layoutManager1 = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager2 = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager3 = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvManage.setLayoutManager(layoutManager1);
        rvManage.setHasFixedSize(true);
        moneyAdapter = new SimpleItemAdapter(mContext, moneyList, moneyIcons);
        rvManage.setAdapter(moneyAdapter);
        rvApplication.setLayoutManager(layoutManager2);
        rvApplication.setHasFixedSize(true);
        myAdapter = new SimpleItemAdapter(mContext, myList, myIcons);
        rvApplication.setAdapter(myAdapter);
        rvRecommend.setLayoutManager(layoutManager3);
        rvRecommend.setHasFixedSize(true);
        reAdapter = new SimpleItemAdapter(mContext, reList, reIcons);
        rvRecommend.setAdapter(reAdapter);
        moneyAdapter.setOnItemClickListener(new SimpleItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Stops when checkIsLoginIn returns false; otherwise checkLoginStatus sends an
                // asynchronous token check while the navigation below proceeds without waiting for
                // it.
                if (!Utils.checkIsLoginIn(mContext)) return;
                checkLoginStatus();//验证是否登录
                Intent intent = new Intent();
                // Positions 0 to 3 switch the main pager to page 1 and pick an account sub-page (2
                // recharge, 0 transfer, 3 withdraw, 1 exchange, per the labels); positions 4 and 5
                // open activities.
                switch (position) {
                    case 0://个人中心只去充值
                        EventBus.getDefault().post(new AccountViewpagerIndex(2));
                        EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                        break;
                    case 1://转账
                        // Only this case posts AccountViewpagerIndex as sticky, so it is also
                        // delivered to a subscriber that registers after the post.
                        EventBus.getDefault().postSticky(new AccountViewpagerIndex(0));
                        EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                        break;
                    case 2://提现
                        EventBus.getDefault().post(new AccountViewpagerIndex(3));
                        EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                        break;
                    case 3://兑换
                        EventBus.getDefault().post(new AccountViewpagerIndex(1));
                        EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                        break;
                    case 4:
                        intent.setClass(mContext, TransDetailActivity.class);
                        startActivity(intent);
                        break;
                    case 5://银行卡操作
                        intent.setClass(mContext, CardOperateActivity.class);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onLongClick(int position) {

            }
        });
        myAdapter.setOnItemClickListener(new SimpleItemAdapter.OnItemClickListener() { //切换界面
            @Override
            public void onClick(int position) {
                // Position 3 opens the props shop without any login check; every other position
                // requires login first.
                if (position != 3) {
                    if (!Utils.checkIsLoginIn(mContext)) return;
                    checkLoginStatus();

                }
                Intent intent = new Intent();
                switch (position) {
                    case 0:
                        intent.setClass(mContext, QuizBettingActivity.class);
                        startActivity(intent);
                        break;
                    case 1://我的背包
                        // A uuid of "0" or empty selects NgNoSteamBackActivity, any other value
                        // NgBackpackActivity; ApplicationHelper.user is read directly here after
                        // the login check above.
                        String uuid = ApplicationHelper.user.getUuid();
                        if ("0".equals(uuid) || TextUtils.isEmpty(uuid)) {
                            intent.setClass(mContext, NgNoSteamBackActivity.class);
                        } else {
                            intent.setClass(mContext, NgBackpackActivity.class);
                        }
                        startActivity(intent);
                        break;
                    case 2://交易记录
                        // Position 2 opens no activity and only switches the main pager to page 3.
                        EventBus.getDefault().post(new ChangeViewpagerIndex(3));
                        break;
                    case 3://道具商城
                        intent.setClass(mContext, PropsMainActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(mContext, MissionCenterActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        intent.setClass(mContext, ConvertActivity.class);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onLongClick(int position) {

            }
        });
        reAdapter.setOnItemClickListener(new SimpleItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                // Position 0 works for guests and switches the main tab with ChangeIndex(2);
                // positions 1 and 2 check login before opening their activities.
                switch (position) {
                    case 0://获取优惠
                        //jump to promotion页面
                        EventBus.getDefault().post(new ChangeIndex(2));
                        break;
                    case 1://推广赚金
                        if (!Utils.checkIsLoginIn(mContext)) return;
                        checkLoginStatus();
                        intent.setClass(mContext, PromotionActivity.class);
                        startActivity(intent);
                        break;
                    case 2://设置
                        if (!Utils.checkIsLoginIn(mContext)) return;
                        checkLoginStatus();
                        intent.setClass(mContext, SettingsActivity.class);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }

    /**
     * Single ButterKnife handler for all listed header views, dispatched on the clicked view's id.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.tv_person_edit, R.id.tv_person_register, R.id.tv_person_login
            , R.id.tv_account_total_amount, R.id.tv_account_total_title, R.id.tv_niubi_wallet_amount
            , R.id.ll_sign_linearlayout, R.id.ll_niu_money})
    //个人中心点击事件
    protected void widgetClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_person_edit://个人信息编辑
                if (!Utils.checkIsLoginIn(mContext)) return;
                //判断用户是否已经登录，已登录跳转到编辑页面
                checkLoginStatus();
                Intent intent2 = new Intent();
                intent2.setClass(mContext, PersonInfoActivity.class);
                startActivity(intent2);

                break;
            case R.id.tv_person_login://跳转到登录页面
                intent.setClass(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_person_register://跳转到注册页面
                intent.setClass(mContext, RegisterActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_niu_money: //跳转到账户兑换界面
                // Here checkLoginStatus runs before checkIsLoginIn, so the token check is sent
                // even for a guest; the switch to the exchange page happens only when
                // checkIsLoginIn returns true.
                checkLoginStatus();//验证是否登录
                if (Utils.checkIsLoginIn(mContext)) {
                    EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                    EventBus.getDefault().post(new AccountViewpagerIndex(1));//控制跳转兑换界面
                }
                break;
            case R.id.tv_niubi_wallet_amount: //跳转到账户兑换界面
                checkLoginStatus();//验证是否登录
                if (Utils.checkIsLoginIn(mContext)) {
                    EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                    EventBus.getDefault().post(new AccountViewpagerIndex(1));//控制跳转兑换界面
                }
                break;
            case R.id.tv_account_total_amount://跳转至个人中心三级界面，总额界面
                // The total amount and its title open account sub-page 0 with no login check.
                EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                EventBus.getDefault().post(new AccountViewpagerIndex(0));
                break;
            case R.id.tv_account_total_title://跳转至个人中心三级界面，总额界面
                EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                EventBus.getDefault().post(new AccountViewpagerIndex(0));
                break;
            case R.id.ll_sign_linearlayout:
                if (!Utils.checkIsLoginIn(mContext)) return;
                // Sign-in needs a bound bank card (have_bank 1) and a phone number: a missing card
                // leads to CardOperateActivity, a missing phone to AccountSafeActivity. The
                // container is re-enabled only right after postSignInData; in the other branches
                // it stays disabled until initInfo or loadInfo restyles it.
                mSigLinearlayout.setEnabled(false);
                checkLoginStatus();
                if (ApplicationHelper.user != null
                        && 1 == ApplicationHelper.user.getHave_bank()) {
                    if (ApplicationHelper.user != null && TextUtils.isEmpty(ApplicationHelper.user.getTel())) {
                        ViewInject.toast(mContext, getResources().getString(R.string.bind_number_tip_txt));
                        intent.setClass(mContext, AccountSafeActivity.class);
                        startActivity(intent);
                    } else {
                        // A user already marked signed gets a toast and no request is sent.
                        if ("1".equals(ApplicationHelper.user.getSignInfo())) {
                            ViewInject.toast(mContext, getResources().getString(R.string.signed_tip_txt));
                        } else {
                            postSignInData();
                            mSigLinearlayout.setEnabled(true);
                        }
                    }
                } else {
                    ViewInject.toast(mContext, getResources().getString(R.string.bind_card_tip_txt));
                    intent.setClass(mContext, CardOperateActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

/**
 *@Description   校验是否登录
 */
    private void checkLoginStatus() {
        // Reuses the wallet balance request as a token check: this local Handler acts only on what
        // 0, with the server code in arg2, and ignores success replies, so the shown amounts are
        // never updated from here.
        Handler checkLoginStatusHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // For these three codes local login data is removed, LoginInvalid is
                        // broadcast, a toast is shown and LoginActivity opens.
                        if (1002 == msg.arg2 || 1999 == msg.arg2 || 1006 == msg.arg2) {
                            ApplicationHelper.mRemoveLoginData(ApplicationHelper.getInstance());
                            // The tabs that show the login switch to the logged-out state.
                            EventBus.getDefault().post(new LoginInvalid());
                            ViewInject.toast(mContext, mContext.getString(R.string.login_failure_txt));
                            Intent intent = new Intent();
                            intent.setClass(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            // Only for other codes: errorMsg would open a second login screen.
                            ApplicationHelper.errorMsg(mContext, (String) msg.obj, msg.arg2);
                        }
                        break;

                }
            }
        };
        // Token is re-read from preferences on each call and also kept in the token field.
        token = PreferenceHelper.readString(mContext, SystemConfig.ACCOUNT, "token");
        String url = SystemConfig.getApiUrl(ApiUrl.PERSON_DEPOSIT_BALANCE_TEST);
        AnalyzeUtils.postSingleBean(mContext, url, token, checkLoginStatusHandler, Wallet.class, false);
    }

    /**
     * activity 上下文
     */
    @Override
    public void onAttach(Context context) {
        // The context is cast to FragmentActivity, so the host must be one; later methods use
        // mContext for resources, intents and the window.
        super.onAttach(context);
        if (context != null) {
            mContext = (FragmentActivity) context;
        } else {
//          当context为null时，尝试使用getActivity（）方法获得上下文
            mContext = getActivity();
        }

    }

    /**
     * 显示用户等级进度
     */
    private void showUserLever(String levercurrent, String levermax) {
        // Percentage is points over maximum times 100, truncated to int. Example: "45" and "60"
        // give 75; "20" and "100" give 20. A non-numeric string makes parseFloat throw
        // NumberFormatException, and a maximum of "0" gives Infinity (cast to Integer.MAX_VALUE)
        // or NaN (cast to 0).
        if (TextUtils.isEmpty(levercurrent) || TextUtils.isEmpty(levermax))
            return;
        float num1 = Float.parseFloat(levercurrent);
        float num2 = Float.parseFloat(levermax);
        int value = (int) ((num1 / num2) * 100);

        // Duration grows with the target: up to 30 takes 300 ms, up to 70 takes 700 ms, above 70
        // takes 1000 ms, about 0.1 percent per ms at each band's top.
        ValueAnimator animator = ValueAnimator.ofFloat(0, value);
        if (value <= 30) {
            animator.setDuration(300);
        } else if (value > 30 && value <= 70) {
            animator.setDuration(700);
        } else {
            animator.setDuration(1000);
        }

        //匀速线性插值器
        animator.setInterpolator(new LinearInterpolator());
        //添加动画刷新监听的接口
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                //强转回去float类型方便运算
                float current = (float) animation.getAnimatedValue();

                //将value设置成当前的value
                mCircleProgressView.setmCurrent((int) current);
            }
        });
        animator.start();
        mCircleProgressView.setOnLoadingCompleteListener(new CircleProgressView.OnLoadingCompleteListener() {
            @Override
            public void complete() {

            }
        });
    }

    /**
     * 高斯模糊背景图
     */
    private void imageToBlur(String img_path, final ImageView blur_image, final int defimage) {

        // The fetch and blur run on a new plain thread and the result is handed back through
        // ApplicationHelper.runOnUIThread. Each call starts its own thread, so overlapping calls
        // can finish in any order and the last to finish sets the image.
        final String url = img_path;

        new Thread(new Runnable() {
            @Override
            public void run() {

                Bitmap blurBitmap = null;

                // Evaluates to 2, the scale ratio passed to GetUrlBitmap.
                int scaleRatio = (TextUtils.isEmpty("2")) ? 0 : Integer.parseInt("2");

                blurBitmap = FastBlurUtil.GetUrlBitmap(url, scaleRatio);
                final Bitmap blurBitmap2 = blurBitmap;
                ApplicationHelper.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {

                        blur_image.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        // A null result from GetUrlBitmap shows defimage instead.
                        if (blurBitmap2 == null) {
                            blur_image.setImageResource(defimage);
                        } else {
                            blur_image.setImageBitmap(blurBitmap2);
                        }
                    }
                });
            }
        }).start();
    }

/**
 *@Description   请求签到数据
 */
    private void postSignInData() {
        // Posts with null params; the reply goes to mSignHandler.
        String url = SystemConfig.getApiUrl(ApiUrl.SININ_DAY);
        AnalyzeUtils.postBean(mContext, url, null, mSignHandler, SignInfo.class, false);
    }

    /**
     * 外部设置遮罩层
     */
    private void OutsideShadow(SignInPopupwindow popupwindow) {
        // Dims the whole activity window to 0.4 alpha while the popup is shown; only the dismiss
        // listener restores 1.0, so the popup must be dismissed to undo the dimming.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.4f;
        mContext.getWindow().setAttributes(lp);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });
    }


    // 个人中心user对象
    public void getUserInfo() {
        // Requests the profile only when a User is stored in preferences, sending an empty
        // StringParams; the reply reaches handler.
        User user = (User) Utils.getObjectFromPreferences();
        if (user != null) {
            String url = SystemConfig.getApiUrl(ApiUrl.PERSON_ACCOUNT_INFO_TEST);
            StringParams params = new StringParams();
            AnalyzeUtils.postBean(ApplicationHelper.getInstance(), url, params, handler, User.class, false);
        }
    }

    /**
     * 访问服务器，获取用户信息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On failure a non-empty message is toasted and then also passed to
                // ApplicationHelper.errorMsg with the code from arg2.
                case 0:
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ViewInject.toast(mContext, (String) msg.obj);
                    }
                    ApplicationHelper.errorMsg(mContext, (String) msg.obj, msg.arg2);
                    break;
                case 1:
                    //获取请求成功后返回的用户基本信息，存入内存
                    user = (User) msg.obj;
                    // The reply is merged with the preferences copy by Utils.combineSydwCore; a
                    // non-null merge replaces both the stored copy and ApplicationHelper.user,
                    // which initInfo reads. If either input is null nothing is updated; if the
                    // merge returns null the raw reply still feeds the level views.
                    User server = (User) Utils.getObjectFromPreferences();
                    if (user != null && server != null) {
                        User MergeUser = (User) Utils.combineSydwCore(user, server);
                        if (MergeUser != null) {
                            Utils.saveObjectToPreferences(MergeUser);
                            ApplicationHelper.user = MergeUser;
                            user = MergeUser;
                        }
                        // Stops once the views are unbound, after the merged user has already been
                        // saved.
                        if (mTextviewUserLever == null) break;
                        mTextviewUserLever.setText(user.getUser_lever());
                        showUserLever(user.getUser_points(), user.getLeverMax());
                        initInfo();
                    }
                    break;
                default:
                    break;

            }
        }
    };
}
