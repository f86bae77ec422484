/*
 * Runs a net-bank recharge screen for one recharge method (an AccountRecharge passed in the
 * launching intent) and submits the deposit to the server. initData reads that bean and derives
 * the first line's preset amounts; initWidget then builds up to four line buttons from its banks
 * list, and selecting a line reloads shared state: mIndex, the min/mid/max presets, the
 * minValue/maxValue limits, the bank picker's bankList/bankMap, bank_id and notChoiceBank. The
 * amount field is normalised as the user types and capped at maxValue. postData validates the form
 * against that state and posts it. A successful reply is parsed into a Format and passed through
 * postHandler, which opens ShowRechargeActivity; initData must run before initWidget because
 * initWidget reads mBean and the presets.
 */
package com.solvovo.mobile.jjb.ngps.ui.recharge;

import android.content.Context;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.solvovo.mobile.jjb.ngps.model.account.BanksBean;
import com.solvovo.mobile.jjb.ngps.model.account.BanksBeanX;
import com.solvovo.mobile.jjb.ngps.model.account.ExtinfoBean;
import com.solvovo.mobile.jjb.ngps.widget.NumberPickChioceListener;
import com.solvovo.mobile.jjb.ngps.widget.NumberPickWindow;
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
import java.util.HashMap;
import java.util.Map;

public class NetBankActivity extends BaseActivity {


    @BindView(id = R.id.titlebar_netbank)
    private TitleBar titleBar;

    @BindView(id = R.id.btn_left,click = true)
    private Button btBack;

    @BindView(id = R.id.ll_netbank)
    private LinearLayout llMain;

    @BindView(id = R.id.tv_title)
    private TextView tvTitle;
    @BindView(id = R.id.tv_link_netbank)
    private TextView tvLink;

    @BindView(id = R.id.tv_notice_recharge)
    private TextView tvNotice;
    @BindView(id = R.id.tv_recharge_tip_netbank)
    private TextView tvTip;

    @BindView(id = R.id.et_recharge_name_netbank)
    private EditText etName;
    @BindView(id = R.id.tv_netbank_txt)
    private TextView vName;
    @BindView(id = R.id.ll_netbank_name)
    private LinearLayout llName;

    @BindView(id = R.id.et_recharge_amount_netbank)
    private EditText etAmount;
    @BindView(id = R.id.rl_choice_bank)
    LinearLayout bankLinerLayout;

    @BindView(id = R.id.rb_quick1_netbank)
    private RadioButton rbQuick1;
    @BindView(id = R.id.rb_quick2_netbank)
    private RadioButton rbQuick2;
    @BindView(id = R.id.rb_quick3_netbank)
    private RadioButton rbQuick3;

    @BindView(id = R.id.rb_line1_netbank)
    private RadioButton rbLine1;
    @BindView(id = R.id.rb_line2_netbank)
    private RadioButton rbLine2;
    @BindView(id = R.id.rb_line3_netbank)
    private RadioButton rbLine3;
    @BindView(id = R.id.rb_line4_netbank)
    private RadioButton rbLine4;

    @BindView(id = R.id.rg_quick_netbank)
    private RadioGroup rgQuick;
    @BindView(id = R.id.rg_line_netbank)
    private RadioGroup rgLine;

    @BindView(id = R.id.tv_choice_bank_netbank,click = true)
    private TextView tvBank;

    @BindView(id = R.id.bt_recharge_netbank,click = true)
    private Button btNow;


    /**
     * Bank picker popup; a new instance is built on each tap of the bank row, and its confirm
     * listener uses this field to dismiss it.
     */
    private NumberPickWindow popupwindow;

    /**
     * token is read from preferences at submit time, type_id comes from mBean, and bank_id is the
     * selected line's id, which must be non-empty to submit. yuan is the currency suffix for
     * labels and base is the deposit_min string used by operationNumber.
     */
    private String type_id,bank_id,token,yuan,base;
    /**
     * Value of the picked bank, sent as the "bank" parameter; empty when no bank is picked or the
     * picked bank has no value.
     */
    String bankValue;
    /**
     * Separator text placed between the two limits in the amount hint.
     */
    private String to;

