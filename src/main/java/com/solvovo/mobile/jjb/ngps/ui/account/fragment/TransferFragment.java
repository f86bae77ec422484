/*
 * Transfer tab of the account page: it shows the main account balance and a RecyclerView of game
 * wallets built by TransferAdapter. The adapter is given this fragment, and the public getMoney,
 * getAmount and showPopupwindow take a row's wallet and views. The first show loads through
 * fetchData, while later switches to index 0 and login events reload through EventBus, and each
 * successful transfer reloads both balance and wallets. Replies come back on Handlers: allHandler
 * for the header, listHandler for the wallets, transferHandler for transfers and one Handler per
 * getMoney call. Spinning icons stop through the boolean[] flags that spin returns.
 */
package com.solvovo.mobile.jjb.ngps.ui.account.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.eventbus.LoadTransferFragmentData;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.ngps.model.account.WalletType;
import com.solvovo.mobile.jjb.ngps.ui.account.adapter.TransferAdapter;
import com.solvovo.mobile.jjb.ngps.ui.account.view.TransferWindow;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.fragment.LazyFragment;
import com.solvovo.mobile.yplaf.util.StringUtils;
import com.solvovo.mobile.yplaf.util.ViewFindUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户页·转账：主账户余额和各游戏钱包列表，钱包与主账户（代码 "NM"）之间转入/转出。
 * 钱包列表与转账都走 INNER_TRANSFER_POST：不带金额时取列表，带 money_from/money_to/money 时转账。
 */
public class TransferFragment extends LazyFragment implements View.OnClickListener {

