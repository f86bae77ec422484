/*
 * Runs a password reset for a user who is not logged in. It takes the user name from the launching
 * intent and loads that account's security question and a rand value from the server. The user
 * then picks an area code, asks for a verification code for a phone number, and enters the answer
 * and a new password twice; all of this is posted back in one reset request. Area-code entries
 * come from the shared ApplicationHelper.areaList when it already holds entries, otherwise from a
 * server request whose handler fills that list and the popup entries. The question reply reaches
 * the UI through a Handler that stores rand, so the reset carries the server's rand only after
 * that reply has been handled.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.model.AreaCode;
import com.solvovo.mobile.jjb.common.model.Protect;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.CountDownTimerUtils;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.AreaPopupMenu;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.service.impl.BusinessService;
import com.solvovo.mobile.jjb.service.impl.ServiceCallback;
import com.solvovo.mobile.yplaf.JSONUtil;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(id = R.id.titlebar_pwd)
    private TitleBar titleBar;
    @BindView(id = R.id.et_phone_num)
    private EditText etPhone;
    @BindView(id = R.id.iv_phone_watch, click = true)
    private ImageView ivPhoneWatch;
    @BindView(id = R.id.et_vcode)
    private EditText etVcode;
    @BindView(id = R.id.et_answer)
    private EditText etAnswer;
    @BindView(id = R.id.iv_answer_watch, click = true)
    private ImageView ivAnswerWatch;
    @BindView(id = R.id.et_new_pwd)
    private EditText etNew;
    @BindView(id = R.id.iv_new_pwd_watch, click = true)
    private ImageView ivNewWatch;
    @BindView(id = R.id.et_repwd)
    private EditText etRe;
    @BindView(id = R.id.iv_repwd_watch, click = true)
    private ImageView ivRewatch;
    @BindView(id = R.id.bt_vcode, click = true)
    private Button btVcode;
    @BindView(id = R.id.bt_reset, click = true)
    private Button btReset;
    @BindView(id = R.id.tv_code, click = true)
    private TextView tvCode;
    @BindView(id = R.id.ll_find_menu)
    private LinearLayout llMenu;
    @BindView(id = R.id.tv_qusetion)
    private TextView tvQuestion;
    @BindView(id = R.id.cb_new_pwd_hide, click = true)
    private CheckBox cbNew;
    @BindView(id = R.id.cb_repwd_hide, click = true)
    private CheckBox cbRe;
    @BindView(id = R.id.btn_left, click = true)
    private Button btnLeft;

    /**
     * Rebuilt on every tap of the area-code text, so only the most recently shown menu is held
     * here.
     */
    private AreaPopupMenu popupMenu;
    /**
     * Popup rows shaped as country name, four spaces, dialing number, filled either in initData
     * from the cached list or later by areaCodeHandler.
     */
    private List<String> popList;

    /**
     * Read again from the phone field each time a code is requested or a reset is submitted.
     */
    private String numPhone;
    /**
     * Full area-code text as shown in tvCode, before its first character is dropped for the server
     * calls.
     */
    private String prefix;
    private String verCode;
    private String name;
    /**
     * Holds the text of the first new-password field, not a previous password, and is sent as such
     * in the reset call.
     */
    private String oldPassword;
    /**
     * Holds the text of the repeat-password field.
     */
    private String newPassword;
    private String answer;
    private Protect info;
    private String question;
    /**
     * Taken from the question reply in handler; it stays at the int default of 0 until that reply
     * is handled and is passed along with the reset request.
     */
    private int rand;
    /**
     * Created anew by startCount after each successful code request.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_find);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        // requireNonNull throws if the activity was started with no extras at all; a missing
        // "userName" key only leaves name null, which is then sent by getAccountinfo.
        name = Objects.requireNonNull(intent.getExtras()).getString("userName");
        popList = new ArrayList<>();
        // A cached list with at least one entry is reused, so the area-code request is only made
        // when the cache is null or empty.
        if (ApplicationHelper.areaList != null && ApplicationHelper.areaList.size() >= 1) {
            for (int i = 0; i < ApplicationHelper.areaList.size(); i++) {
                String str = ApplicationHelper.areaList.get(i).getCn() + "    " + ApplicationHelper.areaList.get(i).getNumber();
                popList.add(str);
            }
        } else {
            // The reply arrives later through areaCodeHandler, and until then popList is empty, so
            // taps on the area code do nothing.
            reqAreaCode();
        }
        // The question request is sent whether or not the area codes were cached; its reply fills
        // tvQuestion and rand.
        getAccountinfo();

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back);
        titleBar.setTextColor(R.id.tv_title, getResources().getColor(R.color.input_login));
        titleBar.setTitleText(getResources().getString(R.string.find_pwd));

        // The shared code text shown here is what both server calls read back and strip of its
        // first character.
        tvCode.setText(ApplicationHelper.areaCode);

        // Shows the clear icon only while the phone field has text, and hides it again when the
        // field becomes empty.
        etPhone.addTextChangedListener(new TextWatcher() {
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
                    ivPhoneWatch.setVisibility(View.VISIBLE);
                } else {
                    ivPhoneWatch.setVisibility(View.GONE);
                }
            }
        });

        // Only records the text; the verification code itself is read straight from the field when
        // the reset is submitted.
        etVcode.addTextChangedListener(new TextWatcher() {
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
                    ivNewWatch.setVisibility(View.VISIBLE);
                } else {
                    ivNewWatch.setVisibility(View.GONE);
                }
            }
        });

        etRe.addTextChangedListener(new TextWatcher() {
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
                    ivRewatch.setVisibility(View.VISIBLE);
                } else {
                    ivRewatch.setVisibility(View.GONE);
                }
            }
        });

        etAnswer.addTextChangedListener(new TextWatcher() {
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
                    ivAnswerWatch.setVisibility(View.VISIBLE);
                } else {
                    ivAnswerWatch.setVisibility(View.GONE);
                }
            }
        });

        // Checked shows the new password as plain text, unchecked masks it again.
        cbNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String pwd = etNew.getText().toString();
                if (isChecked) {
                    etNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display mode has been
                // switched.
                etNew.setSelection(pwd.length());
            }
        });

        // Same plain-text or masked switch as cbNew, applied to the repeat-password field.
        cbRe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String pwd = etRe.getText().toString();
                if (isChecked) {
                    etRe.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etRe.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etRe.setSelection(pwd.length());

            }
        });
    }


    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Clear icons empty their own field; the area code opens the picker; the two buttons
        // request a code or submit the reset; the left title button closes the screen.
        switch (v.getId()) {
            case R.id.iv_phone_watch:
                etPhone.setText("");
                break;
            case R.id.iv_answer_watch:
                etAnswer.setText("");
                break;
            case R.id.iv_new_pwd_watch:
                etNew.setText("");
                break;
            case R.id.iv_repwd_watch:
                etRe.setText("");
                break;
            case R.id.tv_code:
                // The picker only opens once popList has entries, either from the cache or from a
                // finished area-code request.
                if (popList != null && popList.size() >= 1) {
                    WindowManager wm = (WindowManager) aty
                            .getSystemService(Context.WINDOW_SERVICE);
                    // Falls back to 0 when no window service is returned, which makes the popup
                    // width 0.
                    int width = 0;
                    if (wm != null) {
                        width = wm.getDefaultDisplay().getWidth();
                    }
                    // The popup takes half the screen width, for example 540 pixels on a
                    // 1080-pixel-wide display.
                    popupMenu = new AreaPopupMenu(aty, width / 2);
                    popupMenu.addItem(popList);
                    popupMenu.showPopwindow(llMenu, tvCode);
                    popOutShadow(popupMenu);
                }
                break;
            case R.id.bt_vcode:
                numPhone = etPhone.getText().toString().trim();
                prefix = tvCode.getText().toString();
                // Drops the first character of the shown code, so a text like "+44" is sent as
                // "44"; an empty code text would make substring throw.
                String prefix1 = prefix.substring(1, prefix.length());
                // Only an empty trimmed phone number is rejected here; any other text is sent to
                // the server as is.
                if (StringUtils.isEmpty(numPhone)) {
                    ViewInject.toast(getResources().getString(R.string.input_phone_number));
                } else {
                    reqVCode(numPhone, prefix1);
                }
                break;
            case R.id.bt_reset:
                resetPwd();
                break;
            case R.id.btn_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Dims the whole activity window to 70% opacity while the area popup is shown and restores
     * full opacity when the popup is dismissed.
     */
    private void popOutShadow(AreaPopupMenu popupwindow) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        // Without this listener the window would stay dimmed after the popup closes.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void reqAreaCode() {
        // The request URL carries the current token, and the parsed AreaCode list comes back
        // through areaCodeHandler.
        String url = SystemConfig.getSimpleUrl(SystemConfig.getApiUrl(ApiUrl.COUNTRY_CODE_GET_TEST), ApplicationHelper.token);
        AnalyzeUtils.getCacheBeanList(aty, url, areaCodeHandler, AreaCode.class);
    }

    /**
     * what 0 only dismisses the progress HUD; what 1 carries the parsed list, which is cached
     * globally and turned into popup rows.
     */
    private Handler areaCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    NGHud.dismiss();
                    break;
                case 1:
                    NGHud.dismiss();
                    // Overwrites the shared cache, so later screens can reuse the list without
                    // another request.
                    ApplicationHelper.areaList = (List<AreaCode>) msg.obj;
                    if (ApplicationHelper.areaList != null && ApplicationHelper.areaList.size() > 0) {
                        for (int i = 0; i < ApplicationHelper.areaList.size(); i++) {
                            String str = ApplicationHelper.areaList.get(i).getCn() + "    " + ApplicationHelper.areaList.get(i).getNumber();
                            // Rows are appended to the list that initData created, which is still
                            // empty on this path because the request is only made when the cache
                            // had no entries.
                            popList.add(str);
                        }
                    } else {
                        System.out.print("--------\u56fd\u5bb6\u533a\u53f7\u5217\u8868\u4e3a\u7a7a---------");
                    }
                    break;
            }
        }
    };

    /**
     * The reset has no extra steps; all validation and the request live in getResetPassword.
     */
    private void resetPwd() {
        getResetPassword();
    }

    /**
     * Runs 60000 ms with a 1000 ms tick, which gives about 60 updates on btVcode before it
     * finishes.
     */
    public void startCount() {
        countDownTimer = new CountDownTimerUtils(btVcode, 60 * 1000, 1000);
        countDownTimer.start();
    }

    private void reqVCode(String phone, String prefix) {
        String url = SystemConfig.getApiUrl(ApiUrl.LOGIN_VERIFY_CODE_POST_TEST);
        // Passed as a flag to visitorGetData with the phone number and the stripped area code.
        String forgetpwd = "1";
        BusinessService businessService = new BusinessService();
        businessService.visitorGetData(url, aty, phone, prefix, forgetpwd, ApplicationHelper.token, "", "", new ServiceCallback() {
            @Override
            public void onSuccessJson(String json) {
                super.onSuccessJson(json);
                JSONObject result = JSONUtil.getJsonObject(json);
                if (result != null) {
                    try {
                        // Only status 1 counts as sent and starts the countdown; any other status
                        // shows the failure toast, and a reply without a status field ends in the
                        // caught JSONException.
                        if (result.getInt("status") == 1) {
                            ViewInject.toast(getResources().getString(R.string.send_success));
                            //发送验证码成功后开始倒计时
                            startCount();
                        } else {
                            ViewInject.toast(getResources().getString(R.string.send_fail));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        });
    }


    /**
     * what 1 carries the Protect bean whose question is shown and whose rand is kept for the
     * reset; what 0 carries the server message; any other status value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    info = (Protect) msg.obj;
                    // The question and rand are only set here, so submitting before this message
                    // arrives sends rand as 0.
                    question = info.getQues();
                    rand = info.getRand();
                    tvQuestion.setText(question);
                    break;
                case 0:
                    ViewInject.toast((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    //获取账号的密保问题
    public void getAccountinfo() {
        // Uses the same URL as the reset request; this call goes through postVistorQuestion with
        // the user name rather than the "reset" action.
        String url = SystemConfig.getApiUrl(ApiUrl.RESET_PASSWORD_POST_TEST);
        BusinessService businessService = new BusinessService();
        businessService.postVistorQuestion(url, aty, name, ApplicationHelper.token, new ServiceCallback() {
            @Override
            public void onSuccessJson(String json) {
                super.onSuccessJson(json);
                try {
                    // The HUD is dismissed before parsing, so a bad reply does not leave it
                    // showing.
                    NGHud.dismiss();
                    com.alibaba.fastjson.JSONObject jobj = com.alibaba.fastjson.JSON.parseObject(json);
                    com.alibaba.fastjson.JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    // A reply without a data object makes obj.toString() throw, and the catch
                    // below dismisses the HUD and prints the trace.
                    if (!StringUtils.isEmpty(obj.toString())) {
                        Object bean = FastJsonUtils.getSingleBean(obj.toString(), Protect.class);
                        // Status 1 sends the parsed bean to handler; any other status sends the
                        // server message text instead.
                        if (status == 1) {
                            Message msg = Message.obtain();
                            msg.what = status;
                            msg.obj = bean;
                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        } else {
                            Message msg = Message.obtain();
                            msg.what = status;
                            msg.obj = message;
                            handler.sendMessage(msg);
                        }

                        // Any non-empty server message is also shown here, whatever the status.
                        if (!StringUtils.isEmpty(message)) {
                            ViewInject.toast(aty, message);
                        }
                    }
                } catch (Exception e) {
                    NGHud.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                NGHud.dismiss();
                super.onFailure(msg);
            }
        });
    }


    //访客未登录时提交重置密码
    public void getResetPassword() {
        String url = SystemConfig.getApiUrl(ApiUrl.RESET_PASSWORD_POST_TEST);
        // The "reset" action on the shared URL selects the password change on the server side.
        String act = "reset";
        numPhone = etPhone.getText().toString();
        prefix = tvCode.getText().toString();
        // Strips the first character of the shown area code in the same way as the code request.
        String prefix1 = prefix.substring(1, prefix.length());
        verCode = etVcode.getText().toString();
        answer = etAnswer.getText().toString();
        oldPassword = etNew.getText().toString();
        newPassword = etRe.getText().toString();
        // Checks run in this order and the first failing one shows its toast and sends nothing:
        // phone, code, answer, both passwords, equality, then the Chinese-character check.
        if (StringUtils.isEmpty(numPhone)) {
            ViewInject.toast(aty, getResources().getString(R.string.input_phone_number));
        } else if (StringUtils.isEmpty(verCode)) {
            ViewInject.toast(aty, getResources().getString(R.string.input_vercode));
        } else if (StringUtils.isEmpty(answer)) {
            ViewInject.toast(aty, getResources().getString(R.string.input_answer));
        } else if (StringUtils.isEmpty(oldPassword)) {
            ViewInject.toast(aty, getResources().getString(R.string.input_password));
        } else if (StringUtils.isEmpty(newPassword)) {
            ViewInject.toast(aty, getResources().getString(R.string.input_password));
        } else if (!oldPassword.equals(newPassword)) {
            ViewInject.toast(aty, getResources().getString(R.string.input_samepwd));
        } else if (Utils.isChinese(oldPassword) || Utils.isChinese(newPassword)) { //密码不能为中文
            ViewInject.toast(aty, getResources().getString(R.string.without_char_txt));
        } else {

            BusinessService businessService = new BusinessService();
            // Sends the rand from the question reply together with the answer, so the server can
            // pair the answer with the question it issued.
            businessService.postVistorPassword(url, aty, ApplicationHelper.token, act, numPhone, prefix1, verCode, rand, answer, oldPassword, newPassword, new ServiceCallback() {
                @Override
                public void onSuccessJson(String json) {
                    super.onSuccessJson(json);
                    com.alibaba.fastjson.JSONObject jobj = com.alibaba.fastjson.JSON.parseObject(json);
                    String message = jobj.getString("message");
                    int status = jobj.getInteger("status");
                    // Status 1 shows the success text and closes the screen; any other status
                    // shows the server message.
                    if (status == 1) {
                        ViewInject.toast(aty, getResources().getString(R.string.modify_success));
                        finish();
                    } else {
                        ViewInject.toast(aty, message);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    // A transport failure only shows a generic failure toast and keeps the screen
                    // open, so the user can submit again.
                    ViewInject.toast(aty, getResources().getString(R.string.modify_failure));
                }
            });
        }
    }
}