    /**
     * Bank picked in the popup; it is reset to null each time a line is selected, so the user has
     * to pick again.
     */
    private BanksBean choiceBank;
    /**
     * Recharge method read from the intent extras; every limit, label and request parameter on
     * this screen is derived from it.
     */
    private AccountRecharge mBean;
    /**
     * Last successful reply, set by postHandler before it is forwarded to the next screen.
     */
    private Format bean;

    /**
     * Index of the selected line in mBean.getBanks(); the line listener sets it to 0 through 3.
     */
    private int mIndex = 0;
    /**
     * min, mid and max are the three quick-pick amounts, and full is the line's deposit_max as
     * parsed by operationNumber. minValue is the lower bound postData enforces; maxValue is the
     * upper cap the amount watcher applies, and a value of 0 disables that cap.
     */
    private int type,full,min,max,mid,maxValue,minValue;

    /**
     * Bank names in the order the picker shows them; rebuilt from the selected line's sub-banks
     * each time a line is chosen.
     */
    private ArrayList<String> bankList;
    /**
     * Maps each shown bank name back to its BanksBean; if two banks share a name, the later entry
     * wins here while the list keeps both.
     */
    private HashMap<String,BanksBean> bankMap = new HashMap<>();

    /**
     * Used to close the soft keyboard before the bank picker opens, so the popup is not covered.
     */
    InputMethodManager imm;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_recharge_netbank);
    }

    /**
     * Activity reference used as the context inside callbacks, the popup and the customer-service
     * link.
     */
    NetBankActivity aty = this;

    /**
     * True when the selected line has no sub-banks; postData then skips the "choose a bank" check
     * because the picker row is hidden.
     */
    private boolean notChoiceBank = false;

    @Override
    protected void initData() {
        super.initData();
        Bundle mBundle = getIntent().getExtras();
        // The recharge bean is required; every later step dereferences it without a null check.
        mBean = (AccountRecharge)mBundle.getSerializable(RechargeMethodActivity.METHOD_BEAN);
        type = mBundle.getInt("type");

        bankList = new ArrayList<>();
        yuan = getResources().getString(R.string.yuan);
        to = getResources().getString(R.string.to_txt);
        operationNumber();
        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        // If the first line has no sub-banks, the bank row is hidden from the start and the bank
        // check is skipped.
        if (mBean.getBanks().get(0).getBanks() == null || mBean.getBanks().get(0).getBanks().size() == 0){
            bankLinerLayout.setVisibility(View.GONE);
            notChoiceBank = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reassigns the activity reference on restart if it is null; the callbacks check aty
        // before they use it.
        if (aty == null){
            aty = this;
        }
    }

    /**
     * Presets for the line at mIndex, taken from the deposit strings. For example, deposit_max
     * "5000" with an empty deposit_min gives base "100", min 100, max 1000 (since 1000 ≤ 5000) and
     * mid 100*((1000/100)/2) = 500. A deposit_min of "0" is also replaced by 100, and the tenfold
     * bound is applied after that replacement.
     */
    private void operationNumber() {
        if (mBean.getBanks() != null) {

            full = Integer.parseInt(mBean.getBanks().get(mIndex).getDeposit_max());
            base = !StringUtils.isEmpty(mBean.getBanks().get(mIndex).getDeposit_min()) ? mBean.getBanks().get(mIndex).getDeposit_min() : "100";
            min = Integer.parseInt(base) == 0 ? 100 : Integer.parseInt(base);
            max = (min * 10 > full) ? full : min * 10;
            mid = min * ((max / min) / 2);
        } else {
            // With no lines in the bean, fixed presets of 100, 500 and 1000 are used.
            min = 100;
            max = 1000;
            mid = 500;
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.setTitleText(mBean.getType_name());
        titleBar.showButton(R.id.btn_left);

        // The notice text is shown only when is_scan is exactly "1".
        if (mBean.getIs_scan() != null && mBean.getIs_scan().equals("1")) {
            tvNotice.setVisibility(View.VISIBLE);
        } else {
            tvNotice.setVisibility(View.GONE);
        }
        // Only the first ext_info entry is used: its name labels the extra input, its desc is the
        // hint, and postData later sends its field value as a parameter key.
        if (mBean.getExt_info()!=null && mBean.getExt_info().size() >0 ) {
            showNameInput();
            vName.setText(mBean.getExt_info().get(0).getName());
            etName.setHint(mBean.getExt_info().get(0).getDesc());
        } else {
            hideNameInput();
        }

        // Quick-pick labels from operationNumber; selecting a line relabels them with optionNum's
        // values.
        rbQuick1.setText(min + yuan);
        rbQuick2.setText(mid + yuan);
        rbQuick3.setText(max + yuan);
        // Each quick option writes its preset into the amount field and puts the cursor at the
        // end. Calling check with the id that is already checked does not fire this listener
        // again.
        rgQuick.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rb_quick1_netbank:
                        radioGroup.check(R.id.rb_quick1_netbank);
                        etAmount.setText(String.valueOf(min));
                        etAmount.setSelection(etAmount.getText().length());
                        break;
                    case R.id.rb_quick2_netbank:
                        radioGroup.check(R.id.rb_quick2_netbank);
                        etAmount.setText(String.valueOf(mid));
                        etAmount.setSelection(etAmount.getText().length());
                        break;
                    case R.id.rb_quick3_netbank:
                        radioGroup.check(R.id.rb_quick3_netbank);
                        etAmount.setText(String.valueOf(max));
                        etAmount.setSelection(etAmount.getText().length());
                        break;
                    default:
                        break;
                }
            }
        });
        // Shows one line button per entry in mBean.getBanks(), for one to four entries. Any other
        // count falls to default and leaves all four buttons at their layout visibility.
        switch (mBean.getBanks().size()) {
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
            default:
                break;
        }

        // Each case runs the same steps for its mIndex (0 to 3). It clears the picked bank, shows
        // or hides the bank row depending on whether the line has sub-banks, and rebuilds the
        // picker data. It then sets bank_id, recomputes the limits and refreshes the quick labels
        // and the amount hint.
        rgLine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i){
                    case R.id.rb_line1_netbank:
                        radioGroup.check(R.id.rb_line1_netbank);
                        mIndex = 0;
                        choiceBank = null;
                        tvBank.setText(getResources().getString(R.string.choice_bank));
                        if (mBean.getBanks().get(mIndex).getBanks() == null || mBean.getBanks().get(mIndex).getBanks().size()==0){
                            bankLinerLayout.setVisibility(View.GONE);
                            notChoiceBank = true;
                        } else {
                            bankLinerLayout.setVisibility(View.VISIBLE);
                            notChoiceBank = false;
                        }
                        // bankList is created in initData, so this branch runs on every switch and
                        // empties the list and the map before they are refilled.
                        if (bankList != null || bankList.size()>0){
                            bankList.clear();
                            bankMap.clear();
                        }
                        // Refills the picker in the line's sub-bank order, keyed by bank name.
                        if (bankList.size() == 0 && mBean.getBanks().get(mIndex).getBanks() != null) {
                            for (int index = 0; index < mBean.getBanks().get(mIndex).getBanks().size(); index++) {
                                BanksBean value = mBean.getBanks().get(mIndex).getBanks().get(index);
                                String key = value.getName();
                                bankMap.put(key,value);
                                bankList.add(key);
                            }
                        }
                        // Line id that postData sends as bank_id.
                        bank_id = mBean.getBanks().get(mIndex).getBank_id();
                        // Must run before the labels and hint below, which read the min, mid, max,
                        // minValue and maxValue it sets.
                        optionNum();

                        rbQuick1.setText(min + yuan);
                        rbQuick2.setText(mid + yuan);
                        rbQuick3.setText(max + yuan);
                        // For example, minValue 100 and maxValue 5000 produce the single-amount
                        // text followed by "100", the yuan suffix, the separator, "5000" and the
                        // yuan suffix.
                        etAmount.setHint(getResources().getString(R.string.single_amount_txt) +minValue +yuan+to+maxValue+yuan);
                        break;
                    case R.id.rb_line2_netbank:
                        radioGroup.check(R.id.rb_line2_netbank);
                        mIndex = 1;
                        choiceBank = null;
                        tvBank.setText(getResources().getString(R.string.choice_bank));
                        if (mBean.getBanks().get(mIndex).getBanks() == null || mBean.getBanks().get(mIndex).getBanks().size()==0){
                            bankLinerLayout.setVisibility(View.GONE);
                            notChoiceBank = true;
                        } else {
                            bankLinerLayout.setVisibility(View.VISIBLE);
                            notChoiceBank = false;
                        }
                        if (bankList != null || bankList.size()>0){
                            bankList.clear();
                            bankMap.clear();
                        }
                        if (bankList.size() == 0 && mBean.getBanks().get(mIndex).getBanks() != null) {
                            for (int index = 0; index < mBean.getBanks().get(mIndex).getBanks().size(); index++) {
                                BanksBean value = mBean.getBanks().get(mIndex).getBanks().get(index);
                                String key = value.getName();
                                bankMap.put(key, value);
                                bankList.add(key);
                            }
                        }
                        bank_id = mBean.getBanks().get(mIndex).getBank_id();
                        optionNum();

                        rbQuick1.setText(min + yuan);
                        rbQuick2.setText(mid + yuan);
                        rbQuick3.setText(max + yuan);
                        etAmount.setHint(getResources().getString(R.string.single_amount_txt) +minValue +yuan+to+maxValue+yuan);
                        break;
                    case R.id.rb_line3_netbank:
                        radioGroup.check(R.id.rb_line3_netbank);
                        mIndex = 2;
                        choiceBank = null;
                        tvBank.setText(getResources().getString(R.string.choice_bank));
                        if (mBean.getBanks().get(mIndex).getBanks() == null || mBean.getBanks().get(mIndex).getBanks().size()==0){
                            bankLinerLayout.setVisibility(View.GONE);
                            notChoiceBank = true;
                        } else {
                            bankLinerLayout.setVisibility(View.VISIBLE);
                            notChoiceBank = false;
                        }
                        if (bankList != null || bankList.size()>0){
                            bankList.clear();
                            bankMap.clear();
                        }
                        if (bankList.size() == 0 && mBean.getBanks().get(mIndex).getBanks() != null) {
                            for (int index = 0; index < mBean.getBanks().get(mIndex).getBanks().size(); index++) {
                                BanksBean value = mBean.getBanks().get(mIndex).getBanks().get(index);
                                String key = value.getName();
                                bankMap.put(key, value);
                                bankList.add(key);
                            }
                        }
                        bank_id = mBean.getBanks().get(mIndex).getBank_id();
                        optionNum();

                        rbQuick1.setText(min+yuan);
                        rbQuick2.setText(mid+yuan);
                        rbQuick3.setText(max+yuan);
                        etAmount.setHint(getResources().getString(R.string.single_amount_txt) +minValue +yuan+to+maxValue+yuan);
                        break;
                    case R.id.rb_line4_netbank:
                        radioGroup.check(R.id.rb_line4_netbank);
                        mIndex = 3;
                        choiceBank = null;
                        tvBank.setText(getResources().getString(R.string.choice_bank));
                        if (mBean.getBanks().get(mIndex).getBanks() == null || mBean.getBanks().get(mIndex).getBanks().size()==0){
                            bankLinerLayout.setVisibility(View.GONE);
                            notChoiceBank = true;
                        } else {
                            bankLinerLayout.setVisibility(View.VISIBLE);
                            notChoiceBank = false;
                        }
                        if (bankList != null || bankList.size()>0){
                            bankList.clear();
                            bankMap.clear();
                        }
                        if (bankList.size() == 0 && mBean.getBanks().get(mIndex).getBanks() != null) {
                            for (int index = 0; index < mBean.getBanks().get(mIndex).getBanks().size(); index++) {
                                BanksBean value = mBean.getBanks().get(mIndex).getBanks().get(index);
                                String key = value.getName();
                                bankMap.put(key, value);
                                bankList.add(key);
                            }
                        }
                        bank_id = mBean.getBanks().get(mIndex).getBank_id();
                        optionNum();
                        rbQuick1.setText(min+yuan);
                        rbQuick2.setText(mid+yuan);
                        rbQuick3.setText(max+yuan);
                        etAmount.setHint(getResources().getString(R.string.single_amount_txt) +minValue +yuan+to+maxValue+yuan);
                        break;
                    default:
                        break;
                }
            }
        });
        rgLine.check(R.id.rb_line1_netbank);

        // Makes the whole online-chat text a black, underlined link that opens customer service.
        SpannableString span = new SpannableString(getString(R.string.online_chat));
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.black_text));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                if (aty != null){
                    CustomerServiceManager.initService(aty);
                }
            }
        }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight removes the colour flash when the link is tapped, and
        // LinkMovementMethod is needed for the ClickableSpan to receive taps at all.
        tvLink.setHighlightColor(Color.TRANSPARENT);
        tvLink.setText(span);
        tvLink.setMovementMethod(LinkMovementMethod.getInstance());

        // Keeps the amount a plain money value and caps it at the line's limit. Each setText in
        // here runs this watcher again, so every nested pass sees text that has already been
        // corrected.
        etAmount.addTextChangedListener(new TextWatcher() {
            private String text;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                text = charSequence.toString();
                if (text.contains(".")) {
                    // Keeps at most two decimals: "12.345" has three digits after the dot and is
                    // cut to "12.34".
                    if (charSequence.length() - 1 - text.indexOf(".") > 2) {
                        charSequence = text.subSequence(0, text.indexOf(".") + 3);
                        etAmount.setText(charSequence);
                        etAmount.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (text.trim().equals(".")) {
                    charSequence = "0" + charSequence;
                    etAmount.setText(charSequence);
                    etAmount.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" becomes "0", while "0.5" is
                // kept.
                if (text.startsWith("0") && text.trim().length() > 1) {
                    if (!text.substring(1, 2).equals(".")) {
                        etAmount.setText(charSequence.subSequence(0, 1));
                        etAmount.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the amount at maxValue when the line has a non-zero maximum; with maxValue
                // 5000, typing "6000" becomes "5000".
                if (!StringUtils.isEmpty(text)){
                    if (maxValue != 0){
                        if (Double.parseDouble(text) > maxValue){
                            etAmount.setText(String.valueOf(maxValue));
                        }
                    }

                }
                // Puts the cursor at the end of the text captured in onTextChanged.
                etAmount.setSelection(text.length());
            }
        });
    }

    /**
     * Sets limits and presets for the line at mIndex. An empty deposit_min falls back to "100";
     * otherwise both deposit values must parse as integers.
     * Example: minValue 50 and maxValue 300 give min 50, max 300 (500 exceeds 300) and mid
     * 50*(6/2)=150. With maxValue 2000, max is 500 and mid is 50*(10/2)=250.
     */
    private void optionNum() {
        minValue = Integer.parseInt(!StringUtils.isEmpty(mBean.getBanks().get(mIndex).getDeposit_min()) ? mBean.getBanks().get(mIndex).getDeposit_min() : "100");
        maxValue = Integer.parseInt(mBean.getBanks().get(mIndex).getDeposit_max());
        min = minValue == 0 ? 100 : minValue;
        max = (minValue * 10 > maxValue) ? maxValue : minValue * 10;
        mid = min * ((max / min) / 2);
    }


    /**
     * Hides the extra-name row, its label and its input together when the method has no ext_info.
     */
    private void hideNameInput() {
        llName.setVisibility(View.GONE);
        etName.setVisibility(View.GONE);
        vName.setVisibility(View.GONE);
    }

    /**
     * Shows the same three views when ext_info has at least one entry.
     */
    private void showNameInput() {
        llName.setVisibility(View.VISIBLE);
        etName.setVisibility(View.VISIBLE);
        vName.setVisibility(View.VISIBLE);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Handles the three views bound with click enabled: submit, back and the bank row.
        switch (v.getId()) {
            case R.id.bt_recharge_netbank:
                postData();
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_choice_bank_netbank:
                // Opens the picker only when the current line has bank names; otherwise the tap
                // does nothing.
                if (bankList != null && bankList.size()>=1){
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                    popupwindow = new NumberPickWindow(aty, getResources().getString(R.string.choice_bank), bankList);
                    popupwindow.showPopwindow(llMain);
                    popupwindow.setNumberPickChioceListener(new NumberPickChioceListener() {
                        @Override
                        public void ConfirmBnt(Object content) {
                            String bankName = (String) content;
                            // Maps the confirmed name back to its bean, whose value becomes the
                            // "bank" parameter on submit.
                            choiceBank = bankMap.get(bankName);
                            tvBank.setText(bankName);
                            popupwindow.dismiss();
                        }
                    });
                    // Dims the screen while the picker is open.
                    popOutShadow(popupwindow);
                }
                break;
        }

    }

    /**
     * The dim and its undo have to stay paired: without the dismiss listener, the window would
     * stay at 0.7 alpha after the popup closes.
     */
    private void popOutShadow(NumberPickWindow popupwindow) {
        //   背景色渐变
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        //   popwindow消失时背景变亮
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: amount,
     * minimum, extra name, bank, line, then network. Only when every check passes does it post the
     * request.
     */
    private void postData() {
        String url = SystemConfig.getApiUrl(ApiUrl.RECHARGE_DEAL_WITH_POST);

        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        String amount = etAmount.getText().toString().trim();
        String bank = tvBank.getText().toString();
        String name = "";
        type_id = mBean.getType_id();
        // An empty or zero amount is rejected first; a non-empty amount has to parse as a number.
        if (StringUtils.isEmpty(amount) || Double.parseDouble(amount) == 0) {
            ViewInject.toast(getResources().getString(R.string.input_recharge_txt));
        } else if (Double.parseDouble(amount) < minValue) {
            ViewInject.toast(getResources().getString(R.string.low_amount_tip_txt));
        } else {
            // The bank value falls back to an empty string, so the request always carries a "bank"
            // parameter.
            if (choiceBank != null){
                if (choiceBank.getValue() != null){
                    bankValue = choiceBank.getValue();
                } else {
                    bankValue = "";
                }
            } else {
                bankValue = "";
            }

            // When an extra field exists, it is required; the toast prefixes the field's name.
            if (mBean.getExt_info()!=null && mBean.getExt_info().size() >0){
                name = etName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ViewInject.toast(aty, "请输入" + mBean.getExt_info().get(0).getName());
                    return;
                }
            }

            // A bank is required only when the line has sub-banks and the row still shows the
            // placeholder text.
            if (!notChoiceBank && (StringUtils.isEmpty(bank) || bank.equals(getResources().getString(R.string.choice_bank)))) {
                ViewInject.toast(getResources().getString(R.string.choice_bank_txt));
            } else if (StringUtils.isEmpty(bank_id)) {
                ViewInject.toast(getResources().getString(R.string.choice_line_txt));
            } else if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
                ViewInject.toast(aty, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            } else {
                HttpConfig config = new HttpConfig();
                NGHttp np = new NGHttp(config);
                StringParams params = new StringParams();
                // The amount is sent exactly as typed after trimming, already limited to two
                // decimals by the watcher.
                params.put("token", token);
                params.put("type_id", type_id);
                params.put("bank_id", bank_id);
                params.put("money", amount);
                params.put("bank", bankValue);

                if (mBean.getExt_info()!=null && mBean.getExt_info().size() >0){
                    // The extra input is sent under the key named by the first ext_info entry's
                    // field.
                    params.put(mBean.getExt_info().get(0).getField(),name);
                }
                NGHud.showLoadingMessage(aty,getResources().getString(R.string.trans_ongoing),true);
                np.urlPost(url, params, new StringCallback() {
                    @Override
                    public void onSuccess(String json) {
                        // The loading overlay is dismissed before parsing, so a parse error cannot
                        // leave it on screen.
                        NGHud.dismiss();
                        try {
                            JSONObject jobj = JSON.parseObject(json);
                            JSONObject obj = jobj.getJSONObject("data");
                            int status = jobj.getInteger("status");
                            String message = jobj.getString("message");//提示
                            String token = jobj.getString("token");//新的token
                            // Every reply carries a replacement token, which is stored before the
                            // status is checked.
                            SystemConfig.setToken(aty, token);

                            // On status 1, data is parsed into a Format and the nested bankinfo
                            // into a BankInfo. A non-empty params object is attached as a map;
                            // only when params is empty is the account object parsed instead.
                            if (status == 1) {
                                Object bean = null;
                                if (obj != null && !StringUtils.isEmpty(obj.toString())) {
                                    bean = FastJsonUtils.getSingleBean(obj.toString(), Format.class);
                                    Format fBean = (Format)bean;
                                    String iStr = obj.getString("bankinfo");
                                    JSONObject iobj = JSON.parseObject(iStr);
                                    if (iobj != null && !StringUtils.isEmpty(iobj.toString())) {
                                        Object iBean = FastJsonUtils.getSingleBean(iobj.toString(), BankInfo.class);
                                        fBean.setBankInfo((BankInfo)iBean);
                                    }
                                    String aStr = obj.getString("account");
                                    String pStr = obj.getString("params");
                                    if (!StringUtils.isEmpty(pStr)){
                                        JSONObject pobj = JSON.parseObject(pStr);
                                        if (pobj != null){
                                            Object pBean = FastJsonUtils.getSingleBean(pobj.toString(),Object.class);
                                            fBean.setParams((Map)pBean);
                                        }

                                    } else if (!StringUtils.isEmpty(aStr)){
                                        JSONObject aobj = JSON.parseObject(aStr);
                                        if (aobj != null){
                                            Object aBean = FastJsonUtils.getSingleBean(aobj.toString(),Account.class);
                                            fBean.setAccount((Account)aBean);
                                        }
                                    }
                                }

                                // bean stays null when data is absent, and the next screen then
                                // receives a null bean.
                                Message msg = Message.obtain();
                                msg.obj = bean;
                                msg.what = status;
                                postHandler.sendMessage(msg);
                            } else {
                                // Any status other than 1 is still sent to the handler, which
                                // ignores it.
                                Message msg = Message.obtain();
                                msg.what = status;
                                postHandler.sendMessage(msg);
                            }
                            // The server message is shown as a toast whatever the status.
                            if (!StringUtils.isEmpty(message)) {
                                ViewInject.toast(aty, message);
                            }
                        } catch (Exception e) {
                            // Parse failures are printed and otherwise ignored, so the user sees
                            // nothing beyond the dismissed overlay.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        super.onFailure(t, errorNo, strMsg);
                        // A network failure only dismisses the overlay and shows no message here.
                        NGHud.dismiss();
                    }
                });
            }

        }
    }

    /**
     * Created when the activity is constructed, so its messages are handled on the main thread,
     * where starting an activity is done. Only status 1 is acted on: the Format is stored and
     * ShowRechargeActivity is opened with it as "bean" and the method's name as "title".
     */
    private Handler postHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    bean = (Format) msg.obj;
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean",bean);
                    intent.putExtras(bundle);
                    intent.putExtra("title",mBean.getType_name());
                    intent.setClass(aty, ShowRechargeActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };
}
