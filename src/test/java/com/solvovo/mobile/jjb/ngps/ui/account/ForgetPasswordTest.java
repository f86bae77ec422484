/*
 * Robolectric tests for password recovery. The first test seeds an account with a phone number and
 * two security answers. It goes from the home tab through login and the name screen to the reset
 * screen, finds the answer to whichever question is shown, and resets with a fresh SMS code. It
 * then checks that the stored password changed and that only the new one logs in. The second test
 * starts ForgetPasswordActivity directly for an account with no questions and waits for the toast
 * that says so.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.UserRoutes;
import com.solvovo.mobile.jjb.ngps.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /**
     * The seeded user's phone number. The SMS code for it is later looked up under country code
     * 86.
     */
    private static final String PHONE = "13512340001";
    private final Context ctx = RuntimeEnvironment.getApplication();
    private BackendStub stub;

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void theAccountItsQuestionAndAnSmsCodeResetThePassword() {
        BackendStub.State.User user = stub.state.addUser("forgetme", "old12345");
        user.tel = PHONE;
        // Two question ids, each followed by its answer. The reset screen shows one of them, and
        // the test finds out which instead of assuming it.
        UserRoutes.setAnswers(user, "1", "王芳", "3", "李老师");

        HomeActivity home = AppDriver.home();
        home.mNavigateTabBar.changePage(1);
        Activity login = AppDriver.next();
        login.findViewById(R.id.tv_forget_login).performClick();
        Activity name = AppDriver.next();
        // Tapping next with an empty name must toast account_reg and leave the name screen open.
        AppDriver.tap(name, R.id.bt_next);
        assertEquals(ctx.getString(R.string.account_reg), ShadowToast.getTextOfLatestToast());
        type(name, R.id.et_username_name, "forgetme");
        name.findViewById(R.id.bt_next).performClick();
        Activity reset = AppDriver.next();
        assertTrue(String.valueOf(reset), reset instanceof ForgetPasswordActivity);
        // Moving on finishes the name screen.
        assertTrue(name.isFinishing());

        TextView question = reset.findViewById(R.id.tv_qusetion);
        assertTrue(AppDriver.waitUntil(() -> question.getText().length() > 0));
        String answer = null;
        // Compares the shown question's text with the text of each seeded question id to find the
        // answer. If nothing matches, the assertion below fails and prints the question text.
        for (Map.Entry<String, String> set : UserRoutes.answers(user).entrySet()) {
            if (UserRoutes.question(set.getKey()).contentEquals(question.getText())) {
                answer = set.getValue();
            }
        }
        assertNotNull(question.getText().toString(), answer);

        type(reset, R.id.et_phone_num, PHONE);
        AppDriver.tap(reset, R.id.bt_vcode);
        assertEquals(ctx.getString(R.string.send_success), ShadowToast.getTextOfLatestToast());
        // The code button becomes disabled once the send succeeds, which shows that a code was
        // issued.
        assertTrue(AppDriver.waitUntil(() -> !reset.findViewById(R.id.bt_vcode).isEnabled()));
        type(reset, R.id.et_vcode, UserRoutes.lastCode("86", PHONE));
        type(reset, R.id.et_answer, answer);
        type(reset, R.id.et_new_pwd, "new12345");
        // Differs from the new password by two swapped digits, so the first reset is refused with
        // input_samepwd.
        type(reset, R.id.et_repwd, "new12354");
        AppDriver.tap(reset, R.id.bt_reset);
        assertEquals(ctx.getString(R.string.input_samepwd), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_repwd, "new12345");
        AppDriver.tap(reset, R.id.bt_reset);
        assertTrue(reset.isFinishing());
        assertEquals(ctx.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        // The seeded user object is expected to hold the new password after the reset.
        assertEquals("new12345", user.password);

        // The login screen opened earlier is still used here, to show that the old password now
        // fails and the new one works.
        type(login, R.id.et_username_login, "forgetme");
        type(login, R.id.et_password_login, "old12345");
        AppDriver.tap(login, R.id.bt_login);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password_login, "new12345");
        AppDriver.tap(login, R.id.bt_login);
        assertTrue(login.isFinishing());
        assertEquals("forgetme", ((User) Utils.getObjectFromPreferences()).getUserName());
    }

    @Test
    public void anAccountWithNoQuestionsIsToldSo() {
        stub.state.addUser("noquestions", "old12345");
        Intent intent = new Intent(ctx, ForgetPasswordActivity.class).putExtra("userName", "noquestions");
        // setup takes the activity through create, start and resume with only the userName extra,
        // skipping the earlier screens.
        Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup();
        assertTrue(AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > 0));
        assertEquals("该账号未设置密保问题，请联系客服", ShadowToast.getTextOfLatestToast());
    }
}
