/*
 * Collects a card holder's name and card number, checks both locally, and posts them with the
 * stored token to the card-check endpoint. Widgets are bound from annotations. initWidget sets the
 * title and attaches a spacing watcher to the number field, and widgetClick sends the back button
 * to finish and the next button to postData. When a response has status 1, the screen starts
 * InsertBankCardActivity with the server's check value and closes itself; any other status shows
 * the server message. The token from each parsed response is stored before its status is looked
 * at.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AddSpaceTextWatcher;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 验证银行卡Activity
 */
public class VerificationCardActivity extends BaseActivity {

    @BindView(id = R.id.title_vercard)
    private TitleBar titleBar;
    @BindView(id = R.id.tv_title)
    private TextView tvTitle;
    @BindView(id = R.id.et_account_name)
    private EditText etName;
    @BindView(id = R.id.et_account_card_number)
    private EditText etNumber;
    /**
     * Only btBack and btNext are bound with click = true, and widgetClick handles exactly their
     * two ids.
     */
    @BindView(click = true, id = R.id.btn_left)
    private Button btBack;
    @BindView(click = true, id = R.id.bt_next_step)
    private Button btNext;

    /**
     * Watcher on etNumber that groups the typed number in bank-card style, up to
     * ApplicationHelper.maxCardLenght characters; postData removes the spaces again before
     * sending.
     */
    private AddSpaceTextWatcher as;

    @Override
    public void setRootView() {
        // The language manager is set up before setContentView, so anything it changes is in place
        // when the layout inflates.
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_card_verification);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so views inflated by this activity get the
        // library's font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.setTitleText(getResources().getString(R.string.verification_card));
        // Only the left button is made visible, and widgetClick maps it to finish.
        titleBar.showButton(R.id.btn_left);
        as = new AddSpaceTextWatcher(etNumber, ApplicationHelper.maxCardLenght);
        // The watcher must exist before the user types, so it is attached here when the widgets
        // are set up.
        as.setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.bt_next_step:
                postData();
                break;
        }
    }

    /**
     * 验证银行卡
     * token
     * account_name 持卡人姓名
     * account 银行卡的卡号
     */
    private void postData() {
        // The token is read on every submit, before validation, so each attempt sends the value
        // stored at that moment.
        String token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        String url = SystemConfig.getApiUrl(ApiUrl.CARD_INSERT_CHECK_POST);
        String name = etName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();

        // Name is checked before number, and only the first empty field is reported; no request is
        // made until both are non-empty after trim.
        if (StringUtils.isEmpty(name)) {
            ViewInject.toast(aty, getResources().getString(R.string.input_account_name_txt));
        } else if (StringUtils.isEmpty(number)) {
            ViewInject.toast(aty, getResources().getString(R.string.input_cardnumer_txt));
        } else {
            // Connectivity is checked against the application context; with no network only a
            // toast is shown and nothing is sent.
            if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
                ViewInject.toast(aty, ApplicationHelper.getInstance().getResources()
                        .getString(R.string.the_net_connect_is_fail));
            } else {
                //访问网络
                HttpConfig config = new HttpConfig();
                NGHttp np = new NGHttp(config);
                StringParams params = new StringParams();
                params.put("token", token);
                params.put("account_name", name);
                // Spaces added by the watcher are dropped, so "6222 0200 1234" is sent as
                // "622202001234".
                params.put("account", number.replace(" ", ""));
                np.urlPost(url, params, new StringCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // Expects status, message and token at the top level and check inside
                            // data; a parse error or a missing status or check ends in the catch
                            // below, where it is only printed, so the user sees no message.
                            JSONObject jobj = JSON.parseObject(json);
                            JSONObject obj = jobj.getJSONObject("data");
                            int status = jobj.getInteger("status");
                            String message = jobj.getString("message");
                            String token = jobj.getString("token");
                            // Stored before status is examined, so a refreshed token is kept even
                            // when the check fails.
                            SystemConfig.setToken(aty, token);

                            if (status == 1) {
                                // Passed on as the "check" extra for the next screen; this screen
                                // then finishes, so back does not return to it.
                                int check = obj.getInteger("check");
                                Intent intent = new Intent();
                                intent.putExtra("check", check);
                                intent.setClass(aty, InsertBankCardActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ViewInject.toast(aty, message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        super.onFailure(t, errorNo, strMsg);
                        // Every transport failure shows the same generic network message; errorNo
                        // and strMsg are not shown to the user.
                        ViewInject.toast(aty, getResources().getString(R.string.network_exception_txt));
                    }
                });
            }
        }
    }
}
