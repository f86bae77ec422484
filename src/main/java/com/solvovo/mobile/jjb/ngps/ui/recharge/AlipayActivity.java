/*
 * Lets the user enter an amount, and in transfer mode a name, then submits a recharge order
 * through the chosen deposit channel. initData reads the channel data (AccountRecharge) and the
 * mode from the intent extras and derives the quick amounts for the first channel. initWidget then
 * fills the views, wires the listeners and checks the first channel, whose listener recalculates
 * the quick amounts and the allowed range (minValue, maxValue) for it. Tapping the recharge button
 * validates the input in postData and posts it. postHandler then either toasts the server message
 * or opens ShowRechargeActivity with the parsed result.
 */
package com.solvovo.mobile.jjb.ngps.ui.recharge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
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
import com.solvovo.mobile.jjb.ngps.model.account.ExtinfoBean;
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

public class AlipayActivity extends BaseActivity {
    /**
     * This button and btRecharge are bound with click = true, and their ids are the ones handled
     * in widgetClick.
     */
    @BindView(click = true, id = R.id.btn_left)
    private Button btBack; // 返回按钮

    @BindView(id = R.id.titlebar_alipay)
    private TitleBar titleBar;
    @BindView(click = true, id = R.id.bt_recharge_alipay)
    private Button btRecharge;
    @BindView(id = R.id.tv_title)
    private TextView tvTitle; // 标题
    @BindView(id = R.id.rg_quick_alipay)
    private RadioGroup rgQuick; // 快速键入
    @BindView(id = R.id.rb_quick1_alipay)
    private RadioButton rbQuick1; // 快速1键
    @BindView(id = R.id.rb_quick2_alipay)
    private RadioButton rbQuick2; // 快速2键
    @BindView(id = R.id.rb_quick3_alipay)
    private RadioButton rbQuick3; // 快速3键
    @BindView(id = R.id.rg_line_alipay)
    private RadioGroup rgLine; // 充值通道
    @BindView(id = R.id.rb_line1_alipay)
    private RadioButton rbLine1; // 通道1
    @BindView(id = R.id.rb_line2_alipay)
    private RadioButton rbLine2; // 通道2
    @BindView(id = R.id.rb_line3_alipay)
    private RadioButton rbLine3; // 通道3
    /**
     * Index of the selected channel in mBean.getBanks(). The channel listener sets it to 0, 1 or
     * 2, and operationNumber and optionNum read that entry's limits.
     */
    private int mIndex = 0;
    @BindView(id = R.id.ll_name)
    private LinearLayout llName; // 姓名条目布局
    @BindView(id = R.id.tv_alipay_txt)
    private TextView tvName; // 充值姓名
    @BindView(id = R.id.view_name)
    private View vName; // 姓名底部分隔条
    @BindView(id = R.id.et_recharge_name_alipay)
    private EditText etName; // 姓名
    @BindView(id = R.id.et_recharge_amount_alipay)
    private EditText etAmount; // 金额
    @BindView(id = R.id.tv_recharge_tip_alipay)
    private TextView tvTip; // 提示框
    @BindView(id = R.id.tv_link_alipay)
    private TextView tvLink; // 联系客服
    private AccountRecharge mBean; // 通过Extra传递的资金通道信息实体
    /**
     * base and full are used only in operationNumber: base holds the deposit_min text (or "100"),
     * and full holds the parsed deposit_max.
     */
    private String base;
    private int full;
    private int min; // 单笔最小充值金额
    private int max; // 单笔最大充值金额
    /**
     * Middle quick amount, a whole multiple of min at or below half of max; optionNum shows the
     * worked numbers.
     */
    private int mid;
    /**
     * minValue and maxValue hold the current channel's limits and are set only by optionNum.
     * postData rejects amounts below minValue, and the amount watcher caps input at maxValue when
     * it is nonzero.
     */
    private int minValue;// 充值的最小金额
    private int maxValue;// 充值的最大金额
    private String yuan;
    private String to;
    private String type_id;
    /**
     * Read from preferences on each submit. The reply carries a new token, which onSuccess stores
     * through SystemConfig.setToken.
     */
    private String token;
    /**
     * Holds null until the channel listener first runs.
     */
    private String bank_id; // mIndex与bank_id对应，获取数组资源
    private String name; // 支付宝姓名
    private int type; // 1002:支付宝充值 1003:支付宝转款
    private String money; // 充值金额
    private Format bean; // 提交后返回的实体
    /**
     * Used as the Context for toasts, the HUD and the customer-service call; onRestart puts it
     * back if it is null.
     */
    AlipayActivity aty = this;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_recharge_alipay);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle mBundle = getIntent().getExtras();
        // The cast throws unless the extra is an AccountRecharge, and its bank list needs at least
        // one entry, because operationNumber reads entry 0.
        mBean = (AccountRecharge) mBundle.getSerializable(RechargeMethodActivity.METHOD_BEAN);
        // type selects the mode in initWidget and postData. 1002 hides the name row and sends an
        // empty name; 1003 shows the row and requires a name.
        type = mBundle.getInt("type");
        yuan = getResources().getString(R.string.yuan);
        to = getResources().getString(R.string.to_txt);
        // This must come after mBean is read. It computes min, mid and max for entry 0, so that
        // initWidget can label the quick buttons before any channel is checked.
        operationNumber();
    }

    /**
     * 重新启动时确保aty引用不为空
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (aty == null) {
            aty = this;
        }

    }

    /**
     * 快速数值与输入框的数值计算
     */
    private void operationNumber() {
        // Integer.parseInt throws NumberFormatException when deposit_max is not an integer string,
        // for example a decimal.
        full = Integer.parseInt(mBean.getBanks().get(mIndex).getDeposit_max());
        base = StringUtils.isEmpty(mBean.getBanks().get(mIndex).getDeposit_min())
            ? "100"
            : mBean.getBanks().get(mIndex).getDeposit_min();
        min = Integer.parseInt(base);
        // max is ten times min, capped at the channel maximum: min 100 with full 5000 gives 1000,
        // and with full 300 gives 300.
        max = min * 10 > full ? full : min * 10;
        // Integer division rounds down to a multiple of min: 1000/100/2 = 5 gives mid 500, while
        // 300/100/2 = 1 gives mid 100, the same as min.
        mid = min * (max / min / 2);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // 设置快速键入的充值金额
        rbQuick1.setText(min + yuan);
        rbQuick2.setText(mid + yuan);
        rbQuick3.setText(max + yuan);
        switch (type) {
            case 1002:
                titleBar.setTitleText(getResources().getString(R.string.recharge_alipay)); // 支付宝充值
                hideNameInput();
                break;
            case 1003:
                /** 设置父标题 */
                titleBar.setTitleText(getResources().getString(R.string.recharge_alitobank));
                showNameInput();
                /** 设置子标题及相关信息 */
                if (mBean.getExt_info() != null && mBean.getExt_info().size() > 0) {
                    // Label and hint come from the first ext_info entry; in postData the same
                    // entry's field names the request key for the name.
                    tvName.setText(mBean.getExt_info().get(0).getName());
                    etName.setHint(mBean.getExt_info().get(0).getDesc());
                } else {
                    tvName.setText(getResources().getString(R.string.recharge_name));
                    etName.setHint(getResources().getString(R.string.recharge_truename));
                }
                break;
            default:
                break;
        }
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
        // 按充值通道数量显示通道选项
        int num = mBean.getBanks().size(); // 充值通道的数量
        // Only counts 1 to 3 are handled. For any other count no channel button is made visible
        // here, and the listener below reads at most entry 2.
        switch (num) {
            case 1:
                rbLine1.setVisibility(View.VISIBLE);
                rbLine1.setText(getResources().getString(R.string.recharge_line1));
                break;
            case 2:
                rbLine1.setVisibility(View.VISIBLE);
                rbLine2.setVisibility(View.VISIBLE);
                rbLine1.setText(getResources().getString(R.string.recharge_line1));
                rbLine2.setText(getResources().getString(R.string.recharge_line2));
                break;
            case 3:
                rbLine1.setVisibility(View.VISIBLE);
                rbLine2.setVisibility(View.VISIBLE);
                rbLine3.setVisibility(View.VISIBLE);
                rbLine1.setText(getResources().getString(R.string.recharge_line1));
                rbLine2.setText(getResources().getString(R.string.recharge_line2));
                rbLine3.setText(getResources().getString(R.string.recharge_line3));
                break;
        }
        // 快速键入金额选择监听
        rgQuick.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Writing the amount with setText also runs the amount TextWatcher registered
                // below, and moving the cursor to the end keeps typing after the value.
                switch (checkedId) {
                    case R.id.rb_quick1_alipay:
                        rgQuick.check(R.id.rb_quick1_alipay);
                        // 设置EditText文本
                        etAmount.setText(String.valueOf(min));
                        // 设置EditText光标位置为文本末尾
                        etAmount.setSelection(etAmount.getText().length());
                        break;
                    case R.id.rb_quick2_alipay:
                        rgQuick.check(R.id.rb_quick2_alipay);
                        etAmount.setText(String.valueOf(mid));
                        etAmount.setSelection(etAmount.getText().length());
                        break;
                    case R.id.rb_quick3_alipay:
                        rgQuick.check(R.id.rb_quick3_alipay);
                        etAmount.setText(String.valueOf(max));
                        etAmount.setSelection(etAmount.getText().length());
                        break;
                }
            }
        });
        // 充值通道选择监听
        rgLine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case repeats the same steps for its index: store that channel's bank_id,
                // recompute the amounts with optionNum, then relabel the quick buttons and the
                // hint with the new range. Any amount already typed is left as it is.
                switch (checkedId) {
                    case R.id.rb_line1_alipay:
                        rgLine.check(R.id.rb_line1_alipay);
                        mIndex = 0;
                        bank_id = mBean.getBanks().get(mIndex).getBank_id();
                        optionNum();
                        // 重新计算数字
                        rbQuick1.setText(min + yuan);
                        rbQuick2.setText(mid + yuan);
                        rbQuick3.setText(max + yuan);
                        // With minValue 100 and maxValue 5000, the hint reads the
                        // single_amount_txt prefix, then 100, the yuan text, the to text, 5000 and
                        // the yuan text again.
                        etAmount.setHint(getResources().getString(R.string.single_amount_txt)
                            + minValue
                            + yuan
                            + to
                            + maxValue
                            + yuan);
                        break;
                    case R.id.rb_line2_alipay:
                        rgLine.check(R.id.rb_line2_alipay);
                        mIndex = 1;
                        bank_id = mBean.getBanks().get(mIndex).getBank_id();
                        optionNum();
                        // 重新计算数字
                        rbQuick1.setText(min + yuan);
                        rbQuick2.setText(mid + yuan);
                        rbQuick3.setText(max + yuan);
                        etAmount.setHint(getResources().getString(R.string.single_amount_txt)
                            + minValue
                            + yuan
                            + to
                            + maxValue
                            + yuan);
                        break;
                    case R.id.rb_line3_alipay:
                        rgLine.check(R.id.rb_line3_alipay);
                        mIndex = 2;
                        bank_id = mBean.getBanks().get(mIndex).getBank_id();
                        optionNum();
                        // 重新计算数字
                        rbQuick1.setText(min + yuan);
                        rbQuick2.setText(mid + yuan);
                        rbQuick3.setText(max + yuan);
                        etAmount.setHint(getResources().getString(R.string.single_amount_txt)
                            + minValue
                            + yuan
                            + to
                            + maxValue
                            + yuan);
                        break;
                }
            }
        });
        // 默认选择第一条通道
        rgLine.check(R.id.rb_line1_alipay);
        // 联系客服
        SpannableString span = new SpannableString(getString(R.string.online_chat));
        // The span covers the whole text, so a tap anywhere on tvLink opens customer service
        // through CustomerServiceManager.initService.
        span.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in black_text with an underline instead of the default link
                // colour.
                ds.setColor(getResources().getColor(R.color.black_text));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                if (aty != null) {
                    CustomerServiceManager.initService(aty);
                }
            }
        }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置TextView不能选择背景
        tvLink.setHighlightColor(Color.TRANSPARENT);
        tvLink.setText(span);
        // LinkMovementMethod is what passes taps to the ClickableSpan; without it, onClick is not
        // called.
        tvLink.setMovementMethod(LinkMovementMethod.getInstance());
        etAmount.addTextChangedListener(new TextWatcher() {
            // Latest text, stored in onTextChanged and read in afterTextChanged. Each setText
            // inside this watcher re-enters it and overwrites this value before the outer call
            // continues.
            private String text;

            /**
             * 输入内容变化后的回调函数
             */
            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(text)) {
                    // Parsing as a double lets decimal input compare against the integer limit,
                    // and maxValue 0 turns the cap off. Example: with maxValue 5000, input 6000
                    // becomes 5000, which runs the watcher again and is then left unchanged.
                    if (maxValue != 0 && Double.parseDouble(text) > maxValue) {
                        etAmount.setText(String.valueOf(maxValue));
                    }
                }
                // 设置EditText光标位置为文本末尾
                etAmount.setSelection(text.length());
            }

            /**
             * 输入内容变化前的回调函数
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 输入内容变化时的回调函数
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s.toString();
                // 金额最多保留两位小数
                if (text.contains(".")) {
                    // Counts the digits after the point. For 12.345, the length 6 minus 1 minus
                    // index 2 gives 3, so the text is cut to 12.34.
                    if (s.length() - 1 - text.indexOf(".") > 2) {
                        s = text.subSequence(0, text.indexOf(".") + 3);
                        // 设置文本
                        etAmount.setText(s);
                        // 设置EditText光标位置为文本末尾
                        etAmount.setSelection(s.length());
                    }
                }
                // 以'.'开头时，自动在前面添加0
                if (".".equals(text.trim())) {
                    s = "0" + s;
                    // 设置文本
                    etAmount.setText(s);
                    // Position 2 is the end of the two-character text 0.
                    etAmount.setSelection(2);
                }
                // 当输入以'0'开头，且长度大于1，且第2个字符不为'.'时
                if (text.startsWith("0") && text.trim().length() > 1) {
                    // For 05 the second character is 5, so only 0 is kept, while 0.5 passes
                    // unchanged. A digit typed after a lone 0 is therefore dropped.
                    if (!text.substring(1, 2).equals(".")) {
                        // 文本只显示第1个0
                        etAmount.setText(s.subSequence(0, 1));
                        etAmount.setSelection(1);
                    }
                }
            }
        });
    }

    // 操作数值变化
    private void optionNum() {
        // As in operationNumber(), deposit_min falls back to "100". deposit_max must parse as an
        // int.
        minValue = Integer.parseInt(StringUtils.isEmpty(mBean.getBanks().get(mIndex).getDeposit_min())
            ? "100"
            : mBean.getBanks().get(mIndex).getDeposit_min());
        // Unlike operationNumber, this also keeps minValue and maxValue, the range that postData
        // and the amount watcher check.
        maxValue = Integer.parseInt(mBean.getBanks().get(mIndex).getDeposit_max());
        min = minValue;
        // Same rule as operationNumber, with maxValue in place of full: deposit_min 50 and
        // deposit_max 300 give max 300 rather than 500.
        max = minValue * 10 > maxValue ? maxValue : minValue * 10;
        // 300/50/2 = 3, so mid = 150; mid is a whole multiple of min.
        mid = (max / min / 2) * min;
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.bt_recharge_alipay:
                postData();
                break;
            case R.id.btn_left:
                finish();
                break;
        }
    }

    private void postData() {
        String url = SystemConfig.getApiUrl(ApiUrl.RECHARGE_DEAL_WITH_POST);
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        // 充值金额
        String amount = etAmount.getText().toString().trim();
        type_id = mBean.getType_id();
        // Mode 1002 sends an empty name. Every other type needs a non-empty name and stops here
        // with a toast if there is none.
        if (type == 1002) {
            name = "";
        } else { // 非支付宝充值时需要填写姓名
            name = etName.getText().toString().trim();
            if (StringUtils.isEmpty(name)) {
                ViewInject.toast(aty, getResources().getString(R.string.input_ali_name_txt));
                return; // 直接返回，不继续向下执行
            }
        }
        // An empty amount and one below minValue are both rejected with a toast. The upper limit
        // is applied earlier, by the amount watcher.
        if (StringUtils.isEmpty(amount)) {
            ViewInject.toast(getResources().getString(R.string.input_recharge_txt));
        } else if (Double.parseDouble(amount) < minValue) {
            ViewInject.toast(aty, getResources().getString(R.string.low_amount_tip_txt));
        } else {
            HttpConfig config = new HttpConfig();
            NGHttp np = new NGHttp(config);
            StringParams params = new StringParams();
            params.put("token", token);
            params.put("type_id", type_id);
            // Set by the channel listener to the selected channel's id.
            params.put("bank_id", bank_id);
            params.put("money", amount);
            params.put("bank", "");
            // The name is sent under the key given by the first ext_info entry's field. Without
            // such a key the request carries no name, even in mode 1003.
            if (mBean.getExt_info() != null && mBean.getExt_info().size() > 0
                && !StringUtils.isEmpty(mBean.getExt_info().get(0).getField())) {
                params.put(mBean.getExt_info().get(0).getField(), name);
            }
            // The HUD stays up until onSuccess or onFailure dismisses it.
            NGHud.showLoadingMessage(aty, getResources().getString(R.string.trans_ongoing), true);
            np.urlPost(url, params, new StringCallback() {

                @Override
                public void onSuccess(String json) {
                    NGHud.dismiss();
                    try {
                        JSONObject jobj = JSON.parseObject(json);
                        JSONObject obj = jobj.getJSONObject("data");
                        // status must be present: without it the unboxing throws, and the catch
                        // below only prints the stack trace, so nothing is shown to the user.
                        int status = jobj.getInteger("status");
                        String message = jobj.getString("message");
                        String token = jobj.getString("token");
                        // Every reply that parses replaces the stored token, whatever the status.
                        SystemConfig.setToken(aty, token);
                        // Only status 1 builds a Format. Any other status sends the server message
                        // instead, and postHandler shows it only for status 0.
                        if (status == 1) {
                            Format bean = null;
                            // bean stays null when data is absent, and postHandler then passes
                            // that null on.
                            if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                                // 获取Format实体类
                                bean = (Format) FastJsonUtils.getSingleBean(obj.toString(), Format.class);
                                // 拿到包含的json bankinfo字段数据
                                String iStr = obj.getString("bankinfo");
                                // bankinfo is nested JSON inside data; when it parses to an
                                // object, it is attached to bean as a BankInfo.
                                JSONObject iobj = JSON.parseObject(iStr);
                                // 如果json是嵌套的，即json中包含json
                                if (iobj != null && !StringUtils.isEmpty(iobj.toString())) {
                                    BankInfo iBean = (BankInfo) FastJsonUtils.getSingleBean(iobj.toString(),
                                        BankInfo.class);
                                    bean.setBankInfo(iBean);
                                }
                                String aStr = obj.getString("account");
                                String pStr = obj.getString("params");
                                // 判断params是否包含数据
                                if (!StringUtils.isEmpty(pStr)) {
                                    JSONObject pobj = JSON.parseObject(pStr);
                                    if (pobj != null) {
                                        // params is kept as a generic Map rather than as a typed
                                        // bean.
                                        Map pBean = (Map) FastJsonUtils.getSingleBean(pobj.toString(),
                                            Object.class);
                                        bean.setParams(pBean);
                                    }
                                } else if (!StringUtils.isEmpty(aStr)) { // 判断account是否包含数据
                                    JSONObject aobj = JSON.parseObject(aStr);
                                    if (aobj != null) {
                                        Account aBean = (Account) FastJsonUtils.getSingleBean(aobj.toString(),
                                            Account.class);
                                        bean.setAccount(aBean);
                                    }
                                }
                            }
                            // The result goes through postHandler, which handles it on the looper
                            // of the thread that created this activity.
                            Message msg = Message.obtain();
                            msg.obj = bean;
                            msg.what = status;
                            postHandler.sendMessage(msg);
                        } else {
                            Message msg = Message.obtain();
                            msg.obj = message;
                            msg.what = status;
                            postHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    NGHud.dismiss();
                    // A network failure only shows commit_fail_txt; the typed input stays as it
                    // was for another try.
                    ViewInject.toast(aty, getResources().getString(R.string.commit_fail_txt));
                }
            });
        }
    }

    /**
     * This field initialiser runs while the activity is being constructed, so the Handler uses
     * that thread's looper; msg.what carries the server status.
     */
    private Handler postHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Status 0 toasts the server message and 1 opens ShowRechargeActivity; any other
            // status is ignored.
            switch (msg.what) {
                case 0:
                    ViewInject.toast(aty, (String) msg.obj);
                    break;
                case 1:
                    // 传递数据到下一页面
                    bean = (Format) msg.obj;
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // ShowRechargeActivity receives the parsed Format under bean and the alipay
                    // string under title.
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    intent.putExtra("title", getResources().getString(R.string.alipay));
                    intent.setClass(aty, ShowRechargeActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    /** 隐藏添加姓名条目 */
    private void hideNameInput() {
        // Used for mode 1002, where postData does not read the name field.
        llName.setVisibility(View.GONE);
        etName.setVisibility(View.GONE);
        vName.setVisibility(View.GONE);
    }

    /** 显示添加姓名条目 */
    private void showNameInput() {
        // Used for mode 1003, where postData rejects an empty name.
        llName.setVisibility(View.VISIBLE);
        etName.setVisibility(View.VISIBLE);
        vName.setVisibility(View.VISIBLE);
    }

}
