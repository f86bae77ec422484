/*
 * Recharge tab of the account page: it shows the main account balance and a list of recharge
 * methods, and opens the matching recharge screen when a method is tapped. Data loads only through
 * EventBus: a LoadTransferFragmentData with index 2 or a login LoginoutOrin triggers getMoney and
 * getMethod, whose replies land in allHandler and methodHandler. The subscription is registered in
 * onStart and removed in onDestroy. The refresh icon spins in refreshCount until allHandler sets
 * animotionFlag or three seconds pass.
 */
package com.solvovo.mobile.jjb.ngps.ui.account.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.eventbus.LoadTransferFragmentData;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.ngps.model.account.AccountRecharge;
import com.solvovo.mobile.jjb.ngps.ui.recharge.AlipayActivity;
import com.solvovo.mobile.jjb.ngps.ui.recharge.NetBankActivity;
import com.solvovo.mobile.jjb.ngps.ui.recharge.RechargeMethodActivity;
import com.solvovo.mobile.jjb.ngps.ui.recharge.WechatActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.MethodAdapter;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.fragment.LazyFragment;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户页·充值：主账户余额和充值方式列表，点选方式后打开对应的充值页面。
 * 和兑换页一样由 EventBus 事件（页码 2 或登录）加载数据。
 */
public class RechargeFragment extends LazyFragment {

    @BindView(R.id.tv_common_amount_title)
    TextView tvAmount;
    @BindView(R.id.tv_common_amount_txt_title)
    TextView tvAmountTxt;
    @BindView(R.id.iv_refresh_common_title)
    ImageView ivRefresh;
    @BindView(R.id.lv_recharge_method)
    ListView listView;

