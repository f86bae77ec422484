/*
 * Shows the account security status (login password, transaction password, security question,
 * bound phone) and opens the page that edits each one. initData reads the session token and asks
 * the server for an InfoState through AnalyzeUtils, handing it this activity's handler. The
 * handler fills the labels and flags from the reply. The rows stay unclickable until a reply or an
 * error message arrives, so flags passed to the next page are never read before loading. onRestart
 * asks again, so the states refresh after returning from an edit page.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.InfoState;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/** 账户安全页面 */
public class AccountSafeActivity extends BaseActivity {

    @BindView(id = R.id.titlebar_safe)
    private TitleBar titleBar;
    //有登录密码时显示
    @BindView(id = R.id.iv_protect)
    private ImageView ivProtect;
    //密码 安全问题 手机号 交易密码
    @BindView(id = R.id.tv_account_pwd)
    private TextView tvAccount;
    @BindView(id = R.id.tv_transfer_pwd)
    private TextView tvTransfer;
    @BindView(id = R.id.tv_safe_question)
    private TextView tvQuestion;
    @BindView(id = R.id.tv_bind_number)
    private TextView tvBind;
    //密码状态 安全问题状态 手机号状态 交易密码状态
    @BindView(click = true, id = R.id.tv_account_pwd_state)
    private TextView tvAccountState;
    @BindView(click = true, id = R.id.tv_transfer_pwd_state)
    private TextView tvTransferState;
    @BindView(click = true, id = R.id.tv_security_question_state)
    private TextView tvQuestionState;
    @BindView(click = true, id = R.id.tv_bind_number_state)
    private TextView tvBindState;

    @BindView(click = true, id = R.id.ll_account_pwd)
    private LinearLayout llPwd;

    @BindView(click = true, id = R.id.ll_account_transfer)
    private LinearLayout llTransfer;

    @BindView(click = true, id = R.id.ll_account_question)
    private LinearLayout llQuestion;

    @BindView(click = true, id = R.id.ll_account_bind)
    private LinearLayout llBind;

    @BindView(id = R.id.tv_title)
    private TextView tvTitle;
    @BindView(click = true, id = R.id.btn_left)
    private Button btnLeft;

    /**
     * Read once in initData and reused by every later getInfoState call, including those from
     * onRestart.
     */
    private String token;
    /**
     * Defaults of false stay in place when the request reports an error, so the edit pages then
     * open in their "not yet set" mode.
     */
    private boolean isPassword;
    private boolean isTransfer;
    private boolean isQuestion;
    private boolean isBind;
    private Drawable drawable;
    private InfoState info;

