/*
 * Startup ad screen. initData reads the stored auto-login value and token, then getImage posts the
 * token to fetch a background image and routes the reply through imgHandler. On status 1 the image
 * is shown. Then, if no auto-login value is stored but a user is still in memory, loginOut sends a
 * logout request; its reply, through handler, clears the stored account data and brings
 * HomeActivity to the front. In every other case on status 1, and on status 0, a parse error or a
 * network failure, the screen goes straight to HomeActivity.
 */
package com.solvovo.mobile.jjb;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.common.model.BackgroundImage;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 启动广告页面
 * <p/>
 */

public class AdvertisementActivity extends BaseActivity {


    /**
     * Android image URL from the last status-1 reply, set in imgHandler just before it is
     * displayed.
     */
    private String imgPath;
    /**
     * Stored auto-login value read in initData; when it is empty and a user is in memory, that
     * user is logged out.
     */
    private String auto;

    /**
     * Stored token read in initData; it is sent with the image request and with the auto-login
     * request.
     */
    private String token;

    public void setRootView() {
        setContentView(R.layout.activity_ad);

    }

    @BindView(id = R.id.iv_adver)
    private ImageView ivAd;
    private BackgroundImage imageBean;
    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * builds the activity rather than in the HTTP callback.
     */
    private Handler imgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The image request failed or returned status 0, so the screen goes straight to
                // home.
                case 0:
                    skipActivity(aty, HomeActivity.class);
                    break;
                case 1:

                    // The bean built by getImage from the reply's data object; its Android image
                    // URL is loaded into ivAd.
                    imageBean = (BackgroundImage) msg.obj;
                    imgPath = imageBean.getAndroid_img();

                    ImageLoader.getInstance().displayImage(imgPath, ivAd, ApplicationHelper.getInstance().options);
                    // With no auto-login value but a user still in memory, the screen logs out
                    // first and does not skip here; clearUserInfo, reached through handler, opens
                    // home instead.
                    if (StringUtils.isEmpty(auto)) {
                        if (ApplicationHelper.user != null) {
                            loginOut();
                        } else {
                            skipActivity(aty, HomeActivity.class);
                        }
                    } else {
                        skipActivity(aty, HomeActivity.class);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // Both values must be read before getImage runs, because its request sends token and its
        // reply checks auto.
        auto = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "auto_login");
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        getImage();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void loginOut() {
        String token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        String url = SystemConfig.getApiUrl(ApiUrl.LOGOUT_TEST);
        // The reply arrives on handler: what 0 carries an error message and what 1 means success.
        AnalyzeUtils.getLogoutInfo(aty, url, token, handler, User.class);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Even when logout fails, the error is shown and the stored account data is still
                // cleared.
                case 0:
                    String errorMsg = (String) msg.obj;
                    ViewInject.toast(errorMsg);
                    clearUserInfo();
                    break;
                case 1:
                    // The in-memory user is cleared only on a successful logout.
                    ApplicationHelper.user = null;
                    clearUserInfo();
                    break;
            }
        }
    };

    private void getImage() {
        String url = SystemConfig.getApiUrl(ApiUrl.MAIN_CARTOON_POST);
        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        StringParams params = new StringParams();
        // A missing token is sent as an empty string instead of being left out.
        params.put("token", StringUtils.isEmpty(token) ? "" : token);
        np.urlPost(url, params, new StringCallback() {

            @Override
            public void onSuccess(String data) {
                JSONObject jobj;
                try {
                    // Any error while parsing, including a missing data object, is caught and
                    // printed. A message with what 0 is sent to imgHandler in that case.
                    jobj = JSON.parseObject(data);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    Message msg = Message.obtain();
                    // Only status 1 carries an image; if StringUtils.isEmpty reports the data text
                    // as empty, no message is sent and the screen stays put.
                    if (status == 1) {
                        if (!StringUtils.isEmpty(obj.toString())) {
                            Object imageUrl = FastJsonUtils.getSingleBean(obj.toString(), BackgroundImage.class);
                            msg.what = status;
                            msg.obj = imageUrl;
                            imgHandler.sendMessage(msg);
                        }
                    } else {
                        // Any other status is passed on as what: 0 goes to home, while values
                        // other than 0 and 1 match no case in imgHandler, so nothing happens.
                        msg.what = status;
                        imgHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    imgHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A network failure is handled like status 0, so the screen goes to home.
                super.onFailure(t, errorNo, strMsg);
                Message msg = Message.obtain();
                msg.what = 0;
                imgHandler.sendMessage(msg);
            }
        });
    }

    private void getConnect() {
        // Posts the stored token and auto-login value for automatic login and saves the returned
        // token; if parsing fails, the stack trace is printed and the stored token is left as it
        // was.
        String url = SystemConfig.getApiUrl(ApiUrl.ACCOUNT_AUTOLOGIN_POST);
        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        StringParams params = new StringParams();
        params.put("token", token);
        params.put("login_token", auto);
        np.urlPost(url, params, new StringCallback() {

            @Override
            public void onSuccess(String data) {
                JSONObject jobj;
                try {
                    jobj = JSON.parseObject(data);
                    String mToken = jobj.getString("token");
                    PreferenceHelper.write(aty, SystemConfig.ACCOUNT, "token", mToken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 清除用户信息
     */
    private void clearUserInfo() {
        // Blanks the stored user info, token and auto-login value, so the next start finds no
        // auto-login.
        PreferenceHelper.write(aty, "userinfo", "userinfo", "");
        PreferenceHelper.write(aty, SystemConfig.ACCOUNT, "token", "");
        PreferenceHelper.write(aty, SystemConfig.ACCOUNT, "auto_login", "");
        Intent intent = new Intent(aty, HomeActivity.class);
        // REORDER_TO_FRONT brings an existing HomeActivity forward instead of stacking a new one;
        // this screen then finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }


}