    private Unbinder unbinder;
    private View view;
    /**
     * The host activity, set in onAttach and used as the context for requests, the adapter and
     * intents.
     */
    FragmentActivity mContext;
    /**
     * Shared with MethodAdapter: methodHandler clears and refills this same list and then calls
     * refresh, so the adapter and the item clicks always see one object.
     */
    private ArrayList<AccountRecharge> mBean = new ArrayList<>();
    private MethodAdapter mAdapter;
    /**
     * Stop flag shared by refreshCount and allHandler; the animation reads it at each repeat, so
     * the spin ends on a full turn.
     */
    private boolean animotionFlag = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recharge_page, container, false);
        // Unbound in onDestroyView, which is why both handlers null-check a bound view before
        // using it.
        unbinder = ButterKnife.bind(this, view);
        initWidget();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            // The host must be a FragmentActivity, or this cast throws.
            mContext = (FragmentActivity) context;
        } else {
            mContext = getActivity();
        }
    }

    private void initWidget() {
        tvAmountTxt.setText(getResources().getString(R.string.main_account_amount));
        mAdapter = new MethodAdapter(mContext, mBean);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into mBean, which is the adapter's own list.
                openMethod(mBean.get(position));
            }
        });
    }

    /**
     * 按 type_id 打开充值页面，与 RechargeMethodActivity 的对应关系相同
     */
    private void openMethod(AccountRecharge bean) {
        // Maps type_id to a screen: e.g. "3" puts ALI and opens AlipayActivity; "2" and "4" both
        // open NetBankActivity, with LARGE or NET; "1" opens WechatActivity with no type. A
        // non-numeric or unknown id returns without opening anything.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(RechargeMethodActivity.METHOD_BEAN, bean);
        int typeId;
        try {
            typeId = Integer.parseInt(bean.getType_id());
        } catch (NumberFormatException e) {
            return;
        }
        switch (typeId) {
            case 1:// 微信充值
                intent.setClass(mContext, WechatActivity.class);
                break;
            case 2:// 大额充值
                bundle.putInt("type", RechargeMethodActivity.LARGE);
                intent.setClass(mContext, NetBankActivity.class);
                break;
            case 3:// 支付宝充值
                bundle.putInt("type", RechargeMethodActivity.ALI);
                intent.setClass(mContext, AlipayActivity.class);
                break;
            case 4:// 网银充值
                bundle.putInt("type", RechargeMethodActivity.NET);
                intent.setClass(mContext, NetBankActivity.class);
                break;
            case 5:// 支付宝转账充值
                bundle.putInt("type", RechargeMethodActivity.ALITOBANK);
                intent.setClass(mContext, AlipayActivity.class);
                break;
            case 6:// Q点充值
            case 7:
                bundle.putInt("type", RechargeMethodActivity.QQ);
                intent.setClass(mContext, WechatActivity.class);
                break;
            default:
                return;
        }
        // The method bean travels under METHOD_BEAN in every case, alongside the type where one is
        // set.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.iv_refresh_common_title)
    public void onViewClicked() {
        // The spin starts first; allHandler sets the stop flag when this reply arrives, and true
        // shows the loading dialog.
        refreshCount(ivRefresh);
        getMoney(true);
    }

    @Override
    public void fetchData() {

    }

    /**
     * 获取充值方式
     */
    private void getMethod() {
        String url = SystemConfig.getApiUrl(ApiUrl.RECHARGE_METHOD_POST);
        StringParams params = new StringParams();
        // Always shows the loading dialog; methodHandler gets what 1 with a List of
        // AccountRecharge, or what 0 with a message.
        AnalyzeUtils.postGetListData(mContext, url, params, methodHandler, AccountRecharge.class, true);
    }

    /**
     * 获取主账户余额
     */
    private void getMoney(boolean isShow) {
        String url = SystemConfig.getApiUrl(ApiUrl.GET_ALL_MONEY);
        StringParams params = new StringParams();
        // "ALL" asks for the main account balance, the same request TransferFragment makes for its
        // header.
        params.put("gameCode", "ALL");
        AnalyzeUtils.postNoData(mContext, url, params, allHandler, isShow);
    }

    /**
     * 登录后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void swapIndex(LoginoutOrin index) {
        if (index.isLoginIn()) {
            // The balance loads silently, but the method list still shows a dialog because
            // getMethod always passes true.
            getMoney(false);
            getMethod();
        }
    }

    /**
     * 切到充值页（页码 2）时加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadData(LoadTransferFragmentData index) {
        if (index.getIndex() == 2) {
            getMoney(false);
            getMethod();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and EventBus throws on a second register, so the check is
        // needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only here, so events can still arrive after onDestroyView; the handlers'
        // null checks cover that gap.
        EventBus.getDefault().unregister(this);
    }

    private Handler methodHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 回复可能在视图销毁后才到
            if (listView == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    if (msg.obj instanceof String) {
                        ViewInject.toast(mContext, (String) msg.obj);
                    }
                    break;
                case 1:
                    // The whole list is replaced; a null list leaves it empty.
                    mBean.clear();
                    if (msg.obj != null) {
                        mBean.addAll((List<AccountRecharge>) msg.obj);
                    }
                    mAdapter.refresh();
                    break;
                default:
                    break;
            }
        }
    };

    private Handler allHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Set before the view check, so the spin stops even when the reply failed or the view
            // is already gone.
            animotionFlag = true;
            if (tvAmount == null) {
                return;
            }
            if (msg.what == 1) {
                String amount = (String) msg.obj;
                // An empty amount shows "0.00"; any reply other than what 1 leaves the old text in
                // place.
                tvAmount.setText(StringUtils.isEmpty(amount) ? "0.00" : amount);
            }
        }
    };

    /**
     * 刷新图标每 400ms 转一圈，收到余额回复或 3 秒后停在整圈处
     */
    public void refreshCount(View view) {
        // Rotates from 360 to 0 every 400 ms and repeats until cancelled; cancelling in
        // onAnimationRepeat stops it at 0, so the icon ends upright.
        final ObjectAnimator oaAnimator = ObjectAnimator.ofFloat(view, "rotation", 360f, 0f);
        oaAnimator.setDuration(400);
        oaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        oaAnimator.setInterpolator(new LinearInterpolator());
        // Reset so that a true left by an earlier reply does not end this spin on its first turn.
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
                if (animotionFlag) {
                    oaAnimator.cancel();
                }
            }
        });
        // Fallback: after 3 s the flag is set even with no reply, so the spin ends at the next
        // repeat, at most 400 ms later.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                animotionFlag = true;
            }
        }, 3000);
        oaAnimator.start();
    }
}
