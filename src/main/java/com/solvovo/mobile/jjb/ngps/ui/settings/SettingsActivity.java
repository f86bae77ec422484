/*
 * Settings menu that opens the account security and about screens, or logs the user out. Logout
 * shows a loading hud, sends the stored token to the logout endpoint, and hands the reply to the
 * handler. The handler clears local login state whatever the outcome, posts two logout events and
 * closes the screen.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.eventbus.AppMessageNotice;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 设置界面：账户安全、关于我们、退出登录
 */
public class SettingsActivity extends BaseActivity {

    @BindView(id = R.id.titlebar_settings)
    private TitleBar titleBar;
    /**
     * Bound with click enabled, so taps reach widgetClick; the three fields below work the same
     * way.
     */
    @BindView(click = true, id = R.id.btn_left)
    private ImageView btnLeft;
    @BindView(click = true, id = R.id.tv_settings_safe)
    private TextView tvSafe;
    @BindView(click = true, id = R.id.tv_settings_about)
    private TextView tvAbout;
    @BindView(click = true, id = R.id.bt_settings_logout)
    private Button btLogout;

    @Override
    public void setRootView() {
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_settings);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.showButton(R.id.btn_left);
        titleBar.setTitleText(getResources().getString(R.string.person_settings_txt));
        tvSafe.setText(getResources().getString(R.string.person_safe));
        tvAbout.setText(getResources().getString(R.string.person_about));
        btLogout.setText(getResources().getString(R.string.logout_txt));
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_settings_safe:
                showActivity(aty, AccountSafeActivity.class);
                break;
            case R.id.tv_settings_about:
                showActivity(aty, AboutActivity.class);
                break;
            case R.id.bt_settings_logout:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * 注销当前用户（getLogoutInfo 在回复后关闭加载框）
     */
    private void logout() {
        // The token is read from the account preferences before the request; the server's answer
        // only decides whether the success toast appears.
        String token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        String url = SystemConfig.getApiUrl(ApiUrl.LOGOUT_TEST);
        NGHud.showLoadingMessage(aty, getResources().getString(R.string.post_txt), true);
        AnalyzeUtils.getLogoutInfo(aty, url, token, handler, User.class);
    }

    /**
     * 与 AdvertisementActivity 一样，服务器回复成功或失败都清除本地登录数据；
     * 然后通知各页面已退出登录并关闭本页
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created without a Looper in a field initializer, so it runs on the
            // thread that built the activity, the main thread, and may touch the UI here.
            super.handleMessage(msg);
            // Only a what of 1 shows the success toast; any other value still logs out locally.
            if (msg.what == 1) {
                ViewInject.toast(aty, getResources().getString(R.string.logout_success_txt));
            }
            // Cleared before the events are posted, so any subscriber that reads login data on
            // delivery already finds it gone.
            ApplicationHelper.mRemoveLoginData(aty);
            // Both events are posted, in this order, on every reply, whether it reports success or
            // failure.
            EventBus.getDefault().post(new AppMessageNotice(true));
            EventBus.getDefault().post(new LoginoutOrin(false));
            finish();
        }
    };
}
