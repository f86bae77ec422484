/*
 * Shows one inner message. The id from the launching Intent is posted to the message-detail
 * endpoint through AnalyzeUtils, and the reply arrives on dataHandler, which fills the title, time
 * and content views. getDetail reads the id field, so initData must have run before initWidget
 * sends the request. A failure reply with code 1002 or 1999 shows the server text, posts a
 * LoginoutOrin(false) event and closes the screen.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.ngps.model.UserMessage;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MessageDetailActivity extends BaseActivity{
    @BindView(id = R.id.titlebar_msg_detail)
    private TitleBar titleBar;
    @BindView(id = R.id.tv_msg_title)
    private TextView tvTitle;
    @BindView(id = R.id.tv_msg_time)
    private TextView tvTime;
    @BindView(id = R.id.tv_msg_content)
    private TextView tvContent;
    private String token;
    private String id;
    @BindView(id = R.id.tv_title)
    private TextView tv;
    @BindView(id = R.id.btn_left, click = true)
    private Button btBack;

    @Override
    public void setRootView() {
        // Runs before setContentView, so any locale change it makes is already in place when the
        // layout is inflated.
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_message_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        // Null if the launcher added no "id" extra; getDetail posts it without a check.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy's wrapper lets the library apply its custom fonts to views inflated with
        // this context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.setTitleText(getResources().getString(R.string.inner_letter_txt));
        titleBar.showButton(R.id.btn_left);
        // The detail is requested only here, once per creation; nothing refreshes it later.
        getDetail();
    }

    private UserMessage uBean;

    private void getDetail(){
        String url = SystemConfig.getApiUrl(ApiUrl.MESSAGE_DETAIL_POST);
        StringParams params = new StringParams();
        params.put("id",id);
        // The parsed reply or the error is delivered to dataHandler on the main thread's message
        // queue.
        AnalyzeUtils.postBean(aty,url,params,dataHandler,UserMessage.class,true);
    }

    private Handler dataHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 carries an error code in arg2 and the message text in obj; what 1 carries the
            // parsed UserMessage in obj.
            switch (msg.what){
                case 0:
                    int errorcode = msg.arg2;
                    // Only these two codes are handled; any other failure code is dropped with no
                    // feedback and the screen stays open.
                    if (errorcode == 1002 ||errorcode == 1999){
                        ViewInject.toast(MessageDetailActivity.this, (String) msg.obj);
                        EventBus.getDefault().post(new LoginoutOrin(false));
                        finish();
                    }
                    break;
                case 1:
                    uBean = (UserMessage) msg.obj;
                    tvTitle.setText(uBean.getTitle());
                    String time = uBean.getAdd_time();
                    // Every '-' is swapped for '/', so "a-b-c" is shown as "a/b/c"; a null or
                    // empty time is passed to the view unchanged.
                    if (!TextUtils.isEmpty(time) && time.contains("-")){
                        time = time.replace("-","/");
                    }
                    tvTime.setText(time);
                    tvContent.setText(uBean.getContent());
                    break;
            }
        }
    };

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()){
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
