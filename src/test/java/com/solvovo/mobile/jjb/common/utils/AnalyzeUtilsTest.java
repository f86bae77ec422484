/*
 * Robolectric tests of AnalyzeUtils.postBean against the backend stub. A status-one reply is
 * parsed into the given bean class and delivered as SUCCESS, a refusal delivers its message as
 * FAILURE, and an invalid-login code clears the stored login and posts LoginInvalid on EventBus.
 * Each result arrives on a main-looper Handler that copies the message into a field, and post
 * waits until that field is set.
 */
package com.solvovo.mobile.jjb.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.eventbus.LoginInvalid;
import com.solvovo.mobile.jjb.mian.model.HomeBean;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyzeUtilsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private Message reply;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain(msg) makes a copy, because the Looper recycles the original after
            // handleMessage returns.
            reply = Message.obtain(msg);
        }
    };

    /** Receives what the app posts when the server says the login is no longer valid. */
    public static class InvalidLogins {
        int count;

        @Subscribe
        public void on(LoginInvalid event) {
            count++;
        }
    }

    @Before
    public void pointAtTheStub() {
        // Points every API URL at the stub, since getApiUrl puts URL_API_HOST in front of the
        // path, as SystemConfigTest shows.
        SystemConfig.URL_API_HOST = BackendStub.start().baseUrl();
    }

    private Message post(ApiUrl path, StringParams params, Class<?> cls) {
        // Cleared first so that a reply from an earlier call cannot satisfy the wait.
        reply = null;
        AnalyzeUtils.postBean(ctx, SystemConfig.getApiUrl(path), params, handler, cls, false);
        assertTrue("no reply", AppDriver.waitUntil(() -> reply != null));
        return reply;
    }

    @Test
    public void statusOneHandsTheParsedBeanToTheHandler() {
        StringParams params = new StringParams();
        params.put("unique", "device-a");
        Message msg = post(ApiUrl.MAIN_INDEXNEW_PAGE, params, HomeBean.class);
        assertEquals(AnalyzeUtils.SUCCESS, msg.what);
        HomeBean home = (HomeBean) msg.obj;
        // These values are the ones the stub serves for the home index.
        assertEquals("esport", home.getList().get(0).getCode());
        assertEquals("系统维护公告", home.getNotices().get(0).getTitle());
    }

    @Test
    public void aRefusalHandsItsMessageToTheHandler() {
        StringParams params = new StringParams();
        params.put("username", BackendStub.State.DEMO_USER);
        params.put("password", "wrong");
        Message msg = post(ApiUrl.DEVELOP_LOGIN_TEST, params, User.class);
        assertEquals(AnalyzeUtils.FAILURE, msg.what);
        assertEquals("账号或密码错误", msg.obj);
        // arg2 carries the server's code: 0 for a plain refusal, against 1002 for the invalid
        // login in the next test.
        assertEquals(0, msg.arg2);
    }

    @Test
    public void anInvalidLoginCodeClearsTheStoredLoginAndIsPosted() {
        User stored = new User();
        stored.setUserName("someone");
        // A stored user, token and login flag are set up first so their removal can be seen
        // afterwards.
        Utils.saveObjectToPreferences(stored);
        PreferenceHelper.write(ctx, SystemConfig.ACCOUNT, "token", "expired");
        PreferenceHelper.write(ctx, SystemConfig.ACCOUNT, "isLogin", true);
        InvalidLogins invalid = new InvalidLogins();
        EventBus.getDefault().register(invalid);
        try {
            Message msg = post(ApiUrl.MESSAGE_NUMBER, new StringParams(), null);
            assertEquals(AnalyzeUtils.FAILURE, msg.what);
            assertEquals(1002, msg.arg2);
            assertEquals(1, invalid.count);
        } finally {
            // Unregistered in finally so the subscriber does not outlive the test on the shared
            // default bus.
            EventBus.getDefault().unregister(invalid);
        }
        // Checked after the handler got the reply, so the clearing must already have happened by
        // then.
        assertNull(Utils.getObjectFromPreferences());
        assertNull(PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token"));
        assertFalse(PreferenceHelper.readBoolean(ctx, SystemConfig.ACCOUNT, "isLogin"));
    }
}
