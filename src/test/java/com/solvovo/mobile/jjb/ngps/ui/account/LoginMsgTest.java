/*
 * Robolectric test for logging in with a phone number and an SMS code. It opens login from the
 * home tab and moves to the SMS screen. It checks the code button: the toast when no phone is
 * typed, then the 60-second countdown and the return to enabled. It rejects a wrong code, logs in
 * with the right one, and checks the saved user, token and flags. Finally it checks the Me tab
 * once Home has received the started intent.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.UserRoutes;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.ngps.ui.fragment.PersonFragment;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoginMsgTest {

    /**
     * The test expects this number to log in as DEMO_USER, as checked after login.
     */
    private static final String PHONE = "13800138000";
    private final Context ctx = RuntimeEnvironment.getApplication();
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    @Test
    public void aPhoneAndItsSmsCodeLogIn() {
        HomeActivity home = AppDriver.home();
        home.mNavigateTabBar.changePage(1);
        AppDriver.next().findViewById(R.id.tv_msg_login).performClick();
        Activity sms = AppDriver.next();

        Button getCode = sms.findViewById(R.id.bt_vcode_msg);
        getCode.performClick();
        // With no phone typed, the tap only toasts input_phone_number.
        assertEquals(ctx.getString(R.string.input_phone_number), ShadowToast.getTextOfLatestToast());

        ((EditText) sms.findViewById(R.id.et_phone_num_msg)).setText(PHONE);
        getCode.performClick();
        assertTrue(AppDriver.waitUntil(() -> !getCode.isEnabled()));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The button label starts at the full count of 60.
        assertEquals(ctx.getString(R.string.vcode_count_down, 60), getCode.getText().toString());
        // Advancing the clock by 60 000 ms runs the countdown out, so the button is enabled again
        // with its normal label.
        AppDriver.run(60_000);
        assertTrue(getCode.isEnabled());
        assertEquals(ctx.getString(R.string.get_vcode_txt), getCode.getText().toString());

        String code = UserRoutes.lastCode("86", PHONE);
        assertNotNull(code);
        ((EditText) sms.findViewById(R.id.et_vcode_msg)).setText(code + "0");
        // The code typed just above has an extra digit appended, so it cannot match. The toast
        // count is taken before the click so the wait below sees the reply's toast even if its
        // text repeats an earlier one.
        int toasts = ShadowToast.shownToastCount();
        sms.findViewById(R.id.bt_login_msg).performClick();
        assertTrue(AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        ((EditText) sms.findViewById(R.id.et_vcode_msg)).setText(code);
        // Remember-me starts checked, which is why auto_login is expected to be non-empty below.
        assertTrue(((CheckBox) sms.findViewById(R.id.cb_connected_msg)).isChecked());
        sms.findViewById(R.id.bt_login_msg).performClick();
        Intent[] started = new Intent[1];
        // Polls the application's queue of started activities. The assignment inside the lambda
        // keeps the intent for the checks and for the onNewIntent call below.
        assertTrue(AppDriver.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(sms.isFinishing());
        // A successful login uses up the code, so no code is left for the number.
        assertNull("the code is used up", UserRoutes.lastCode("86", PHONE));

        assertEquals(BackendStub.State.DEMO_USER, ((User) Utils.getObjectFromPreferences()).getUserName());
        String token = PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token");
        // assertSame: the token saved in preferences must map, in the stub, to the very same user
        // record.
        assertSame(stub.state.users.get(BackendStub.State.DEMO_USER), stub.state.tokens.get(token));
        assertTrue(PreferenceHelper.readBoolean(ctx, SystemConfig.ACCOUNT, "isLogin"));
        assertFalse(PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "auto_login", "").isEmpty());

        // Home is singleTask: the start reaches the running Home as a new intent.
        ReflectionHelpers.callInstanceMethod(home, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, started[0]));
        // The Me tab is checked only after the intent has been handed to Home.
        PersonFragment me = AppDriver.meTab(home);
        assertEquals(View.GONE, me.llUnlogin.getVisibility());
        assertEquals(BackendStub.State.DEMO_USER, me.tvId.getText().toString());
    }
}
