/*
 * Lets the user edit their personal signature. initData reads the current one from the shared
 * user, and initWidget fills the input and shows how many characters remain. Saving posts the new
 * text with field type 4 through AnalyzeUtils. The handler expects the reply as a message: what 0
 * carries a String to toast, and what 1 stores the new text on the cached user, persists it and
 * closes the screen. The data field links the click and the handler, so it holds the text that was
 * sent when the reply arrives.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class EditSignActivity extends BaseActivity {


    @BindView(id = R.id.tv_sign_back, click = true)
    private TextView tvBack;

    @BindView(id = R.id.tv_title_sign)
    private TextView tvTitle;

    @BindView(id = R.id.tv_save, click = true)
    private TextView tvSave;

    @BindView(id = R.id.et_person_sign)
    private EditText etSign;

    @BindView(id = R.id.tv_input_num_watch)
    private TextView tvWatch;

    /**
     * Signature loaded at start; save compares the input against it to skip unchanged text.
     */
    private String sign;

    /**
     * Text last submitted. The success branch writes this value to the user, so it must be set
     * before postData runs.
     */
    private String data;

    /**
     * Field code sent with the update; initData sets it to 4.
     */
    private int type;


    /**
     * Created while the activity is built on the UI thread, so it uses the main looper and its
     * toasts and finish run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure case: obj must be a String message to show.
                case 0:
                    ViewInject.toast(aty, (String) msg.obj);
                    break;

                case 1:
                    ViewInject.toast(aty, getResources().getString(R.string.modify_success));
                    // Updates the cached user, then writes it to preferences so other screens and
                    // later launches see the new signature.
                    ApplicationHelper.user.setSpecific_sign(data);
                    Utils.saveObjectToPreferences(ApplicationHelper.user);
                    finish();
                    break;

            }
        }
    };

    @Override
    public void setRootView() {
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_person_sign);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so inflated text views get its fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initData() {
        super.initData();
        type = 4;
        sign = ApplicationHelper.user.getSpecific_sign();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvBack.setText(getResources().getString(R.string.cancel));
        tvTitle.setText(getResources().getString(R.string.person_info_sign));
        tvSave.setText(getResources().getString(R.string.person_save));
        etSign.setText(sign);
        // Puts the cursor after the existing signature.
        etSign.setSelection(etSign.getText().length());
        etSign.addTextChangedListener(new TextWatcher() {
            private String text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the full current text for afterTextChanged, which computes the remaining
                // count from it.
                text=s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 30 characters are left; for example, 12 typed characters show
                // 18.
                tvWatch.setText(String.valueOf(30 - text.length()));
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_sign_back:
                finish();
                break;

            case R.id.tv_save:
                // Empty text, or text equal to the loaded signature, only shows a toast. Only a
                // changed, non-empty value is posted.
                data = etSign.getText().toString();
                if (StringUtils.isEmpty(data)) {
                    ViewInject.toast(getResources().getString(R.string.input_sign_txt));
                } else if (data.equals(sign)) {
                    ViewInject.toast(aty, getResources().getString(R.string.modify_sign_txt));
                } else {
                    postData();
                }

                break;
        }
    }

    /**
     * Sends the token, the new text and type 4 to the update endpoint; the outcome comes back
     * through handler.
     */
    private void postData() {
        final String url = SystemConfig.getApiUrl(ApiUrl.PERSON_INFO_UPDATE_TEST);
        AnalyzeUtils.postSingleData(aty, url, ApplicationHelper.token, data, type, handler);

    }


}