    @Override
    public void setRootView() {
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_account_safe);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initData() {
        super.initData();
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");

        // The right-arrow drawable gets bounds from its minimum size, the size needed before it
        // can be drawn as a compound drawable.
        drawable = this.getResources().getDrawable(R.mipmap.right_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // Starts the status request during setup. Results arrive later on the handler.
        getInfoState();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.setTitleText(this.getResources().getString(R.string.person_safe));
        titleBar.showButton(R.id.btn_left);

        // Rows and state labels start disabled so a tap cannot open an edit page with default
        // flags before the server replies.
        llPwd.setClickable(false);
        llTransfer.setClickable(false);
        llQuestion.setClickable(false);
        llBind.setClickable(false);
        tvAccountState.setClickable(false);
        tvQuestionState.setClickable(false);
        tvTransferState.setClickable(false);
        tvBindState.setClickable(false);

        tvAccount.setText(this.getResources().getString(R.string.person_accountpwd));
        tvTransfer.setText(this.getResources().getString(R.string.person_transpwd));
        tvQuestion.setText(this.getResources().getString(R.string.person_question));
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // One Intent is built per click and only filled by the branches that open a page.
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.ll_account_pwd:
            case R.id.tv_account_pwd_state:
                // Passes isPassword as AccountPwdActivity's "isPassword" extra. True makes that
                // page require the current password; false lets it set a new one.
                intent.putExtra("isPassword", isPassword);
                intent.setClass(aty, AccountPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_account_question:
            case R.id.tv_security_question_state:
                showActivity(aty, SecurityQuestionActivity.class);
                break;
            case R.id.ll_account_transfer:
            case R.id.tv_transfer_pwd_state:
                intent.putExtra("isTransfer", isTransfer);
                intent.setClass(aty, TransferPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_account_bind:
            case R.id.tv_bind_number_state:
                // BindNumberActivity gets an int rather than a boolean: 2 when a phone is already
                // bound, 1 when none is.
                if (isBind) {
                    intent.putExtra("isBind", 2);
                } else {
                    intent.putExtra("isBind", 1);
                }
                intent.setClass(aty, BindNumberActivity.class);
                aty.startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Created during construction of the activity, so it runs on the main thread and can touch
     * views directly. Messages use what = 0 with a String to show, or what = 1 with an InfoState.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Error path: the message is toasted, every state label is blanked and the rows
                // are enabled anyway. All flags keep their previous values, false on first load.
                case 0:
                    String s = (String) msg.obj;
                    ViewInject.toast(s);
                    tvAccountState.setText("");
                    tvTransferState.setText("");
                    tvQuestionState.setText("");
                    tvBindState.setText("");

                    llPwd.setClickable(true);
                    llTransfer.setClickable(true);
                    llQuestion.setClickable(true);
                    llBind.setClickable(true);
                    tvAccountState.setClickable(true);
                    tvQuestionState.setClickable(true);
                    tvTransferState.setClickable(true);
                    tvBindState.setClickable(true);

                    break;
                // Each field of the InfoState maps an empty/non-empty string to a label and a
                // flag. For example, an empty loginpwd hides the protect icon, shows "unprotect"
                // and sets isPassword false.
                case 1:
                    info = (InfoState) msg.obj;
                    if(StringUtils.isEmpty(info.getLoginpwd())){
                        ivProtect.setVisibility(View.GONE);
                        tvAccountState.setText(getResources().getString(R.string.unprotect));
                        isPassword = false;
                    }else{
                        ivProtect.setVisibility(View.VISIBLE);
                        tvAccountState.setText(getResources().getString(R.string.protect));
                        isPassword = true;
                    }

                    if(StringUtils.isEmpty(info.getSecuritypwd())){
                        tvTransferState.setText(getResources().getString(R.string.unset));
                        isTransfer = false;
                    }else {
                        tvTransferState.setText(getResources().getString(R.string.setted));
                        isTransfer = true;
                    }

                    if(StringUtils.isEmpty(info.getSetquestion())){
                        tvQuestionState.setText(getResources().getString(R.string.unset));
                        isQuestion = false;
                    }else{
                        tvQuestionState.setText(getResources().getString(R.string.opened));
                        isQuestion = true;
                    }

                    // A bound phone shows the number itself as the state text and switches the row
                    // title to the change wording.
                    if(StringUtils.isEmpty(info.getTel())){
                        tvBindState.setText(getResources().getString(R.string.unbind));
                        tvBind.setText("绑定手机号");
                        isBind = false;
                    }else {
                        tvBindState.setText(info.getTel());
                        tvBind.setText("修改手机号");
                        isBind = true;
                    }

                    // Rows become clickable only after all four flags are set, which is what keeps
                    // widgetClick from using stale values.
                    llPwd.setClickable(true);
                    llTransfer.setClickable(true);
                    llQuestion.setClickable(true);
                    llBind.setClickable(true);
                    tvAccountState.setClickable(true);
                    tvQuestionState.setClickable(true);
                    tvTransferState.setClickable(true);
                    tvBindState.setClickable(true);

                    break;
                default:
                    break;
            }
        }
    };

    /* 获取用户信息 */
    private void getInfoState() {
        // The reply is parsed into an InfoState and delivered to the handler. The final true
        // argument is passed through to AnalyzeUtils unchanged.
        String url = SystemConfig.getApiUrl(ApiUrl.PERSON_ACCOUNT_SAFE_TEST);
        AnalyzeUtils.postSingleBean(aty, url, token, handler, InfoState.class, true);
    }

    /**
     * Refreshes the states when the user returns from an edit page, since a password or phone may
     * have just changed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getInfoState();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
