/*
 * Lets the user set or change the account login password, sending the result to the server and
 * logging the user out on success. initData reads the "isPassword" extra into isSet, which
 * AccountSafeActivity fills from whether a login password exists. That flag decides whether the
 * save button needs the current password. Each of the three fields has a checkbox that toggles
 * plain or masked text and an icon that clears the field. The icon is shown only while the field
 * holds text. A valid form goes through updatePwd, whose success callback wipes stored account
 * data and posts a FinishEvent.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.solvovo.mobile.jjb.eventbus.FinishEvent;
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

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/** 账户密码管理 */
public class AccountPwdActivity extends BaseActivity {

    @BindView(id = R.id.titlebar_account)
    private TitleBar titleBar;
    @BindView(id = R.id.ll_curpwd)
    private LinearLayout llCur;
    @BindView(id = R.id.tv_cur_pwd)
    private TextView tvCur;
    @BindView(id = R.id.tv_new_pwd_watch2)
    private TextView tvNew;
    @BindView(id = R.id.tv_repeat_pwd_account)
    private TextView tvRepeat;
    @BindView(id = R.id.et_cur_pwd)
    private EditText etCur;
    @BindView(id = R.id.et_new_pwd_watch2)
    private EditText etNew;
    @BindView(id = R.id.et_repeat_pwd_account)
    private EditText etRepeat;
    @BindView(click = true, id = R.id.cb_cur_pwd_hide)
    private CheckBox cbCur;
    @BindView(click = true, id = R.id.cb_new_pwd_watch2)
    private CheckBox cbNew;
    @BindView(click = true, id = R.id.cb_repeat_pwd_account)
    private CheckBox cbRepeat;
    @BindView(click = true, id = R.id.bt_pwd_account_save)
    private Button btSave;
    @BindView(click = true, id = R.id.iv_cur_pwd_watch)
    private ImageView watch1;
    @BindView(click = true, id = R.id.iv_new_pwd_watch2)
    private ImageView watch2;
    @BindView(click = true, id = R.id.iv_repeat_pwd_account)
    private ImageView watch3;
    @BindView(click = true, id = R.id.btn_left)
    private Button btnLeft;
    @BindView(id = R.id.tv_title)
    private TextView tvTitle;

    /**
     * Decides which save rules apply: true means a current password must be entered and is sent as
     * oldPassword; false means only the new password and its repeat are checked.
     */
    private boolean isSet;

    /**
     * These hold the last values read from the form by widgetClick and are read by updatePwd, so
     * widgetClick must fill them before updatePwd runs.
     */
    private String token;
    private String curpwd;
    private String newpwd;
    private String repeat;

    @Override
    public void setRootView() {
        // Applies the saved language before the layout inflates, so the strings in it use that
        // language.
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_account_pwd);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy, the font library, so its custom fonts apply to
        // this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initData() {
        super.initData();

        // requireNonNull throws at once if the activity starts with no extras at all. A missing
        // "isPassword" key in a present bundle reads as false.
        isSet = Objects.requireNonNull(this.getIntent().getExtras()).getBoolean("isPassword");
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        titleBar.setTitleText(this.getResources().getString(R.string.person_accountpwd));
        titleBar.showButton(R.id.btn_left);

        // Shows the current-password row from the cached user's hasloginpwd, not from isSet. With
        // no cached user the row is hidden. A 0 value also hides it.
        if (ApplicationHelper.user != null) {
            int haspwd = ApplicationHelper.user.getHasloginpwd();
            if (haspwd == 0) {
                llCur.setVisibility(View.GONE);
            } else {
                llCur.setVisibility(View.VISIBLE);
                tvCur.setText(this.getResources().getString(R.string.curpwd));
            }
        }else {
            llCur.setVisibility(View.GONE);
        }
        tvNew.setText(this.getResources().getString(R.string.newpwd));
        tvRepeat.setText(this.getResources().getString(R.string.ensure_pwd));
        btSave.setText(this.getResources().getString(R.string.person_save));

