/*
 * Lets the user bind a phone number to the account or change it. The mode comes from the launching
 * intent: 1 binds a number, 2 verifies the current number and 3 saves a replacement. Verification
 * codes are requested through BusinessService, and a successful request starts a countdown on the
 * code button. Saving posts the number, code, area prefix and stored token, and reqHandler then
 * acts on the reply status. A successful mode-2 check turns the same screen into mode 3 and keeps
 * the reply's data in checkStr for the later save. Area codes come from the shared
 * ApplicationHelper.areaList or are fetched when that list is empty.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.model.AreaCode;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.CountDownTimerUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.AreaPopupMenu;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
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

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BindNumberActivity extends BaseActivity {

    @BindView(id = R.id.titlebar_bind)
    private TitleBar titleBar;
    @BindView(id = R.id.tv_title)
    private TextView tvTitle;
    @BindView(id = R.id.btn_left, click = true)
    private Button btnLeft;
    @BindView(id = R.id.iv_phone_watch_bind, click = true)
    private ImageView watch;
    @BindView(id = R.id.bt_save_bind, click = true)
    private Button btSave;
    @BindView(id = R.id.et_vcode_bind)
    private EditText etVcode;
    @BindView(id = R.id.et_phone_num_bind)
    private EditText etPhone;
    @BindView(id = R.id.tv_vcode_bind)
    private TextView tvVcode;
    @BindView(id = R.id.bt_vcode_bind, click = true)
    private Button btVcode;

    @BindView(id = R.id.ll_bind)
    private LinearLayout llBind;
    @BindView(id = R.id.tv_code_bind, click = true)
    private TextView tvCode;
    /**
     * Mode from the "isBind" extra. Only 1, 2 and 3 are handled, so the default 0 leaves the title
     * unset and makes save and code taps do nothing. reqHandler moves it from 2 to 3.
     */
    private int isBind;
    private String prefix;
    private String token;
    private String verify;
    /**
     * Picker entries, one per AreaCode, written as its cn name, four spaces, then its number. The
     * list is filled either in initData or later by areaCodeHandler.
     */
    private List<String> popList;
    private AreaPopupMenu popupMenu;
    /**
     * Stays null until the first successful code request; each success replaces it with a new
     * timer.
     */
    private CountDownTimerUtils countDownTimer;
    private String phone;
    private final String oldPhoneStr = "验证原手机号";
    private final String bindPhoneStr = "绑定手机号";
    private final String changePhoneStr = "修改手机号";
    /**
     * Last non-empty data value from a save reply. It is sent as the check parameter only in mode
     * 3, which carries the result of the mode-2 verification into the change request.
     */
    private String checkStr;

    @Override
    public void setRootView() {
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_bind_number);
        // A missing extra yields 0, which no branch below acts on.
        isBind = getIntent().getIntExtra("isBind", 0);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to views inflated
        // in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initData() {
        super.initData();
        popList = new ArrayList<>();

        // Reuses the shared list when it already holds entries. Otherwise the fetch fills popList
        // asynchronously, and until then the area picker will not open.
        if (ApplicationHelper.areaList != null && ApplicationHelper.areaList.size() >= 1) {
            for (int i = 0; i < ApplicationHelper.areaList.size(); i++) {
                String str = ApplicationHelper.areaList.get(i).getCn() + "    " + ApplicationHelper.areaList.get(i).getNumber();
                popList.add(str);
            }
        } else {
            getAreaCode();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The area label starts from the shared ApplicationHelper.areaCode; postData and the code
        // request read the prefix back from this label.
        titleBar.showButton(R.id.btn_left);
        //初始化区域编号
        tvCode.setText(ApplicationHelper.areaCode);
        //初始化标题
        initTitle();
    }

    private void initTitle() {

        // There is no default branch, so an unknown mode keeps the layout's title and button text.
        // This method runs again when mode 2 turns into 3.
        switch (isBind) {
            case 1:
                titleBar.setTitleText(bindPhoneStr);
                btSave.setText("保存");
                break;
            case 2:
                titleBar.setTitleText(oldPhoneStr);
                btSave.setText("确认");
                break;
            case 3:
                titleBar.setTitleText(changePhoneStr);
                btSave.setText("保存");
                break;
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.bt_save_bind:
                // Modes 1 and 3 post to the same bind endpoint; mode 3 differs only by the check
                // parameter that postData adds.
                if (isBind == 1) {
                    postData(SystemConfig.getApiUrl(ApiUrl.PERSON_BIND_PHONE));
                } else if (isBind == 2) {
                    // 验证原始手机号
                    postData(SystemConfig.getApiUrl(ApiUrl.VERIFY_OLD_PHONE));
                } else if (isBind == 3) {
                    //修改手机号
                    postData(SystemConfig.getApiUrl(ApiUrl.PERSON_BIND_PHONE));
                }
                break;
            case R.id.bt_vcode_bind:
                // Reads phone and prefix directly rather than through postData, and checks only
                // that the phone is non-empty.
                phone = etPhone.getText().toString().trim();
                prefix = tvCode.getText().toString();
                // Drops the first character of the area label, so a three-character label sends
                // its last two characters as the prefix.
                String str = prefix.substring(1, prefix.length());
                if (StringUtils.isEmpty(phone)) {
                    ViewInject.toast(getResources().getString(R.string.input_phone_number));
                    return;
                }
                // Mode 2 requests a code for the current number through visitorGetCheck; modes 1
                // and 3 use visitorGetbind.
                if (isBind == 1) {
                    getVercode(phone, str);
                } else if (isBind == 2) {
                    getVercodeCheck(phone, str);
                } else if (isBind == 3) {
                    getVercode(phone, str);
                }
                break;
            case R.id.tv_code_bind:
                // While the area list is empty or still loading, taps on the code label are
                // ignored.
                if (popList == null || popList.size() < 1) {
                    return;
                }
                WindowManager wm = (WindowManager) aty.getSystemService(Context.WINDOW_SERVICE);
                // If the window service is unavailable, width stays 0 and the popup is built with
                // width 0.
                int width = 0;
                if (wm != null) {
                    width = wm.getDefaultDisplay().getWidth();
                }
                // A new popup is built on each tap at half the screen width, for example 540 on a
                // 1080-pixel display.
                popupMenu = new AreaPopupMenu(aty, width / 2);
                popupMenu.addItem(popList);
                popupMenu.showPopwindow(llBind, tvCode);

                break;
        }
    }

    /**
     * post请求
     *
     * @param url URL
     */
    private void postData(String url) {

        // No request is sent without a network connection; only a toast is shown.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(aty,
                    ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
        } else {
            phone = etPhone.getText().toString().trim();
            prefix = tvCode.getText().toString();
            verify = etVcode.getText().toString();
            // Fields are checked in order: phone, then area prefix, then code. The first empty one
            // shows its toast and nothing is posted.
            if (StringUtils.isEmpty(phone)) {
                ViewInject.toast(getResources().getString(R.string.input_phone_number));
            } else if (StringUtils.isEmpty(prefix)) {
                ViewInject.toast(getResources().getString(R.string.choice_areacode_txt));
            } else if (StringUtils.isEmpty(verify)) {
                ViewInject.toast(getResources().getString(R.string.input_vercode));
            } else {
                String str = prefix.substring(1, prefix.length());
                // The token is re-read on every save because each reply stores a new one through
                // SystemConfig.setToken.
                token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
                HttpConfig config = new HttpConfig();
                NGHttp np;
                np = new NGHttp(config);
                StringParams params = new StringParams();
                params.put("token", token);
                params.put("tel", phone);
                params.put("verify", verify);
                params.put("prefix", str);
                // The check value is added only in mode 3, and only once an earlier reply has
                // supplied one.
                if (isBind == 3) {
                    if (!TextUtils.isEmpty(checkStr)) {
                        params.put("check", checkStr.trim());
                    }
                }
                // Both callbacks dismiss this loading HUD.
                NGHud.showLoadingMessage(aty, ApplicationHelper.getInstance().getResources().getString(R.string.saving), true);
                np.urlPost(url, params, new StringCallback() {

                    @Override
                    public void onSuccess(String json) {
                        NGHud.dismiss();
                        try {
                            JSONObject jobj = JSON.parseObject(json);
                            int status;
                            // getInteger returns an Integer, so a reply without status throws
                            // here. The catch below then prints the trace and sends no message.
                            status = jobj.getInteger("status");
                            Message msg = Message.obtain();
                            String message = jobj.getString("message");
                            String token = jobj.getString("token");
                            String str = jobj.getString("data");
                            // Only a non-empty data value overwrites checkStr, so an earlier value
                            // survives replies that lack data.
                            if (!TextUtils.isEmpty(str)) {
                                checkStr = str;
                            }
                            // The returned token is stored whatever the status is.
                            SystemConfig.setToken(aty, token);

                            // Both branches forward the status as what, but reqHandler acts only
                            // on 1. Any other status also shows the server's message.
                            if (status == 1) {
                                msg.what = status;
                                reqHandler.sendMessage(msg);
                            } else {
                                msg.what = status;
                                reqHandler.sendMessage(msg);
                                ViewInject.toast(aty, message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        super.onFailure(t, errorNo, strMsg);
                        NGHud.dismiss();
                        // A transport failure shows a generic toast and leaves the mode and fields
                        // unchanged.
                        ViewInject.toast(aty, getResources().getString(R.string.apply_failed_tips));
                    }
                });
            }
        }
    }

    /**
     * Created on the main thread with its looper, so the UI changes below run there. Only what ==
     * 1 has an effect, and the action depends on the current mode.
     */
    private Handler reqHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    switch (isBind) {
                        case 1:
                            ViewInject.toast(aty, getResources().getString(R.string.success_bind_txt));
                            finish();
                            break;

                        case 2:
                            // After the old number passes, the activity stays open for entering
                            // the new number. It clears both inputs, resets any running timer and
                            // focuses the phone field, then switches to mode 3 and retitles.
                            ViewInject.toast(aty, "原手机号验证通过");
                            etVcode.setText("");
                            etPhone.setText("");
                            if (countDownTimer != null) {
                                countDownTimer.initTimer();
                            }
                            etPhone.requestFocus();
                            isBind = 3;
                            initTitle();
                            break;
                        case 3:
                            ViewInject.toast(aty, getResources().getString(R.string.success_change_txt));
                            finish();
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void startCount() {

        // Runs 60000 ms in 1000 ms ticks on btVcode, which gives 60 one-second steps. The two
        // colours are passed as hex strings.
        countDownTimer = new CountDownTimerUtils(btVcode, 60000, 1000, "#999999", "#eaae0d");
        countDownTimer.start();

    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param prefix
     */
    private void getVercode(String phone, String prefix) {
        String url = SystemConfig.getApiUrl(ApiUrl.LOGIN_VERIFY_CODE_POST_TEST);
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        BusinessService businessService = new BusinessService();
        businessService.visitorGetbind(url, aty, phone, prefix, token, new ServiceCallback() {

            @Override
            public void onSuccessJson(String json) {
                super.onSuccessJson(json);
                // The reply is parsed twice: the org.json object supplies the status and fastjson
                // supplies the message. If parsing yields null, nothing is shown.
                org.json.JSONObject result = JSONUtil.getJsonObject(json);
                if (result != null) {
                    try {
                        String message = JSON.parseObject(json).getString("message");
                        // Only status 1 starts the countdown; in both cases the server's message
                        // is shown.
                        if (result.getInt("status") == 1) {
                            ViewInject.toast(aty, message);
                            startCount();
                        } else {
                            ViewInject.toast(aty, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                // Failures go only to the base callback; this screen shows nothing for them.
                super.onFailure(msg);

            }
        });
    }

    /**
     * 获取原手机号验证码
     *
     * @param phone
     * @param prefix
     */
    private void getVercodeCheck(String phone, String prefix) {
        // Uses the same endpoint as getVercode; the two differ only in which service method builds
        // the request.
        String url = SystemConfig.getApiUrl(ApiUrl.LOGIN_VERIFY_CODE_POST_TEST);
        BusinessService businessService = new BusinessService();
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        businessService.visitorGetCheck(url, aty, phone, prefix, ApplicationHelper.token, new ServiceCallback() {

            @Override
            public void onSuccessJson(String json) {
                super.onSuccessJson(json);
                org.json.JSONObject result = JSONUtil.getJsonObject(json);
                if (result != null) {
                    try {
                        String message = JSON.parseObject(json).getString("message");
                        if (result.getInt("status") == 1) {
                            ViewInject.toast(aty, message);
                            startCount();
                        } else {
                            ViewInject.toast(aty, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                // Failures go only to the base callback, as in getVercode.
                super.onFailure(msg);

            }
        });

    }

    /**
     * 获取国家区号列表
     */
    private void getAreaCode() {
        String url = SystemConfig.getApiUrl(ApiUrl.COUNTRY_CODE_GET_TEST);
        // The shared token is attached to the country-code URL, and AnalyzeUtils delivers the
        // parsed AreaCode list to areaCodeHandler.
        String finalUrl = SystemConfig.getSimpleUrl(url, ApplicationHelper.token);
        AnalyzeUtils.getCacheBeanList(aty, finalUrl, areaCodeHandler, AreaCode.class);
    }

    /**
     * what 1 carries the parsed list in obj and what 0 signals a failed load; both dismiss the
     * HUD.
     */
    private Handler areaCodeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    NGHud.dismiss();
                    // 区域编号handler
                    ApplicationHelper.areaList = (List<AreaCode>) msg.obj;

                    if (ApplicationHelper.areaList != null && ApplicationHelper.areaList.size() > 0) {
                        for (int i = 0; i < ApplicationHelper.areaList.size(); i++) {
                            String str = ApplicationHelper.areaList.get(i).getCn() + "    " + ApplicationHelper.areaList.get(i).getNumber();
                            // popList is created empty in initData before this fetch starts, so
                            // this fill adds each area once.
                            popList.add(str);

                        }
                    } else {
                        // An empty list leaves popList empty, so the area picker stays closed.
                        System.out.print("--------国家区号列表为空---------");
                    }
                    break;
                case 0:
                    NGHud.dismiss();
                    break;

                default:

                    break;
            }
        }
    };

}