    /**
     * Looked up from the inflated view in initData, so onCreateView must run before any handler
     * touches them.
     */
    TextView tvCommonAmount;
    TextView tvCommonAmountTxt;
    ImageView ivRefreshCommon;
    RecyclerView rvTransfer;
    RelativeLayout rlError;
    FragmentActivity mContext;
    /**
     * Root view, also the anchor for the transfer popup.
     */
    private View view;
    private ArrayList<WalletType> mData = new ArrayList<>();
    private TransferAdapter mAdapter;
    /**
     * The last popup shown; the commit listener reads the typed amount through this field.
     */
    private TransferWindow mPopupwindow;
    /**
     * 主账户余额（GET_ALL_MONEY, gameCode=ALL），转入时的上限
     */
    private String amount = "";
    /**
     * 标题栏刷新图标的停止标记
     */
    private boolean[] headStop = {true};

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_transfer_page, container, false);
        // initData reads mContext, which onAttach sets before onCreateView.
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            mContext = (FragmentActivity) context;
        } else {
            mContext = getActivity();
        }
    }

    private void initData() {
        tvCommonAmount = ViewFindUtils.find(view, R.id.tv_common_amount);
        tvCommonAmountTxt = ViewFindUtils.find(view, R.id.tv_common_amount_txt);
        ivRefreshCommon = ViewFindUtils.find(view, R.id.iv_refresh_common);
        rvTransfer = ViewFindUtils.find(view, R.id.rv_transfer_type);
        rlError = ViewFindUtils.find(view, R.id.rl_transfer_error);
        tvCommonAmountTxt.setText(mContext.getResources().getString(R.string.main_account_amount));
        ivRefreshCommon.setOnClickListener(this);
        rlError.setOnClickListener(this);
        rvTransfer.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TransferAdapter(mContext, mData, this);
        rvTransfer.setAdapter(mAdapter);
    }

    /**
     * 转账页是账户页的第 0 页，首次显示时没有事件，在这里加载
     */
    @Override
    public void fetchData() {
        getAllMoney(false);
        getWallets(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh_common:
                // Replaces the stored flag with the new spin's flag; an earlier spin keeps its own
                // flag and ends through its 3-second timer.
                headStop = spin(ivRefreshCommon);
                getAllMoney(true);
                break;
            case R.id.rl_transfer_error:
                // Tapping the error panel retries the wallet list with the loading dialog.
                getWallets(true);
                break;
            default:
                break;
        }
    }

    /**
     * 主账户余额文本，转入时作为可转金额
     */
    public String getAmount() {
        return amount;
    }

    /**
     * 刷新一个钱包的余额：刷新期间两个按钮不可点，回复后（或 3 秒后）按钱包状态恢复
     *
     * @param gameCode 钱包代码
     * @param wallet   该行的钱包，余额写回 allmoney
     * @param show     是否显示加载框
     */
    public void getMoney(String gameCode, final WalletType wallet, final TextView tvAmount, final TextView tvOut,
                         final TextView tvIn, boolean show, final ImageView ivRefresh) {
        // Both buttons are disabled first, so no transfer can start while this wallet's balance is
        // being refreshed.
        tvOut.setClickable(false);
        tvIn.setClickable(false);
        // Without an icon a dummy flag is used, so restore can still set it.
        final boolean[] stop = ivRefresh != null ? spin(ivRefresh) : new boolean[]{false};
        final Runnable restore = new Runnable() {
            @Override
            public void run() {
                stop[0] = true;
                applyStatus(wallet, tvOut, tvIn);
            }
        };
        // If no reply comes, restore runs after 3 s; on a reply the timer is removed and restore
        // runs at once, so the buttons return within 3 seconds either way.
        tvAmount.postDelayed(restore, 3000);
        // A new Handler per call ties the reply to this wallet and these row views.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    // toMoney turns an empty or non-numeric text into "0.00"; the value is stored
                    // on the wallet as well as shown.
                    String money = toMoney((String) msg.obj);
                    wallet.setAllmoney(money);
                    tvAmount.setText(money);
                } else if (msg.obj instanceof String) {
                    ViewInject.toast(mContext, (String) msg.obj);
                }
                tvAmount.removeCallbacks(restore);
                restore.run();
            }
        };
        String url = SystemConfig.getApiUrl(ApiUrl.GET_ALL_MONEY);
        StringParams params = new StringParams();
        params.put("gameCode", gameCode);
        AnalyzeUtils.postNoData(mContext, url, params, handler, show);
    }

    /**
     * 按钱包状态设置按钮：0 都不可点，1 都可点，2、3 只可转入（与 TransferAdapter 相同）
     */
    private void applyStatus(WalletType wallet, TextView tvOut, TextView tvIn) {
        int status = wallet.getStatus();
        tvOut.setClickable(status == 1);
        // Any status outside 0 to 3 disables both buttons.
        tvIn.setClickable(status >= 1 && status <= 3);
    }

    /**
     * 弹出转账窗口；确认后从 fromCode 转 toCode
     *
     * @param max      最多可转金额
     * @param allMoney “全部”填入的金额
     */
    public void showPopupwindow(final double max, String title, String fromName, String toName,
                                final String fromCode, final String toCode, String allMoney) {
        mPopupwindow = new TransferWindow(mContext, max, title, fromName, toName, allMoney);
        mPopupwindow.setCommit(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is trimmed, and input that cannot be parsed counts as 0.
                String money = mPopupwindow.getAmout().trim();
                double value;
                try {
                    value = StringUtils.isEmpty(money) ? 0 : Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    value = 0;
                }
                // Checks run in order: empty, not positive, over max; e.g. with max 100, "abc"
                // parses to 0 and gets input_cur_txt, "150" gets not_enough_balance_txt, and "50"
                // dismisses the popup and transfers.
                if (StringUtils.isEmpty(money)) {
                    ViewInject.toast(mContext, mContext.getResources().getString(R.string.input_transfer_money_txt));
                } else if (value <= 0) {
                    ViewInject.toast(mContext, mContext.getResources().getString(R.string.input_cur_txt));
                } else if (value > max) {
                    ViewInject.toast(mContext, mContext.getResources().getString(R.string.not_enough_balance_txt));
                } else {
                    mPopupwindow.dismiss();
                    // The trimmed text is sent as typed, not the parsed double.
                    postTransfer(fromCode, toCode, money);
                }
            }
        });
        mPopupwindow.showPopupWindow(view);
    }

    /**
     * 内部转账
     */
    private void postTransfer(String from, String to, String money) {
        String url = SystemConfig.getApiUrl(ApiUrl.INNER_TRANSFER_POST);
        StringParams params = new StringParams();
        params.put("money_from", from);
        params.put("money_to", to);
        params.put("money", money);
        AnalyzeUtils.postNoData(mContext, url, params, transferHandler, true);
    }

    /**
     * 钱包列表
     */
    private void getWallets(boolean isShow) {
        String url = SystemConfig.getApiUrl(ApiUrl.INNER_TRANSFER_POST);
        StringParams params = new StringParams();
        // listHandler gets what 1 with a List of WalletType, or what 0 with a message.
        AnalyzeUtils.postGetListData(mContext, url, params, listHandler, WalletType.class, isShow);
    }

    /**
     * 主账户余额
     */
    private void getAllMoney(boolean isShow) {
        String url = SystemConfig.getApiUrl(ApiUrl.GET_ALL_MONEY);
        StringParams params = new StringParams();
        // "ALL" asks for the main account balance, which becomes the limit for transfers in.
        params.put("gameCode", "ALL");
        AnalyzeUtils.postNoData(mContext, url, params, allHandler, isShow);
    }

    /**
     * 登录后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void swapIndex(LoginoutOrin index) {
        if (index.isLoginIn()) {
            getAllMoney(false);
            getWallets(false);
        }
    }

    /**
     * 切到转账页（页码 0）时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadData(LoadTransferFragmentData index) {
        if (index.getIndex() == 0) {
            getAllMoney(false);
            getWallets(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private Handler allHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops the header spin even on a failed reply, before the result is looked at.
            headStop[0] = true;
            if (msg.what == 1) {
                // This is what getAmount returns: "" until the first success, and unchanged after
                // a failed reply.
                amount = toMoney((String) msg.obj);
                tvCommonAmount.setText(amount);
            }
        }
    };

    private Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Refilled in place because the adapter holds this same list.
                    mData.clear();
                    if (msg.obj != null) {
                        mData.addAll((List<WalletType>) msg.obj);
                    }
                    mAdapter.notifyDataSetChanged();
                    // A successful reply hides the error panel even when the list comes back
                    // empty.
                    rlError.setVisibility(View.GONE);
                    rvTransfer.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    if (msg.obj instanceof String) {
                        ViewInject.toast(mContext, (String) msg.obj);
                    }
                    // The error panel replaces the list only when nothing was loaded before, so a
                    // failed refresh keeps showing the old wallets.
                    if (mData.isEmpty()) {
                        rlError.setVisibility(View.VISIBLE);
                        rvTransfer.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 转账结果：成功后重新取主账户余额和钱包列表
     */
    private Handler transferHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ViewInject.toast(mContext, mContext.getResources().getString(R.string.resc_trans_done));
                    // A transfer changes both the main balance and a wallet, so both are reloaded
                    // without a dialog.
                    getAllMoney(false);
                    getWallets(false);
                    break;
                case 0:
                    // An empty or non-String message falls back to the generic failure text.
                    if (msg.obj instanceof String && !StringUtils.isEmpty((String) msg.obj)) {
                        ViewInject.toast(mContext, (String) msg.obj);
                    } else {
                        ViewInject.toast(mContext, mContext.getResources().getString(R.string.transfer_fail_txt));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 余额文本：空或不是数字（回复只带了提示语）时按 0.00
     */
    private static String toMoney(String text) {
        if (StringUtils.isEmpty(text)) {
            return "0.00";
        }
        try {
            // Parsed only to check the format; the trimmed text is returned, e.g. " 12.5 " gives
            // "12.5" and "abc" gives "0.00".
            Double.parseDouble(text.trim());
            return text.trim();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * 图标每 400ms 转一圈，返回的标记置为 true 或 3 秒后停在整圈处
     */
    private boolean[] spin(View view) {
        // A fresh flag for each call, so every spin stops on its own.
        final boolean[] stop = {false};
        final ObjectAnimator oaAnimator = ObjectAnimator.ofFloat(view, "rotation", 360f, 0f);
        oaAnimator.setDuration(400);
        oaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        oaAnimator.setInterpolator(new LinearInterpolator());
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
                // Read only at the end of each 400 ms turn, so a stop waits at most one turn and
                // the icon ends at 0 degrees.
                if (stop[0]) {
                    oaAnimator.cancel();
                }
            }
        });
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A 3-second cap that applies even if no caller ever sets the flag.
                stop[0] = true;
            }
        }, 3000);
        oaAnimator.start();
        return stop;
    }
}
