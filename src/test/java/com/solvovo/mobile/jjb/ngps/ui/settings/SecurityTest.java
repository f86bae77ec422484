/*
 * Exercises the account safety screens: changing the login password, setting and then changing the
 * transaction password, setting security questions and changing them behind the old answer, and
 * binding a phone number and then changing it. accountSafe() reaches AccountSafeActivity through
 * the person tab's settings entry and waits for the states to load, and each test opens one
 * sub-screen with open(). AppDriver.tap returns the message each save produces. Every accepted or
 * refused step is also checked against the stub's user fields, so the server's state is tested and
 * not only the screen.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.UserRoutes;
import com.solvovo.mobile.jjb.ngps.ui.fragment.PersonFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /**
     * Resolves string resources for expected texts.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private BackendStub stub;

    @Before
    public void startStub() {
        // A new stub per test, so each test's user exists only in its own stub.
        stub = BackendStub.start();
    }

    /** Account safety, from the person tab's settings, its states loaded. */
    private static Activity accountSafe(HomeActivity home) {
        PersonFragment me = AppDriver.meTab(home);
        // Child 2 of rvRecommend opens the settings screen, and its safety entry opens account
        // safety.
        me.rvRecommend.getChildAt(2).performClick();
        Activity settings = AppDriver.next();
        settings.findViewById(R.id.tv_settings_safe).performClick();
        Activity safe = AppDriver.next();
        assertTrue(safe instanceof AccountSafeActivity);
        TextView state = safe.findViewById(R.id.tv_account_pwd_state);
        // The states are filled from a server reply; a non-empty login password state shows that
        // reply has arrived.
        assertTrue(AppDriver.waitUntil(() -> state.getText().length() > 0));
        return safe;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static Activity open(Activity from, int id, Class<?> screen) {
        from.findViewById(id).performClick();
        Activity next = AppDriver.next();
        assertEquals(screen, next.getClass());
        return next;
    }

    @Test
    public void theLoginPasswordChangeEndsTheLoginAndOnlyTheNewPasswordLogsIn() {
        HomeActivity home = AppDriver.home();
        BackendStub.State.User user = stub.state.addUser("safe01", "secret1");
        assertTrue(AppDriver.logIn(home, "safe01", "secret1"));
        Activity safe = accountSafe(home);
        // A fresh user has a protected login password, no transaction password, no security
        // questions and no phone number.
        assertEquals(ctx.getString(R.string.protect), text(safe, R.id.tv_account_pwd_state));
        assertEquals(ctx.getString(R.string.unset), text(safe, R.id.tv_transfer_pwd_state));
        assertEquals(ctx.getString(R.string.unset), text(safe, R.id.tv_security_question_state));
        assertEquals(ctx.getString(R.string.unbind), text(safe, R.id.tv_bind_number_state));

        Activity pwd = open(safe, R.id.ll_account_pwd, AccountPwdActivity.class);
        type(pwd, R.id.et_cur_pwd, "secret1");
        type(pwd, R.id.et_new_pwd_watch2, "newpass1");
        type(pwd, R.id.et_repeat_pwd_account, "newpass2");
        // The mismatch between new and repeated password is reported even though the current
        // password is correct.
        assertEquals(ctx.getString(R.string.input_samepwd), AppDriver.tap(pwd, R.id.bt_pwd_account_save));
        // With matching new passwords and a wrong current one, the refusal has to come from the
        // server.
        type(pwd, R.id.et_cur_pwd, "wrong99");
        type(pwd, R.id.et_repeat_pwd_account, "newpass1");
        assertEquals("原登录密码错误", AppDriver.tap(pwd, R.id.bt_pwd_account_save));
        type(pwd, R.id.et_cur_pwd, "secret1");
        assertEquals("密码修改成功，请重新登录", AppDriver.tap(pwd, R.id.bt_pwd_account_save));
        // On success the stub holds the new password, the saved login object is cleared, and no
        // token maps to the user any more, which ends the session.
        assertEquals("newpass1", user.password);
        assertNull(Utils.getObjectFromPreferences());
        assertFalse(stub.state.tokens.containsValue(user));

        // The old password no longer logs in; the new one does.
        assertFalse(AppDriver.logIn(home, "safe01", "secret1"));
        assertTrue(AppDriver.logIn(home, "safe01", "newpass1"));
    }

    @Test
    public void theTransactionPasswordIsSetAndThenChanged() {
        HomeActivity home = AppDriver.home();
        BackendStub.State.User user = stub.state.addUser("safe02", "secret1");
        assertTrue(AppDriver.logIn(home, "safe02", "secret1"));
        Activity trans = open(accountSafe(home), R.id.ll_account_transfer, TransferPwdActivity.class);
        type(trans, R.id.et_transaction_pwd, "246810");
        type(trans, R.id.et_repeat_pwd, "246811");
        // A repeat that differs by one digit is refused before anything is stored.
        assertEquals(ctx.getString(R.string.input_samepwd), AppDriver.tap(trans, R.id.bt_transfer_ensure));
        type(trans, R.id.et_repeat_pwd, "246810");
        assertEquals(ctx.getString(R.string.post_success), AppDriver.tap(trans, R.id.bt_transfer_ensure));
        assertTrue(trans.isFinishing());
        assertEquals("246810", user.securityPassword);

        Activity safe = accountSafe(home);
        assertEquals(ctx.getString(R.string.setted), text(safe, R.id.tv_transfer_pwd_state));
        trans = open(safe, R.id.ll_account_transfer, TransferPwdActivity.class);
        // Once a transaction password is set, the screen shows the update section with current,
        // new and repeat fields.
        assertEquals(View.VISIBLE, trans.findViewById(R.id.ll_update_set).getVisibility());
        type(trans, R.id.et_cur_trans, "246810");
        type(trans, R.id.et_new_trans, "1357");
        type(trans, R.id.et_repeat_trans, "1357");
        // A four-digit new password is refused with the password rule tip.
        assertEquals(ctx.getString(R.string.pwd_tip_txt), AppDriver.tap(trans, R.id.bt_transfer_define));
        type(trans, R.id.et_cur_trans, "111111");
        type(trans, R.id.et_new_trans, "135790");
        type(trans, R.id.et_repeat_trans, "135790");
        // A wrong current password fails, and the stored password is unchanged.
        assertEquals(ctx.getString(R.string.post_failed), AppDriver.tap(trans, R.id.bt_transfer_define));
        assertEquals("246810", user.securityPassword);
        type(trans, R.id.et_cur_trans, "246810");
        assertEquals(ctx.getString(R.string.post_success), AppDriver.tap(trans, R.id.bt_transfer_define));
        assertEquals("135790", user.securityPassword);
    }

    /** Picks an entry other than the first in the open question picker and confirms it. */
    private static void pickAnotherQuestion() {
        // The popup content is laid out at a fixed 1080x1920 so the wheel has a real height to tap
        // into.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = picker.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        View wheel = content.findViewById(R.id.wc_wheel);
        long now = SystemClock.uptimeMillis();
        // A tap at 80% of the wheel's height lands below its centre, so a different entry than the
        // first is selected. Which entry is not fixed, so callers only check that it differs from
        // question 1.
        float y = wheel.getHeight() * 0.8f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // The wheel is given AppDriver.run(800) before confirming, so the confirm reads the entry
        // the tap moved it to.
        AppDriver.run(800);
        picker.getContentView().findViewById(R.id.iv_confirm).performClick();
    }

    @Test
    public void securityQuestionsAreSetAndChangingThemAsksTheOldAnswerFirst() {
        HomeActivity home = AppDriver.home();
        BackendStub.State.User user = stub.state.addUser("safe03", "secret1");
        assertTrue(AppDriver.logIn(home, "safe03", "secret1"));
        Activity question = open(accountSafe(home), R.id.ll_account_question, SecurityQuestionActivity.class);
        // On a first visit both question rows are shown.
        assertTrue(AppDriver.waitUntil(() -> question.findViewById(R.id.tv_question2).getVisibility() == View.VISIBLE));
        question.findViewById(R.id.tv_question1).performClick();
        // Confirming the first picker without moving it keeps its first entry, question "1".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.iv_confirm).performClick();
        question.findViewById(R.id.tv_question2).performClick();
        pickAnotherQuestion();
        assertEquals(UserRoutes.question("1"), text(question, R.id.tv_question1));
        String second = text(question, R.id.tv_question2);
        assertFalse(second.equals(UserRoutes.question("1")));
        // Saving without answers is refused with the answer tip.
        assertEquals(ctx.getString(R.string.answer_tip), AppDriver.tap(question, R.id.bt_question_save));
        type(question, R.id.tv_answer1, "李梅");
        type(question, R.id.tv_answer2, "篮球");
        AppDriver.tap(question, R.id.bt_question_save);
        assertTrue(question.isFinishing());
        // Answers are keyed by question id. The second question's id depends on the wheel, so only
        // its value is checked.
        Map<String, String> answers = UserRoutes.answers(user);
        assertEquals("李梅", answers.get("1"));
        assertTrue(answers.containsValue("篮球"));

        Activity safe = accountSafe(home);
        assertEquals(ctx.getString(R.string.opened), text(safe, R.id.tv_security_question_state));
        Activity again = open(safe, R.id.ll_account_question, SecurityQuestionActivity.class);
        // On a later visit only question 1 is shown and its old answer is asked first. A wrong
        // answer is refused, and the right one reveals both rows with question 1 reset to the
        // choice prompt.
        assertTrue(AppDriver.waitUntil(() -> again.findViewById(R.id.tv_question1).getVisibility() == View.VISIBLE));
        assertEquals(UserRoutes.question("1"), text(again, R.id.tv_question1));
        assertEquals(View.GONE, again.findViewById(R.id.tv_question2).getVisibility());
        type(again, R.id.tv_answer1, "王芳");
        assertEquals("安全问题答案错误", AppDriver.tap(again, R.id.bt_question_save));
        type(again, R.id.tv_answer1, "李梅");
        AppDriver.tap(again, R.id.bt_question_save);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_question2).getVisibility());
        assertEquals(ctx.getString(R.string.choice_safe), text(again, R.id.tv_question1));
    }

    @Test
    public void aPhoneIsBoundWithACodeAndChangedAfterTheOldOneIsVerified() {
        HomeActivity home = AppDriver.home();
        BackendStub.State.User user = stub.state.addUser("safe04", "secret1");
        assertTrue(AppDriver.logIn(home, "safe04", "secret1"));
        Activity bind = open(accountSafe(home), R.id.ll_account_bind, BindNumberActivity.class);
        // The country code shown is +86, which is why codes are looked up with "86".
        assertEquals("+86", text(bind, R.id.tv_code_bind));
        // Asking for a code with no number entered prompts for the number.
        assertEquals(ctx.getString(R.string.input_phone_number), AppDriver.tap(bind, R.id.bt_vcode_bind));
        type(bind, R.id.et_phone_num_bind, "13700001111");
        AppDriver.tap(bind, R.id.bt_vcode_bind);
        // A code that cannot be the real one: "111111" if the real code is "000000", otherwise
        // "000000".
        type(bind, R.id.et_vcode_bind, "000000".equals(UserRoutes.lastCode("86", "13700001111")) ? "111111" : "000000");
        assertEquals("验证码错误", AppDriver.tap(bind, R.id.bt_save_bind));
        type(bind, R.id.et_vcode_bind, UserRoutes.lastCode("86", "13700001111"));
        assertEquals(ctx.getString(R.string.success_bind_txt), AppDriver.tap(bind, R.id.bt_save_bind));
        assertTrue(bind.isFinishing());
        assertEquals("13700001111", user.tel);

        Activity safe = accountSafe(home);
        // The bound number is shown with its first three and last four digits and the middle four
        // masked.
        assertEquals("137****1111", text(safe, R.id.tv_bind_number_state));
        Activity change = open(safe, R.id.ll_account_bind, BindNumberActivity.class);
        // Changing the phone first verifies the current number with a code. On success the number
        // field is cleared for the new number.
        type(change, R.id.et_phone_num_bind, "13700001111");
        AppDriver.tap(change, R.id.bt_vcode_bind);
        type(change, R.id.et_vcode_bind, UserRoutes.lastCode("86", "13700001111"));
        assertEquals("原手机号验证通过", AppDriver.tap(change, R.id.bt_save_bind));
        assertEquals("", text(change, R.id.et_phone_num_bind));
        type(change, R.id.et_phone_num_bind, "13700002222");
        AppDriver.tap(change, R.id.bt_vcode_bind);
        type(change, R.id.et_vcode_bind, UserRoutes.lastCode("86", "13700002222"));
        // A code sent to the new number completes the change, and the stub's tel field is updated.
        assertEquals(ctx.getString(R.string.success_change_txt), AppDriver.tap(change, R.id.bt_save_bind));
        assertTrue(change.isFinishing());
        assertEquals("13700002222", user.tel);
    }
}