        //点击小眼睛打开或关闭密码
        cbCur.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String str = etCur.getText().toString();
                if (isChecked) {
                    //第一种明文显示，第二种密文显示
                    etCur.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etCur.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Switching the transformation method can move the cursor, so it is put back at
                // the end of the current text.
                etCur.setSelection(str.length());
            }
        });
        cbNew.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String str = etNew.getText().toString();
                if (isChecked) {
                    //第一种明文显示，第二种密文显示
                    etNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etNew.setSelection(str.length());
            }
        });
        cbRepeat.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String str = etRepeat.getText().toString();
                if (isChecked) {
                    //第一种明文显示，第二种密文显示
                    etRepeat.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etRepeat.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etRepeat.setSelection(str.length());
            }
        });

        // onTextChanged stores the new text, and afterTextChanged uses it to show the clear icon
        // (watch1) only while the field is non-empty. Emptying the field hides the icon again.
        etCur.addTextChangedListener(new TextWatcher() {
            private String text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // text stays null until the first edit, so the icon keeps its layout visibility
                // until the user types.
                if (text != null && text.length() > 0) {
                    watch1.setVisibility(View.VISIBLE);
                } else {
                    watch1.setVisibility(View.GONE);
                }
            }
        });

        etNew.addTextChangedListener(new TextWatcher() {
            private String text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (text != null && text.length() > 0) {
                    watch2.setVisibility(View.VISIBLE);
                } else {
                    watch2.setVisibility(View.GONE);
                }
            }
        });

        etRepeat.addTextChangedListener(new TextWatcher() {
            private String text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (text != null && text.length() > 0) {
                    watch3.setVisibility(View.VISIBLE);
                } else {
                    watch3.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // The three eye-named image views act as clear buttons. Setting "" fires the field's
            // TextWatcher, which then hides the same icon.
            case R.id.iv_cur_pwd_watch:
                //点击小x号清除密码
                etCur.setText("");
                break;
            case R.id.iv_new_pwd_watch2:
                //点击小x号清除密码
                etNew.setText("");
                break;
            case R.id.iv_repeat_pwd_account:
                //点击小x号清除密码
                etRepeat.setText("");
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.bt_pwd_account_save:
                // Set mode (no existing password): oldPassword is sent as "". For example, new
                // "abc1" and repeat "abc1" reach updatePwd, while "abc1" against "abc2" gives the
                // mismatch toast.
                if (!isSet) {
                    curpwd = "";
                    newpwd = etNew.getText().toString();
                    repeat = etRepeat.getText().toString();
                    // Both fields must be non-empty before they are compared, so an empty pair
                    // never reaches the server.
                    if (newpwd.equals("") || repeat.equals("")) {
                        ViewInject.toast(aty, getResources().getString(R.string.input_pwd_txt));
                    } else {
                        if (newpwd.equals(repeat)) {
                            updatePwd();
                        } else {
                            ViewInject.toast(aty, getResources().getString(R.string.input_samepwd));
                        }
                    }
                } else {
                    // Change mode checks "new equals repeat equals current" before the empty
                    // check. With all three fields empty, "" == "" == "" shows the same-password
                    // toast rather than the input prompt.
                    curpwd = etCur.getText().toString();
                    newpwd = etNew.getText().toString();
                    repeat = etRepeat.getText().toString();

                    //当输入的新密码与确认密码相同时且与当前密码相同时提示与当前密码不能相同
                    if (newpwd.equals(repeat) && newpwd.equals(curpwd)) {
                        ViewInject.toast(aty, getResources().getString(R.string.same_pwd_txt));
                    } else {
                        // Only after the same-password check do empty fields get the input prompt.
                        // Then new and repeat must match, for example cur "a1", new "b2", repeat
                        // "b2" calls updatePwd.
                        if (curpwd.equals("") || newpwd.equals("") || repeat.equals("")) {
                            ViewInject.toast(aty, getResources().getString(R.string.input_pwd_txt));
                        } else {
                            if (newpwd.equals(repeat)) {
                                updatePwd();
                            } else {
                                ViewInject.toast(aty, getResources().getString(R.string.input_samepwd));
                            }
                        }

                    }
                }

                break;
            default:
                break;
        }
    }

    private void updatePwd() {
        // Rejects the request if any of the three values is judged Chinese by Utils.isChinese,
        // before any network work starts.
        if (Utils.isChinese(curpwd) || Utils.isChinese(newpwd) || Utils.isChinese(repeat)) {
            ViewInject.toast(aty, getResources().getString(R.string.without_char_txt));
        } else {
            // The session token is read from the ACCOUNT preferences each time rather than cached,
            // and is sent with the three password fields.
            token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
            String url = SystemConfig.getApiUrl(ApiUrl.PERSON_RESET_PASSWORD_TEST);
            StringParams params = new StringParams();
            params.put("oldPassword", curpwd);
            params.put("newPassword", newpwd);
            params.put("reNewPassword", repeat);
            params.put("token", token);
            HttpConfig config = new HttpConfig();
            NGHttp np = new NGHttp(config);
            // The loading hud is shown before the post, and both callbacks dismiss it first so it
            // never outlives the request.
            NGHud.showLoadingMessage(aty, getResources().getString(R.string.post_txt), true);
            np.urlPost(url, params, new StringCallback() {
                @Override
                public void onSuccess(String t) {
                    NGHud.dismiss();
                    try {
                        JSONObject object = JSON.parseObject(t);
                        // getInteger returns an Integer; if "status" is absent, unboxing into int
                        // throws and the catch below ends the callback with no toast.
                        int status = object.getInteger("status");
                        String token = object.getString("token");
                        String message = object.getString("message");

                        // The response token is stored before the status is checked, so it
                        // replaces the saved token on failure replies too.
                        SystemConfig.setToken(aty, token);

                        // Status 1 means success: the server message is shown, or post_success if
                        // it is empty, and the user's data is then cleared. Any other status shows
                        // the message or post_failed.
                        if(!StringUtils.isEmpty(object.toString()) && status==1){
                            message=StringUtils.isEmpty(message)?getResources().getString(R.string.post_success):message;
                            ViewInject.toast(message);
                            clearUserInfo();
                        }else{
                            message=StringUtils.isEmpty(message)?getResources().getString(R.string.post_failed):message;
                            ViewInject.toast(message);
                        }

                    } catch (Exception e) {
                        // A reply that does not parse as JSON ends here after the hud is already
                        // gone, so the user sees no toast.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    // Transport failures get one fixed request_fail toast, whatever errorNo or
                    // strMsg say.
                    super.onFailure(t, errorNo, strMsg);
                    NGHud.dismiss();
                    ViewInject.toast(aty, getResources().getString(R.string.request_fail));
                }
            });
        }
    }

    private void clearUserInfo() {
        // Removes the stored account (including the token just saved) and user-info preferences
        // and the cached user, then posts FinishEvent on the default EventBus for any subscriber
        // to react, as after a logout.
        PreferenceHelper.clean(this, SystemConfig.ACCOUNT);
        PreferenceHelper.clean(this, "userinfo");
        ApplicationHelper.user = null;
        EventBus.getDefault().post(new FinishEvent());
    }
}
