/*
 * Shows the main account balance and a form that exchanges a coin balance, fetching both through
 * AnalyzeUtils and receiving the replies on three main-thread Handlers. Loading is driven by
 * EventBus: after onStart registers the fragment, a login event or a LoadTransferFragmentData
 * event with index 1 requests the balance and the exchange data. The exchange-data reply sets the
 * allowed maximum and minimum, fills the texts and enables the confirm button. Confirm checks the
 * typed amount against those limits and posts it with the token read by getData; the reply shows a
 * toast, reloads the exchange data and clears the input. The refresh icon reloads the balance and
 * spins until a balance reply arrives or three seconds pass.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.eventbus.LoadTransferFragmentData;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.ngps.model.NewMoney;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.fragment.LazyFragment;
import com.solvovo.mobile.yplaf.util.StringUtils;
import com.solvovo.mobile.yplaf.util.ViewFindUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeFragment extends LazyFragment implements View.OnClickListener {


    TextView tvCommonAmount;
    TextView tvCommonAmountTxt;
    ImageView ivRefreshCommon;
    TextView tvLeftAmount;
    TextView tvLeftTxt;
    TextView tvRightAmount;
    TextView tvRightTxt;
    TextView tvExchangeSum;
    EditText etExchangeSumInput;
    Button btEnsureExchange;
    TextView tvExchangeExplain;
    FragmentActivity mContext;
    private View view;
    /**
     * Smallest amount allowed to post, in whole coins, read from virtual_exchange_min; it is 0
     * until exchange data arrives.
     */
    private Integer minValue = 0;
    /**
     * Read from preferences in getData and used by postExchange.
     */
    private String token;
    /**
     * Largest amount, in whole coins, read from can_change. It stays 0 until exchange data
     * arrives, which blocks posting and makes the input watcher clamp any positive entry down to
     * "0".
     */
    private int maxValue;
    private NewMoney bean;
    /**
     * Starts true, but initData sets it false when the view is built. After that, events pass
     * false and the refresh icon passes !isFlag, that is true; AnalyzeUtils decides what the flag
     * changes.
     */
    private boolean isFlag = true;
    private String maxVal;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_exchange_page, container, false);
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            // Kept as a FragmentActivity because toasts and resource lookups use it; the cast
            // requires the host to be one.
            mContext = (FragmentActivity) context;
        } else {
            mContext = getActivity();
        }
    }

    private void initData() {
        isFlag = false;
        tvCommonAmount = ViewFindUtils.find(view, R.id.tv_common_amount);
        tvCommonAmountTxt = ViewFindUtils.find(view, R.id.tv_common_amount_txt);
        ivRefreshCommon = ViewFindUtils.find(view, R.id.iv_refresh_common);
        tvLeftAmount = ViewFindUtils.find(view, R.id.tv_left_amount);
        tvLeftTxt = ViewFindUtils.find(view, R.id.tv_left_txt);
        tvRightAmount = ViewFindUtils.find(view, R.id.tv_right_amount);
        tvRightTxt = ViewFindUtils.find(view, R.id.tv_right_txt);
        tvExchangeSum = ViewFindUtils.find(view, R.id.tv_exchange_sum);
        etExchangeSumInput = ViewFindUtils.find(view, R.id.et_exchange_sum_input);
        btEnsureExchange = ViewFindUtils.find(view, R.id.bt_ensure_exchange);
        tvExchangeExplain = ViewFindUtils.find(view, R.id.tv_exchange_explain);
        ivRefreshCommon.setOnClickListener(this);
        btEnsureExchange.setOnClickListener(this);
        // Must follow setOnClickListener, which makes the button clickable; the button stays inert
        // until dataHandler gets a successful reply.
        btEnsureExchange.setClickable(false);
        etExchangeSumInput.addTextChangedListener(new TextWatcher() {
            private String text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rewrites the text while it changes. Each setText fires this watcher again, so
                // the nested call sees the corrected text and stores it in text.
                text = s.toString();
                if (text.contains(".")) {
                    // Keeps at most two decimals: "12.345" has length 6 and the dot at 2, so 6-1-2
                    // = 3 > 2 and it becomes "12.34".
                    if ((s.length() - 1 - text.indexOf(".")) > 2) {
                        s = text.subSequence(0, text.indexOf(".") + 3);
                        etExchangeSumInput.setText(s);
                        etExchangeSumInput.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." with the cursor after the dot.
                if (text.trim().equals(".")) {
                    s = "0" + s;
                    etExchangeSumInput.setText(s);
                    etExchangeSumInput.setSelection(2);
                }
                // A leading zero may only be followed by a dot: "07" is cut back to "0", while
                // "0.5" is kept.
                if (text.startsWith("0") && text.trim().length() > 1) {
                    if (!text.substring(1, 2).equals(".")) {
                        etExchangeSumInput.setText(s.subSequence(0, 1));
                        etExchangeSumInput.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamps to the integer maximum: with maxValue 500, "600" becomes "500" and
                // "450.5" stays. The cursor then goes to the end of the latest text.
                if (!StringUtils.isEmpty(text) && Double.parseDouble(text) > maxValue) {
                    etExchangeSumInput.setText(String.valueOf(maxValue));
                }
                etExchangeSumInput.setSelection(text.length());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ensure_exchange:
                postExchange();
                break;
            case R.id.iv_refresh_common:

                // The balance is requested first, then refreshCount starts the spinner that
                // allHandler's reply ends.
                getMoney(!isFlag);
                refreshCount(ivRefreshCommon);
                break;
            default:
                break;
        }
    }

    /**
     * 牛币兑换
     */
    private void postExchange() {
        String url = SystemConfig.getApiUrl(ApiUrl.NIUBI_EXCHANGE_POST);
        String data = etExchangeSumInput.getText().toString().trim();
        // Checks run in order and the first failure shows a toast: empty input, maxValue 0, a
        // value strictly between 0 and 1, a value below minValue, then a value that is not a
        // multiple of 100. With minValue 100, "250" fails the last check (250 % 100 = 50) and
        // "300" is posted.
        if (StringUtils.isEmpty(data)) {
            ViewInject.toast(mContext, mContext.getResources().getString(R.string.input_emoney_txt));
        } else if (maxValue == 0) {
            ViewInject.toast(mContext, mContext.getResources().getString(R.string.not_enough_txt));
        } else if (Double.parseDouble(data) < 1 && Double.parseDouble(data) > 0) {
            ViewInject.toast(mContext, mContext.getResources().getString(R.string.input_current_txt));
        } else if (Double.parseDouble(data) < minValue) {
            ViewInject.toast(mContext, mContext.getResources().getString(R.string.exchange_less_txt) + minValue + mContext.getResources().getString(R.string.niubi_txt_1));
        } else if (Double.parseDouble(data) % 100 != 0) {
            ViewInject.toast(mContext, mContext.getResources().getString(R.string.hundred_times_txt));
        } else {
            // Sends the trimmed input text as typed, for example "300", not a parsed number.
            AnalyzeUtils.postSingleData(mContext, url, token, data, postHandler);
        }
    }

    @Override
    public void fetchData() {

    }

    private void getData(boolean isFlag) {
        String url = SystemConfig.getApiUrl(ApiUrl.DISPLAY_NIUBI_EXCHANGE);
        // The token is read again on each load, so a new login is picked up by the next getData.
        token = PreferenceHelper.readString(mContext, SystemConfig.ACCOUNT, "token");
        AnalyzeUtils.postSingleBean(mContext, url, token, dataHandler, NewMoney.class, isFlag);
    }

    /**
     * 获取余额
     */
    private void getMoney(boolean isFlag) {
        String url = SystemConfig.getApiUrl(ApiUrl.GET_ALL_MONEY);
        StringParams params = new StringParams();
        // Requests the total across all games with gameCode "ALL".
        params.put("gameCode", "ALL");
        AnalyzeUtils.postNoData(mContext, url, params, allHandler, isFlag);
    }

    /**
     * 登录后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void swapIndex(LoginoutOrin index) {
        // Events whose isLoginIn() is false are ignored.
        if (index.isLoginIn()) {
            getMoney(isFlag);
            getData(isFlag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadData(LoadTransferFragmentData index) {
        // Other index values are ignored.
        if (index.getIndex() == 1) {
            getMoney(isFlag);
            getData(isFlag);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with onStart's registration; because it is removed only here, the fragment still
        // receives events while stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the fragment restarts, and EventBus rejects registering the
        // same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stop signal for refreshCount's spinner: reset to false when a spin starts, and set true by a
     * balance reply or by the three-second timeout.
     */
    private boolean animotionFlag = false;

    private Handler allHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Success shows the amount, or "0.00" if it is empty; both success and failure let
                // the spinner stop.
                case 1:
                    String amount = (String) msg.obj;
                    tvCommonAmount.setText(StringUtils.isEmpty(amount) ? "0.00" : amount);
                    animotionFlag = true;
                    break;
                case 0:
                    animotionFlag = true;
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Only what==1 is handled. can_change and virtual_exchange_min are read as whole coins: ""
     * gives 0 and "100.50" gives 100. The texts come from the activity, which the fragment may
     * have left before the reply lands.
     */
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    btEnsureExchange.setClickable(true);
                    bean = (NewMoney) msg.obj;
                    maxValue = StringUtils.isEmpty(bean.getCan_change()) ? 0 : (int) Double.parseDouble(bean.getCan_change());
                    tvRightTxt.setText(mContext.getResources().getString(R.string.usable_amount) + "(BB)");
                    tvLeftTxt.setText(mContext.getResources().getString(R.string.niubi_amount) + "(BB)");
                    tvCommonAmountTxt.setText(mContext.getResources().getString(R.string.main_account_amount));
                    tvExchangeSum.setText(mContext.getResources().getString(R.string.exchange_amount));
                    tvRightAmount.setText(StringUtils.isEmpty(bean.getCan_change()) ? "0.00" : bean.getCan_change());
                    tvLeftAmount.setText(StringUtils.isEmpty(bean.getAvailable_virtual_balance()) ? "0.00" : bean.getAvailable_virtual_balance());
                    tvCommonAmount.setText(StringUtils.isEmpty(bean.getAvailable_balance()) ? "0.00" : bean.getAvailable_balance());
                    // The hint ends with the rate as "<virtualChange>:1"; for example,
                    // virtualChange 10 gives "...10:1".
                    etExchangeSumInput.setHint(mContext.getResources().getString(R.string.niubi_percent_txt) + bean.getVirtualChange() + ":1");
                    maxVal = bean.getVirtual_exchange_min();
                    minValue = StringUtils.isEmpty(maxVal) ? 0 : (int) Double.parseDouble(maxVal);
                    btEnsureExchange.setText(mContext.getResources().getString(R.string.exchange_ensure));
                    tvExchangeExplain.setText(mContext.getResources().getString(R.string.exchange_explain));
                    break;
            }
        }
    };

    private Handler postHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String reback = (String) msg.obj;
                    if (!TextUtils.isEmpty(reback)) {
                        ViewInject.toast(reback);
                    }
                    // After a success the exchange data is reloaded, so the maximum and the
                    // amounts reflect the exchange.
                    getData(isFlag);
                    break;
                case 0:
                    String msg1 = (String) msg.obj;
                    if (!TextUtils.isEmpty(msg1)) {
                        ViewInject.toast(msg1);
                    }
                    break;
                default:
                    break;
            }
            // Runs for every message, including unknown codes, so the input is cleared after any
            // reply.
            etExchangeSumInput.setText("");
        }
    };

    public void refreshCount(View view) {
        // Spins the view one turn per 400 ms, backwards from 360 to 0, with no end; only the
        // listener's cancel stops it.
        final ObjectAnimator oaAnimator = ObjectAnimator.ofFloat(view, "rotation", 360f, 0f);
        oaAnimator.setDuration(400);  //动画持续时间
        oaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        oaAnimator.setInterpolator(new LinearInterpolator());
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
                // The flag is checked only at turn boundaries, so a stop request waits for the
                // current turn to finish.
                if (animotionFlag) {
                    oaAnimator.cancel();
                }
            }
        });
        // Fallback stop: after 3000 ms the flag is set, and the next turn boundary at 3200 ms (8 ×
        // 400) cancels the spin even if no reply came.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                animotionFlag = true;
            }
        }, 3000);
        oaAnimator.start();
    }
}
