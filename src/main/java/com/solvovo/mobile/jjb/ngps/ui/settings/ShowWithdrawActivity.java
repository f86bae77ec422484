/*
 * Shows the card and amount of a pending withdrawal and, once confirmed, posts it to the
 * withdrawal API. initData reads the bank, password, money and code extras from the launching
 * Intent, initWidget fills the views from them, and widgetClick checks that a card and an amount
 * are present before postWithdraw sends the request. AnalyzeUtils.postNoData reports back through
 * handler. On what 1 the page toasts success, posts a ClearPwd event and closes. On what 0 it
 * toasts the server text or a default failure message.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.eventbus.ClearPwd;
import com.solvovo.mobile.jjb.ngps.model.Bank;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 提现确认：显示提现的银行卡和金额，确认后提交取款；成功后通知提现页清空交易密码。
 * 由 WithdrawalFragment 打开，附带 bank（Bank）、password、money、code（短信验证码，可能为空）。
 */
public class ShowWithdrawActivity extends BaseActivity {

    @BindView(id = R.id.titlebar_show_withdraw)
    private TitleBar titleBar;
    @BindView(click = true, id = R.id.btn_left)
    private ImageView btnLeft;
    @BindView(id = R.id.iv_withdraw_bank)
    private ImageView ivBank;
    @BindView(id = R.id.tv_withdraw_bank)
    private TextView tvBank;
    @BindView(id = R.id.tv_withdraw_account)
    private TextView tvAccount;
    @BindView(id = R.id.tv_withdraw_amount)
    private TextView tvAmount;
    @BindView(click = true, id = R.id.bt_withdraw_ensure)
    private Button btEnsure;

    /**
     * Set only in initData from the Intent extras and may be null when the extra is missing, which
     * widgetClick checks before posting.
     */
    private Bank bank;
    private String password;
    private String money;
    private String code;

    @Override
    public void setRootView() {
        // Called before setContentView so that any language setting it applies is already in place
        // when the layout inflates.
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_show_withdraw);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that views inflated by this activity go
        // through its font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // The extra must hold a Serializable Bank; a missing extra yields null, and the bank views
        // then keep their layout defaults.
        bank = (Bank) intent.getSerializableExtra("bank");
        password = intent.getStringExtra("password");
        money = intent.getStringExtra("money");
        code = intent.getStringExtra("code");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.showButton(R.id.btn_left);
        titleBar.setTitleText(getResources().getString(R.string.withdraw_ensure_txt));
        if (bank != null) {
            tvBank.setText(bank.getBank_name());
            tvAccount.setText(bank.getShow_acount());
            ImageLoader.getInstance().displayImage(bank.getLogo(), ivBank, ApplicationHelper.getInstance().options);
        }
        // An empty or null money still displays, as "0" followed by the R.string.yuan text; the
        // check in widgetClick keeps that value from being submitted.
        tvAmount.setText((StringUtils.isEmpty(money) ? "0" : money) + getResources().getString(R.string.yuan));
        btEnsure.setText(getResources().getString(R.string.withdraw_ensure_txt));
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.bt_withdraw_ensure:
                // The checks run in order: a missing card is reported before a missing amount, and
                // the request is posted only when both pass.
                if (bank == null) {
                    ViewInject.toast(aty, getResources().getString(R.string.choice_card_txt));
                } else if (StringUtils.isEmpty(money)) {
                    ViewInject.toast(aty, getResources().getString(R.string.input_wmoney_txt));
                } else {
                    postWithdraw();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交取款：金额、银行卡、交易密码，有短信验证码时一并提交
     */
    private void postWithdraw() {
        String url = SystemConfig.getApiUrl(ApiUrl.DEALT_WITHDRAW_POST);
        StringParams params = new StringParams();
        params.put("money", money);
        params.put("bank_id", bank.getId());
        params.put("password", password);
        // The verification code is optional: vercode is sent only when code is non-empty, so
        // without SMS verification the request carries three fields.
        if (!StringUtils.isEmpty(code)) {
            params.put("vercode", code);
        }
        // The outcome arrives later as a Message on handler, not as a return value.
        AnalyzeUtils.postNoData(aty, url, params, handler, true);
    }

    /**
     * Created during field initialisation on the main thread, so it handles the post result on the
     * main looper, where touching views and calling finish are allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ViewInject.toast(aty, getResources().getString(R.string.success_withdraw_txt));
                    // Sent only on success, so a failed attempt never reaches ClearPwd
                    // subscribers.
                    EventBus.getDefault().post(new ClearPwd());
                    finish();
                    break;
                case 0:
                    // A non-empty String in msg.obj is shown as it is; anything else, including
                    // null, falls back to the generic failure text.
                    if (msg.obj instanceof String && !StringUtils.isEmpty((String) msg.obj)) {
                        ViewInject.toast(aty, (String) msg.obj);
                    } else {
                        ViewInject.toast(aty, getResources().getString(R.string.fail_withdraw_txt));
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
