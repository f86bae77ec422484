/*
 * Shows a screen for applying to join a room with a password and a verification code. On start it
 * reads a RoomInfo from the intent extras, binds the views, and asks the server for a code, which
 * verHandler draws as an image. On save, widgetClick checks the typed code against the stored one
 * before submitApply posts the request. applyHandler either closes the screen with RESULT_OK or
 * fetches a fresh code and shows the server message.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.Code;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.nges.model.RoomInfo;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

public class ApplyRoomActivity extends NiuBaseActivity {
    @BindView(R.id.btn_left)
    public ImageView btLeft;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.iv_verify)
    public ImageView ivCode;
    @BindView(R.id.ed_password)
    public EditText mPasswordEditext;
    @BindView(R.id.ed_Verify)
    public EditText mVerifyEditext;
    @BindView(R.id.rl_psw_relativelayout)
    public RelativeLayout mVerifyRelative;
    @BindView(R.id.rl_top)
    public RelativeLayout mPasswordRelative;
    @BindView(R.id.titlebar_apply)
    public TitleBar titleBar;
    /**
     * Last code string received from the server. It stays null until the first reply, and while it
     * is null every save fails the case-insensitive comparison.
     */
    private String code;
    /**
     * Comes from the "RoomInfo" extra, and its info id is sent as room_id. It stays null when the
     * intent has no extras.
     */
    private RoomInfo roomInfo;
    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            roomInfo = (RoomInfo) bundle.get("RoomInfo");
        }
        setContentView(R.layout.activity_applyroom_layout);
        ButterKnife.bind(this);
        initWidget();
        // Asks for a code as soon as the layout is bound, so the image can be shown without a tap.
        getVerify();
    }
    private void initWidget() {
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
        titleBar.setTitleText(getResources().getString(R.string.participate_activity));
    }
    /**
     * Posts an empty parameter set and hands the reply to verHandler. It runs at start, when the
     * code image is tapped, and after each failed apply, so every call replaces the stored code.
     */
    private void getVerify() {
        String url = SystemConfig.getApiUrl(ApiUrl.POST_VERIFY);
        StringParams params = new StringParams();
        AnalyzeUtils.postNoData(this, url, params, verHandler, true);
    }
    private Handler verHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 hides the code image. what 1 carries the code as a String in msg.obj, which
            // is stored for the later comparison and drawn as a bitmap.
            switch (msg.what) {
                case 0:
                    ivCode.setVisibility(View.GONE);
                    break;
                case 1:
                    code = (String) msg.obj;
                    ivCode.setVisibility(View.VISIBLE);
                    Code c = new Code(code);
                    ivCode.setImageBitmap(c.getBitmap());
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * Sends the room id, the typed code and the password to the apply endpoint, and routes the
     * reply to applyHandler.
     */
    private void submitApply( String pass,String verify) {
        String url = SystemConfig.getApiUrl(ApiUrl.APPLY_ROOM_POST);
        StringParams params = new StringParams();
        params.put("room_id", roomInfo.getInfo().getId());
        params.put("verify", verify);
        params.put("pass", pass);
        AnalyzeUtils.postNoData(this, url, params, applyHandler, true);
    }
    private Handler applyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // After a failure a new code is requested at once, so the user must enter the
                    // new one on the next try.
                    getVerify();
                    // The failure text is shown only when the reply carries a non-empty message.
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ViewInject.toast(ApplyRoomActivity.this, (String) msg.obj);
                    }
                    break;
                case 1:
                    String obj = (String) msg.obj;
                    ViewInject.toast(ApplyRoomActivity.this, getString(R.string.participate_activity_success));
                    // Lets a caller that started this screen for a result see that the apply went
                    // through.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                default:
                    break;

            }
        }
    };
    @OnClick({R.id.btn_left,R.id.iv_verify,R.id.bnt_save_all})
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bnt_save_all:
                // Checks run in a fixed order: an empty code, then a code that does not match,
                // then an empty password, and the first failure toasts and returns. For example, a
                // stored "aB3d" accepts a typed " AB3D " because the input is trimmed and compared
                // ignoring case.
                String inputcode = mVerifyEditext.getText().toString().trim();
                if(TextUtils.isEmpty(inputcode)){
                    ViewInject.toast(this,getString(R.string.input_code));
                    return;
                }
                if(!inputcode.equalsIgnoreCase(code)){
                    ViewInject.toast(this,getString(R.string.code_is_error));
                    return;
                }
                // The password is not trimmed, so leading and trailing spaces are sent as typed.
                String password = mPasswordEditext.getText().toString();
                if(TextUtils.isEmpty(password)){
                    ViewInject.toast(this,getString(R.string.roll_psw));
                    return;
                }
                submitApply(password,inputcode);
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.iv_verify:
                getVerify();
                break;
            default:
                break;
        }
    }
}
