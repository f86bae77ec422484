/*
 * Sets or changes the account's transaction password. The boolean extra "isTransfer" chooses the
 * form: false shows the first-set form with its ensure button, and true shows the update form,
 * which also asks for the current password and uses the define button. Each button copies its
 * fields into frist, second and curpwd, checks them, and calls updatePwd. updatePwd posts the
 * three values with the stored token, and on status 1 it marks the shared user as having a
 * security password and closes the screen.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.Objects;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TransferPwdActivity extends BaseActivity {
    @BindView(id = R.id.titlebar_trans, click = false)
    private TitleBar titleBar;
    @BindView(id = R.id.btn_left, click = true)
    private Button btnLeft;
    @BindView(id = R.id.et_new_trans, click = false)
    private TextView etNew;
    @BindView(id = R.id.et_repeat_trans, click = false)
    private EditText etRe;
    @BindView(id = R.id.et_cur_trans, click = false)
    private EditText etCur;
    @BindView(id = R.id.tv_title, click = false)
    private TextView tvTitle;
    @BindView(id = R.id.ll_first_set, click = false)
    private LinearLayout llNew;
    @BindView(id = R.id.bt_transfer_define, click = true)
    private Button btDefine;
    @BindView(id = R.id.et_transaction_pwd, click = false)
    private EditText etTrans;
    @BindView(id = R.id.et_repeat_pwd, click = false)
    private EditText etRepeat;
    @BindView(id = R.id.tv_transfer_pwd_txt, click = false)
    private TextView tvTransfer;
    @BindView(id = R.id.tv_cur_trans, click = false)
    private TextView tvCur;
    @BindView(id = R.id.bt_transfer_ensure, click = true)
    private Button btEnsure;
    @BindView(id = R.id.tv_new_trans, click = false)
    private TextView tvNew;
    @BindView(id = R.id.tv_repeat_trans, click = false)
    private TextView tvRe;
    @BindView(id = R.id.ll_update_set, click = false)
    private LinearLayout llUpdate;
    @BindView(id = R.id.tv_repeat_pwd_txt, click = false)
    private TextView tvRepeat;
    /**
     * frist and second hold the new password and its repeat, and curpwd holds the current
     * password, empty when setting for the first time; a button click fills all three just before
     * updatePwd reads them.
     */
    private String frist, second, curpwd, token;
    private boolean isSet;

    @Override
    public void setRootView() {
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_transcation_password);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initData() {
        super.initData();
        // requireNonNull throws if the activity is started without extras; a bundle without the
        // key gives false and so the first-set form.
        isSet = Objects.requireNonNull(getIntent().getExtras()).getBoolean("isTransfer");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.showButton(R.id.btn_left);
        // When false, the update form is hidden and the first-set form with btEnsure is shown;
        // when true, the update form with btDefine is shown.
        if (!isSet) {
            llNew.setVisibility(View.VISIBLE);
            llUpdate.setVisibility(View.GONE);
            titleBar.setTitleText(getResources().getString(R.string.trans_pwd));
            tvTransfer.setText(getResources().getString(R.string.trans_pwd));
            tvRepeat.setText(getResources().getString(R.string.ensure_pwd));
            btEnsure.setText(getResources().getString(R.string.ensure));
        } else {
            llNew.setVisibility(View.GONE);
            llUpdate.setVisibility(View.VISIBLE);
            titleBar.setTitleText(getResources().getString(R.string.update_transpwd));
            tvCur.setText(getResources().getString(R.string.update_cur));
            tvNew.setText(getResources().getString(R.string.update_new));
            tvRe.setText(getResources().getString(R.string.update_repeat));
            btDefine.setText(getResources().getString(R.string.person_save));
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.bt_transfer_ensure:
                // The first-set form only checks that the two entries match; the length and
                // character checks belong to the update branch.
                frist = etTrans.getText().toString();
                second = etRepeat.getText().toString();
                // Cleared so that a first-time set sends an empty oldPassword.
                curpwd = "";
                if (!frist.equals(second)) {
                    ViewInject.toast(aty, getResources().getString(R.string.input_samepwd));
                } else {
                    updatePwd();
                }
                break;
            case R.id.bt_transfer_define:
                frist = etNew.getText().toString();
                second = etRe.getText().toString();
                curpwd = etCur.getText().toString();
                // The checks run in order and the first one that fails gives its toast: a new
                // password equal to the current one gives same_pwd_txt, and a matching new
                // password of five characters gives pwd_tip_txt.
                if (StringUtils.isEmpty(curpwd)) {
                    ViewInject.toast(aty, getResources().getString(R.string.current_pwd));
                } else if (StringUtils.isEmpty(frist) || StringUtils.isEmpty(second)) {
                    ViewInject.toast(aty, getResources().getString(R.string.input_pwd_txt));
                } else if (!frist.equals(second)) {
                    ViewInject.toast(aty, getResources().getString(R.string.input_samepwd));
                } else if (frist.equals(second) && frist.equals(curpwd)) {
                    ViewInject.toast(aty, getResources().getString(R.string.same_pwd_txt));
                } else if (frist.length() < 6) {
                    ViewInject.toast(aty, getResources().getString(R.string.pwd_tip_txt));
                } else if (Utils.isChinese(curpwd) || Utils.isChinese(frist) || Utils.isChinese(second)) {
                    ViewInject.toast(aty, getResources().getString(R.string.without_char_txt));
                } else {
                    updatePwd();
                }
                break;
            case R.id.btn_left:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void updatePwd() {
        // The token is read from preferences again on each submit, so a token saved by another
        // response is used.
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        String url = SystemConfig.getApiUrl(ApiUrl.PERSON_TRANSFER_PASSWORD_TEST);
        StringParams params = new StringParams();
        params.put("oldPassword", curpwd);
        params.put("newPassword", frist);
        params.put("reNewPassword", second);
        params.put("token", token);
        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        NGHud.showLoadingMessage(aty, getResources().getString(R.string.post_txt), true);
        np.urlPost(url, params, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                try {
                    JSONObject obj = JSON.parseObject(json);
                    int status = obj.getInteger("status");
                    String token = obj.getString("token");
                    // The returned token is stored before the status is checked, both on success
                    // and on failure.
                    SystemConfig.setToken(aty, token);
                    // A parse error or a missing status throws inside the try, and the catch shows
                    // the same post_failed toast.
                    if (StringUtils.isEmpty(obj.toString()) || status != 1) {
                        ViewInject.toast(getResources().getString(R.string.post_failed));
                    } else {
                        ViewInject.toast(getResources().getString(R.string.post_success));
                        // Sets hassecuritypwd to 1 on the shared ApplicationHelper.user before the
                        // screen closes.
                        ApplicationHelper.user.setHassecuritypwd(1);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast(getResources().getString(R.string.post_failed));
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                // A network failure keeps the screen and its entries, so the user can submit
                // again.
                ViewInject.toast(aty, getResources().getString(R.string.request_fail));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
