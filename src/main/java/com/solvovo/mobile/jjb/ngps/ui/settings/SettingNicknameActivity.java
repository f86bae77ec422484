/*
 * Edits one text field of the user's profile, either the nickname or the account name, chosen by
 * the type extra. initData reads the extras and takes the current value from the cached user, and
 * initWidget prefills the input with it. The save click checks the trimmed input, then posts it
 * with the type and the stored token. The reply arrives through the handler, which on success
 * writes the same value into the cached user and saves it.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 修改昵称或账号：extra type 为 0 时改昵称，为 5 时改账号（由 PersonInfoActivity 传入，title 为标题），
 * 通过资料修改接口提交，成功后更新缓存的用户
 */
public class SettingNicknameActivity extends BaseActivity {

    /**
     * 资料修改接口的字段类型：0 昵称，5 账号
     */
    private static final int TYPE_NICKNAME = 0;
    private static final int TYPE_ACCOUNT = 5;

    @BindView(id = R.id.tv_nickname_back, click = true)
    private TextView tvBack;
    @BindView(id = R.id.tv_title_nickname)
    private TextView tvTitle;
    @BindView(id = R.id.tv_nickname_save, click = true)
    private TextView tvSave;
    @BindView(id = R.id.et_nickname)
    private EditText etNickname;

    /**
     * Any type other than TYPE_ACCOUNT is treated as a nickname edit in every branch below.
     */
    private int type;
    private String title;
    /**
     * 当前值，新输入与它相同时不提交
     */
    private String oldValue;
    /**
     * The value submitted by the last save click; the handler reads it again, so the cached user
     * gets exactly what was sent.
     */
    private String data;

    @Override
    public void setRootView() {
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_setting_nickname);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to nickname editing when the extra is absent.
        type = getIntent().getIntExtra("type", TYPE_NICKNAME);
        title = getIntent().getStringExtra("title");
        oldValue = "";
        if (ApplicationHelper.user != null) {
            oldValue = type == TYPE_ACCOUNT ? ApplicationHelper.user.getUserName() : ApplicationHelper.user.getNickName();
        }
        // Also covers a cached user with no value, so the equals check in the save click never
        // meets null.
        if (oldValue == null) {
            oldValue = "";
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvBack.setText(getResources().getString(R.string.cancel));
        // Uses the caller's title when one is given, and otherwise the nickname title, even in
        // account mode.
        tvTitle.setText(StringUtils.isEmpty(title) ? getResources().getString(R.string.update_nickname_txt) : title);
        tvSave.setText(getResources().getString(R.string.person_save));
        etNickname.setHint(getResources().getString(type == TYPE_ACCOUNT ? R.string.account_reg : R.string.input_nickname_txt));
        etNickname.setText(oldValue);
        // Places the cursor after the prefilled text.
        etNickname.setSelection(etNickname.getText().length());
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_nickname_back:
                finish();
                break;
            case R.id.tv_nickname_save:
                // Trimmed, so input of only spaces counts as empty and leading or trailing spaces
                // are never submitted.
                data = etNickname.getText().toString().trim();
                if (StringUtils.isEmpty(data)) {
                    ViewInject.toast(aty, getResources().getString(type == TYPE_ACCOUNT ? R.string.account_reg : R.string.input_nickname_txt));
                } else if (data.equals(oldValue)) {
                    ViewInject.toast(aty, getResources().getString(R.string.not_modify_txt));
                } else {
                    postData();
                }
                break;
            default:
                break;
        }
    }

    private void postData() {
        String url = SystemConfig.getApiUrl(ApiUrl.PERSON_INFO_UPDATE_TEST);
        String token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        // The request is handed off here, and its outcome comes back as a message to handler.
        AnalyzeUtils.postSingleData(aty, url, token, data, type, handler);
    }

    /**
     * what 0 带提示文字；what 1 修改成功，更新缓存和保存的用户后关闭
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Falls back to the generic failure text when the message carries no string.
                    ViewInject.toast(aty, msg.obj instanceof String ? (String) msg.obj
                            : getResources().getString(R.string.modify_failure));
                    break;
                case 1:
                    ViewInject.toast(aty, getResources().getString(R.string.modify_success));
                    if (ApplicationHelper.user != null) {
                        // Branches on the same type that was sent with the request, so the field
                        // updated is the one that was submitted.
                        if (type == TYPE_ACCOUNT) {
                            ApplicationHelper.user.setUserName(data);
                        } else {
                            ApplicationHelper.user.setNickName(data);
                        }
                        Utils.saveObjectToPreferences(ApplicationHelper.user);
                    }
                    // Closes whether or not a cached user was there to update.
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
}
