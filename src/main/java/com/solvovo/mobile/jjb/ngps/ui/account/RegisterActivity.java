/*
 * Phone-number registration screen. An area-code popup is built from the shared
 * ApplicationHelper.areaList, which is fetched asynchronously when empty. The user requests an SMS
 * code, and a countdown starts on the send button when the server reports status 1. The user then
 * submits a quick registration, whose result flows through regHandler: it either opens
 * LoginMsgActivity or stores the user, token and login flag and posts a login event. The agreement
 * link and the service label fetch a terms URL through urlHandler and open it in
 * ServiceWebActivity. Click handlers copy field values into the phone, prefix and verCode fields
 * before the request methods read them, so those fields must be set first.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.model.AreaCode;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.CountDownTimerUtils;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.AreaPopupMenu;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.ngps.model.LoginPath;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.service.impl.BusinessService;
import com.solvovo.mobile.jjb.service.impl.ServiceCallback;
import com.solvovo.mobile.yplaf.JSONUtil;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 注册
 *
 */
public class RegisterActivity extends BaseActivity
{

    /**
     * Replaced by startCount each time the server accepts a code request; it counts down on
     * btVcode.
     */
    private CountDownTimer countDownTimer;

    private LoginPath path;

    /**
     * Display rows for the area-code popup, each built as the Chinese name, four spaces and the
     * number. It is filled either in initData from the cached list or later by areaCodeHandler.
     */
    private List<String> popList;
    /**
     * 返回
     */
    @BindView(id = R.id.iv_back, click = true)
    private ImageView mbackBnt;
    /**
     * 返回
     */
    @BindView(id = R.id.bt_back_reg, click = true)
    private Button btBack;

    /**
     * 登录
     */
    @BindView(id = R.id.bt_login_reg, click = true)
    private Button btLogin;

    /**
     * 验证码
     */
    @BindView(id = R.id.bt_vcode_reg, click = true)
    private Button btVcode;

    /**
     * 手机号
     */
    @BindView(id = R.id.et_phone_num_reg)
    private EditText etPhone;

    /**
     * 验证码
     */
    @BindView(id = R.id.et_vcode_reg)
    private EditText etVcode;

    /**
     * 验证码图标
     */
    @BindView(id = R.id.iv_vcode_reg)
    private ImageView ivVcode;

    /**
     * 区号菜单的锚点布局
     */
    @BindView(id = R.id.ll_reg_menu)
    private LinearLayout llMenu;

    /**
     * 推荐人
     */
    @BindView(id = R.id.et_invite)
    private EditText etInvite;

    /**
     * Clear button for the phone field: shown only while the field has text, and a click empties
     * the field.
     */
    @BindView(id = R.id.iv_phone_watch_reg, click = true)
    private ImageView watch1;

    /**
     * 国家码
     */
    @BindView(id = R.id.tv_code_reg, click = true)
    private TextView tvCode;

    /**
     * Agreement text whose last nine characters become a clickable link in initWidget.
     */
    @BindView(id = R.id.tv_copy_link)
    private TextView copyLink;

    @BindView(id = R.id.tv_service, click = true)
    private TextView tvService;

    /**
     * Its checked state reaches isReaded only through the change listener set in initWidget.
     */
    @BindView(id = R.id.cb_readed, click = true)
    private CheckBox cbReaded;

    /**
     * Trimmed phone number, captured on each code-request or register click.
     */
    private String phone;
    /**
     * Raw, untrimmed code text, captured on the register click.
     */
    private String verCode;
    /**
     * Read from etInvite inside reqQuickreg and sent as-is, so it may be empty.
     */
    private String inviteStr;

    private AreaPopupMenu popupMenu;

    /**
     * Set by urlHandler when the terms URL arrives, just before the web page opens.
     */
    private String serviceUrl;

    /**
     * 已阅读注册协议
     */
    private boolean isReaded = true;

    /**
     * Full text of tvCode. Its first character is dropped before it is sent to the server.
     */
    private String prefix;

