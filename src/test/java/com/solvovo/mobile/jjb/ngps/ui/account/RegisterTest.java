/*
 * Robolectric tests for registering by phone number. pickArea drives the area-code popup: it opens
 * it, optionally taps a wheel row at a pixel offset below the wheel's middle, lets the clock run,
 * and confirms. The first test checks the terms link and picks area codes. It then registers a
 * number under area code 852 with an SMS code and the terms box, and checks the new stub user, the
 * saved token and the Me tab. The second test shows that a malformed number is refused and that an
 * already registered number is sent to SMS login.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.UserRoutes;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.ngps.ui.fragment.PersonFragment;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.weigan.loopview.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    @After
    public void backToTheDefaultAreaCode() {
        // areaCode is static and shared between tests, so it is set back to +86 after each test so
        // a picked code cannot carry over.
        ApplicationHelper.areaCode = "+86";
    }

    /** Opens the area-code picker, taps the wheel's row `index` below the middle (0: none), confirms. */
    private void pickArea(Activity screen, int index) {
        screen.findViewById(R.id.tv_code_reg).performClick();
        // The latest popup window Robolectric recorded is the picker that was just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Index 0 taps nothing, so confirming keeps whichever row is already in the middle.
        if (index > 0) {
            LoopView wheel = popup.getContentView().findViewById(R.id.loopView);
            // Row height in pixels is 18sp converted with the display metrics, times 2.2, rounded.
            // If 18sp is 18px, that is round(39.6) = 40.
            int row = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f,
                    ctx.getResources().getDisplayMetrics()) * 2.2f);
            // The tap lands index rows below the wheel's vertical middle. For a 400px wheel and
            // 40px rows, index 1 gives 200 + 40 = 240.
            float y = wheel.getHeight() / 2f + index * row;
            long t = SystemClock.uptimeMillis();
            // A down and an up event at the same point, 20 ms apart, make a short tap.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y, 0));
            // Runs the clock 800 ms so the wheel can move the tapped row to the middle before
            // confirming.
            AppDriver.run(800);
        }
        popup.getContentView().findViewById(R.id.tv_ensure).performClick();
        // Confirming must close the popup.
        assertTrue(!popup.isShowing());
    }

    @Test
    public void aNewPhoneRegistersAndIsLoggedIn() {
        HomeActivity home = AppDriver.home();
        AppDriver.meTab(home).tvRegister.performClick();
        Activity reg = AppDriver.next();

        reg.findViewById(R.id.tv_service).performClick();
        Activity terms = AppDriver.next();
        assertTrue(String.valueOf(terms), terms instanceof ServiceWebActivity);
        assertEquals(stub.baseUrl() + "/web/service.html", terms.getIntent().getStringExtra("url"));
        assertEquals("示例应用服务条款", terms.getIntent().getStringExtra("title"));

        // At least two areas must be loaded, so that row 1 exists.
        assertTrue(AppDriver.waitUntil(() -> ApplicationHelper.areaList.size() > 1));
        TextView area = reg.findViewById(R.id.tv_code_reg);
        pickArea(reg, 1);
        assertEquals("+" + ApplicationHelper.areaList.get(1).getNumber(), area.getText().toString());
        // A pick with no tap, made after row 1 was chosen, gives +86. So the wheel's middle row on
        // reopening is the +86 entry, not the previous pick.
        pickArea(reg, 0);
        assertEquals("+86", area.getText().toString());
        assertEquals("+86", ApplicationHelper.areaCode);
        pickArea(reg, 1);
        // Row 1 is the +852 entry, which the SMS lookup and the stored prefix below depend on.
        assertEquals("+852", area.getText().toString());

        ((EditText) reg.findViewById(R.id.et_phone_num_reg)).setText("51234567");
        reg.findViewById(R.id.bt_login_reg).performClick();
        // Submitting without a code gives input_vercode.
        assertEquals(ctx.getString(R.string.input_vercode), ShadowToast.getTextOfLatestToast());
        reg.findViewById(R.id.bt_vcode_reg).performClick();
        assertTrue(AppDriver.waitUntil(() -> !reg.findViewById(R.id.bt_vcode_reg).isEnabled()));
        // The code is stored under the prefix without its plus sign.
        String code = UserRoutes.lastCode("852", "51234567");
        assertNotNull(code);
        ((EditText) reg.findViewById(R.id.et_vcode_reg)).setText(code);
        // cb_readed starts checked. This click unchecks it, so submitting gives tip_read; the next
        // click checks it again.
        reg.findViewById(R.id.cb_readed).performClick();
        reg.findViewById(R.id.bt_login_reg).performClick();
        assertEquals(ctx.getString(R.string.tip_read), ShadowToast.getTextOfLatestToast());
        reg.findViewById(R.id.cb_readed).performClick();
        reg.findViewById(R.id.bt_login_reg).performClick();
        assertTrue(AppDriver.waitUntil(reg::isFinishing));

        // The stub stores the new user under the phone number and records the chosen prefix.
        BackendStub.State.User created = stub.state.users.get("51234567");
        assertNotNull(created);
        assertEquals("852", created.prefix);
        assertEquals("51234567", ((User) Utils.getObjectFromPreferences()).getUserName());
        String token = PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token");
        assertSame(created, stub.state.tokens.get(token));
        assertTrue(PreferenceHelper.readBoolean(ctx, SystemConfig.ACCOUNT, "isLogin"));
        assertEquals(View.GONE, AppDriver.meTab(home).llUnlogin.getVisibility());
    }

    @Test
    public void aPhoneAlreadyRegisteredIsSentToSmsLogin() {
        HomeActivity home = AppDriver.home();
        AppDriver.meTab(home).tvRegister.performClick();
        Activity reg = AppDriver.next();
        ((EditText) reg.findViewById(R.id.et_phone_num_reg)).setText("1380013");
        int toasts = ShadowToast.shownToastCount();
        reg.findViewById(R.id.bt_vcode_reg).performClick();
        assertTrue(AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > toasts));
        // The seven-digit number is refused in the reply, and the code button stays enabled.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(reg.findViewById(R.id.bt_vcode_reg).isEnabled());
        ((EditText) reg.findViewById(R.id.et_phone_num_reg)).setText("13800138000");
        reg.findViewById(R.id.bt_vcode_reg).performClick();
        assertTrue(AppDriver.waitUntil(() -> !reg.findViewById(R.id.bt_vcode_reg).isEnabled()));
        ((EditText) reg.findViewById(R.id.et_vcode_reg)).setText(UserRoutes.lastCode("86", "13800138000"));
        reg.findViewById(R.id.bt_login_reg).performClick();
        // A number that is already registered, with a valid code, opens SMS login instead, and no
        // user is saved as logged in.
        assertTrue(AppDriver.next() instanceof LoginMsgActivity);
        assertTrue(reg.isFinishing());
        assertNull(Utils.getObjectFromPreferences());
    }
}
