/*
 * Lets the user top up an account through one recharge method: it reads an AccountRecharge bean
 * from the launching intent, offers up to four payment lines (one per entry in its bank list) and
 * three quick amounts derived from the chosen line's deposit limits, then posts the amount to the
 * recharge API. initWidget relies on mBean and the limits that initData computes. Picking a line
 * sets mIndex and bank_id and recomputes the limits, and submitting needs both a typed amount and
 * a bank_id. A successful reply is parsed into a Format bean and passed through postHandler, which
 * opens ShowRechargeActivity with it.
 */
package com.solvovo.mobile.jjb.ngps.ui.recharge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.CustomerServiceManager;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.Account;
import com.solvovo.mobile.jjb.ngps.model.BankInfo;
import com.solvovo.mobile.jjb.ngps.model.Format;
import com.solvovo.mobile.jjb.ngps.model.account.AccountRecharge;
import com.solvovo.mobile.jjb.ngps.model.account.BanksBeanX;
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

import java.util.Map;

public class WechatActivity extends BaseActivity {
    /**
     * Recharge method passed in by the caller; its bank list supplies one payment line per entry,
     * and its type id and type name go into the request and the next screen's title.
     */
    private AccountRecharge mBean;
    /**
     * Index into mBean's bank list for the selected line; starts at 0 and is set to 0–3 by the
     * line listener.
     */
    private int mIndex = 0 ;
    @BindView(id = R.id.titlebar_wechat)
    private TitleBar titleBar;
    @BindView(id = R.id.et_recharge_amount_wechat)
    private EditText etAmount;
    @BindView(id = R.id.rg_quick_wechat)
    private RadioGroup rgQuick;
    @BindView(id = R.id.rg_line_wechat)
    private RadioGroup rgLine;
    @BindView(id = R.id.rb_quick1_wechat)
    private RadioButton rbQuick1;
    @BindView(id = R.id.rb_quick2_wechat)
    private RadioButton rbQuick2;
    @BindView(id = R.id.rb_quick3_wechat)
    private RadioButton rbQuick3;
    @BindView(id = R.id.rb_line1_wechat)
    private RadioButton rbLine1;
    @BindView(id = R.id.rb_line2_wechat)
    private RadioButton rbLine2;
    @BindView(id = R.id.rb_line3_wechat)
    private RadioButton rbLine3;
    @BindView(id = R.id.rb_line4_wechat)
    private RadioButton rbLine4;
    @BindView(id = R.id.tv_recharge_tip_wechat)
    private TextView tvTip;
    @BindView(id = R.id.tv_title)
    private TextView tvTitle;
    @BindView(id = R.id.tv_link)
    private TextView linkChat;
    @BindView(click = true, id = R.id.btn_left)
    private Button btBack;
    @BindView(click = true, id = R.id.bt_recharge_wechat)
    private Button btRecharge;
    /**
     * Used only by operationNumber: full is the first line's deposit_max and base its deposit_min
     * text, defaulting to "100".
     */
    private int full;
    private String base;
    private String type;
    /**
     * Quick amounts shown on the three quick buttons and written into the amount field when one is
     * picked; recomputed whenever the line changes.
     */
    private int min,max,mid;
    /**
     * Whole limits of the selected line, set only by optionNum; maxValue stays 0 until a line is
     * selected, and while it is 0 the amount watcher does not cap input.
     */
    private int minValue;
    private int maxValue;
    /**
     * Bank id of the selected line; empty until a line is checked, and postData refuses to send
     * while it is empty.
     */
    private String bank_id;
    private String token;
    private String type_id;
    private String money;
    /**
     * Localized unit and range words, used to build the quick-button labels and the amount hint.
     */
    private String yuan;
    private String to;
    /**
     * Activity reference used for toasts, the HUD, preferences, intents and the chat link's click
     * handler.
     */
    WechatActivity aty = this;
    private Format bean;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_recharge_wechat);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires extras holding a serialized AccountRecharge under
        // RechargeMethodActivity.METHOD_BEAN; getExtras returns null when there are no extras, and
        // the next line would then throw.
        Bundle mBundle = getIntent().getExtras();
        mBean = (AccountRecharge) mBundle.getSerializable(RechargeMethodActivity.METHOD_BEAN);
        bank_id = "";
        yuan = getResources().getString(R.string.yuan);
        to = getResources().getString(R.string.to_txt);
        // Computes quick amounts from the first bank so initWidget can label the quick buttons
        // before any line is chosen.
        operationNumber();
    }

    /**
     * Derives quick amounts from the bank at mIndex: min is deposit_min (or 100), max is ten times
     * min capped at deposit_max, and mid is min times half the whole number of min steps up to
     * max. Example: min 100, deposit_max 5000 gives max 1000 and mid 100*((1000/100)/2) = 500;
     * with deposit_max 300, max is 300 and mid is 100*(3/2) = 100 because integer division drops
     * the remainder.
     */
    private void operationNumber(){
        full = Integer.parseInt(mBean.getBanks().get(mIndex).getDeposit_max());
        base = !StringUtils.isEmpty(mBean.getBanks().get(mIndex).getDeposit_min()) ? mBean.getBanks().get(mIndex).getDeposit_min() : "100";
        min = Integer.parseInt(base);
        max = min * 10 > full ? full : min * 10;
        mid = min * ((max / min) / 2);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (aty==null) aty = this;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Falls back to a blank title when the method has no type name.
        titleBar.setTitleText(!StringUtils.isEmpty(mBean.getType_name()) ? mBean.getType_name() : "");
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
        rbQuick1.setText(min + yuan);
        rbQuick2.setText(mid + yuan);
        rbQuick3.setText(max + yuan);
        // Picking a quick button copies its amount into the field and moves the cursor to the end;
        // the amount watcher below still applies its format and cap rules to that text.
        rgQuick.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_quick1_wechat:
                        group.check(R.id.rb_quick1_wechat);
                        etAmount.setText(String.valueOf(min));
                        etAmount.setSelection(etAmount.getText().length());
                        break;
                    case R.id.rb_quick2_wechat:
                        group.check(R.id.rb_quick2_wechat);
                        etAmount.setText(String.valueOf(mid));
                        etAmount.setSelection(etAmount.getText().length());
                        break;
                    case R.id.rb_quick3_wechat:
                        group.check(R.id.rb_quick3_wechat);
                        etAmount.setText(String.valueOf(max));
                        etAmount.setSelection(etAmount.getText().length());
                        break;
                }
            }
        });
        // Shows one line button per bank entry; a bank list of any other size leaves the buttons
        // as the layout declares them.
        switch (mBean.getBanks().size()){
            case 1:
                rbLine1.setVisibility(View.VISIBLE);
                rbLine1.setText(getResources().getString(R.string.recharge_line1));
                rbLine2.setVisibility(View.GONE);
                rbLine3.setVisibility(View.GONE);
                rbLine4.setVisibility(View.GONE);
                break;
            case 2:
                rbLine1.setVisibility(View.VISIBLE);
                rbLine2.setVisibility(View.VISIBLE);
                rbLine1.setText(getResources().getString(R.string.recharge_line1));
                rbLine2.setText(getResources().getString(R.string.recharge_line2));
                rbLine3.setVisibility(View.GONE);
                rbLine4.setVisibility(View.GONE);
                break;
            case 3:
                rbLine1.setVisibility(View.VISIBLE);
                rbLine2.setVisibility(View.VISIBLE);
                rbLine3.setVisibility(View.VISIBLE);
                rbLine4.setVisibility(View.GONE);
                rbLine1.setText(getResources().getString(R.string.recharge_line1));
                rbLine2.setText(getResources().getString(R.string.recharge_line2));
                rbLine3.setText(getResources().getString(R.string.recharge_line3));
                break;
            case 4:
                rbLine1.setVisibility(View.VISIBLE);
                rbLine2.setVisibility(View.VISIBLE);
                rbLine3.setVisibility(View.VISIBLE);
                rbLine4.setVisibility(View.VISIBLE);
                rbLine1.setText(getResources().getString(R.string.recharge_line1));
                rbLine2.setText(getResources().getString(R.string.recharge_line2));
                rbLine3.setText(getResources().getString(R.string.recharge_line3));
                rbLine4.setText(getResources().getString(R.string.recharge_line4));
                break;
        }
        // Each case records the line's index and bank id, recomputes limits with optionNum, then
        // relabels the quick buttons and sets the hint to the single-amount text followed by
        // minValue, the unit, the range word, maxValue and the unit.
        rgLine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_line1_wechat:
                        rgLine.check(R.id.rb_line1_wechat);
                        mIndex = 0;
                        bank_id = mBean.getBanks().get(mIndex).getBank_id();
                        optionNum();
                        rbQuick1.setText(min + yuan);
                        rbQuick2.setText(mid + yuan);
                        rbQuick3.setText(max + yuan);
                        etAmount.setHint(getResources().getString(R.string.single_amount_txt) + minValue + yuan + to + maxValue + yuan);
                        break;
                    case R.id.rb_line2_wechat:
                        rgLine.check(R.id.rb_line2_wechat);
                        mIndex = 1;
                        bank_id = mBean.getBanks().get(mIndex).getBank_id();
                        optionNum();
                        rbQuick1.setText(min + yuan);
                        rbQuick2.setText(mid + yuan);
                        rbQuick3.setText(max + yuan);
                        etAmount.setHint(getResources().getString(R.string.single_amount_txt) + minValue + yuan + to + maxValue + yuan);
                        break;
                    case R.id.rb_line3_wechat:
                        rgLine.check(R.id.rb_line3_wechat);
                        mIndex = 2;
                        bank_id = mBean.getBanks().get(mIndex).getBank_id();
                        optionNum();
                        rbQuick1.setText(min + yuan);
                        rbQuick2.setText(mid + yuan);
                        rbQuick3.setText(max + yuan);
                        etAmount.setHint(getResources().getString(R.string.single_amount_txt) + minValue + yuan + to + maxValue + yuan);
                        break;
                    case R.id.rb_line4_wechat:
                        rgLine.check(R.id.rb_line4_wechat);
                        mIndex = 3;
                        bank_id = mBean.getBanks().get(mIndex).getBank_id();
                        optionNum();
                        rbQuick1.setText(min + yuan);
                        rbQuick2.setText(mid + yuan);
                        rbQuick3.setText(max + yuan);
                        etAmount.setHint(getResources().getString(R.string.single_amount_txt) + minValue + yuan + to + maxValue + yuan);
                        break;
                }
            }
        });
        // Checking the first line runs the listener above when that button isn't already checked,
        // so bank_id and the limits for bank 0 are set without user action; with no line selected,
        // postData only shows the choose-line toast.
        rgLine.check(R.id.rb_line1_wechat);
        SpannableString span = new SpannableString(getString(R.string.online_chat));
        // Makes the whole online-chat text one underlined black clickable span that opens customer
        // service for this activity.
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.black_text));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                if (aty!=null)
                    CustomerServiceManager.initService(aty);
            }
        }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkChat.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明
        linkChat.setText(span);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span is drawn but
        // does not respond.
        linkChat.setMovementMethod(LinkMovementMethod.getInstance());
        // Normalizes typed amounts; each setText below re-enters this watcher, so the nested call
        // updates text before the outer afterTextChanged reads it.
        etAmount.addTextChangedListener(new TextWatcher() {
            private String text;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s.toString();
                if (text.contains(".")) {
                    // Keeps at most two decimals: "12.345" has 3 digits after the dot at index 2,
                    // so it is cut to subSequence(0, 5) = "12.34".
                    if (s.length() - 1 - text.indexOf(".") > 2) {
                        s = text.subSequence(0,
                                text.indexOf(".") + 3);
                        etAmount.setText(s);
                        etAmount.setSelection(s.length());
                    }
                }
                // A lone dot becomes "0." with the cursor placed after it.
                if (text.trim().equals(".")) {
                    s = "0" + s;
                    etAmount.setText(s);
                    etAmount.setSelection(2);
                }
                // Blocks leading zeros: text starting with 0 whose second character isn't a dot is
                // reduced to "0", so "05" becomes "0" while "0.5" is kept.
                if (text.startsWith("0") && text.trim().length() > 1) {
                    if (!text.substring(1, 2).equals(".")) {
                        etAmount.setText(s.subSequence(0, 1));
                        etAmount.setSelection(1);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(text)){
                    // Caps the amount at the line's maxValue: with maxValue 5000, typing "6000"
                    // replaces the text with "5000"; parsing as double accepts decimal entries
                    // such as "0.".
                    if (maxValue!=0 && Double.parseDouble(text) > maxValue)
                        etAmount.setText(String.valueOf(maxValue));
                }
                // Puts the cursor at the end of the latest text recorded by onTextChanged.
                etAmount.setSelection(text.length());
            }
        });
    }

    /**
     * Same derivation as operationNumber, but it also keeps the line's limits in minValue and
     * maxValue for the hint and the amount cap; e.g. deposit_min 50 and deposit_max 2000 give min
     * 50, max 500, mid 50*(10/2) = 250.
     */
    private void optionNum(){
        // Like operationNumber, an empty deposit_min falls back to "100"; a non-integer
        // deposit_min or deposit_max throws NumberFormatException.
        minValue = Integer.parseInt(!StringUtils.isEmpty(mBean.getBanks().get(mIndex).getDeposit_min()) ? mBean.getBanks().get(mIndex).getDeposit_min() : "100");
        maxValue = Integer.parseInt(mBean.getBanks().get(mIndex).getDeposit_max());
        min = minValue;
        max = minValue * 10 > maxValue ? maxValue : minValue * 10;
        mid = min * ((max / min) / 2);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Only views bound with click = true reach here: the submit button posts and the back
        // button closes the screen.
        switch (v.getId()) {
            case R.id.bt_recharge_wechat:
                postData();
                break;
            case R.id.btn_left:
                finish();
                break;
        }
    }
    /**
     * Checks the amount, then the selected line, then the network, each failing check showing a
     * toast and sending nothing; otherwise posts token, type id, bank id and amount, with bank and
     * user_account_name sent empty.
     */
    private void postData(){
        String url = SystemConfig.getApiUrl(ApiUrl.RECHARGE_DEAL_WITH_POST);
        // The token is read fresh from the ACCOUNT preferences on each submit because the success
        // handler stores the token returned by each reply.
        token = PreferenceHelper.readString(aty,SystemConfig.ACCOUNT,"token");
        type_id = mBean.getType_id();
        money = etAmount.getText().toString().trim();
        String user = "";
        type_id = mBean.getType_id();
        if (StringUtils.isEmpty(money)){
            ViewInject.toast(getResources().getString(R.string.input_recharge_txt));
        }else if (StringUtils.isEmpty(bank_id)){
            ViewInject.toast(getResources().getString(R.string.choice_line_txt));
        }else {
            if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
                ViewInject.toast(aty, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
                return;
            }
            HttpConfig config = new HttpConfig();
            NGHttp np = new NGHttp(config);
            StringParams params = new StringParams();
            params.put("token",token);
            params.put("type_id",type_id);
            params.put("bank_id",bank_id);
            params.put("money",money);
            params.put("bank","");
            params.put("user_account_name",user);
            // The loading HUD is dismissed in both onSuccess and onFailure.
            NGHud.showLoadingMessage(aty, getResources().getString(R.string.trans_ongoing),true);
             np.urlPost(url, params, new StringCallback() {
                @Override
                public void onSuccess(String json) {
                    NGHud.dismiss();
                    try {
                        JSONObject jobj = JSON.parseObject(json);
                        JSONObject obj = jobj.getJSONObject("data");
                        // status comes from the top-level object; a missing status or a body that
                        // isn't JSON throws, and the catch below only logs it.
                        int status = jobj.getInteger("status");
                        String message = jobj.getString("message");
                        String token = jobj.getString("token");
                        // The returned token replaces the stored one before status is checked.
                        SystemConfig.setToken(aty,token);
                        if (status == 1) {
                            Object bean = null;
                            // Builds the Format bean from data, then fills its nested parts:
                            // bankinfo when present, and params as a map when non-empty, otherwise
                            // account; params takes precedence when both exist.
                            if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                                bean = FastJsonUtils.getSingleBean(obj.toString(), Format.class);
                                Format fBean = (Format) bean;
                                String iStr = obj.getString("bankinfo");
                                JSONObject iobj = JSON.parseObject(iStr);
                                if (iobj!=null && !StringUtils.isEmpty(iobj.toString())){
                                    Object iBean = FastJsonUtils.getSingleBean(iobj.toString(), BankInfo.class);
                                    fBean.setBankInfo((BankInfo) iBean);
                                }
                                String aStr = obj.getString("account");
                                String pStr = obj.getString("params");
                                if (!StringUtils.isEmpty(pStr)) {
                                    JSONObject pobj = JSON.parseObject(pStr);
                                    if (pobj != null) {
                                        Object pBean = FastJsonUtils.getSingleBean(pobj.toString(), Object.class);
                                        fBean.setParams((Map) pBean);
                                    }
                                }else if (!StringUtils.isEmpty(aStr)){
                                    JSONObject aobj = JSON.parseObject(aStr);
                                    if (aobj!=null) {
                                        Object aBean = FastJsonUtils.getSingleBean(aobj.toString(), Account.class);
                                        fBean.setAccount((Account) aBean);
                                    }
                                }
                            }
                            // Results go through postHandler with what set to status; on status 1,
                            // obj is the Format bean, or null if data was absent.
                            Message msg = Message.obtain();
                            msg.obj = bean;
                            msg.what = status;
                            postHandler.sendMessage(msg);
                        } else {
                            // Replies with any status other than 1 carry no obj.
                            Message msg = Message.obtain();
                            msg.what = status;
                            postHandler.sendMessage(msg);
                        }
                        // A non-empty server message is toasted in addition to whatever the
                        // handler does.
                        if (!message.equals("")){
                            ViewInject.toast(aty,message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    NGHud.dismiss();
                    // Network or HTTP failures show only the library's message; no handler message
                    // is sent.
                    ViewInject.toast(WechatActivity.this,strMsg);
                }
            });
        }
    }
    /**
     * what carries the server status. 0 shows obj as a toast, and 1 with a Format bean opens
     * ShowRechargeActivity with it and this method's type name as the title.
     */
    private Handler postHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Statuses other than 0 and 1 are ignored.
            switch (msg.what){
                case 0:
                    ViewInject.toast(aty, (String) msg.obj);
                    break;
                case 1:
                    // A status 1 reply without data opens nothing.
                    if (msg.obj == null) break;
                    bean = (Format) msg.obj;
                    type = bean.getType();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The extra keys are "bean" for the serialized Format and "title" for the
                    // method name.
                    bundle.putSerializable("bean",bean);
                    intent.putExtras(bundle);
                    intent.putExtra("title",mBean.getType_name());
                    intent.setClass(aty,ShowRechargeActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };
}