    @Override
    public void setRootView()
    {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wraps the base context with Calligraphy so the custom fonts apply to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initData()
    {
        super.initData();
        /** 国际区号数据 **/
        popList = new ArrayList<String>();
        // With no cached area list, the list is requested asynchronously. Until areaCodeHandler
        // fills popList, clicking tvCode does nothing because of the size check there.
        if (ApplicationHelper.areaList == null || ApplicationHelper.areaList.size() < 1)
        {
            getAreaCode();
        }
        else
        {
            for (int i = 0; i < ApplicationHelper.areaList.size(); i++)
            {
                // For example, an entry with cn "France" and number "33" becomes "France    33".
                String str = ApplicationHelper.areaList.get(i).getCn() + "    " + ApplicationHelper.areaList.get(i).getNumber();
                popList.add(str);
            }
        }
    }

    @Override
    protected void initWidget()
    {
        super.initWidget();
        // Starts with the application-wide current area code. Registration later derives its
        // prefix from this text.
        tvCode.setText(ApplicationHelper.areaCode);

        etPhone.addTextChangedListener(new TextWatcher()
        {
            // Holds the latest text from onTextChanged so that afterTextChanged can decide the
            // icon state.
            private String text;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                text = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Shows the clear button only while the phone field is non-empty.
                if (text != null && text.length() > 0)
                {
                    watch1.setVisibility(View.VISIBLE);
                }
                else
                {
                    watch1.setVisibility(View.GONE);
                }
            }
        });
        etVcode.addTextChangedListener(new TextWatcher()
        {
            private String text;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                text = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (text != null && text.length() > 0)
                {
                    // Swaps the code icon between its filled and empty images as text is entered
                    // or cleared.
                    ivVcode.setBackgroundResource(R.mipmap.ic_msg_input);
                }
                else
                {
                    ivVcode.setBackgroundResource(R.mipmap.ic_msg);
                }
            }
        });

