/*
 * Runs the SMS-code login screen: the user picks an area code from a popup, enters a phone number,
 * asks for a verification code and then submits both to log in. initData reads the stored token
 * and fills popList from the shared area list, or fetches that list through areaCodeHandler.
 * Clicks go to widgetClick, which starts either the code request (getVercode, then a button
 * countdown) or the login (reqMsgLogin). Login results come back on handler, which saves the user,
 * the auto-login choice and the token in preferences and opens HomeActivity. The auto-login flag
 * is shared through ApplicationHelper.isConnected, which the checkbox writes and both the request
 * and handler read.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.model.AreaCode;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.CountDownTimerUtils;
import com.solvovo.mobile.jjb.common.utils.CustomerServiceManager;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.AreaPopupMenu;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.eventbus.FinishEvent;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.service.impl.BusinessService;
import com.solvovo.mobile.jjb.service.impl.ServiceCallback;
import com.solvovo.mobile.yplaf.JSONUtil;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 短信登陆
 */
public class LoginMsgActivity extends BaseActivity {
    /**
     * Popup rows, each built as the area's getCn() text, four spaces, then getNumber(); filled in
     * initData or later by areaCodeHandler, so it can still be empty when the area code is first
     * tapped.
     */
    private List<String> popList;
    private AreaPopupMenu popupMenu;
    /**
     * numPhone, verCode and prefix are overwritten on each reqMsgLogin call; token is the value
     * read from preferences at startup, and handler compares it with ApplicationHelper.token;
     * steamUrl is set only by urlHandler.
     */
    private String numPhone, token, verCode, prefix, steamUrl;


    @BindView(id = R.id.iv_vcode_msg)
    private ImageView ivVcode;
    /**
     * Tapping the area code text opens the area popup; its text is also the source of the area
     * code sent with both requests.
     */
    @BindView(click = true, id = R.id.tv_code_msg)
    private TextView tvCode;
    @BindView(id = R.id.et_phone_num_msg)
    private EditText etPhone; //手机号
    @BindView(id = R.id.et_vcode_msg)
    private EditText etVcode;

    @BindView(click = true, id = R.id.iv_phone_watch_msg)
    private ImageView watch1;
    @BindView(click = true, id = R.id.cb_connected_msg)
    private CheckBox cbmsg;
    @BindView(click = true, id = R.id.iv_other_method_msg)
    private ImageView ivMsg;
    @BindView(click = true, id = R.id.bt_vcode_msg)
    private Button btVcode;   //验证码

    @BindView(click = true, id = R.id.bt_login_msg)
    private Button btLogin;
    @BindView(click = true, id = R.id.bt_quick_reg_msg)
    private Button btReg;
    @BindView(id = R.id.ll_msg_menu)
    private LinearLayout llMenu;
    @BindView(id = R.id.tv_copy_link)
    private TextView copyLink;


