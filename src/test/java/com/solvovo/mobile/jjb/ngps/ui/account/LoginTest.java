/*
 * Robolectric tests for the name-and-password login screen. tapLogin is the shared step: it clicks
 * login and polls until a new toast appears or the screen finishes, so each check reads the reply
 * to that one tap. The tests cover a missing password and a good login, and the picture code that
 * appears after UserRoutes.WRONG_PASSWORDS_BEFORE_CODE wrong passwords. They also cover the links
 * from the login screen to Steam sign-in, recovery, SMS login and registration.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.RollRoutes;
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

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps login and waits for the reply's toast. */
    private static void tapLogin(Activity login) {
        // The count is taken before the click. Waiting for it to rise, rather than for a given
        // text, avoids matching an earlier toast with the same words.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.bt_login).performClick();
        // The result of the wait is not checked. Callers assert on the toast or on isFinishing
        // afterwards.
        AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > toasts || login.isFinishing());
    }

    @Test
    public void aNameAndPasswordLogInAndHomeShowsIt() {
        HomeActivity home = AppDriver.home();
        home.mNavigateTabBar.changePage(1);
        Activity login = AppDriver.next();
        type(login, R.id.et_username_login, BackendStub.State.DEMO_USER);
        tapLogin(login);
        // With only a name typed, the login is refused with input_pwd_txt.
        assertEquals(ctx.getString(R.string.input_pwd_txt), ShadowToast.getTextOfLatestToast());

        // Remember-me is checked by default, so the good login stores an auto_login value.
        assertTrue(((CheckBox) login.findViewById(R.id.cb_connected_login)).isChecked());
        type(login, R.id.et_password_login, BackendStub.State.DEMO_PASSWORD);
        tapLogin(login);
        assertTrue(login.isFinishing());

        assertEquals(BackendStub.State.DEMO_USER, ((User) Utils.getObjectFromPreferences()).getUserName());
        String token = PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token");
        // The saved token must map, in the stub, to the same DEMO_USER record.
        assertSame(stub.state.users.get(BackendStub.State.DEMO_USER), stub.state.tokens.get(token));
        assertTrue(PreferenceHelper.readBoolean(ctx, SystemConfig.ACCOUNT, "isLogin"));
        assertFalse(PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "auto_login", "").isEmpty());

        PersonFragment me = AppDriver.meTab(home);
        assertEquals(View.GONE, me.llUnlogin.getVisibility());
        // After login the Me tab hides the guest block and shows the account block with the user
        // name.
        assertEquals(View.VISIBLE, me.llAccountInfo.getVisibility());
        assertEquals(BackendStub.State.DEMO_USER, me.tvId.getText().toString());
    }

    @Test
    public void repeatedWrongPasswordsAskForThePictureCode() {
        stub.state.addUser("codetester", "right123");
        HomeActivity home = AppDriver.home();
        home.mNavigateTabBar.changePage(1);
        Activity login = AppDriver.next();
        // Unchecks remember-me, so auto_login must be empty at the end.
        login.findViewById(R.id.cb_connected_login).performClick();
        type(login, R.id.et_username_login, "codetester");
        View codeRow = login.findViewById(R.id.ll_verify_login);
        // Each wrong password gets the same toast while the code row stays hidden. For example,
        // with a limit of 3, the row is checked hidden before tries 1, 2 and 3 and is shown only
        // after the third.
        for (int i = 1; i <= UserRoutes.WRONG_PASSWORDS_BEFORE_CODE; i++) {
            assertEquals(View.GONE, codeRow.getVisibility());
            type(login, R.id.et_password_login, "wrong" + i);
            tapLogin(login);
            assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        }
        ImageView picture = login.findViewById(R.id.iv_verify_login);
        // Waits for the picture to get a drawable before checking that the code row is visible.
        assertTrue(AppDriver.waitUntil(() -> picture.getDrawable() != null));
        assertEquals(View.VISIBLE, codeRow.getVisibility());

        type(login, R.id.et_password_login, "right123");
        tapLogin(login);
        // The right password alone is now refused with input_vercode.
        assertEquals(ctx.getString(R.string.input_vercode), ShadowToast.getTextOfLatestToast());
        // The issued picture code is looked up by the token currently saved in preferences.
        type(login, R.id.et_verify_login, RollRoutes.issuedCode(PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "token")));
        tapLogin(login);
        assertTrue(login.isFinishing());
        assertEquals("codetester", ((User) Utils.getObjectFromPreferences()).getUserName());
        // auto_login is empty because remember-me was unchecked.
        assertEquals("", PreferenceHelper.readString(ctx, SystemConfig.ACCOUNT, "auto_login", ""));
    }

    @Test
    public void theLoginScreenLeadsToSteamRecoverySmsLoginAndRegister() {
        HomeActivity home = AppDriver.home();
        home.mNavigateTabBar.changePage(1);
        Activity login = AppDriver.next();

        login.findViewById(R.id.tv_steam_login).performClick();
        Activity web = AppDriver.next();
        assertTrue(String.valueOf(web), web instanceof ServiceWebActivity);
        // The Steam OpenID address must contain the stub's base URL somewhere in it.
        assertTrue(web.getIntent().getStringExtra("url").startsWith("https://steamcommunity.com/openid/login?"));
        assertTrue(web.getIntent().getStringExtra("url").contains(stub.baseUrl()));

        login.findViewById(R.id.tv_forget_login).performClick();
        assertTrue(AppDriver.next() instanceof ForgetNameActivity);

        // Each of these closes the screen it leaves.
        int[] taps = {R.id.tv_msg_login, R.id.iv_other_method_msg, R.id.tv_msg_login,
                R.id.bt_quick_reg_msg, R.id.bt_back_reg, R.id.bt_quick_reg_login};
        // Runs in step with taps: tapping taps[i] on the current screen must open opens[i] and
        // finish the current screen. The chain goes login, SMS, login, SMS, register, login,
        // register.
        Class<?>[] opens = {LoginMsgActivity.class, LoginActivity.class, LoginMsgActivity.class,
                RegisterActivity.class, LoginActivity.class, RegisterActivity.class};
        Activity screen = login;
        for (int i = 0; i < taps.length; i++) {
            screen.findViewById(taps[i]).performClick();
            Activity next = AppDriver.next();
            assertSame(opens[i], next.getClass());
            assertTrue(screen.isFinishing());
            // The screen just opened is where the next tap happens.
            screen = next;
        }
    }
}