        cbReaded.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // isReaded starts true and changes only here, so it follows the checkbox only
                // after its first toggle.
                isReaded = isChecked;
            }
        });

        // The clickable span covers the last nine characters. For a 40-character string it spans
        // indices 31 to 40.
        SpannableString span = new SpannableString(getResources().getString(R.string.copyright_re));
        span.setSpan(new ClickableSpan()
        {
            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.copy_color));
                ds.setUnderlineText(true);
            }

            public void onClick(View widget)
            {
                // Fetches the terms URL only while the activity reference is set.
                if (aty != null)
                {
                    getServiceUrl();
                }
            }
        }, span.length() - 9, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // A highlight color of 0 is fully transparent, so tapping the link leaves no background
        // flash.
        copyLink.setHighlightColor(0);// 点击后的背景颜色
        copyLink.setText(span);
        // LinkMovementMethod is required for the ClickableSpan to receive touches at all.
        copyLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void widgetClick(View v)
    {
        super.widgetClick(v);
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            // Unlike iv_back, which just finishes, this opens LoginActivity first and then closes
            // this screen.
            case R.id.bt_back_reg:
                showActivity(aty, LoginActivity.class);
                finish();
                break;
            case R.id.iv_phone_watch_reg:
                etPhone.setText("");
                break;
            case R.id.bt_vcode_reg:
            {
                phone = etPhone.getText().toString().trim();
                prefix = tvCode.getText().toString();
                // Drops the first character of the displayed code, so a three-character code keeps
                // its last two characters. The phone check runs only after this.
                String str = prefix.substring(1, prefix.length());
                if (StringUtils.isEmpty(phone))
                {
                    ViewInject.toast(getResources().getString(R.string.input_phone_number));
                    return;
                }
                getVercode(phone, str);
            }
            break;
            case R.id.bt_login_reg:
                phone = etPhone.getText().toString().trim();
                prefix = tvCode.getText().toString();
                verCode = etVcode.getText().toString();
                // Field values are captured here, and reqQuickreg does all validation. The
                // verification code, unlike the phone number, is not trimmed.
                reqQuickreg(regHandler);
                break;
            case R.id.tv_code_reg:
                if (popList != null && popList.size() >= 1)
                {
                    // The popup is half the screen width. If no WindowManager is available, the
                    // width stays 0.
                    int width = 0;
                    WindowManager wm = (WindowManager) aty
                            .getSystemService(Context.WINDOW_SERVICE);
                    if (wm != null)
                    {
                        width = wm.getDefaultDisplay().getWidth();
                    }
                    popupMenu = new AreaPopupMenu(aty, width / 2);
                    popupMenu.addItem(popList);
                    popupMenu.showPopwindow(llMenu, tvCode);
                    // Dims the window while the popup is open. Its dismiss listener restores full
                    // brightness.
                    popOutShadow(popupMenu);
                }
                break;
            case R.id.tv_service:
                getServiceUrl();
                break;
        }
    }

    /**
     * 点击控件弹出窗口,背景变暗，窗口消失背景变亮
     *
     * @param popupwindow 弹出的区号菜单
     */
    private void popOutShadow(AreaPopupMenu popupwindow)
    {
        //背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 0.7 on the window attributes dims the whole activity. onDismiss resets it to
        // 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        // 弹出窗口消失时,背景变亮
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            public void onDismiss()
            {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Starts a countdown on the code button lasting ApplicationHelper.REG_LEFT with a tick every
     * 1000 ms, replacing any previous timer reference.
     */
    public void startCount()
    {
        // 验证码按钮开始倒计时
        countDownTimer = new CountDownTimerUtils(btVcode, ApplicationHelper.REG_LEFT, 1000);
        countDownTimer.start();
    }

    /**
     * 获取验证码
     *
     * @param phone      手机号
     * @param areaNumber 区号
     */
    private void getVercode(String phone, String areaNumber)
    {
        String url = SystemConfig.getApiUrl(ApiUrl.LOGIN_VERIFY_CODE_POST_TEST);
        String route = "";
        BusinessService businessService = new BusinessService();
        // Sends the phone and the area number without the leading character, with an empty route,
        // the global token and two empty trailing arguments.
        businessService.visitorGetData(url, aty, phone, areaNumber, route, ApplicationHelper.token, "", "", new ServiceCallback()
        {
            @Override
            public void onSuccessJson(String result)
            {
                super.onSuccessJson(result);
                // The response is parsed twice: org.json supplies status, and getInt throws a
                // caught JSONException if it is missing; fastjson supplies the message. If the
                // org.json parse returns null, nothing happens and no toast appears.
                JSONObject obj = JSONUtil.getJsonObject(result);
                if (obj != null)
                {
                    try
                    {
                        com.alibaba.fastjson.JSONObject jobj = JSON.parseObject(result);
                        String msg = jobj.getString("message");
                        int status = obj.getInt("status");
                        // Only status 1 starts the countdown. The server message is shown either
                        // way.
                        if (status == 1)
                        {
                            startCount();
                            ViewInject.toast(aty, msg);
                        }
                        else
                        {
                            ViewInject.toast(aty, msg);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result)
            {
                // Failure only delegates to the base callback; this method shows no toast of its
                // own.
                super.onFailure(result);
            }
        });
    }

    /**
     * 快速注册
     *
     * @param vHandler handler
     */
    private void reqQuickreg(final Handler vHandler)
    {
        // Checks run in a fixed order: network, phone, code, then agreement. The first failure
        // shows a toast and returns before the loading HUD appears.
        if (!SystemTool.checkNet(aty))
        {
            ViewInject.toast(getResources().getString(R.string.the_net_connect_is_fail));
            return;
        }
        if (StringUtils.isEmpty(phone))
        {
            ViewInject.toast(getResources().getString(R.string.input_phone_number));
            return;
        }
        if (StringUtils.isEmpty(verCode))
        {
            ViewInject.toast(getResources().getString(R.string.input_vercode));
            return;
        }
        if (!isReaded)
        {
            ViewInject.toast(getResources().getString(R.string.tip_read));
            return;
        }
        String url = SystemConfig.getApiUrl(ApiUrl.QUICK_REGISTER_MESSAGE_POST_TEST);
        // Same first-character strip as in the code request, applied to the prefix captured on the
        // register click.
        String prefixx = prefix.substring(1, prefix.length());
        inviteStr = etInvite.getText().toString();
        // The token comes from stored preferences, not from ApplicationHelper.token.
        String token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        BusinessService businessService = new BusinessService();
        // The HUD shown here is dismissed on success, on a caught exception, on failure, and again
        // in regHandler.
        NGHud.showLoadingMessage(aty, getResources().getString(R.string.load_txt), true);
        businessService.visitorGetData(url, aty, phone, prefixx, verCode, inviteStr, isReaded, token, new ServiceCallback()
        {
            @Override
            public void onSuccessJson(String result)
            {
                super.onSuccessJson(result);
                NGHud.dismiss();
                try
                {
                    com.alibaba.fastjson.JSONObject jobj = JSON.parseObject(result);
                    com.alibaba.fastjson.JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    String msg = jobj.getString("message");
                    // The token is taken from the response root, not from the data object.
                    String token = jobj.getString("token");
                    Object user = null;
                    // The user is parsed only when a data object is present and non-empty;
                    // otherwise null is sent to the handler.
                    if (obj != null && !StringUtils.isEmpty(obj.toString()))
                    {
                        user = FastJsonUtils.getSingleBean(obj.toString(), User.class);
                    }
                    // Both branches send what = status and obj = user. Only the status-1 branch
                    // guards against a null handler. regHandler acts only on 0 and 1.
                    if (status == 1)
                    {
                        Message msgg = Message.obtain();
                        msgg.what = status;
                        msgg.obj = user;
                        if (vHandler != null)
                        {
                            vHandler.sendMessage(msgg);
                        }
                    }
                    else
                    {
                        Message msgg = Message.obtain();
                        msgg.what = status;
                        msgg.obj = user;
                        vHandler.sendMessage(msgg);
                    }
                    // The global token is overwritten with the response token whatever the status,
                    // and then the server message is shown.
                    ApplicationHelper.token = token;
                    ViewInject.toast(aty, msg);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    NGHud.dismiss();
                }
            }

            @Override
            public void onFailure(String result)
            {
                super.onFailure(result);
                NGHud.dismiss();
                // Shows the raw failure string from the callback.
                ViewInject.toast(result);
            }
        });
    }

    /**
     * Receives the cached area-code list. what 0 only closes the HUD; what 1 replaces the shared
     * areaList and appends rows to popList without clearing it first.
     */
    private Handler areaCodeHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    NGHud.dismiss();
                    break;
                case 1:
                    NGHud.dismiss();
                    ApplicationHelper.areaList = (List<AreaCode>) msg.obj;
                    if (ApplicationHelper.areaList != null && ApplicationHelper.areaList.size() > 0)
                    {
                        for (int i = 0; i < ApplicationHelper.areaList.size(); i++)
                        {
                            String str = ApplicationHelper.areaList.get(i).getCn() + "    " + ApplicationHelper.areaList.get(i).getNumber();
                            popList.add(str);
                        }
                    }
                    break;

            }
        }
    };

    /**
     * Dispatches the registration result by status. Because reqQuickreg sends a User or null in
     * obj, the case-0 toast fires only for string payloads.
     */
    private Handler regHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    if (msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj))
                    {
                        ViewInject.toast(RegisterActivity.this, (String) msg.obj);
                    }
                    NGHud.dismiss();
                    break;
                case 1:
                    NGHud.dismiss();
                    User user = (User) msg.obj;
                    // An empty user_id sends the user to LoginMsgActivity instead of logging in.
                    if (StringUtils.isEmpty(user.getUser_id()))
                    {
                        Intent intent = new Intent();
                        intent.setClass(aty, LoginMsgActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    else
                    {
                        // Persists the login: global user, serialized user, saved token and
                        // isLogin flag. It then posts LoginoutOrin(true) for EventBus subscribers
                        // before closing.
                        ApplicationHelper.user = user;
                        Utils.saveObjectToPreferences(user);
                        PreferenceHelper.write(aty, SystemConfig.ACCOUNT, "token", ApplicationHelper.token);
                        PreferenceHelper.write(aty, SystemConfig.ACCOUNT, "isLogin", true);
                        EventBus.getDefault().post(new LoginoutOrin(true));//发送消息
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * what 0 carries an error string to show. what 1 carries the terms URL, which is stored and
     * opened in ServiceWebActivity with a fixed title.
     */
    private Handler urlHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    String result = (String) msg.obj;
                    ViewInject.toast(result);
                    break;
                case 1:
                    serviceUrl = (String) msg.obj;
                    String surl = RegisterActivity.this.serviceUrl;
                    Intent intent = new Intent(aty, ServiceWebActivity.class);
                    intent.putExtra("url", surl);
                    intent.putExtra("title", "示例应用服务条款");
                    startActivity(intent);
                    break;
            }
        }

    };

    /**
     * Builds the country-code URL with the global token. Results arrive asynchronously in
     * areaCodeHandler.
     */
    private void getAreaCode()
    {
        String params = SystemConfig.getApiUrl(ApiUrl.COUNTRY_CODE_GET_TEST);
        String url = SystemConfig.getSimpleUrl(params, ApplicationHelper.token);
        AnalyzeUtils.getCacheBeanList(aty, url, areaCodeHandler, AreaCode.class);
    }

    /**
     * Passes 2 and 0 to AnalyzeUtils.getUrl along with the token-signed agreement URL. The outcome
     * reaches urlHandler as status 0 or 1.
     */
    public void getServiceUrl()
    {
        int type = 2;
        String params = SystemConfig.getApiUrl(ApiUrl.ACCOUNT_AGREEMENT_TEST);
        String url = SystemConfig.getSimpleUrl(params, ApplicationHelper.token);
        AnalyzeUtils.getUrl(aty, url, urlHandler, type, 0);
    }
}
