/*
 * Redeem-code screen: the commit handler rejects empty input with a toast, otherwise it posts the
 * code to the convert endpoint through AnalyzeUtils.postNoData, handing it postHandler for the
 * reply. postHandler toasts a non-empty message for what 0, and for what 1 shows a success toast
 * and closes the screen.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.StringUtils;

public class ConvertActivity extends NiuBaseActivity {
    @BindView(R.id.titlebar_convert)
    TitleBar titleBar;

    @BindView(R.id.et_convert)
    EditText etCon;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_convert_layout);
        // Binding must follow setContentView so the annotated views can be found in the layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setTitleText("兑换码");
        titleBar.showButton(R.id.btn_left);
        titleBar.setText(R.id.tv_left, "我的");
        titleBar.setClickListener(R.id.btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConvertActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.bt_commit_code})
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit_code:
                String code = etCon.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    ViewInject.showToast(this,"请输入兑换码");
                }else{
                    postData(code);
                }
                break;
        }
    }

    private void postData(String input) {
        String url = SystemConfig.getApiUrl(ApiUrl.POST_CONVERT_CODE);
        StringParams params = new StringParams();
        params.put("code", input);

        // The reply is delivered to postHandler instead of being returned here.
        AnalyzeUtils.postNoData(this,url,params,postHandler,true);
    }

    @SuppressLint("HandlerLeak")
    private Handler postHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String str = (String) msg.obj;
                    // An empty message shows nothing.
                    if(!TextUtils.isEmpty(str)){
                        ViewInject.toast(ConvertActivity.this, str);
                    }
                    break;
                case 1:
                    ViewInject.showToast(ConvertActivity.this,"兑换成功");
                    // The screen closes only on success; otherwise the entered code stays for
                    // another try.
                    finish();
                    break;
            }
        }
    };

}
