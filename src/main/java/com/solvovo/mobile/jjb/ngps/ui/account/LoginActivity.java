/*
 * Password login screen: reqLogin checks the inputs and hands them to AnalyzeUtils.getLoginInfo,
 * whose reply arrives on loginHandler on the main thread. On success the user, the auto-login
 * value and any changed token are written to preferences, and a LoginoutOrin(true) event is posted
 * before the screen closes. On a failure with arg1 1, the verify row appears and getVerify fetches
 * a code into verHandler. The Steam entry calls getSteamUrl, which posts the stored token and
 * routes the result through urlHandler into ServiceWebActivity. The token read once in initData is
 * shared by the login request, the Steam request and the success branch.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.Code;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.ngps.model.User;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 账号密码登录
 * 登录失败且服务器要求验证码（needVerifyCode）时显示图形验证码一行；
 * 另有短信登录、快速注册、找回密码和 Steam 登录入口。
 */
public class LoginActivity extends BaseActivity {
    /**
     * Filled from the inputs on each login tap; token alone is set once in initData and reused by
     * both the login and the Steam request.
     */
    private String userName, password, verCode, token;

    @BindView(id = R.id.titlebar)
    private TitleBar titleBar;
    @BindView(click = true, id = R.id.btn_left)
    private ImageView btnLeft;
    @BindView(id = R.id.et_username_login)
    private EditText etName;  //账号
    @BindView(click = true, id = R.id.iv_name_clear_login)
    private ImageView ivNameClear;
    @BindView(id = R.id.et_password_login)
    private EditText etPassword;  //密码
    @BindView(id = R.id.ll_verify_login)
    private LinearLayout llVerify;
    @BindView(id = R.id.et_verify_login)
    private EditText etVerify;  //验证码
    @BindView(click = true, id = R.id.iv_verify_login)
    private ImageView ivVerify;
    /**
     * Mirrors the static ApplicationHelper.isConnected flag, which reqLogin and the success branch
     * read to decide about auto-login.
     */
    @BindView(id = R.id.cb_connected_login)
    private CheckBox cbLogin;
    @BindView(click = true, id = R.id.bt_login)
    private Button btLogin;
    @BindView(click = true, id = R.id.tv_forget_login)
    private TextView tvForget;
    @BindView(click = true, id = R.id.bt_quick_reg_login)
    private Button btReg;
    @BindView(click = true, id = R.id.tv_msg_login)
    private TextView tvMsgLogin;
    @BindView(click = true, id = R.id.tv_steam_login)
    private TextView tvSteamLogin;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {
        super.initData();
        // The stored token at start-up; the success branch of loginHandler compares it with
        // ApplicationHelper.token to decide whether to rewrite it.
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.showButton(R.id.btn_left);
        titleBar.setTitleText(getResources().getString(R.string.login));
        // Hidden at start; loginHandler shows it only when the server asks for a code, and
        // reqLogin checks and sends the code only while it is visible.
        llVerify.setVisibility(View.GONE);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the account field has text.
                ivNameClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Starts from the current value of the static flag; the listener below writes every change
        // straight back to it.
        cbLogin.setChecked(ApplicationHelper.isConnected);
        cbLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            /**
             * 是否自动登录
             */
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The change reaches every reader of the static flag at once, even if this login
                // is never submitted.
                ApplicationHelper.isConnected = isChecked;
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.iv_name_clear_login:
                // Clearing the text also hides the clear icon through the watcher above.
                etName.setText("");
                break;
            case R.id.iv_verify_login:
                //换一张验证码
                getVerify();
                break;
            case R.id.bt_login:  //登录
                reqLogin();
                break;
            case R.id.tv_forget_login:  //找回密码
                showActivity(aty, ForgetNameActivity.class);
                break;
            case R.id.bt_quick_reg_login:  //快速注册
                showActivity(aty, RegisterActivity.class);
                // Registration and SMS login replace this screen, while the forget-password entry
                // above leaves it on the back stack.
                finish();
                break;
            case R.id.tv_msg_login:  //短信登录
                showActivity(aty, LoginMsgActivity.class);
                finish();
                break;
            case R.id.tv_steam_login:  //Steam登录
                getSteamUrl();
                break;
            default:
                break;
        }
    }

    /**
     * 账号密码登录
     */
    private void reqLogin() {
        userName = etName.getText().toString().trim();
        // Not trimmed, unlike the account and code, so leading or trailing spaces in the password
        // are sent as typed.
        password = etPassword.getText().toString();
        verCode = etVerify.getText().toString().trim();
        // 1 asks for auto-login when the checkbox is on, 0 otherwise.
        int type = ApplicationHelper.isConnected ? 1 : 0;
        // Checks run in order, and only the first one that fails shows a toast. The code is
        // checked only while its row is shown.
        if (!SystemTool.checkNet(aty)) {
            ViewInject.toast(getResources().getString(R.string.the_net_connect_is_fail));
        } else if (StringUtils.isEmpty(userName)) {
            ViewInject.toast(getResources().getString(R.string.account_reg));
        } else if (StringUtils.isEmpty(password)) {
            ViewInject.toast(getResources().getString(R.string.input_pwd_txt));
        } else if (llVerify.getVisibility() == View.VISIBLE && StringUtils.isEmpty(verCode)) {
            ViewInject.toast(getResources().getString(R.string.input_vercode));
        } else {
            String url = SystemConfig.getApiUrl(ApiUrl.DEVELOP_LOGIN_TEST);
            // An empty code is sent while the row is hidden, so a stale entry left in etVerify is
            // never submitted.
            String code = llVerify.getVisibility() == View.VISIBLE ? verCode : "";
            // The result comes back through loginHandler: what 1 with a User in obj on success,
            // otherwise the server status with arg1 1 when a verify code is required.
            AnalyzeUtils.getLoginInfo(aty, userName, password, url, type, token, code, loginHandler, User.class);
        }
    }

    /**
     * Receives the outcome of getLoginInfo; NGHud.dismiss runs in both branches, so the loading
     * dialog closes whichever way the reply goes.
     */
    private Handler loginHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AnalyzeUtils.SUCCESS:
                    NGHud.dismiss();
                    /*登陆成功之后，保存用户信息，是否自动登录*/
                    User user = (User) msg.obj;
                    ApplicationHelper.user = user;
                    // With auto-login on, the server's auto_login value is stored; with it off, an
                    // empty string overwrites any earlier value so a previous auto-login is
                    // cleared.
                    if (ApplicationHelper.isConnected) {
                        PreferenceHelper.write(aty, SystemConfig.ACCOUNT,
                                "auto_login", user.getAuto_login());
                    } else {
                        PreferenceHelper.write(aty, SystemConfig.ACCOUNT,
                                "auto_login", "");
                    }
                    Utils.saveObjectToPreferences(user);
                    // Rewritten only when ApplicationHelper.token is non-empty and differs from
                    // the value read at start-up; e.g. stored "a" and global "b" writes "b", while
                    // an empty global keeps "a".
                    if (!StringUtils.isEmpty(ApplicationHelper.token)
                            && !ApplicationHelper.token.equals(token)) {
                        PreferenceHelper.write(aty, SystemConfig.ACCOUNT,
                                "token", ApplicationHelper.token);
                    }
                    // The logged-in flag is written after the user and token and before the event,
                    // so listeners reacting to the event find it already set.
                    PreferenceHelper.write(aty, SystemConfig.ACCOUNT,
                            "isLogin", true);
                    // Every screen listening for LoginoutOrin reloads as logged in; this screen
                    // then closes and the user is back where the login was asked for.
                    EventBus.getDefault().post(new LoginoutOrin(true));
                    finish();
                    break;
                default:
                    // Failure: the server message was already shown by AnalyzeUtils.
                    NGHud.dismiss();
                    // arg1 1 is the case that needs a code; any other failure leaves the verify
                    // row as it is.
                    if (msg.arg1 == 1) {
                        //需要验证码
                        llVerify.setVisibility(View.VISIBLE);
                        // The old entry is cleared because the new picture fetched next replaces
                        // the one it was typed from.
                        etVerify.setText("");
                        getVerify();
                    }
                    break;
            }
        }
    };

    /**
     * 获取图形验证码
     */
    private void getVerify() {
        String url = SystemConfig.getApiUrl(ApiUrl.POST_VERIFY);
        StringParams params = new StringParams();
        // The false flag means no loading dialog; the reply goes to verHandler, so each tap on the
        // picture just replaces it.
        AnalyzeUtils.postNoData(aty, url, params, verHandler, false);
    }

    /**
     * what 1 carries the code text, drawn as a picture; otherwise the picture is cleared.
     */
    private Handler verHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String code = (String) msg.obj;
                    ivVerify.setImageBitmap(new Code(code).getBitmap());
                    break;
                default:
                    // A failed fetch leaves an empty picture, and tapping it calls getVerify
                    // again.
                    ivVerify.setImageBitmap(null);
                    break;
            }
        }
    };

    /**
     * 获取Steam登录地址，在网页中打开
     */
    private void getSteamUrl() {
        String url = SystemConfig.getApiUrl(ApiUrl.STEAM_LOGIN_GET_URL);
        // This request goes through NGHttp directly instead of AnalyzeUtils, so the hud is shown
        // and dismissed here and the status, data and message fields are parsed by hand below.
        NGHttp np = new NGHttp(new HttpConfig());
        StringParams params = new StringParams();
        // Sends the token read in initData, not ApplicationHelper.token.
        params.put("token", token);
        NGHud.showLoadingMessage(aty, getResources().getString(R.string.jumping_txt), true);
        np.urlPost(url, params, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(json);
                    JSONObject obj = jobj.getJSONObject("data");
                    Integer status = jobj.getInteger("status");
                    Message msg = Message.obtain();
                    // All four conditions must hold; e.g. a reply with status 1 but an empty url
                    // in data takes the else branch and carries the message field, which may be
                    // null.
                    if (status != null && status == 1 && obj != null
                            && !StringUtils.isEmpty(obj.getString("url"))) {
                        msg.what = 1;
                        msg.obj = obj.getString("url");
                    } else {
                        msg.what = 0;
                        msg.obj = jobj.getString("message");
                    }
                    // Handing off to urlHandler makes the navigation or the toast run on the main
                    // thread's looper.
                    urlHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                // An empty error text shows no toast.
                if (!TextUtils.isEmpty(strMsg)) {
                    ViewInject.toast(strMsg);
                }
            }
        });
    }

    private Handler urlHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The web screen opens on top, and this login screen stays beneath it.
                    Intent intent = new Intent(aty, ServiceWebActivity.class);
                    intent.putExtra("url", (String) msg.obj);
                    intent.putExtra("title", getResources().getString(R.string.login_steam));
                    startActivity(intent);
                    break;
                default:
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ViewInject.toast((String) msg.obj);
                    }
                    break;
            }
        }
    };
}