    /**
     * Holds the running resend countdown so startCount can cancel it before making a new one; each
     * timer runs 60000 ms with a 1000 ms tick, so 60 ticks on btVcode.
     */
    private CountDownTimer countDownTimer;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_msglogin);
    }


    @Override
    protected void initData() {
        super.initData();
        // Kept as the stored token for the verification and login requests, and as the baseline
        // that decides whether a new token must be written after login.
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        popList = new ArrayList<String>();
        // Reuses an area list already loaded elsewhere in the app; only when it is null or empty
        // is a fetch started, and the rows then arrive asynchronously in areaCodeHandler.
        if (ApplicationHelper.areaList != null && ApplicationHelper.areaList.size() >= 1) {
            for (int i = 0; i < ApplicationHelper.areaList.size(); i++) {
                String str = ApplicationHelper.areaList.get(i).getCn() + "    " + ApplicationHelper.areaList.get(i).getNumber();
                popList.add(str);
            }
        } else
            getAreaCode();

    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Whatever is shown here is later read back with its first character dropped, so this text
        // needs at least one character before either button is used.
        tvCode.setText(ApplicationHelper.areaCode);

        // onTextChanged keeps the latest text and afterTextChanged uses it to show the clear
        // button only while the phone field holds at least one character.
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
                    watch1.setVisibility(View.VISIBLE);
                } else {
                    watch1.setVisibility(View.GONE);
                }

            }
        });

        // Same pattern as the phone field: the verification icon switches to its input variant
        // while the field is non-empty and back when it is cleared.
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
                if (text != null && text.length() > 0) {
                    ivVcode.setBackgroundResource(R.mipmap.ic_msg_input);
                } else {
                    ivVcode.setBackgroundResource(R.mipmap.ic_msg);
                }
            }
        });


        // The box shows the auto-login choice that the login request sends.
        cbmsg.setChecked(ApplicationHelper.isConnected);
        // The choice is written straight into the shared flag, so reqMsgLogin sends it as type 1
        // or 0 and handler uses it to decide whether to save the auto-login value.
        cbmsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            /**
             * 是否自动登录
             */
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                //得到选中状态
                ApplicationHelper.isConnected = isChecked;

            }
        });


        SpannableString span = new SpannableString(getResources().getString(R.string.copyright));
        span.setSpan(new ClickableSpan() {
            //重写ClickableSpan 的updateDrawState，改变其属性
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.copy_color));  //设置颜色
                ds.setUnderlineText(true);  //设置下划线

            }

            @Override
            public void onClick(View widget) {

                // Guards against the activity reference being gone by the time the span is tapped.
                if (aty != null) {
                    CustomerServiceManager.initService(aty);
                }

            }
        }, span.length() - 9, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a transparent highlight the linked text would show the default press color after
        // a tap.
        copyLink.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        copyLink.setText(span);
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan; without it
        // onClick never fires.
        copyLink.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Handles clicks by view id; the superclass call comes first so its own handling still runs.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId())

        {
            case R.id.tv_code_msg:

                // 区号弹出框
                if (popList != null && popList.size() >= 1) {
                    // Width stays 0 if the window service is missing; otherwise the popup gets
                    // half the display width, e.g. 1080 px gives 540 px.
                    int popWidth = 0;
                    WindowManager wm = (WindowManager) aty
                            .getSystemService(Context.WINDOW_SERVICE);
                    if (wm != null) {
                        popWidth = wm.getDefaultDisplay().getWidth();
                    }
                    // 创建PopupMenu
                    popupMenu = new AreaPopupMenu(aty, (popWidth / 2));
                    // A new popup is built and filled on every tap, so rows added to popList since
                    // the last tap show up.
                    popupMenu.addItem(popList);
                    // 点击区号时，弹出框紧跟着
                    popupMenu.showPopwindow(llMenu, tvCode);

                    // Dims the screen after the popup is shown; the dismiss listener set there
                    // restores it.
                    popOutShadow(popupMenu);
                }
                break;
            case R.id.iv_phone_watch_msg:
                // This icon is the clear button made visible by the phone watcher.
                etPhone.setText("");
                break;
            case R.id.iv_other_method_msg:

                showActivity(aty, LoginActivity.class);
                // Finishing here means going back from the other login screen does not return to
                // this one.
                finish();
                break;

            case R.id.bt_vcode_msg:  //获取验证码
                String phone = etPhone.getText().toString().trim();
                String prefix = tvCode.getText().toString();  /*区号*/
                // Drops the first character of the shown area code, e.g. "X123" becomes "123";
                // this stripped form is what the server receives.
                String str = prefix.substring(1, prefix.length());

                if (StringUtils.isEmpty(phone)) {
                    ViewInject.toast(getResources().getString(R.string.input_phone_number));

                } else {
                    getVercode(phone, str);
                }


                break;

            case R.id.bt_login_msg:  //登录
                // All input checks happen inside reqMsgLogin, not here.
                reqMsgLogin();
                break;

            case R.id.bt_quick_reg_msg:
                showActivity(aty, RegisterActivity.class);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Posts the shared token and, when status is 1 and data is non-empty, passes the url value to
     * urlHandler; any other status is also sent there but urlHandler acts only on 1. Parse errors
     * are printed and ignored.
     */
    private void getServiceUrl() {
        String url = SystemConfig.getApiUrl(ApiUrl.STEAM_LOGIN_GET_URL);
        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        StringParams params = new StringParams();
        params.put("token", ApplicationHelper.token);
        // The loading HUD is dismissed in both onSuccess and onFailure, so it closes whichever way
        // the request ends.
        NGHud.showLoadingMessage(aty, getResources().getString(R.string.jumping_txt), true);
        np.urlPost(url, params, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(json);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    Message msg = Message.obtain();
                    if (status == 1) {
                        if (!StringUtils.isEmpty(obj.toString())) {
                            String bean = FastJsonUtils.getJsonString("url");
                            msg.obj = bean;
                            msg.what = status;
                            urlHandler.sendMessage(msg);
                        }

                    } else {
                        msg.what = status;
                        urlHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                // A failure with an empty message shows no toast, only the dismissed HUD.
                if (!TextUtils.isEmpty(strMsg)) {
                    ViewInject.toast(strMsg);
                }
            }
        });
    }

    /**
     * PopupMenu显示后背景半透明
     */
    private void popOutShadow(AreaPopupMenu popupwindow) {

        // Lowers the whole window's alpha to 0.7 while the popup is up; the listener below sets it
        // back to 1 when the popup is dismissed, by any means.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 手机号登录
     */
    private void reqMsgLogin() {
        // Reads the latest field values into the fields each time so the request and later handler
        // work on what is on screen now.
        numPhone = etPhone.getText().toString().trim();
        prefix = tvCode.getText().toString();
        verCode = etVcode.getText().toString();
        String str = prefix.substring(1, prefix.length());

        // Turns the auto-login checkbox state into the numeric type the login call expects:
        // checked gives 1, unchecked 0.
        int type = ApplicationHelper.isConnected ? 1 : 0;
        // Checks run in order (network, phone, code) and only the first failing one shows its
        // toast, so at most one message appears per tap.
        if (!SystemTool.checkNet(aty)) {
            ViewInject.toast(getResources().getString(R.string.the_net_connect_is_fail));
        } else if (StringUtils.isEmpty(numPhone)) {
            ViewInject.toast(getResources().getString(R.string.input_phone_number));
        } else if (StringUtils.isEmpty(verCode)) {
            ViewInject.toast(getResources().getString(R.string.input_vercode));
        } else {
            String url = SystemConfig.getApiUrl(ApiUrl.MESSAGE_LOGIN_TEST);
            // Passes handler, so the outcome comes back as a Message with what 1 and a User in
            // obj, or what 0.
            AnalyzeUtils.getMsgLogin(aty, numPhone, verCode, url, str, token, type, handler, User.class);
        }
    }


    /***
     * 手机号登录获取验证码
     */
    private void getVercode(String phone, String areaCode) {
        // type and loginType are sent empty and businessType as "1" for this code request.
        String type = "";
        String businessType = "1";
        String loginType = "";

        String url = SystemConfig.getApiUrl(ApiUrl.LOGIN_VERIFY_CODE_POST_TEST);
        BusinessService businessService = new BusinessService();
        businessService.visitorGetData(url, aty, phone, areaCode, type, token, businessType, loginType, new ServiceCallback() {
            @Override
            public void onSuccessJson(String json) {
                super.onSuccessJson(json);
                try {
                    org.json.JSONObject result = JSONUtil.getJsonObject(json);
                    String message = "";

                    // message stays empty when the response has no text, so the toast may be
                    // blank.
                    if (!StringUtils.isEmpty(result.getString("message"))) {
                        message = result.getString("message");
                    }


                    if (result.getInt("status") == 1) {
                        ViewInject.toast(message);
                        // Only a status of 1 starts the countdown; any other status just shows the
                        // server's message and leaves the button ready.
                        startCount();

                    } else {
                        ViewInject.toast(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        });


    }


    //初始化Handler消息接收机制
    private Handler handler = new Handler() {
        // Case 0 only closes the loading HUD and keeps the user on this screen; case 1 finishes
        // the login.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    NGHud.dismiss();
                    break;
                case 1:
                    NGHud.dismiss();
                /*登陆成功之后，保存用户信息，是否自动登录*/
                    User user;
                    user = (User) msg.obj;
                    // The logged-in user becomes app-wide state before anything is saved, so later
                    // screens can read it at once.
                    ApplicationHelper.user = user;
                    // With auto-login checked the server's auto_login value is stored; otherwise
                    // an empty string is written so an earlier value does not persist.
                    if (ApplicationHelper.isConnected) {
                        PreferenceHelper.write(aty, SystemConfig.ACCOUNT,
                                "auto_login", user.getAuto_login());
                    } else {
                        PreferenceHelper.write(aty, SystemConfig.ACCOUNT,
                                "auto_login", "");
                    }
                    Utils.saveObjectToPreferences(user);
                    // The token is written only when the app-wide token is non-empty and differs
                    // from the one read at startup, which avoids needless writes.
                    if (!StringUtils.isEmpty(ApplicationHelper.token)
                            && !ApplicationHelper.token.equals(token)) {
                        PreferenceHelper.write(aty, SystemConfig.ACCOUNT,
                                "token", ApplicationHelper.token);
                    }

                    // Marks the account as logged in before moving on.
                    PreferenceHelper.write(aty, SystemConfig.ACCOUNT,
                            "isLogin", true);

                    // HomeActivity starts first and this screen then finishes, so going back from
                    // home does not land on the login form.
                    LoginMsgActivity.this.startActivity(new Intent(LoginMsgActivity.this,
                            HomeActivity.class));
                    LoginMsgActivity.this.finish();
                    break;

            }
        }
    };

    /***
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // FinishEvent is posted for the back key only, and the key is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new FinishEvent());
        }
        // Returning the superclass result keeps the default back behavior.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取国家地区码表
     */

    private void getAreaCode() {
        String url = SystemConfig.getApiUrl(ApiUrl.COUNTRY_CODE_GET_TEST);
        // Builds the request URL from the country-code endpoint plus the app-wide token, then
        // loads the list through a cached bean-list call.
        String areaUrl = SystemConfig.getSimpleUrl(url, ApplicationHelper.token);
        AnalyzeUtils.getCacheBeanList(aty, areaUrl, areaCodeHandler,
                AreaCode.class);
    }

    /**
     * Case 1 replaces the shared area list with the result and appends its rows to popList; case 0
     * only closes the HUD, leaving popList empty so the area popup stays closed.
     */
    private Handler areaCodeHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    NGHud.dismiss();

                    break;
                case 1:
                    NGHud.dismiss();
                    // Stored app-wide so the next initData on this screen can skip the fetch.
                    ApplicationHelper.areaList = (List<AreaCode>) msg.obj;
                    if (ApplicationHelper.areaList != null
                            && ApplicationHelper.areaList.size() > 0) {
                        for (int i = 0; i < ApplicationHelper.areaList.size(); i++) {
                            String str = ApplicationHelper.areaList.get(i).getCn() + "    " + ApplicationHelper.areaList.get(i).getNumber();
                            // Rows are appended, not replacing existing ones, so popList must be
                            // empty before this fetch to avoid duplicate rows.
                            popList.add(str);

                        }

                    }
                    break;
            }
        }
    };


    /**
     * Only status 1 opens the web screen, passing the url and the steam login title as extras;
     * other statuses are dropped.
     */
    private Handler urlHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    steamUrl = (String) msg.obj;
                    Intent intent = new Intent(aty, ServiceWebActivity.class);
                    intent.putExtra("url", steamUrl);
                    intent.putExtra("title", getResources().getString(R.string.login_steam));
                    startActivity(intent);
                    break;
            }
        }
    };


    /**
     * 开启定时器方法
     */
    public void startCount() {
        //如果定时器不等于 null
        if (countDownTimer != null) {
            //取消定时器
            countDownTimer.cancel();
        }
        //给定时器创建新的对象
        countDownTimer = new CountDownTimerUtils(btVcode, 60000, 1000);
        //开启定时器
        countDownTimer.start();

    }


}
