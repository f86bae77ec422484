/*
 * Drives the recharge sub-tab against BackendStub. A new user logs in and the recharge page's
 * method list is opened. method() taps four of the methods in turn, each by row text, and returns
 * the screen AppDriver reports as started next. Each form is first submitted incomplete to check
 * its toast, then completed so that an order screen opens. lastOrder reads the newest order the
 * stub recorded, so its number and fields can be compared with the screen. The methods field must
 * be set before method() is called.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import static com.solvovo.mobile.jjb.ngps.ui.account.WalletSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.RechargeFragment;
import com.solvovo.mobile.jjb.ngps.ui.recharge.AlipayActivity;
import com.solvovo.mobile.jjb.ngps.ui.recharge.NetBankActivity;
import com.solvovo.mobile.jjb.ngps.ui.recharge.ShowRechargeActivity;
import com.solvovo.mobile.jjb.ngps.ui.recharge.WechatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletRechargeTest {

    /**
     * Set by the test once the recharge page is open and read by method(), so it is null until
     * then.
     */
    private ListView methods;

    @Before
    public void startStub() {
        BackendStub.start();
    }

    /** Taps a recharge method of the list by its name; the screen it opens. */
    private Activity method(String name) {
        // Rows are built fresh by the adapter with a null convertView instead of being read from
        // the laid-out list. The first row whose tv_method text equals name is used.
        for (int i = 0; i < methods.getAdapter().getCount(); i++) {
            View row = methods.getAdapter().getView(i, null, methods);
            if (text(row, R.id.tv_method).equals(name)) {
                // Position and id are both passed as i, so the list's item click listener runs;
                // AppDriver.next() then returns the activity that listener started.
                methods.performItemClick(row, i, i);
                return AppDriver.next();
            }
        }
        // Reached when no row carries the name, for example when the list loaded fewer methods
        // than expected.
        throw new AssertionError("no method " + name);
    }

    private static JSONObject lastOrder(BackendStub.State.User user) {
        // Needs at least one order: with an empty list the index is -1 and get throws.
        return user.orders.get(user.orders.size() - 1);
    }

    @Test
    public void eachMethodCreatesAnOrderThatIsShownAndStaysUnpaid() {
        // Balance 100 and virtual 0; the last assertion checks that the 100 is untouched after
        // four orders.
        BackendStub.State.User user = WalletSteps.newUser(100, 0);
        HomeActivity home = WalletSteps.logIn(user);
        methods = WalletSteps.openTab(home, 2, RechargeFragment.class).getView().findViewById(R.id.lv_recharge_method);
        // The list fills from a stub reply, so the test waits for five rows, four of which are
        // exercised below.
        assertTrue(AppDriver.waitUntil(() -> methods.getAdapter().getCount() == 5));

        Activity alipay = method("支付宝");
        assertTrue(alipay instanceof AlipayActivity);
        // Submitted with no amount first, which must only toast.
        alipay.findViewById(R.id.bt_recharge_alipay).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // The second quick-amount button fills 50, shown on the order screen as ¥50.00.
        alipay.findViewById(R.id.rb_quick2_alipay).performClick();
        assertEquals("50", ((EditText) alipay.findViewById(R.id.et_recharge_amount_alipay)).getText().toString());
        alipay.findViewById(R.id.bt_recharge_alipay).performClick();
        Activity order = AppDriver.next();
        assertTrue(order instanceof ShowRechargeActivity);
        assertEquals("¥50.00", text(order.getWindow().getDecorView(), R.id.tv_qrcode_amount));
        // The message must contain the order number the stub assigned, and the stored status stays
        // "0" because nothing is paid.
        assertTrue(text(order.getWindow().getDecorView(), R.id.tv_msg_recharge).contains(lastOrder(user).getString("order_no")));
        assertEquals("0", lastOrder(user).getString("status"));

        // This method also needs the payer's name, so submitting with only the amount 200 gives
        // the name toast.
        Activity toBank = method("支付宝转账");
        ((EditText) toBank.findViewById(R.id.et_recharge_amount_alipay)).setText("200");
        toBank.findViewById(R.id.bt_recharge_alipay).performClick();
        assertEquals("请输入支付宝姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) toBank.findViewById(R.id.et_recharge_name_alipay)).setText("张三");
        toBank.findViewById(R.id.bt_recharge_alipay).performClick();
        order = AppDriver.next();
        // The order screen shows the receiving account and uses the stub's order number as its
        // postscript.
        assertEquals("6222020200112233445", text(order.getWindow().getDecorView(), R.id.tv_receipt_account_txt));
        assertEquals(lastOrder(user).getString("order_no"), text(order.getWindow().getDecorView(), R.id.tv_postscript_txt));

        Activity wechat = method("微信支付");
        assertTrue(wechat instanceof WechatActivity);
        wechat.findViewById(R.id.rb_quick1_wechat).performClick();
        // a reply without its order opens nothing and leaves the screen up
        BackendStub stub = BackendStub.start();
        // The replacement answers ok with a null payload, a reply that carries no order.
        BackendStub.Route format = stub.route("/Deposit/format/", r -> BackendStub.ok(null));
        try {
            // Hit count taken before the click, so the wait below notices this request and not an
            // earlier one.
            int sent = stub.hits("/Deposit/format/");
            wechat.findViewById(R.id.bt_recharge_wechat).performClick();
            assertTrue(AppDriver.waitUntil(() -> stub.hits("/Deposit/format/") > sent));
            // Lets the app run on after the reply, so a late activity start or finish would show
            // in the two checks below.
            AppDriver.run(1000);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertFalse(wechat.isFinishing());
        } finally {
            // Restored in finally so that a failed assertion does not leave the empty-reply route
            // in place.
            stub.route("/Deposit/format/", format);
        }
        // With the normal route back, the same screen and its first quick amount now produce a
        // ¥10.00 order.
        wechat.findViewById(R.id.bt_recharge_wechat).performClick();
        order = AppDriver.next();
        assertEquals("¥10.00", text(order.getWindow().getDecorView(), R.id.tv_qrcode_amount));

        Activity netBank = method("网银支付");
        assertTrue(netBank instanceof NetBankActivity);
        ((EditText) netBank.findViewById(R.id.et_recharge_amount_netbank)).setText("300");
        // Submitting without a bank only toasts; the bank popup's confirm then takes its current
        // choice.
        netBank.findViewById(R.id.bt_recharge_netbank).performClick();
        assertEquals("选择银行", ShadowToast.getTextOfLatestToast());
        netBank.findViewById(R.id.tv_choice_bank_netbank).performClick();
        WalletSteps.popup().findViewById(R.id.iv_confirm).performClick();
        netBank.findViewById(R.id.bt_recharge_netbank).performClick();
        assertTrue(AppDriver.next() instanceof ShowRechargeActivity);
        // The stored order carries type "8" and the amount with two decimals, 300 becoming
        // "300.00".
        assertEquals("8", lastOrder(user).getString("order_type_id"));
        assertEquals("300.00", lastOrder(user).getString("amount"));

        // One order per method and an unchanged balance: creating a recharge order moves no money.
        assertEquals(4, user.orders.size());
        assertEquals(100.0, user.money, 0.001);
    }
}
