/*
 * Covers the withdraw sub-tab's three states. Without a card it leads to binding one; with a card
 * but no transaction password it leads to setting one. A fully set-up user withdraws to a chosen
 * card, optionally after an SMS code. Users are prepared in BackendStub's state before withdrawTab
 * logs in, because the tab picks its panel from what it loads. The form leads to a confirm screen,
 * and only that screen's button lowers the balance and records an order.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import static com.solvovo.mobile.jjb.ngps.ui.account.WalletSteps.popup;
import static com.solvovo.mobile.jjb.ngps.ui.account.WalletSteps.reads;
import static com.solvovo.mobile.jjb.ngps.ui.account.WalletSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.dev.UserRoutes;
import com.solvovo.mobile.jjb.dev.WalletRoutes;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.WithdrawalFragment;
import com.solvovo.mobile.jjb.ngps.ui.settings.CardOperateActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.ShowWithdrawActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.TransferPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawTest {

    @Before
    public void startStub() {
        BackendStub.start();
    }

    /**
     * Logs in and opens sub-tab 3, so every change to the user must be made before this call.
     */
    private static WithdrawalFragment withdrawTab(BackendStub.State.User user) {
        HomeActivity home = WalletSteps.logIn(user);
        return WalletSteps.openTab(home, 3, WithdrawalFragment.class);
    }

    @Test
    public void withoutACardTheTabLeadsToBindingOne() {
        View tab = withdrawTab(WalletSteps.newUser(1000, 0)).getView();
        // The bind-card panel shows and the main withdraw form stays hidden.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_card).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_card_main).getVisibility());
        tab.findViewById(R.id.bt_goto_bind).performClick();
        assertTrue(AppDriver.next() instanceof CardOperateActivity);
    }

    @Test
    public void withACardButNoTransactionPasswordTheTabLeadsToSettingOne() {
        BackendStub.State.User carded = WalletSteps.newUser(1000, 0);
        WalletSteps.bindCard(carded, "9001", "中国工商银行", "6222000011112222");
        View tab = withdrawTab(carded).getView();
        // With one card and no securityPassword, the password panel replaces the card panel.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_card).getVisibility());
        tab.findViewById(R.id.bt_goto_setting).performClick();
        assertTrue(AppDriver.next() instanceof TransferPwdActivity);
    }

    @Test
    public void aWithdrawalToThePickedCardLowersTheBalance() {
        BackendStub.State.User user = WalletSteps.newUser(1000, 0);
        WalletSteps.bindCard(user, "9011", "中国工商银行", "6222000011112222");
        WalletSteps.bindCard(user, "9012", "招商银行", "6225000033334444");
        // With two cards and a securityPassword set in the stub, the tab shows the full form.
        user.securityPassword = "135790";
        View tab = withdrawTab(user).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_card_main).getVisibility());
        // The first bound card is the default, shown as bank name plus the masked number bindCard
        // stored.
        assertTrue(reads(tab, R.id.tv_pay_bank, "中国工商银行(**** 2222)"));
        assertEquals("1000元", text(tab, R.id.rb_quick3_withdraw));

        EditText amount = tab.findViewById(R.id.et_withdraw);
        amount.setText("50");
        // 50 is rejected with the amount toast before any password is checked.
        tab.findViewById(R.id.bt_ensure_withdrawal).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.rb_quick2_withdraw).performClick();
        // The second quick button fills 500, which later leaves 1000 - 500 = 500.
        assertEquals("500", amount.getText().toString());
        EditText password = tab.findViewById(R.id.et_pwd_card);
        password.setText("111111");
        tab.findViewById(R.id.bt_ensure_withdrawal).performClick();
        // The wrong password is judged after a request, so the toast is awaited rather than read
        // at once.
        assertTrue(AppDriver.waitUntil(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast())));

        tab.findViewById(R.id.tv_pay_bank).performClick();
        ListView cards = popup().findViewById(R.id.lv_bank_list);
        // Picks the second card in the popup list by building its row and clicking position 1.
        cards.performItemClick(cards.getAdapter().getView(1, null, cards), 1, 1);
        assertEquals("招商银行(**** 4444)", text(tab, R.id.tv_pay_bank));
        password.setText("135790");
        tab.findViewById(R.id.bt_ensure_withdrawal).performClick();
        Activity confirm = AppDriver.next();
        assertTrue(confirm instanceof ShowWithdrawActivity);
        // The confirm screen names the picked card's bank.
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("招商银行"));
        confirm.findViewById(R.id.bt_withdraw_ensure).performClick();
        assertTrue(AppDriver.waitUntil(confirm::isFinishing));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // 1000 less 500; the stored order has type "5" and keeps only the picked card's last four
        // digits.
        assertEquals(500.0, user.money, 0.001);
        JSONObject record = user.orders.get(user.orders.size() - 1);
        assertEquals("5", record.getString("order_type_id"));
        assertEquals("4444", record.getString("bankcardPart"));
        // The password field is emptied after a successful withdrawal.
        assertEquals("", password.getText().toString());
    }

    @Test
    public void whenAskedTheWithdrawalIsConfirmedWithTheSmsCode() {
        BackendStub.State.User user = WalletSteps.newUser(800, 0);
        user.tel = "13900001234";
        WalletSteps.bindCard(user, "9021", "中国建设银行", "6217000055556666");
        user.securityPassword = "246810";
        // Adding the user to WalletRoutes.CODE_FOR_WITHDRAW makes this withdrawal go through an
        // SMS code before the confirm screen.
        WalletRoutes.CODE_FOR_WITHDRAW.add(user);
        View tab = withdrawTab(user).getView();
        assertTrue(AppDriver.waitUntil(() -> text(tab, R.id.tv_pay_bank).startsWith("中国建设银行")));
        ((EditText) tab.findViewById(R.id.et_withdraw)).setText("300");
        ((EditText) tab.findViewById(R.id.et_pwd_card)).setText("246810");
        tab.findViewById(R.id.bt_ensure_withdrawal).performClick();
        // The code goes to the user's prefix and tel; once it exists, the code popup is taken as
        // shown.
        assertTrue(AppDriver.waitUntil(() -> UserRoutes.lastCode(user.prefix, user.tel) != null));
        View window = popup();
        ((EditText) window.findViewById(R.id.et_verify_code_input)).setText("000000".equals(UserRoutes.lastCode(user.prefix, user.tel)) ? "111111" : "000000");
        window.findViewById(R.id.tv_verify_ensure).performClick();
        assertTrue(AppDriver.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) window.findViewById(R.id.et_verify_code_input)).setText(UserRoutes.lastCode(user.prefix, user.tel));
        window.findViewById(R.id.tv_verify_ensure).performClick();
        Activity confirm = AppDriver.next();
        assertTrue(confirm instanceof ShowWithdrawActivity);
        confirm.findViewById(R.id.bt_withdraw_ensure).performClick();
        assertTrue(AppDriver.waitUntil(confirm::isFinishing));
        assertEquals(500.0, user.money, 0.001);
    }
}
